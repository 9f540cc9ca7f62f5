/*
 * Serializable bean describing one widget font color option: applied and custom flags plus a
 * preset holder and a custom holder. Colors are int values in both holders, and every field moves
 * through plain getters and setters without checks. The custom flag and the two holders are
 * separate fields, and nothing in this class ties them together.
 */
package com.syvirio.widget.widgets.info;

import java.io.Serializable;

public class WidgetFontColorInfo implements Serializable {

    //是否被应用
    private boolean isSelect;
    //是否自定义
    private boolean isCustom;
    //默认字体颜色
    private DefaultInfo defaultInfo;
    //自定义字体颜色
    private CustomInfo customInfo;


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
     * Preset font color: ints for the chosen and unchosen states plus a description.
     */
    public static class DefaultInfo implements Serializable{

        /**
         * This is an int color value, unrelated to the outer boolean isSelect despite the shared
         * name.
         */
        private int select; //选择中的颜色 色值
        private int unSelect; //未选择的颜色 色值
        private String msg; //字体颜色描述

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
     * Custom font color: colorValue is a third int held apart from the chosen and unchosen state
     * colors, and the class sets no relation among the three. It also stores an adjusted flag, a
     * name and a description.
     */
    public static class CustomInfo implements Serializable{

        private int select; //选择中的颜色 色值
        private int unSelect; //未选择的颜色 色值
        private int colorValue;  // 字体色值
        private boolean hasAction;  //是否被调整
        private String msg; //字体颜色描述
        private String title; //字体颜色名称

        public int getColorValue() {
            return colorValue;
        }

        public String getMsg() {
            return msg;
        }

        public int getSelect() {
            return select;
        }
        public String getTitle() {
            return title;
        }

        public int getUnSelect() {
            return unSelect;
        }


        public boolean isHasAction() {
            return hasAction;
        }

        public void setColorValue(int colorValue) {
            this.colorValue = colorValue;
        }

        public void setHasAction(boolean hasAction) {
            this.hasAction = hasAction;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnSelect(int unSelect) {
            this.unSelect = unSelect;
        }
    }

}
