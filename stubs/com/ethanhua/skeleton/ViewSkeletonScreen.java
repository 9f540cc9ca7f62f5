// Stand-in for the skeleton-screen library (com.ethanhua.skeleton), which no registry serves; class and method names are the ones its callers use.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Shows a skeleton layout in place of a view: the skeleton takes the view's place in its parent,
 * with the same layout params and id, until c() puts the view back. With shimmer on, the skeleton
 * fades in and out over the given duration; no shimmer gradient is drawn, so its angle and colour
 * are taken but not used.
 */
public class ViewSkeletonScreen implements c {
    private final View target;
    private final int layoutRes;
    private final boolean shimmer;
    private final int duration;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        target = builder.target;
        layoutRes = builder.layoutRes;
        shimmer = builder.shimmer;
        duration = builder.duration;
    }

    private void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(target);
        skeleton = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
        skeleton.setId(target.getId());
        parent.removeViewAt(index);
        parent.addView(skeleton, index, target.getLayoutParams());
        if (shimmer) {
            AlphaAnimation fade = new AlphaAnimation(1f, 0.4f);
            fade.setDuration(duration);
            fade.setRepeatCount(Animation.INFINITE);
            fade.setRepeatMode(Animation.REVERSE);
            skeleton.startAnimation(fade);
        }
    }

    @Override
    public void c() {
        if (skeleton == null) {
            return;
        }
        skeleton.clearAnimation();
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeViewAt(index);
            parent.addView(target, index, skeleton.getLayoutParams());
        }
        skeleton = null;
    }

    public static class Builder {
        private final View target;
        private int layoutRes;
        private boolean shimmer = true;
        private int duration = 1000;

        Builder(View target) {
            this.target = target;
        }

        /** The skeleton layout to show. */
        public Builder j(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Whether the skeleton shimmers. */
        public Builder k(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Shimmer angle. */
        public Builder g(int angle) {
            return this;
        }

        /** Shimmer colour resource. */
        public Builder h(int colorRes) {
            return this;
        }

        /** Shimmer duration in milliseconds. */
        public Builder i(int duration) {
            this.duration = duration;
            return this;
        }

        /** Shows the skeleton. */
        public c l() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
