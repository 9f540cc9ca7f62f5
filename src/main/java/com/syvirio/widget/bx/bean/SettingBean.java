/*
 * Holds a settings row's text, image URL and description; the one-argument constructor leaves
 * imageUrl and describe null.
 */
package com.syvirio.widget.bx.bean;

import java.io.Serializable;

public class SettingBean implements Serializable {
    public String content;
    public String imageUrl;
    public String describe;

    public SettingBean(String content) {
        this.content = content;
    }

    public SettingBean(String content, String imageUrl,String description) {
        this.content = content;
        this.imageUrl = imageUrl;
        this.describe = description;
    }
}
