/*
 * Holds one category's id, name, sort value and update time behind plain getters and setters, with
 * no checks or defaults beyond Java's own.
 */
package com.syvirio.widget.bx.bean;

import java.io.Serializable;

//分类
public class CategoryBean implements Serializable {

     private String category_id;

     private String category_name;

     /**
      * Stored as an int, so it reads 0 when never set, while CateoryDataBean and MultipleBean keep
      * their sort as a String.
      */
     private int sort;

     private String updatetime;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getSort() {
        return sort;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
