/*
 * Click listener that passes a click to onSafeClick only when more than the interval (1000 ms by
 * default) has passed since the last click it passed on.
 */
package com.syvirio.widget.common.utils.listener;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 防止重复点击事件
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime;
    private int intervalMillis;

    public DebouncedClickListener() {
        this(1000);
    }

    public DebouncedClickListener(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime > intervalMillis) {
            onSafeClick(v);
            // The time is recorded only for clicks that are passed on; for example, with 1000 ms,
            // taps at 5000, 5600 and 6100 fire at 5000 and 6100.
            lastClickTime = currentClickTime;
        }
    }

    public abstract void onSafeClick(@NonNull View v);
}
