/*
 * Looks up colors and drawables through the application context, with no theme applied, so results
 * follow the application's configuration.
 */
package com.syvirio.widget.common.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.syvirio.widget.common.App;

public class ResourceUtils {

    public static int getColor2(@ColorRes int resId) {
        return App.appContext.getResources().getColor(resId);
    }

    @Nullable
    public static Drawable getDrawable(@DrawableRes int resId) {
        return ResourcesCompat.getDrawable(App.appContext.getResources(), resId, null);
    }

    @Nullable
    public static Drawable getDrawableWithBounds(@DrawableRes int resId, int width, int height) {
        // Bounds run from 0,0 to width,height, which a drawable needs before it is drawn or used
        // as a compound drawable. A missing drawable returns null with nothing set.
        Drawable drawable = getDrawable(resId);

        if (null != drawable) {
            drawable.setBounds(0, 0, width, height);
        }

        return drawable;
    }

}
