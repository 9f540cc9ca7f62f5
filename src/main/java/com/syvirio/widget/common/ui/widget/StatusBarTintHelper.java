/*
 * Fakes a coloured status bar by making the real one translucent and placing a plain view of
 * status-bar height at the top of the window's decor view; callers set its colour and toggle its
 * visibility.
 */
package com.syvirio.widget.common.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvirio.widget.common.utils.StatusBarUtils;

/**
 * 状态栏着色 for KitKat (API 19-20), which has no setStatusBarColor: the status bar is made
 * translucent and a view of its height, hidden until enabled, is laid over the top of the window.
 */
public class StatusBarTintHelper {

    private final View tintView;

    public StatusBarTintHelper(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tintView = new View(activity);
        // Hidden until setTintEnabled(true), so setTintColor alone changes nothing on screen; its
        // height is fixed at construction.
        tintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity), Gravity.TOP));
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
