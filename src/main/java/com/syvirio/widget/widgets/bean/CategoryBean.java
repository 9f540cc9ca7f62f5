/*
 * Holds one category record with a string id, a display name, an int sort key and an update time,
 * all read and written through plain getters and setters that store values unchanged.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    private String category_id;
    private String category_name;
    /**
     * A primitive int, so an unset sort reads as 0, unlike the nullable Integer sort fields in
     * HomeWidgetInfo.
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
