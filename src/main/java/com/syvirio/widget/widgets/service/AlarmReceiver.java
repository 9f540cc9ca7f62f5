/*
 * Starts ForegroundService each time the receiver's broadcast arrives, choosing the start call by
 * platform level.
 */
package com.syvirio.widget.widgets.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/**
 * Target of the 2-hourly alarm that BootReceiver sets (action ForegroundService.alarmAction): starts
 * the foreground service again, which keeps the widgets refreshed.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent serviceIntent = new Intent(context, ForegroundService.class);
            // From Android 8 a start from the background needs startForegroundService, which
            // obliges the service to call startForeground soon after; older levels use plain
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        } catch (Exception e) {
            Log.e("AlarmReceiver", "Could not start ForegroundService", e);
        }
    }
}
