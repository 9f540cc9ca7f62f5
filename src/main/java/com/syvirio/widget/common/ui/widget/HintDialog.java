/*
 * AlertDialog whose constructor first picks a window host, then wires both buttons and
 * back-cancellation to one listener.
 */
package com.syvirio.widget.common.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.syvirio.widget.common.utils.ActivityStack;

/**
 * 提示弹窗: a message with a confirm and a cancel button, each reported to the listener (the
 * dialog closes either way; back also counts as cancel). Set the text with setMessage before show().
 */
public class HintDialog extends AlertDialog {

    public interface ActionDialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Callers pass the application context, which cannot host a dialog window, so the activity on
     * top of ActivityStack is used while it is not finishing.
     */
    public HintDialog(Context context, ActionDialogListener listener) {
        super(topActivityOr(context));
        // Labels come from the framework's ok and cancel strings, so they follow the device
        // language.
        setButton(BUTTON_POSITIVE, getContext().getText(android.R.string.ok), (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, getContext().getText(android.R.string.cancel), (dialog, which) -> listener.onCancel());
        // Back closes the dialog without a button, so cancellation is also routed to onCancel.
        setOnCancelListener(dialog -> listener.onCancel());
    }

    private static Context topActivityOr(Context context) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // The given context is used when the stack has no activity or its top one is finishing.
        return top != null && !top.isFinishing() ? top : context;
    }
}
