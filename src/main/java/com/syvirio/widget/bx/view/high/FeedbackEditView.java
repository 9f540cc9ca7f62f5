/*
 * Edit text that keeps the keyboard's action key available even when the field accepts multiple
 * lines.
 */
package com.syvirio.widget.bx.view.high;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class FeedbackEditView extends EditText {

    public FeedbackEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FeedbackEditView(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection != null) {
            // TextView sets IME_FLAG_NO_ENTER_ACTION for multi-line input, which swaps the action
            // key for a newline key; clearing only that bit restores the action chosen in
            // imeOptions. Nothing changes when no connection is created.
            outAttrs.imeOptions = outAttrs.imeOptions & (~EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        }
        return connection;
    }
}
