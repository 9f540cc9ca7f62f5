/*
 * Holds one word entry's text, category and id as strings behind plain getters and setters.
 */
package com.syvirio.widget.bx.bean;

import java.io.Serializable;

public class WordBean implements Serializable {
    private String hotsword;

    private String hotsword_cate;

    /**
     * The id is a String, so compare it with equals rather than numerically, and expect null when
     * unset.
     */
    private String hotsword_id;

    public String getHotsword() {
        return hotsword;
    }

    public String getHotsword_cate() {
        return hotsword_cate;
    }

    public String getHotsword_id() {
        return hotsword_id;
    }

    public void setHotsword(String hotsword) {
        this.hotsword = hotsword;
    }

    public void setHotsword_cate(String hotsword_cate) {
        this.hotsword_cate = hotsword_cate;
    }

    public void setHotsword_id(String hotsword_id) {
        this.hotsword_id = hotsword_id;
    }
}
