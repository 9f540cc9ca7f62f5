/*
 * Serializable pair of a font file path and whether it is selected; the only constructor requires
 * both, and setters can change them later.
 */
package com.syvirio.widget.widgets.info;

import java.io.Serializable;

/**
 * 字体文件
 */

public class WidgetFontInfo implements Serializable {

    //是否被选择
    private boolean isSelect;

    private String path; //路径
    public WidgetFontInfo(boolean isSelect, String path) {
        this.isSelect = isSelect;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
