/*
 * Holds one custom photo setting: an id, the user's text, the chosen images and the index of the
 * current one.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 自定义相册
 */
public class DefinePhotoBean implements Serializable {
    /**
     * An int, so an unset id reads as 0.
     */
    public int id;
    /**
     * 用户输入的内容
     */
    public String content;
    /**
     * 用户每次选中了哪些图片
     */
    public List<ImageBean> mSelectList;

    /**
     * 当前图片在图片mSelectList的第几个位置
     */
    public int mSelectPosition;

}
