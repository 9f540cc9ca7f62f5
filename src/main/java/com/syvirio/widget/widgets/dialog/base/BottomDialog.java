/*
 * Bottom-anchored dialog whose content slides up from its own height when shown and slides back
 * down before closing. setContentView hides the view, stretches the window to match parent width
 * with BOTTOM gravity, and posts slideIn so that the view's screen position is measured after
 * layout. That top edge is cached in screenTop, and a touch released at or above it starts the
 * animated dismiss. Subclasses supply the view to animate through getContentView.
 */
package com.syvirio.widget.widgets.dialog.base;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.syvirio.widget.widgets.dialog.AnimationEndListener;

public abstract class BottomDialog extends StandardDialog {

    /**
     * Screen y of the content view's top edge in pixels. While it is 0 it is unmeasured, so
     * slideIn measures it on its first run only.
     */
    protected int screenTop;
    private boolean canDismiss = true;

    public BottomDialog(@NonNull Context context) {
        super(context);
    }

    private void slideIn() {
        if (screenTop == 0) {
            int[] ints = new int[2];
            getContentView().getLocationOnScreen(ints);
            this.screenTop = ints[1];
        }
        final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                getContentView().setVisibility(View.VISIBLE);
            }
        });
        animation.setDuration(200);
        getContentView().startAnimation(animation);

    }

    protected abstract View getContentView();

    @Override
    @CallSuper
    public void setWindowGravity(@NonNull Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The qualified super skips this override, so the platform close runs only after
                // the slide-out ends.
                BottomDialog.super.dismiss();
            }
        });
        animation.setDuration(200);
        getContentView().startAnimation(animation);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Screen y grows downward, so this matches a release on or above the content's top.
        // Example: with screenTop 1500, a release at raw y 800 dismisses and one at 1600 goes to
        // the base handler.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getRawY() <= screenTop) {
            if (canDismiss) {
                // The flag is cleared and never set back, so repeated taps during the 200 ms
                // slide-out start only one animation.
                canDismiss = false;
                dismiss();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setContentView(@NonNull View view) {
        view.setVisibility(View.INVISIBLE);//先不可见
        // -1 = match parent width
        super.setContentViewWidth(view, -1.0F);
        view.post(this::slideIn);
    }

}
