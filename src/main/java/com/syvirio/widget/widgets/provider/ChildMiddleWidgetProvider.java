/*
 * Drives a middle-size widget whose body is chosen per widget ID from a JSON list of
 * CalenderSmallConfigureInfo kept in preferences. A matching entry supplies a template layout;
 * otherwise a placeholder is shown. Each widget's body sends a "middle_click" broadcast, which
 * onReceive turns into bringing the app forward or launching a package by name.
 */
package com.syvirio.widget.widgets.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.event.CodeMessageEvent;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.factory.WidgetBitmaps;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChildMiddleWidgetProvider extends AppWidgetProvider {

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        LogUtils.i("onDeleted");
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        LogUtils.i("onDisabled");
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        LogUtils.i("onEnabled");
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("onReceive");
        String action = intent.getAction();
        if (action != null) {
            // This string must match the action built in onUpdate; any other action goes only to
            // the base class.
            if (action.equals("middle_click")) {
                // When the static application context is set, a CodeMessageEvent(1) is posted on
                // EventBus and the app is brought forward; otherwise the launch intent for the
                // named package is started.
                if(App.appContext != null){
                    EventBus.getDefault().post(new CodeMessageEvent(1));
                    WidgetUtils.bringAppToFront(App.appContext);
                }else{
                    try {
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.syvirio.widget.bx");
                        context.startActivity(launchIntent);
                    } catch (Exception e) {
                        Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // Called last so that standard widget broadcasts still reach onUpdate, onDeleted and the
        // other callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.i("onUpdate");
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            LogUtils.i("appWidgetIds" + appWidgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
            // The "small" entry holds the JSON list of both sizes, matched by appWidgetId.
            String json = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
            Gson gson = GsonHelper.getDeserializingGson();
            Type listType = new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
            }.getType();
            // A null result takes the else branch below and shows the placeholder.
            ArrayList<CalenderSmallConfigureInfo> childList = gson.fromJson(json, listType);
            int index = -1;
            if (childList != null) {
                // Linear search in which the first entry with this appWidgetId wins, so later
                // duplicates are ignored. For example, with widgets 5 and 7 and a stored list [7,
                // 5], widget 5 gets entry 1 and widget 7 gets entry 0.
                for (int i = 0; i < childList.size(); i++) {
                    CalenderSmallConfigureInfo calenderSmallConfigureInfo = childList.get(i);
                    if (calenderSmallConfigureInfo.getAppWidgetId() == appWidgetId) {
                        index = i;
                        break;
                    }
                }
                // An empty list and a list with no matching entry both leave index at -1 and show
                // the placeholder.
                if (index == -1) {
                    RemoteViews views2 = new RemoteViews(context.getPackageName(), R.layout.wd_widget_launcher_placeholder_middle);
                    views.addView(R.id.ll_body, views2);
                } else {
                    views.addView(R.id.ll_body, WidgetBitmaps.createRemoteViews(context.getPackageName(), childList.get(index).getTemplateId()));
                }
            } else {
                RemoteViews views2 = new RemoteViews(context.getPackageName(), R.layout.wd_widget_launcher_placeholder_middle);
                views.addView(R.id.ll_body, views2);
            }


            Intent intent = new Intent("middle_click");

            intent.setAction("middle_click");

            // Limits delivery of the click broadcast to receivers in this app's package.
            intent.setPackage(context.getPackageName());

            // The request code is the same ll_body ID for every widget and the intent carries no
            // extras, so all widgets share one PendingIntent and a click cannot tell which widget
            // was tapped.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, R.id.ll_body, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.ll_body, pendingIntent);

            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }


}
