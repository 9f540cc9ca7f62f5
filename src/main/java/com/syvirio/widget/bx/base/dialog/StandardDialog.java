/*
 * Base dialog that shows itself on construction, with no title and no cancelling by back key or
 * outside touch. Subclasses then set a content view with a width and height in dp.
 * setContentViewSize sets the view and passes the window through AppUtils.consume to
 * applyWindowSize, which runs configureWindow, then sets the size, then a transparent background.
 */
package com.syvirio.widget.bx.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.AppUtils;

/**
 * 较为标准的Dialog
 */
public abstract class StandardDialog extends Dialog {
    public StandardDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The dialog is shown during construction, so it is already showing when subclass
        // constructors run and when setContentView is later called.
        show();
    }

    private void applyWindowSize(float widthDp, float heightDp, Window window) {
        // The hook runs before the size is set, so subclass settings such as BottomDialog's bottom
        // gravity apply first.
        configureWindow(window);
        // Negative widths are layout constants kept as is, e.g. MATCH_PARENT (-1) from
        // BottomDialog; any other value is treated as dp, so 300 becomes 300 dp in pixels.
        if (widthDp < 0) {
            window.getAttributes().width = (int) widthDp;
        } else {
            window.getAttributes().width = dpToPx(widthDp);
        }
        // WRAP_CONTENT (-2) leaves the window's current height untouched; MATCH_PARENT is copied,
        // and any other value is converted from dp.
        if (heightDp != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (heightDp == ViewGroup.LayoutParams.MATCH_PARENT) {
                window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                window.getAttributes().height = dpToPx(heightDp);
            }
        }

        // A transparent window background lets only the content view's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 解析宽高
     * @param dp 单位dp
     */
    public int dpToPx(float dp) {
        return ScreenAdapter.dpToPxWithContext(getContext(), dp);
    }

    public void configureWindow(@NonNull Window w) {

    }

    /**
     * 设置View和宽度，设置高度为WRAP_CONTENT
     */
    public void setContentViewWidth(@NonNull View rootLayout, float widthInDp) {
        setContentViewSize(rootLayout, widthInDp, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setContentViewSize(@NonNull View rootLayout, float widthInDp, float heightInDp) {
        super.setContentView(rootLayout);
        AppUtils.consume(getWindow(), w -> {
            applyWindowSize(widthInDp, heightInDp, w);
        });
    }
}
