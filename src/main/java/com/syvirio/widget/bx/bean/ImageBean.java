/*
 * Carries one banner image's id, image path, link, sort and title through accessors, plus a public
 * dataDTO field that has no accessor and is set directly.
 */
package com.syvirio.widget.bx.bean;

import com.syvirio.widget.widgets.bean.HomeWidgetInfo;

import java.io.Serializable;

//轮播图片
public class ImageBean implements Serializable {


    /**
     * Separate from the private banner fields; nothing in this class links them, so it stays null
     * unless a caller assigns it.
     */
    public HomeWidgetInfo.DataDTO dataDTO;
    private String bannerid;

    private String image_path;

    private String link_url;

    private int sort;

    private String title;

    public String getBannerid() {
        return bannerid;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
