/*
 * Reacts to three system broadcasts: after boot it schedules a wake-up alarm that repeats every
 * two hours and delivers ForegroundService.alarmAction to AlarmReceiver, and when the user unlocks
 * the device or the ringer mode changes it starts ForegroundService directly.
 */
package com.syvirio.widget.widgets.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Any exception from startService is swallowed, so a refused start leaves no trace.
     */
    private void startService(Context context) {
        try {
            Intent intent = new Intent(context, ForegroundService.class);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.e("TAG", "开机了");
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            alarmIntent.setAction(ForegroundService.alarmAction);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            long triggerAtTime = SystemClock.elapsedRealtime();

            // 2小时启动一次
            long time = 60 * 60 * 2 * 1000;
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device; with triggerAtTime
            // set to now the first delivery is immediate, then every 7,200,000 ms.
            manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, time, pendingIntent);

        }else if ((Intent.ACTION_USER_PRESENT.equals(intent.getAction())) || (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent.getAction()))) {
            startService(context);
        }

    }
}
