/*
 * Bottom-anchored dialog that slides its content up on show and down before dismissing.
 * setContentView hides the content, sizes it to full width through StandardDialog and posts
 * slideIn so it runs after layout. slideIn records the view's top screen Y, which onTouchEvent
 * uses to dismiss on a touch released above the content. Subclasses supply the animated view
 * through getDialogView.
 */
package com.syvirio.widget.bx.base.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.syvirio.widget.widgets.dialog.AnimationEndListener;

/**
 * 底部弹窗
 */
public abstract class BottomDialog extends StandardDialog {
    /**
     * Screen Y of the dialog view's top edge, measured on the first slide-in; 0 means not yet
     * measured.
     */
    protected int viewTopY;
    private boolean canDismiss = true;
    public BottomDialog(@NonNull Context context) {
        super(context);
    }

    private void slideIn() {
        if (viewTopY == 0) {
            int[] location = new int[2];
            getDialogView().getLocationOnScreen(location);
            viewTopY = location[1];
        }
        // Relative-to-self values move the view from one full height below its place (Y factor 1)
        // up to 0, so it enters from the bottom edge.
        TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        showAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The view stays invisible until the 200 ms slide completes, then is set visible.
                getDialogView().setVisibility(View.VISIBLE);
            }
        });
        showAnimation.setDuration(200);
        getDialogView().startAnimation(showAnimation);
    }

    @Override
    @CallSuper
    public void configureWindow(@NonNull Window w) {
        w.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        // Reverse of slideIn: the view moves from 0 down by one full height.
        TranslateAnimation dismissAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        dismissAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The real dismissal runs only after the slide-out ends; calling the overridden
                // dismiss here would start another slide instead.
                BottomDialog.super.dismiss();
            }
        });
        dismissAnimation.setDuration(200);
        getDialogView().startAnimation(dismissAnimation);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // A finger lifted at or above the content's top edge counts as an outside tap; before
        // slideIn measures viewTopY, only a release at rawY 0 or less matches.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getRawY() <= viewTopY) {
            if (canDismiss) {
                // Cleared before dismissing and never set back, so repeated taps during the
                // slide-out start only one animation.
                canDismiss = false;
                dismiss();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setContentView(@NonNull View contentView) {
        // Hidden first so the content does not appear at its final position before slideIn starts
        // the animation.
        contentView.setVisibility(View.INVISIBLE);
        super.setContentViewWidth(contentView, ViewGroup.LayoutParams.MATCH_PARENT);
        // Posting defers slideIn until after layout, so getLocationOnScreen reports the laid-out
        // position.
        contentView.post(() -> slideIn());
    }

    protected abstract View getDialogView();
}
