/*
 * Sets fake bold on the text paint once at construction, so any typeface gets a synthetic bold.
 */
package com.syvirio.widget.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of title bars and section titles: drawn bold.
 */
public class TitleTextView extends AppCompatTextView {

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
