/*
 * Abstract popup that fades the host activity's window while it is open. The constructor gets the
 * content from getContentSource, inflating it when it is a layout id or using it directly when it
 * is a View, hands it to initView, and sets up a wrap-content, focusable, outside-touchable window
 * on a transparent background. One ValueAnimator serves every show and dismiss: showing runs the
 * activity window alpha from 1 down to getDimAmount, and dismissing runs it back up to 1.
 */
package com.syvirio.widget.common.ui.widget.clip;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

public abstract class ShadowPopWindow extends PopupWindow {

    private ValueAnimator animator;
    protected Activity activity;
    protected View contentView;
    protected final String TAG = "ShadowPopWindow_TAG";

    protected abstract long getDuration();
    protected abstract Object getContentSource();

    protected abstract void initView(View contentView);

    /**
     * The subclass hooks run inside this super constructor, before the subclass's own field
     * initializers, so they must not rely on those fields. getContentSource is called up to three
     * times and must return the same object each time. A value that is neither Integer nor View
     * leaves contentView null.
     */
    public ShadowPopWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        if (getContentSource() instanceof Integer) {
            contentView = LayoutInflater.from(activity).inflate((Integer) getContentSource(), null, false);
        } else if (getContentSource() instanceof View) {
            contentView = (View) getContentSource();
        }
        setContentView(contentView);
        initView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        animator = new ValueAnimator();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(getDuration());
        animator.addUpdateListener(this::onAnimationUpdate);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        applyWindowAlpha(value);
    }

    /**
     * Changes the activity window, not the popup, so everything behind the popup fades. The dim
     * flag is added for any value other than exactly 1 and cleared at 1, which the dismiss run
     * reaches on its last frame (0.5 + 1 × 0.5 = 1.0).
     */
    private void applyWindowAlpha(float value) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = value;
        if (value == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // The popup disappears at once, while the activity window brightens over getDuration.
        super.dismiss();
        animator.setFloatValues(getDimAmount(), 1f);
        animator.start();
    }

    public void showWithLayout(int layoutId) {
        // The popup is positioned against the activity's decor view. The popup content stays
        // the view set in the constructor; layoutId is not inflated.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Returns without showing or dimming when there is no activity or it is finishing.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        animator.setFloatValues(1f, getDimAmount());
        animator.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        animator.setFloatValues(1f, getDimAmount());
        animator.start();
    }

    /**
     * Window alpha the activity fades to while the popup is open, from 0 (hidden) to 1
     * (unchanged). Both the show range and the dismiss range read it.
     */
    protected float getDimAmount() {
        return 0.5f;
    }
}
