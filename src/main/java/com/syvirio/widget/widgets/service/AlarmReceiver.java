package com.syvirio.widget.widgets.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the 2-hourly alarm that BootReceiver sets (action ForegroundService.alarmAction): starts
 * the foreground service again, which keeps the widgets refreshed.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            context.startService(new Intent(context, ForegroundService.class));
        } catch (Exception e) {
        }
    }
}
