/*
 * Read-only wrapper around a list of ImageBean entries; getData returns the stored reference, not
 * a copy.
 */
package com.syvirio.widget.bx.bean.base;

import com.syvirio.widget.bx.bean.ImageBean;

import java.util.List;

/**
 * A page of home banners: the images are in the JSON field "data".
 */
public class PageList {
    private List<ImageBean> data;

    public List<ImageBean> getData() {
        return data;
    }
}
