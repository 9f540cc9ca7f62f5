/*
 * Read-only wrapper around a list of WordBean entries, exposed through getData.
 */
package com.syvirio.widget.bx.bean;

import java.util.List;

/**
 * The hot search words, in the JSON field "data".
 */
public class HotWordList {
    private List<WordBean> data;

    public List<WordBean> getData() {
        return data;
    }
}
