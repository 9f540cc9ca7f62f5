/*
 * Drives a small widget that shows a clock, weekday and month using the first entry of the stored
 * configuration list, or a placeholder when the list is empty or absent. Tapping the body sends a
 * "middle_click" broadcast, which onReceive turns into bringing the app forward or launching a
 * package by name. The texts are set only when onUpdate runs, so the time shown changes only at
 * the next update.
 */
package com.syvirio.widget.widgets.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.event.CodeMessageEvent;
import com.syvirio.widget.widgets.info.WidgetFontColorInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.factory.WidgetBitmaps;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChildSmallWidgetProvider extends AppWidgetProvider {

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
        // Base handling runs first, so standard widget broadcasts are sent on to onUpdate and the
        // other callbacks before the custom action is checked.
        super.onReceive(context, intent);
        String action = intent.getAction();
        LogUtils.i("onReceiveaction:" + action);
        Log.e("TAG", "执行onReceive：-------" + action);
        if (action != null) {
            if (action.equals("middle_click")) {
                // The app-forward path is taken when either WidgetUtils.isAppTopActivity is true
                // or the static application context is set; the package is launched only when both
                // checks fail.
                if (WidgetUtils.isAppTopActivity(context) || App.appContext != null) {
                    EventBus.getDefault().post(new CodeMessageEvent(1));
                    WidgetUtils.bringAppToFront(App.appContext);
                } else {
                    try {
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.syvirio.widget.bx");
                        context.startActivity(launchIntent);
                    } catch (Exception e) {
                        Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
                    }
                }
            } else if (action.equals("create")) {
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.i("onUpdate");
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            LogUtils.i("appWidgetIds->" + appWidgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
            // Reads the same preference entry as the middle provider.
            String json = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
            Type listType = new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
            }.getType();
            ArrayList<CalenderSmallConfigureInfo> childList = GsonHelper.getDeserializingGson().fromJson(json, listType);
            Log.e("TAG", "看下所有的控件：" + appWidgetId);
            // Every widget ID uses entry 0, not an entry matched by appWidgetId as in the middle
            // provider, so all small widgets show the same template.
            if (childList != null && !childList.isEmpty()) {
                CalenderSmallConfigureInfo calenderSmallConfigureInfo = childList.get(0);

                RemoteViews views2 = WidgetBitmaps.createRemoteViews(context.getPackageName(), calenderSmallConfigureInfo.getTemplateId());
                WidgetFontColorInfo fontColorInfo = calenderSmallConfigureInfo.getFontColorInfo();
                //设置时间
                views2.setTextViewText(R.id.tv_time, calenderSmallConfigureInfo.isTwentyFour() ? DateUtils.getTimeHm24() : DateUtils.getTimeHm12());
                views2.setTextViewText(R.id.tv_week, DateUtils.getWeekdayName(true));
                views2.setTextViewText(R.id.tv_day, DateUtils.getMonthAbbrev());

                // Clears any children the host layout puts in ll_body before the template is
                // added, so only the template appears; the placeholder branch adds its view
                // without clearing first.
                views.removeAllViews(R.id.ll_body);
                views.addView(R.id.ll_body,views2);
            } else {
                RemoteViews views2 = new RemoteViews(context.getPackageName(), R.layout.wd_widget_launcher_placeholder_small);
                views.addView(R.id.ll_body, views2);
            }


            Intent intent = new Intent("middle_click");

            intent.setAction("middle_click");

            intent.setPackage(App.appContext.getPackageName());

            // The request code and the extras-free intent are the same for every widget, so all
            // instances share one PendingIntent and the receiver cannot tell which widget was
            // tapped.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, R.id.ll_body, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.ll_body, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
