/*
 * Width-based screen adaptation. At class load it derives a scale from the screen width over a
 * 375-unit design width, and adaptDensity writes that scale into an activity's DisplayMetrics.
 * App.appContext must be set before the class is first used.
 */
package com.syvirio.widget.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.App;

public class ScreenAdapter {
    public static final int screenWidth;
    public static final int screenHeight;
    public static final float designWidth = 375;

    private static final float widthScale;

    private static final float fontScale;

    //初始化
    static {
        // Screen size is read only once, so a later rotation or resize does not update these
        // values.
        DisplayMetrics dm = App.appContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // For a 1080-px-wide screen, widthScale is 1080/375 = 2.88; when scaledDensity equals
        // density, fontScale is also 2.88.
        widthScale = screenWidth / designWidth;//适配比率
        fontScale = (dm.scaledDensity / dm.density) * widthScale;//根据宽度比率适配字体。
    }

    /**
     * px转dp
     */
    public static float pxToDp(float pxValue) {
        float scale = App.appContext.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * dp转px,注意这个方法需要context
     */
    public static int dpToPxWithContext(@NonNull Context context, float dpValue) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
    }

    public static int dpToPx(float dpValue) {
        return (int) (dpValue * widthScale);
    }

    /**
     * 让UI在不同设备上变得更恰当
     */
    public static void adaptDensity(@NonNull Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // With fontScale 2.88 this gives densityDpi (int)(2.88*160) = 460.
        dm.densityDpi = (int) (fontScale * 160);
        dm.scaledDensity = fontScale;
        dm.density = widthScale;
    }
}
