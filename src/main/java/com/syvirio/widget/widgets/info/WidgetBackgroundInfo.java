/*
 * Serializable bean describing one widget background option: applied and custom flags plus two
 * nested holders, one for a preset image and one for a user-made image. Every field is read and
 * written only through plain getters and setters, with no checks or defaults. The custom flag and
 * the two holders are independent fields, so nothing here keeps them consistent, and callers
 * choose which holder to read.
 */
package com.syvirio.widget.widgets.info;

import android.net.Uri;

import java.io.Serializable;

/**
 * <p>
 *     背景配置信息
 */

public class WidgetBackgroundInfo implements Serializable {

    //是否被应用
    private boolean isSelect;
    //是否自定义
    private boolean isCustom;
    //默认模版图片
    private DefaultInfo defaultInfo;
    //自定义图片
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
     * Preset option: the images for the chosen and unchosen states are held as ints, beside a text
     * description.
     */
    public static class DefaultInfo implements Serializable{

        /**
         * This field shares its name with the outer flag but is an int here; it holds the image
         * for the chosen state, not a selection marker.
         */
        private int select; //选择中的图片
        private int unSelect; //未选择的图片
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
     * User-made option: the chosen and unchosen images are held as strings, along with the source
     * image Uri and whether the image was adjusted.
     */
    public static class CustomInfo implements Serializable{

        private String select; //选择中的图片
        private String unSelect; //未选择的图片
        private Uri uri;  //原始图片Uri
        private boolean hasAction;  //是否被调整
        private String title; //颜色描述

        public String getSelect() {
            return select;
        }

        public String getTitle() {
            return title;
        }

        public String getUnSelect() {
            return unSelect;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isHasAction() {
            return hasAction;
        }

        public void setHasAction(boolean hasAction) {
            this.hasAction = hasAction;
        }

        public void setSelect(String select) {
            this.select = select;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnSelect(String unSelect) {
            this.unSelect = unSelect;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }
    }

}
