/*
 * Read-only wrapper around a list of CategoryBean entries; getData hands back the stored list
 * itself.
 */
package com.syvirio.widget.bx.bean;

import java.util.List;

/**
 * The gallery categories of the recommended images, in the JSON field "data".
 */
public class PageImageRecommendList {
    private List<CategoryBean> data;

    public List<CategoryBean> getData() {
        return data;
    }
}
