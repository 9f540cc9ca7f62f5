/*
 * Empty start and repeat callbacks leave onAnimationEnd as the one abstract method a subclass must
 * implement.
 */
package com.syvirio.widget.widgets.dialog;

import android.view.animation.Animation;

/**
 * Animation listener for callers that only act when the animation ends.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
