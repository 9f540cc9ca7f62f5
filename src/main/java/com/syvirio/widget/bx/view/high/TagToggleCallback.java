/*
 * Holds the group, the tapped label and the view it was tapped on, passed to the click listener
 * when an unselected label is tapped; no selection change happens here.
 */
package com.syvirio.widget.bx.view.high;

import android.view.View;
import android.widget.TextView;

/**
 * 回调点击
 */
public final class TagToggleCallback implements FlowGroupView.ClickCallback {
    public final FlowGroupView flowGroup;
    public final TextView label;
    public final View itemView;

    /**
     * 回调点击
     */
    public TagToggleCallback(FlowGroupView flowGroup1, final TextView label,
                             final View itemView) {
        this.flowGroup = flowGroup1;
        this.label = label;
        this.itemView = itemView;
    }
}
