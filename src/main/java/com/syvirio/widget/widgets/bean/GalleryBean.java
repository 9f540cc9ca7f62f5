/*
 * Holds one parsed page of gallery image URLs; data stays null until something fills it.
 */
package com.syvirio.widget.widgets.bean;

import java.util.List;

/**
 * A page of gallery images (photo backgrounds): JSON {"data": [{"image": url}, ...]}.
 */
public class GalleryBean {
    private List<Gallery> data;

    public List<Gallery> getData() {
        return data;
    }

    public static class Gallery {
        public String image;
    }
}
