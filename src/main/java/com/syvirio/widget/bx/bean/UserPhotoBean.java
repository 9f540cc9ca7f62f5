/*
 * Three public string fields, each null until assigned, with no accessors.
 */
package com.syvirio.widget.bx.bean;

import java.io.Serializable;

public class UserPhotoBean implements Serializable {
    //状态
    public String res;
    //图片链接
    public String src;
    //文件名
    public String filename;
}
