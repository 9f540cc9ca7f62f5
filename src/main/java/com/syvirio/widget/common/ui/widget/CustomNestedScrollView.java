/*
 * A NestedScrollView subclass that adds no behaviour; its two constructors forward to the parent,
 * the second being the one used when inflated from XML.
 */
package com.syvirio.widget.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling root of the home page.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
