/*
 * Holds the text that the stack widget factory sets on one item's view.
 */
package com.syvirio.widget.widgets.demo;

public class StackItem {
    public StackItem(String text) {
        this.text = text;
    }

    public String text;

}
