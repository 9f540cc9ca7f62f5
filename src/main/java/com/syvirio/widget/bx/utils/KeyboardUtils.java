/*
 * Forwards to the com.blankj utilcode KeyboardUtils, so callers hide the soft keyboard through
 * this class and pass the activity unchanged.
 */
package com.syvirio.widget.bx.utils;

import android.app.Activity;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * Hides the soft keyboard of the activity's window.
     */
    public static void hideKeyboard(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }
}
