package com.syvirio.widget.widgets.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syvirio.widget.common.App;
import com.syvirio.widget.widgets.event.CodeMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class NotifyReceiver extends BroadcastReceiver {

    private final String ticketAction = "com.app.ticket";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the "com.app.ticket" action is handled; any other action is ignored.
        if (ticketAction.equals(intent.getAction())) {
            Log.e("TAG", "进来了");
            Intent intent1 = context.getPackageManager().getLaunchIntentForPackage(com.syvirio.widget.common.App.appContext.getPackageName());
            // The component set by getLaunchIntentForPackage is kept, so the same launch activity
            // still opens.
            intent1.setPackage(null);
            context.startActivity(intent1);
            // Event code 2 is posted sticky after the activity start has been requested, so
            // MainActivity.updateStick takes it even when it registers later.
            EventBus.getDefault().postSticky(new CodeMessageEvent(2));
        }
    }
}
