/*
 * Base dialog that makes itself title-less and non-cancelable and shows itself at once, then sizes
 * its window whenever content is set. setContentViewSize installs the view and then applies three
 * settings: gravity from the overridable setWindowGravity hook, a width and height given in dp or
 * as layout constants, and a transparent background.
 */
package com.syvirio.widget.widgets.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.AppUtils;

public abstract class StandardDialog extends Dialog {

    public StandardDialog(@NonNull Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        show();
    }

    /**
     * Width in dp, or a negative layout constant; height stays wrap content (-2).
     */
    public void setContentViewWidth(@NonNull View view, float dpWidth) {
        setContentViewSize(view, dpWidth, -2.0F);
    }

    public void setContentViewSize(@NonNull View view, float dpWidth, float dpHeight) {
        // This calls the platform method directly, so a subclass override of setContentView is not
        // re-entered.
        super.setContentView(view);
        final Window window = getWindow();
        AppUtils.consume(window, (e) -> applyWindowParams(dpWidth, dpHeight, e));
    }

    private void applyWindowParams(float dpWidth, float dpHeight, Window window) {
        setWindowGravity(window);
        // Negative widths pass through as layout constants, so -1.0F becomes MATCH_PARENT (-1). A
        // positive width such as 300 is converted from dp to pixels.
        if (dpWidth < 0) {
            window.getAttributes().width = (int) dpWidth;
        } else {
            window.getAttributes().width = dpToPx(dpWidth);
        }
        // -2 keeps the default height, -1 matches parent
        if (dpHeight != -2.0F) {
            if (dpHeight == -1.0F) {
                window.getAttributes().height = -1;
            } else {
                window.getAttributes().height = dpToPx(dpHeight);
            }
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setWindowGravity(@NonNull Window window) {
    }

    public int dpToPx(float dp) {
        return ScreenAdapter.dpToPxWithContext(getContext(), dp);
    }
}
