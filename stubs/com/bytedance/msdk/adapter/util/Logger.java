// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
