/*
 * Shared stateless callback that onTagClick passes when a selected label is deselected.
 */
package com.syvirio.widget.bx.view.high;

/**
 * 空回调点击
 */
public final class NoOpCallback implements FlowGroupView.ClickCallback {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }
}
