/*
 * A picker choice pairing an id with its display text, set at construction; only the text has a
 * getter.
 */
package com.syvirio.widget.widgets.bean;

/**
 * One choice of the repeat / interval picker: its id (from 1) and its text.
 */
public class TypeBean {
    private int id;
    private String content;

    public TypeBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
