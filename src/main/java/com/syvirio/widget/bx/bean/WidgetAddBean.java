/*
 * Holds an image id, text and video address given together at construction; there is no
 * no-argument constructor.
 */
package com.syvirio.widget.bx.bean;

import java.io.Serializable;

public class WidgetAddBean implements Serializable {
    private int imageId;
    private String content;
    /**
     * Has a getter but no setter, so it keeps its constructor value for the object's lifetime.
     */
    private String videoAddress;

    public WidgetAddBean(int imageId, String content, String videoAddress) {
        this.imageId = imageId;
        this.content = content;
        this.videoAddress = videoAddress;
    }

    public String getContent() {
        return content;
    }

    public int getImageId() {
        return imageId;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
