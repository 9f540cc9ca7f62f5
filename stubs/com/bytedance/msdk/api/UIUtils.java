// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels (and width in dp) for sizing ad slots.
 */
public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
