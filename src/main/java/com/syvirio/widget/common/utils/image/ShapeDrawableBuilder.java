/*
 * Builds a GradientDrawable through chained calls. create() starts from a fresh drawable, and each
 * setter changes the public drawable field and returns the builder. Callers read that field when
 * they are done. Corner sizes are given in dp and converted with ScreenAdapter.dpToPx.
 */
package com.syvirio.widget.common.utils.image;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.syvirio.widget.common.base.ScreenAdapter;

public class ShapeDrawableBuilder {

    /**
     * The result of the chain, read directly by callers, since there is no build step.
     */
    public GradientDrawable drawable;

    private ShapeDrawableBuilder(GradientDrawable sourceGradientDrawable) {
        if (sourceGradientDrawable != null) {
            drawable = sourceGradientDrawable;
        } else {
            drawable = new GradientDrawable();
        }
    }

    public static ShapeDrawableBuilder create() {
        return new ShapeDrawableBuilder(null);
    }

    public ShapeDrawableBuilder solidColor(@ColorInt int color) {
        drawable.setColor(color);
        return this;
    }

    /**
     * 圆角半径，顺序为 左上，右上，右下，左下。每个值同时设置该角X轴和Y轴上的圆角半径。
     *
     * @param radii 圆角半径，如果只有一个且不大于0，则用其绝对值设置所有的圆角半径。
     * @return this
     */
    public ShapeDrawableBuilder cornerRadii(@NonNull Number... radii) {

        // A single value of zero or less rounds all corners by its absolute dp value. A single
        // positive value goes to the else branch and rounds only the top-left corner.
        if (radii.length == 1 && radii[0].floatValue() <= 0) {
            drawable.setCornerRadius(ScreenAdapter.dpToPx(Math.abs(radii[0].floatValue())));
        } else {
            float[] radiusArr = new float[8];
            for (int i = 0, j = 0, times = 1; i < 8; i++) {
                // times flips 0,1,0,1, so j advances after every second slot; for example, radii
                // (4, 8) fill px(4), px(4), px(8), px(8), then zeros for both lower corners.
                times ^= 1;
                if (j < radii.length) {
                    radiusArr[i] = ScreenAdapter.dpToPx(radii[j].floatValue());
                } else {
                    radiusArr[i] = 0;
                }
                // 每两个值（X轴和Y轴）对应同一个圆角
                if (times != 0) {
                    j++;
                }
            }
            drawable.setCornerRadii(radiusArr);
        }
        return this;
    }
}
