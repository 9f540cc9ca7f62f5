/*
 * Category row for a multi-type list: the item type is fixed through the superclass constructor,
 * while the category fields and widget list are public and assigned directly; its own public type
 * field is separate from what getItemType returns.
 */
package com.syvirio.widget.bx.bean;

import com.syvirio.widget.widgets.bean.HomeWidgetInfo;

import java.io.Serializable;
import java.util.List;

public class MultipleBean extends MultipleItemBean implements Serializable {


    public int type;



    public String cateid;

    public String cate_name;

    public String sort;

    public String updatetime;

    public List<HomeWidgetInfo.DataDTO> list;

    public List<HomeWidgetInfo.DataDTO> getList() {
        return list;
    }

    public void setList(List<HomeWidgetInfo.DataDTO> list) {
        this.list = list;
    }

    public MultipleBean(int itemType) {
        super(itemType);
    }
}
