/*
 * Public-field holder for a category and its widget list; every field is null or 0 until assigned,
 * and there are no accessors.
 */
package com.syvirio.widget.bx.bean;

import com.syvirio.widget.widgets.bean.HomeWidgetInfo;

import java.io.Serializable;
import java.util.List;

public class CateoryDataBean implements Serializable {

    public int type;
    public String cateid;
    public String cate_name;
    public List<HomeWidgetInfo.DataDTO> widget_list;
    public String sort;
    public String updatetime;


}
