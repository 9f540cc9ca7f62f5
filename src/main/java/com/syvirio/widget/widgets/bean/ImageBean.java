/*
 * Holds one image as an android.net.Uri and a URL string; the constructor sets both, and imageName
 * stays null until a caller assigns it.
 */
package com.syvirio.widget.widgets.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * Description: 图片的实体类地址
 */
public class ImageBean implements Serializable {
    public Uri uri;
    public String imageUrl;
    public String imageName;

    public ImageBean(Uri uri, String imageUrl) {
        this.uri = uri;
        this.imageUrl = imageUrl;
    }
}
