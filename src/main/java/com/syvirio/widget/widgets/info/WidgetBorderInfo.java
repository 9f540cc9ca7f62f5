/*
 * Serializable bean describing one widget border option. It holds applied and custom flags, a
 * preset color holder, a custom color holder and a raw borderColors array. Values move only
 * through plain getters and setters with no validation, and nothing keeps the custom flag in step
 * with which holder is filled.
 */
package com.syvirio.widget.widgets.info;

import java.io.Serializable;

public class WidgetBorderInfo implements Serializable {

    //是否被应用
    private boolean isSelect;
    //是否自定义
    private boolean isCustom;
    //默认颜色
    private DefaultInfo defaultInfo;
    //自定义颜色
    private CustomInfo customInfo;
    /**
     * Unlike the other fields, this one is public with no accessor; it stays null until assigned
     * directly and is serialized along with the rest.
     */
    public int[] borderColors;


    public CustomInfo getCustomInfo() {
        return customInfo;
    }

    public DefaultInfo getDefaultInfo() {
        return defaultInfo;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setCustomInfo(CustomInfo customInfo) {
        this.customInfo = customInfo;
    }

    public void setDefaultInfo(DefaultInfo defaultInfo) {
        this.defaultInfo = defaultInfo;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * Preset colors are ints for the chosen and unchosen states, plus a description.
     */
    public static class DefaultInfo implements Serializable{

        private int select; //选择中的颜色
        private int unSelect; //未选择的颜色
        private String msg; //颜色描述

        public String getMsg() {
            return msg;
        }

        public int getSelect() {
            return select;
        }

        public int getUnSelect() {
            return unSelect;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public void setUnSelect(int unSelect) {
            this.unSelect = unSelect;
        }
    }

    /**
     * Custom colors are strings, unlike the int preset colors. Title sits beside the msg
     * description, and hasAction marks an adjusted color.
     */
    public static class CustomInfo implements Serializable{

        private String select; //选择中的颜色
        private String unSelect; //未选择的颜色
        private boolean hasAction;  //是否被调整
        private String msg; //颜色描述
        private String title;

        public String getMsg() {
            return msg;
        }

        public String getSelect() {
            return select;
        }
        public String getTitle() {
            return title;
        }


        public String getUnSelect() {
            return unSelect;
        }


        public boolean isHasAction() {
            return hasAction;
        }

        public void setHasAction(boolean hasAction) {
            this.hasAction = hasAction;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public void setUnSelect(String unSelect) {
            this.unSelect = unSelect;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
