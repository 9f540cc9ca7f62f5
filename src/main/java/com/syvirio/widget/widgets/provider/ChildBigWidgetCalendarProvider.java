/*
 * Drives the size-2 calendar home-screen widgets by pairing each widget instance with one entry of
 * a JSON configuration list kept in preferences under "widgetConfigureInfo"/"small", where a
 * systemAppWidgetId of -1 marks an entry not yet paired. onUpdate and the custom broadcasts in
 * onReceive all lead into updateWidget, which claims the entry for the widget id, saves the list,
 * draws text and a category-specific bitmap into a nested content layout and pushes it through
 * AppWidgetManager. updateWidget then starts at most one repeating RxJava timer per widget, kept
 * in App.disposables, whose ticks redraw through refreshWidgetLoop or refreshCarousel. For
 * template 6 it also registers a repeating AlarmManager broadcast, and each delivery disposes that
 * timer and redraws. onDeleted undoes all of this for a widget: it unpairs the entry, cancels the
 * alarm and disposes the timer.
 */
package com.syvirio.widget.widgets.provider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.AppUtils;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.EventDataBean;
import com.syvirio.widget.widgets.event.CodeMessageEvent;
import com.syvirio.widget.widgets.event.EnabledEvent;
import com.syvirio.widget.widgets.event.StatusMessageEvent;
import com.syvirio.widget.widgets.event.TriggerEvent;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.factory.WidgetBitmaps;
import com.syvirio.widget.widgets.utils.DateCalculator;
import com.syvirio.widget.widgets.utils.IntentUtils;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no lasting state of its own beyond the static alarmWidgetIds and the shared
 * App.disposables; a manifest-declared receiver may be instantiated anew for each broadcast, so
 * instance fields such as currentDay do not outlive one call.
 */
public class ChildBigWidgetCalendarProvider extends AppWidgetProvider {
    /**
     * Two-digit day of month ("dd"), filled only by updateAllWidgets and only while it is still
     * empty.
     */
    public String currentDay; //天
    /**
     * Set of widget ids that have a refresh alarm registered, stored as id mapped to itself;
     * static so every provider instance in the process sees it. updateWidget checks it to register
     * at most one alarm per widget, and cancelRefreshAlarm removes the id again.
     */
    public static Map<Integer, Integer> alarmWidgetIds = new HashMap<>();

    /**
     * Registers a repeating RTC alarm for one widget that starts now and fires every 10 seconds,
     * delivering the "com.widget_update_one.middle" broadcast back to this provider with the
     * widget id under "tempId"; onReceive answers each delivery by redrawing that widget.
     */
    private void scheduleRefreshAlarm(Context context, int tempWidgetId) {
        Log.e("TAG", "闹钟----" + tempWidgetId);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Component, action and request code must stay identical to those in cancelRefreshAlarm,
        // because AlarmManager matches PendingIntents by intent equality plus request code, and
        // extras play no part in that match. Using the widget id as request code gives each widget
        // its own PendingIntent.
        Intent intent = new Intent(context, ChildBigWidgetCalendarProvider.class);
        intent.setAction("com.widget_update_one.middle");
        intent.putExtra("tempId", tempWidgetId);

        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag on every PendingIntent, hence
        // FLAG_IMMUTABLE there; older releases use FLAG_UPDATE_CURRENT, which refreshes the extras
        // of an existing matching PendingIntent. The same split recurs wherever a PendingIntent is
        // built below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, tempWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, tempWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        long delay = 60 - NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "ss"));
        Log.e("TAG", "看下延迟 大" + delay + "," + SystemClock.elapsedRealtime());
        // RTC does not wake the device, so a tick that falls while it sleeps is delivered at the
        // next wake-up; calling setRepeating again with the same PendingIntent replaces the
        // earlier alarm rather than adding a second one.
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 10 * 1000, pendingIntent);

        // Recorded after the alarm is set so that later redraws through updateWidget skip
        // registering it again.
        alarmWidgetIds.put(tempWidgetId, tempWidgetId);
    }

    //释放当前小部件集合里面的时间器
    private void disposeTimer(Context context, int weightId) {
        Iterator<Map.Entry<Integer, Disposable>> it = App.disposables.entrySet().iterator();
        // Removal goes through the iterator, the only way to delete map entries while walking them
        // without a ConcurrentModificationException.
        while (it.hasNext()) {
            Map.Entry<Integer, Disposable> entry = it.next();
            // The Integer key is unboxed before the comparison with the int, so values are
            // compared, not object identity.
            if (entry.getKey() == weightId) {
                Disposable disposable = entry.getValue();
                if (disposable != null) {
                    Log.e("TAG", "释放里面的时间器");
                    disposable.dispose();
                }
                Log.e("TAG", "删除集合里面的元素");
                it.remove();
            }
        }
    }

    //更新 小部件 样式
    private void updateWidgetBitmaps(Bitmap totalBitmap, Bitmap cacheFrontBitmap, Bitmap cacheBorderBitmap,
                                     int tempId, RemoteViews remoteViews, RemoteViews outRemoteViews) {
        // 前图与背景图合并，再与边框图合并
        Bitmap processedBitmap = null;
        // Layers up to three images: the background goes first, the front is merged on top of it,
        // then the border on top of that; when only one of background and front exists it is used
        // alone. Example: background and border present, front missing, gives background with the
        // border merged onto it.
        if (totalBitmap != null && cacheFrontBitmap != null) {
            processedBitmap = BitmapUtils.mergeBitmaps(totalBitmap, cacheFrontBitmap);
        } else if (totalBitmap != null) {
            processedBitmap = totalBitmap;
        } else {
            processedBitmap = cacheFrontBitmap;
        }

        if (cacheBorderBitmap != null) {
            processedBitmap = BitmapUtils.mergeBitmaps(processedBitmap, cacheBorderBitmap);
        }

        // The composite is rounded with radius 13 in whatever unit BitmapUtils uses; when the
        // result is null, no image is set and no update is pushed, so the widget keeps what it
        // showed before.
        processedBitmap = BitmapUtils.roundCorners(processedBitmap, 13);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.appContext);
        if (processedBitmap != null) {
            // The image is set on the nested content views while the host views are pushed;
            // updateWidget nests the content into the host's ll_body before calling here, so the
            // bitmap travels inside the host.
            outRemoteViews.setImageViewBitmap(R.id.iv_bg, processedBitmap);
            try {
                // Any exception from the push is swallowed, so a failed update leaves the widget
                // showing its previous content with no error reported.
                appWidgetManager.updateAppWidget(tempId, remoteViews);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Tick handler of the timer from scheduleRefreshTask, run on the main thread with tick
     * counting emissions from 0. It reloads the stored list on every tick so it draws from the
     * latest saved state, taking position i (the entry's index when the timer was created) and
     * falling back to the captured info when nothing is stored. Categories 11, 13, 9 and 12
     * rebuild their bitmap on every tick, while countdown templates 15, 16 and 18 redraw only when
     * the day count has changed.
     */
    private void refreshWidgetLoop(Context context, CalenderSmallConfigureInfo info, int i, int tempId, int type, Long tick) throws Exception {
        ArrayList<CalenderSmallConfigureInfo> configureInfoList = WidgetUtils.loadSmallWidgetConfigs(context);
        CalenderSmallConfigureInfo currentConfigureInfo = info;
        if (configureInfoList != null && !configureInfoList.isEmpty()) {
            currentConfigureInfo = configureInfoList.get(i);
        }
        Log.e("TAG", "小组件 中 刷新 循环...." + tempId + "," + tick);
        DateUtils.formatTime(System.currentTimeMillis(), "dd");
        // Category 11 follows the same steps as 13, 9 and 12: a fresh host layout, a content
        // layout chosen by template id, the click intent bound to tempId, then the bitmap; here
        // the content is nested into ll_body only once a bitmap exists.
        if (type == 11) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
            RemoteViews contentRemoteViews = WidgetBitmaps.createRemoteViews(context.getPackageName(), currentConfigureInfo.getTemplateId());
            bindClickIntent(tempId, context, remoteViews);
            Bitmap bitmap = WidgetBitmaps.buildWeatherBitmap(context, type, currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo, false);
            if (bitmap != null) {
                remoteViews.removeAllViews(R.id.ll_body);
                remoteViews.addView(R.id.ll_body, contentRemoteViews);
                contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                try {
                    AppWidgetManager.getInstance(context).updateAppWidget(tempId, remoteViews);
                } catch (Exception e) {

                }
            }
        } else if (type == 13) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
            RemoteViews contentRemoteViews = WidgetBitmaps.createRemoteViews(context.getPackageName(), currentConfigureInfo.getTemplateId());
            bindClickIntent(tempId, context, remoteViews);
            Bitmap bitmap = WidgetBitmaps.buildZodiacBitmap(context, type, currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo);
            if (bitmap != null) {
                remoteViews.removeAllViews(R.id.ll_body);
                remoteViews.addView(R.id.ll_body, contentRemoteViews);
                contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                try {
                    AppWidgetManager.getInstance(context).updateAppWidget(tempId, remoteViews);
                } catch (Exception e) {

                }
            }
        }

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // This template test reads the captured info, while the countdown below is recomputed from
        // the reloaded entry.
        if (info.getDataDTO().getTemplate_id() == 15 ||
                info.getDataDTO().getTemplate_id() == 16 ||
                info.getDataDTO().getTemplate_id() == 18) {
            // buildCountdown returns a recomputed event, and comparing its day with the stored one
            // limits redraws to real changes: stored 12 and recomputed 11 redraws, stored 12 and
            // recomputed 12 does nothing.
            EventDataBean defineEventBean = DateCalculator.buildCountdown(currentConfigureInfo.eventDataBean);
            Log.e("TAG", "看下当前计算的值：" + defineEventBean.day + "," + currentConfigureInfo.eventDataBean.day);
            if (defineEventBean.day != currentConfigureInfo.eventDataBean.day) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
                RemoteViews contentRemoteViews = WidgetBitmaps.createRemoteViews(context.getPackageName(), currentConfigureInfo.getTemplateId());
                remoteViews.removeAllViews(R.id.ll_body);
                remoteViews.addView(R.id.ll_body, contentRemoteViews);
                bindClickIntent(tempId, context, remoteViews);

                // When the list was loaded, the entry being changed here is an element of
                // configureInfoList, so assigning here and saving the list below persists the new
                // day and the next tick compares against it.
                currentConfigureInfo.eventDataBean = defineEventBean;
                Bitmap bitmap = WidgetBitmaps.buildCountdownBitmap(context, type, info.getDataDTO().getTemplate_id(), currentConfigureInfo);
                if (bitmap != null) {
                    contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                }

                GsonHelper.saveObject(context, "widgetConfigureInfo", "small", configureInfoList);
                try {
                    AppWidgetManager.getInstance(context).updateAppWidget(tempId, remoteViews);
                } catch (Exception e) {

                }
            }

            if (info.getDataDTO().getTemplate_id() != 23) {
                if (info.getDataDTO().getTemplate_id() == 25) {

                }
            }
        }
        // Category 9 redraws on every tick with no change check.
        if (type == 9) {
            Log.e("TAG", "万年历：" + type + ",刷新");
            // 执行刷新操作
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
            RemoteViews contentRemoteViews = WidgetBitmaps.createRemoteViews(context.getPackageName(), currentConfigureInfo.getTemplateId());
            remoteViews.removeAllViews(R.id.ll_body);
            remoteViews.addView(R.id.ll_body, contentRemoteViews);
            bindClickIntent(tempId, context, remoteViews);

            Bitmap bitmap = WidgetBitmaps.buildCalendarBitmap(context, type, currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo);
            if (bitmap != null) {
                contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                try {
                    AppWidgetManager.getInstance(context).updateAppWidget(tempId, remoteViews);
                } catch (Exception e) {

                }
            }
        }

        if (type == 12) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
            RemoteViews contentRemoteViews = WidgetBitmaps.createRemoteViews(context.getPackageName(), currentConfigureInfo.getTemplateId());

            // The click intent here carries the system widget id of the captured info rather than
            // tempId; the two agree once updateWidget has paired the entry with this widget.
            bindClickIntent(info.getSystemAppWidgetId(), context, remoteViews);
            Log.e("TAG", "文字：" + type + ",刷新");
            Bitmap bitmap = WidgetBitmaps.buildWordBitmap(context, type, currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo, true);
            if (bitmap != null) {
                remoteViews.removeAllViews(R.id.ll_body);
                remoteViews.addView(R.id.ll_body, contentRemoteViews);

                // 执行刷新操作
                contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                try {
                    AppWidgetManager.getInstance(context).updateAppWidget(tempId, remoteViews);
                } catch (Exception e) {

                }
            }
        }
        long delaySeconds = 0;
        if (tick > 24 * 60) {
            delaySeconds = tick % 60;
        } else if (tick != 0) {
            delaySeconds = 60 % tick;
        }
    }

    /**
     * Tick handler of the carousel timer from scheduleCarouselTask. Like refreshWidgetLoop it
     * reloads the list and takes entry i, then rebuilds host and content views and hands both,
     * plus the widget id, to buildPhotoBitmap; this method itself never calls updateAppWidget.
     */
    private void refreshCarousel(Context context, CalenderSmallConfigureInfo currentConfigureInfo, int i, int tempId, Long tick) throws Exception {
        ArrayList<CalenderSmallConfigureInfo> configureInfoList = WidgetUtils.loadSmallWidgetConfigs(context);
        if (configureInfoList != null && !configureInfoList.isEmpty()) {
            currentConfigureInfo = configureInfoList.get(i);
        }
        Log.e("TAG", "小组件 中 刷新 轮播图...." + tempId + "," + tick);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        long delaySeconds = 0;
        if (tick > 24 * 60) {
            delaySeconds = tick % 60;
        } else if (tick != 0) {
            delaySeconds = 60 % tick;
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
        RemoteViews contentRemoteViews = WidgetBitmaps.createRemoteViews(context.getPackageName(), currentConfigureInfo.getTemplateId());
        remoteViews.removeAllViews(R.id.ll_body);
        remoteViews.addView(R.id.ll_body, contentRemoteViews);
        bindClickIntent(currentConfigureInfo.getSystemAppWidgetId(), context, remoteViews);
        WidgetBitmaps.buildPhotoBitmap(context, currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo, remoteViews, tempId, contentRemoteViews, true);
        // Writes the reloaded list back, holding whatever the entry contains after
        // buildPhotoBitmap, under the same preference keys the rest of the class reads.
        GsonHelper.saveObject(context, "widgetConfigureInfo", "small", configureInfoList);
        return;
    }

    /**
     * Undoes scheduleRefreshAlarm for one widget: it rebuilds an equal PendingIntent (same
     * component, action and request code) so AlarmManager finds and cancels the registered alarm,
     * then drops the id from alarmWidgetIds so a later updateWidget may register it again.
     */
    private void cancelRefreshAlarm(Context context, int tempWidgetId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ChildBigWidgetCalendarProvider.class);
        intent.setAction("com.widget_update_one.middle");
        intent.putExtra("tempId", tempWidgetId);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, tempWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, tempWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pendingIntent);
        alarmWidgetIds.remove(tempWidgetId);
    }

    /**
     * Called for each deleted widget from onDeleted. It cancels the alarm, disposes the widget's
     * timer and unpairs its configuration entry by setting systemAppWidgetId back to -1, which
     * lets updateWidget hand that entry to another widget. When no list is stored, only the alarm
     * is cancelled.
     */
    private void clearWidgetConfig(Context context, int tempId) {
        cancelRefreshAlarm(context, tempId);
        String history = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
        // Gson's fromJson returns null for null input, and the check below treats that the same as
        // an empty list.
        ArrayList<CalenderSmallConfigureInfo> definesBeans = GsonHelper.getDeserializingGson().fromJson(history,
                new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
                }.getType());
        if (definesBeans == null || definesBeans.isEmpty()) {

        } else {
            // Same disposal loop as disposeTimer, run inline.
            Iterator<Map.Entry<Integer, Disposable>> it = App.disposables.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Disposable> entry = it.next();
                if (entry.getKey() == tempId) {
                    Disposable disposable = entry.getValue();
                    if (disposable != null) {
                        Log.e("TAG", "释放里面的时间器");
                        disposable.dispose();
                    }
                    Log.e("TAG", "删除集合里面的元素");
                    it.remove();
                }
            }
            // Walks from the end and stops at the first match, so only the newest entry paired
            // with this id is unpaired and the list is saved once.
            for (int i = definesBeans.size() - 1; i >= 0; i--) {
                if (definesBeans.get(i).getSystemAppWidgetId() == tempId) {
                    definesBeans.get(i).setSystemAppWidgetId(-1);
                    GsonHelper.saveObject(context, "widgetConfigureInfo", "small", definesBeans);
                    break;
                }
            }

        }
    }

    /**
     * 窗口小部件默认视图
     */
    private void showDefaultView(Context context, AppWidgetManager appWidgetManager, int tempId, CalenderSmallConfigureInfo currentConfigureInfo) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
        RemoteViews contentRemoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_child_middle_default);
        remoteViews.removeAllViews(R.id.ll_body);
        remoteViews.addView(R.id.ll_body, contentRemoteViews);
        Intent intent = IntentUtils.createIntentWithExtras("middle_click_enter_setting_middle", tempId, 2);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        remoteViews.setOnClickPendingIntent(R.id.ll_body, pendingIntent);
        // Unlike the other pushes, this one is not wrapped in try/catch, so an exception from
        // updateAppWidget reaches the caller.
        appWidgetManager.updateAppWidget(tempId, remoteViews);
    }

    /**
     * Makes a tap anywhere on ll_body send the "middle_click" broadcast with the widget id under
     * "temp_id"; setPackage limits delivery to this app. Request code tempId keeps one
     * PendingIntent per widget, and updateWidget builds the same intent inline.
     */
    private void bindClickIntent(int tempId, Context context, RemoteViews remoteViews) {
        Intent intent = new Intent("middle_click");
        intent.setAction("middle_click");
        intent.putExtra("temp_id", tempId);
        intent.setPackage(App.appContext.getPackageName());

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        remoteViews.setOnClickPendingIntent(R.id.ll_body, pendingIntent);
    }
    /**
     * Brings the launcher activity of a fixed package to the front, then, after a 600 ms pause on
     * the calling thread, posts StatusMessageEvent with the widget id as text and its size. A
     * plain EventBus post reaches only subscribers registered at that moment, so the pause gives
     * the launched screen time to start first.
     */
    private void openSettingActivity(Context context, int tempId, int widgetSize) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.syvirio.widget.bx");
        // Clearing the package leaves the launch intent's component as the only thing choosing the
        // target.
        launchIntent.setPackage(null);
        context.startActivity(launchIntent);
        try {
            Thread.sleep(600);
            EventBus.getDefault().post(new StatusMessageEvent(1, tempId + "", widgetSize));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //定时任务
    public void scheduleRefreshTask(int type, int tempRefreshType, Context context, int tempId, RemoteViews remoteViews, CalenderSmallConfigureInfo currentConfigureInfo,
                                    List<CalenderSmallConfigureInfo> definesBeans, int i) {
        long delaySeconds = 0;
        long delayTime = 60 * 60; //每个多少秒间隔循环执行
        // 未单独指定间隔时使用的默认间隔
        long defaultDelayTime;
        // Category 7 starts at once with a default period of 0; its period comes from the mode
        // switch below.
        if (type == 7) {
            DateUtils.formatTime(System.currentTimeMillis(), "ss");
            defaultDelayTime = 0;
        } else if (type == 11 || type == 13) {
            long initialDelay24 = NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "mm"));
            delaySeconds = (60 - initialDelay24) * 60; //每个小时更新第一更
            defaultDelayTime = 60 * 60;
        } else {
            DateUtils.getDayStart(System.currentTimeMillis());
            long nextTimeFromRefreshStartTime = NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "mm"));
            delaySeconds = (60 - nextTimeFromRefreshStartTime) * 60; //每个小时更新第一更
            defaultDelayTime = 60 * 60;
        }

        // Only category 7 gets mode-specific periods: mode 1 a random number of minutes plus 5,
        // mode 2 five minutes, mode 3 a random number of hours plus 2, and mode 4 keeps the
        // initial 3600 with no first delay. Other categories use the hourly default, except
        // category 10 in mode 4, which recomputes the first delay to the next full hour and keeps
        // the initial 3600-second period.
        switch (tempRefreshType) {
            case 1: //5 ~ 60
                if (type == 7) {
                    int randomInt60 = AppUtils.randomInt(55);
                    int minute = randomInt60 + 5;
                    // minute is AppUtils.randomInt(55) plus 5, converted to seconds; a draw of 10,
                    // for example, gives 15 minutes, a 900-second period.
                    delayTime = minute * 60;
                } else {
                    if (type == 10) {
                        DateUtils.formatTime(System.currentTimeMillis(), "ss");
                    }
                    delayTime = defaultDelayTime;
                }

                break;
            case 2:
                if (type == 7) {
                    delayTime = 5 * 60;
                } else {
                    delayTime = defaultDelayTime;
                }
                break;
            case 3: //2~24
                if (type == 7) {

                    int randomInt22 = AppUtils.randomInt(22);
                    int hour = randomInt22 + 2;
                    // A draw of 4 gives 6 hours, a 21600-second period.
                    delayTime = hour * 60 * 60;
                } else {
                    delayTime = defaultDelayTime;
                }
                break;
            case 4:
                if (type == 7) {

                } else {
                    if (type == 10) {
                        long initialDelay24 = NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "mm"));
                        delaySeconds = (60 - initialDelay24) * 60; //每个小时更新第一更
                    } else {
                        delayTime = defaultDelayTime;
                    }
                }
                break;
            case 5:
                if (type == 11) {
                    DateUtils.formatTime(System.currentTimeMillis(), "mm");
                } else if (type == 12) {
                    if (currentConfigureInfo.defineWordBean != null) {
                        if (currentConfigureInfo.defineWordBean.wordData != null && !currentConfigureInfo.defineWordBean.wordData.isEmpty()) {
                            DateUtils.formatTime(System.currentTimeMillis(), "HH");
                        }
                    }
                } else if (type == 13) {
                    DateUtils.formatTime(System.currentTimeMillis(), "HH");
                }
                delayTime = defaultDelayTime;
                break;
            default:
                delayTime = defaultDelayTime;
                break;
        }
        Log.e("TAG", "刷新中 " + delaySeconds + "," + delayTime + "," + currentConfigureInfo.getTemplateId());
        // interval emits 0, 1, 2 and so on, on the main thread, first after delaySeconds and then
        // every delayTime seconds; each value reaches refreshWidgetLoop as tick.
        Disposable disposable = Observable.interval(delaySeconds, delayTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    refreshWidgetLoop(context, currentConfigureInfo, i, tempId, type, tick);
                });
        // Keyed by widget id: updateWidget returns early while a key exists, which keeps one timer
        // per widget, and disposeTimer and clearWidgetConfig stop it through the same key.
        App.disposables.put(tempId, disposable);
    }

    /**
     * Starts the carousel timer for template 72, which calls refreshCarousel on each tick.
     * tempPhotoId is the photo refresh mode taken from definePhotoBean.id.
     */
    public void scheduleCarouselTask(int tempPhotoId, Context context, int tempId, RemoteViews remoteViews, CalenderSmallConfigureInfo currentConfigureInfo,
                                     RemoteViews contentRemoteViews, List<CalenderSmallConfigureInfo> definesBeans, int i) {
        long delaySeconds = 0;
        long delayTime = 10 * 60;
        long initialDelay24 = NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "ss"));
        if (tempPhotoId == 0) return; // 0: no carousel timer, as updateWidget treats it

        switch (tempPhotoId) {
            case 1: //5 ~ 60
                int randomInt60 = AppUtils.randomInt(55);
                int minute = randomInt60 + 5;
                delayTime = minute * 60;
                break;
            case 3: //2~24
                int randomInt22 = AppUtils.randomInt(22);
                int hour = randomInt22 + 2;
                delayTime = hour * 60 * 60;
                break;
        }

        // The delays handed to interval are set here from the mode alone, in hours: mode 2 gives a
        // first tick after 7200 s and then one every 7200 s, and mode 1 one every 3600 s.
        delaySeconds = tempPhotoId * 60 * 60;
        delayTime = delaySeconds;

        Log.e("TAG", "图片轮播刷新中" + delaySeconds + "," + delayTime);
        Disposable disposable = Observable.interval(delaySeconds, delayTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    refreshCarousel(context, currentConfigureInfo, i, tempId, tick);
                });
        App.disposables.put(tempId, disposable);
    }

    /**
     * Draws configuration entry temp onto widget tempId and, when needed, starts its refresh. Only
     * entries with widget size 2 are handled, and only when the entry is unpaired (-1) or already
     * paired with tempId; otherwise nothing happens. The entry is paired with tempId and the whole
     * list saved before drawing, and the method ends by scheduling at most one alarm and one timer
     * for the widget.
     */
    public void updateWidget(Context context, ArrayList<CalenderSmallConfigureInfo> definesBeans, int temp, int tempId, RemoteViews remoteViews, AppWidgetManager appWidgetManager) {
        CalenderSmallConfigureInfo currentConfigureInfo = definesBeans.get(temp);
        Log.e("TAG", "进入1" + currentConfigureInfo.getDataDTO().getWidget_size() + "," + currentConfigureInfo.getDataDTO().getTemplate_id() + "," + currentConfigureInfo.getSystemAppWidgetId());
        if (currentConfigureInfo.getDataDTO().getWidget_size() == 2) {
            Log.e("TAG", "当前配置数据 大：" + new Gson().toJson(currentConfigureInfo));
            //可以更新
            if (-1 == currentConfigureInfo.getSystemAppWidgetId() || tempId == currentConfigureInfo.getSystemAppWidgetId()) {

                final boolean is24HourFormat;
                String wordOfTime;
                String wordOfDate;
                final RemoteViews contentRemoteViews = WidgetBitmaps.createRemoteViews(context.getPackageName(), currentConfigureInfo.getTemplateId());
                // Text color: a custom choice titled with the first literal uses its stored value
                // and the second gives white, while any other title leaves color at 0, which is
                // fully transparent. A default choice, when present, is applied afterwards and
                // overrides the custom one.
                if (currentConfigureInfo.getFontColorInfo() != null) {
                    int color = 0;
                    if (currentConfigureInfo.getFontColorInfo().getCustomInfo() != null) {
                        if (currentConfigureInfo.getFontColorInfo().getCustomInfo().getTitle().equals("选择")) {
                            color = currentConfigureInfo.getFontColorInfo().getCustomInfo().getColorValue();
                        } else if (currentConfigureInfo.getFontColorInfo().getCustomInfo().getTitle().equals("白色")) {
                            color = Color.parseColor("#FFFFFF");
                        }
                        if (currentConfigureInfo.getTemplateId() == 6) {
                            contentRemoteViews.setTextColor(R.id.tv_week, color);
                            contentRemoteViews.setTextColor(R.id.tv_day, color);
                            contentRemoteViews.setTextColor(R.id.tv_time, color);
                            contentRemoteViews.setTextColor(R.id.tv_partition, color);
                        } else {
                            contentRemoteViews.setTextColor(R.id.tv_month, color);
                        }
                    }
                    if (currentConfigureInfo.getFontColorInfo().getDefaultInfo() != null) {
                        if (currentConfigureInfo.getTemplateId() == 6) {
                            contentRemoteViews.setTextColor(R.id.tv_week, currentConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                            contentRemoteViews.setTextColor(R.id.tv_day, currentConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                            contentRemoteViews.setTextColor(R.id.tv_time, currentConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                            contentRemoteViews.setTextColor(R.id.tv_partition, currentConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                        } else {
                            contentRemoteViews.setTextColor(R.id.tv_month, currentConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                        }
                    }
                } else {
                    // Without font settings, colors come from the template data: for template 6,
                    // entry 0 of getWords_color() colors week and day and entry 1 colors time and
                    // partition, so that list must hold at least two entries; other templates
                    // color the month from entry 0, and only when the list is non-empty.
                    if (currentConfigureInfo.getTemplateId() == 6) {
                        contentRemoteViews.setTextColor(R.id.tv_week, Color.parseColor(currentConfigureInfo.getDataDTO().getWords_color().get(0).getWord_color()));
                        contentRemoteViews.setTextColor(R.id.tv_day, Color.parseColor(currentConfigureInfo.getDataDTO().getWords_color().get(0).getWord_color()));
                        contentRemoteViews.setTextColor(R.id.tv_time, Color.parseColor(currentConfigureInfo.getDataDTO().getWords_color().get(1).getWord_color()));
                        contentRemoteViews.setTextColor(R.id.tv_partition, Color.parseColor(currentConfigureInfo.getDataDTO().getWords_color().get(1).getWord_color()));
                    } else {
                        if (currentConfigureInfo.getDataDTO().getWords_color() != null && !currentConfigureInfo.getDataDTO().getWords_color().isEmpty()) {
                            contentRemoteViews.setTextColor(R.id.tv_month, Color.parseColor(currentConfigureInfo.getDataDTO().getWords_color().get(0).getWord_color()));
                        }
                    }
                }

                if (currentConfigureInfo.getTemplateId() == 6) {
                    // Template 6 is the clock: the hour text follows the device's 24-hour setting,
                    // read on each draw, so a change to that setting shows at the next redraw.
                    is24HourFormat = DateFormat.is24HourFormat(context);
                    wordOfTime = is24HourFormat ? DateUtils.getHour24() : DateUtils.getHour12();
                    wordOfDate = DateUtils.getWeekdayName(true);
                    contentRemoteViews.setTextViewText(R.id.tv_time, wordOfTime);
                    contentRemoteViews.setTextViewText(R.id.tv_week, wordOfDate);
                    contentRemoteViews.setTextViewText(R.id.tv_day, DateUtils.getChineseMonthDay());
                } else {
                    if (currentConfigureInfo.getTemplateId() == 25) {
                        // Template 25 shows both month-name forms, true then false, separated by
                        // three spaces; other templates show only the true form.
                        wordOfTime = DateUtils.getMonthName(true) + "   " + DateUtils.getMonthName(false);
                    } else {
                        wordOfTime = DateUtils.getMonthName(true);
                    }
                    contentRemoteViews.setTextViewText(R.id.tv_month, wordOfTime);
                }

                // Same click binding that bindClickIntent builds.
                Intent intent = new Intent("middle_click");
                intent.setAction("middle_click");
                intent.putExtra("temp_id", tempId);
                intent.setPackage(App.appContext.getPackageName());
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                remoteViews.setOnClickPendingIntent(R.id.ll_body, pendingIntent);

                // Pairing happens here, before any bitmap is built, so the saved list records it
                // even when drawing later produces nothing.
                currentConfigureInfo.setSystemAppWidgetId(tempId);
                GsonHelper.saveObject(context, "widgetConfigureInfo", "small", definesBeans);

                // Template 6 assembles its image from three cached layers through
                // updateWidgetBitmaps, which pushes an update itself; the push further below then
                // sends the same host views again.
                if (currentConfigureInfo.getTemplateId() == 6) {
                    remoteViews.removeAllViews(R.id.ll_body);
                    remoteViews.addView(R.id.ll_body, contentRemoteViews);

                    Bitmap totalBitmap = WidgetUtils.loadPhotoBitmap(currentConfigureInfo.cacheBackgroundBitmapUrl);
                    Bitmap cacheFrontBitmap = WidgetUtils.loadPhotoBitmap(currentConfigureInfo.cacheFrontBitmapUrl);
                    Bitmap cacheBorderBitmap = WidgetUtils.loadPhotoBitmap(currentConfigureInfo.cacheBorderBitmapUrl);
                    updateWidgetBitmaps(totalBitmap, cacheFrontBitmap, cacheBorderBitmap, tempId, remoteViews, contentRemoteViews);
                } else {
                    // Other templates choose a builder by widget category: 9, 10, 11, 12 and 13
                    // build one bitmap and nest the content only when it is non-null, 7 hands the
                    // views to buildPhotoBitmap, and any other category uses the stored total
                    // bitmap and hides the month text.
                    if (currentConfigureInfo.getDataDTO().getWidget_category_id() == 9) {
                        Bitmap bitmap = WidgetBitmaps.buildCalendarBitmap(context, currentConfigureInfo.getDataDTO().getWidget_category_id(),
                                currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo);
                        if (bitmap != null) {
                            remoteViews.removeAllViews(R.id.ll_body);
                            remoteViews.addView(R.id.ll_body, contentRemoteViews);

                            contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                        }
                    } else if (currentConfigureInfo.getDataDTO().getWidget_category_id() == 10) {
                        Log.e("TAG", "处理倒计时中视图");
                        EventDataBean defineEventBean = DateCalculator.buildCountdown(currentConfigureInfo.eventDataBean);
                        Log.e("TAG", "看下当前计算的值：" + defineEventBean.day + "," + currentConfigureInfo.eventDataBean.day);
                        // The recomputed event replaces the stored one in memory only; the list
                        // was saved above, so this value reaches storage with a later save such as
                        // the one in refreshWidgetLoop.
                        if (defineEventBean.day != currentConfigureInfo.eventDataBean.day) {
                            currentConfigureInfo.eventDataBean = defineEventBean;
                        }
                        Bitmap bitmap = WidgetBitmaps.buildCountdownBitmap(context, currentConfigureInfo.getDataDTO().getWidget_category_id(),
                                currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo);
                        if (bitmap != null) {
                            remoteViews.removeAllViews(R.id.ll_body);
                            remoteViews.addView(R.id.ll_body, contentRemoteViews);

                            contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                        }
                    } else if (currentConfigureInfo.getDataDTO().getWidget_category_id() == 11) {
                        Bitmap bitmap = WidgetBitmaps.buildWeatherBitmap(context, currentConfigureInfo.getDataDTO().getWidget_category_id(),
                                currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo, true);
                        if (bitmap != null) {
                            remoteViews.removeAllViews(R.id.ll_body);
                            remoteViews.addView(R.id.ll_body, contentRemoteViews);

                            contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                        }
                    } else if (currentConfigureInfo.getDataDTO().getWidget_category_id() == 12) {
                        Log.e("TAG", "处理文字视图了");
                        Bitmap bitmap = WidgetBitmaps.buildWordBitmap(context, currentConfigureInfo.getDataDTO().getWidget_category_id(),
                                currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo, false);
                        if (bitmap != null) {
                            remoteViews.removeAllViews(R.id.ll_body);
                            remoteViews.addView(R.id.ll_body, contentRemoteViews);

                            contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                        }

                    } else if (currentConfigureInfo.getDataDTO().getWidget_category_id() == 13) {
                        Bitmap bitmap = WidgetBitmaps.buildZodiacBitmap(context, currentConfigureInfo.getDataDTO().getWidget_category_id(),
                                currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo);
                        if (bitmap != null) {
                            remoteViews.removeAllViews(R.id.ll_body);
                            remoteViews.addView(R.id.ll_body, contentRemoteViews);

                            contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);
                        }
                    } else if (currentConfigureInfo.getDataDTO().getWidget_category_id() == 7) {
                        remoteViews.removeAllViews(R.id.ll_body);
                        remoteViews.addView(R.id.ll_body, contentRemoteViews);

                        Log.e("TAG", "处理照片轮播了" + tempId);
                        WidgetBitmaps.buildPhotoBitmap(context, currentConfigureInfo.getDataDTO().getTemplate_id(), currentConfigureInfo,
                                remoteViews, tempId, contentRemoteViews, false);
                    } else {

                        remoteViews.removeAllViews(R.id.ll_body);
                        remoteViews.addView(R.id.ll_body, contentRemoteViews);

                        Bitmap bitmap = WidgetUtils.loadPhotoBitmap(currentConfigureInfo.totalBitmapUrl);
                        contentRemoteViews.setImageViewBitmap(R.id.iv_bg, bitmap);

                        contentRemoteViews.setViewVisibility(R.id.tv_month, View.INVISIBLE);
                    }
                }

                AppWidgetManager appWidget = AppWidgetManager.getInstance(App.appContext);
                try {
                    // Exceptions from the push are swallowed, as in the other update paths.
                    appWidget.updateAppWidget(tempId, remoteViews);
                } catch (Exception e) {

                }


                // Clock widgets get the 10-second alarm unless App.isSplashShown is set. The early
                // return when an alarm is already recorded also ends the method before any timer
                // is considered, so on this path a template 6 widget with a recorded alarm starts
                // no RxJava timer.
                if (currentConfigureInfo.getTemplateId() == 6 && !App.isSplashShown) {
                    if (alarmWidgetIds.containsKey(tempId)) {
                        return;
                    }
                    Log.e("TAG", "看下当前集合：" + alarmWidgetIds.size() + "," + alarmWidgetIds.containsKey(tempId));
                    //时间 小时 （时钟需要注册闹钟）
                    scheduleRefreshAlarm(context, tempId);
                }

                // One timer per widget: an existing timer for tempId is kept as it is, and
                // onReceive's alarm branch disposes it first when the widget is to be rescheduled.
                if (App.disposables.containsKey(tempId))
                    return;
                // Template 72 is the photo carousel; its refresh mode is definePhotoBean.id, and a
                // missing bean or an id of 0 starts no timer.
                if (currentConfigureInfo.getTemplateId() == 72) {
                    int refreshType = 0;
                    if (currentConfigureInfo.definePhotoBean != null) {
                        if (currentConfigureInfo.definePhotoBean.id != 0) {
                            refreshType = currentConfigureInfo.definePhotoBean.id;
                        }
                    }
                    try {
                        if (refreshType != 0 && !App.isSplashShown) {
                            scheduleCarouselTask(refreshType, context, tempId, remoteViews, currentConfigureInfo, contentRemoteViews, definesBeans, temp);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // Refresh mode for all other templates: 23 and 25 always use mode 5. Otherwise
                    // a countdown event uses its repeatType, with 0 mapped to 5; weather with both
                    // hour and day lists, a zodiac bean, or word data use mode 5; with none of
                    // these the mode is 0 and no timer starts.
                    int refreshType = 5;
                    if (currentConfigureInfo.getDataDTO().getTemplate_id() != 23
                            && currentConfigureInfo.getDataDTO().getTemplate_id() != 25) {
                        if (currentConfigureInfo.eventDataBean != null) {
                            Log.e("TAG", "倒数日刷新数据：" + new Gson().toJson(currentConfigureInfo.eventDataBean));
                            refreshType = currentConfigureInfo.eventDataBean.repeatType;
                            if (refreshType == 0) {
                                refreshType = 5;
                            }
                        } else if (currentConfigureInfo.weatherInfo != null
                                && currentConfigureInfo.weatherInfo.hourWeatherList != null
                                && currentConfigureInfo.weatherInfo.dayWeatherList != null) {
                            refreshType = 5;
                        } else if (currentConfigureInfo.defineTwelveSignBean != null) {
                            refreshType = 5;
                        } else if (currentConfigureInfo.defineWordBean != null && currentConfigureInfo.defineWordBean.wordData != null) {
                            refreshType = 5;
                        } else {
                            refreshType = 0;
                        }
                    }
                    try {
                        // No timer starts while App.isSplashShown is true, and exceptions thrown
                        // while scheduling are swallowed.
                        if (refreshType != 0 && !App.isSplashShown) {
                            scheduleRefreshTask(currentConfigureInfo.getDataDTO().getWidget_category_id(), refreshType, context, tempId, remoteViews, currentConfigureInfo, definesBeans, temp);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Redraws widget tempId during onUpdate, showing the placeholder when nothing is stored. When
     * several widgets were updated together (newWidgetNo > 1), every paired entry goes to
     * updateWidget, which acts only on those paired with tempId. With a single widget the last
     * entry is drawn, so a newly added, still unpaired entry is claimed by this widget.
     */
    void updateAllWidgets(Context context, AppWidgetManager appWidgetManager, int tempId, int newWidgetNo) {
        if (TextUtils.isEmpty(currentDay)) {
            currentDay = DateUtils.formatTime(System.currentTimeMillis(), "dd");
        }

        Log.e("TAG", "当前桌面控件id 中" + tempId);
        // This pass uses the market host layout, unlike the middle host layout that refreshes and
        // alarm redraws use.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_market_middle);

        String history = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
        ArrayList<CalenderSmallConfigureInfo> definesBeans = GsonHelper.getDeserializingGson().fromJson(history,
                new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
                }.getType());

        if (definesBeans == null || definesBeans.isEmpty()) {
            showDefaultView(context, appWidgetManager, tempId, null);
        } else {
            if (newWidgetNo > 1) {
                // Keys are list indices; HashMap gives no defined iteration order, so matching
                // entries are drawn in unspecified order.
                Map<Integer, CalenderSmallConfigureInfo> hashMap = new HashMap<>();

                for (int i = 0; i < definesBeans.size(); i++) {
                    if (definesBeans.get(i).getSystemAppWidgetId() != -1) {
                        hashMap.put(i, definesBeans.get(i));
                    }
                }
                for (Integer integer : hashMap.keySet()) {
                    updateWidget(context, definesBeans, integer, tempId, remoteViews, appWidgetManager);
                }
            } else {
                if (definesBeans.size() > 0) {
                    updateWidget(context, definesBeans, definesBeans.size() - 1, tempId, remoteViews, appWidgetManager);
                }
            }
        }
    }

    /**
     * 当部件大小改变时被调用
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int tempId, Bundle newOptions) {
        // Only logs; a size change does not trigger a redraw here.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, tempId, newOptions);

        Log.e("TAG", "当部件大小改变了");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // Each deleted id goes to clearWidgetConfig, which cancels its alarm, stops its timer and
        // frees its configuration entry for reuse.
        for (int i = 0; i < appWidgetIds.length; i++) {
            ///当删除一个窗口小部件调用一次
            Log.e("TAG", "onDeleted+   每删除一次窗口小部件就调用一次" + appWidgetIds[i]);
            clearWidgetConfig(context, appWidgetIds[i]);
        }
    }

    /**
     * 当这是针对小组件的最后一个实例时调用，可以在此方法中执行您的应用程序删除整个widget使用。
     */
    @Override
    public void onDisabled(Context context) {
        // Only logs; per-widget cleanup runs in onDeleted.
        Log.e("TAG", "onDisabled+当最后一个widget实例被删除时触发.");

    }

    @Override
    public void onEnabled(Context context) {
        ///当该窗口小部件第一次添加到桌面时调用该方法
        Log.e("TAG", "onEnabled+   当该窗口小部件第一次添加到桌面时调用该方法");
    }

    /**
     * 处理接收到的广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled, onDisabled and onAppWidgetOptionsChanged before the custom actions below are
        // examined.
        super.onReceive(context, intent);

        Log.e("TAG", "执行了onReceive.....");

        String action = intent.getAction();

        // Click broadcasts carry the id under "temp_id", while the alarm and settings broadcasts
        // use "tempId"; each branch reads its own key, with 0 as the fallback when the extra is
        // missing.
        int tempId = intent.getIntExtra("temp_id", 0);
        Log.e("TAG", "执行onReceive：-------" + action + "," + tempId);
        intent.getIntExtra("intentType", 0);
        if (action != null) {
            if (action.equals("middle_click")) {
                boolean isActivityTop = WidgetUtils.isAppTopActivity(App.appContext);
                boolean isProcess = WidgetUtils.isProcessRunning(App.appContext, App.appContext.getPackageName());
                Log.e("TAG", "看下当前进程大：" + isActivityTop + "," + isProcess);
                // A tap opens the app's launcher screen with the widget id attached; when the app
                // is already in the foreground it also posts CodeMessageEvent, so a running screen
                // can react to the id.
                if (WidgetUtils.isAppInForeground(App.appContext)) {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(App.appContext.getPackageName());
                    launchIntent.setPackage(null);
                    launchIntent.putExtra("temp_id", tempId);

                    context.startActivity(launchIntent);
                    EventBus.getDefault().post(new CodeMessageEvent(1, tempId + ""));
                } else {
                    // If starting the launcher activity throws, a long toast is shown instead.
                    try {
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(App.appContext.getPackageName());
                        launchIntent.setPackage(null);
                        launchIntent.putExtra("temp_id", tempId);

                        context.startActivity(launchIntent);
                    } catch (Exception e) {
                        Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
                    }
                }
            } else if (action.equals("create")) {
                EventBus.getDefault().post(new EnabledEvent(true));
            } else if ("com.widget_update_one.middle".equals(action)) {
                // Alarm tick from scheduleRefreshAlarm: the widget's existing timer is disposed so
                // updateWidget may schedule again, the paired entry is redrawn with a fresh host
                // layout, and TriggerEvent is posted. Only the first entry paired with the id is
                // handled, and an id with no paired entry does nothing.
                int tempId2 = intent.getIntExtra("tempId", 0);
                Log.e("TAG", "刷新了:" + tempId2);
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
                ArrayList<CalenderSmallConfigureInfo> definesBeans = WidgetUtils.loadSmallWidgetConfigs(context);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.appContext);
                for (int i = 0; i < definesBeans.size(); i++) {
                    if (tempId2 == definesBeans.get(i).getSystemAppWidgetId()) {
                        disposeTimer(context, tempId2);
                        updateWidget(context, definesBeans, i, tempId2, remoteViews, appWidgetManager);
                        EventBus.getDefault().post(new TriggerEvent());
                        break;
                    }
                }
            } else if (action.equals("middle_click_enter_setting_middle")) {
                //添加大部件
                int mTempId = intent.getIntExtra("tempId", 0);
                // This tap comes from the placeholder set up by showDefaultView; its id and size
                // extras are forwarded to openSettingActivity.
                int mWidgetSize = intent.getIntExtra("widgetSize", 0);
                openSettingActivity(context, mTempId, mWidgetSize);
            } else if (action.equals("wei_xin_click")) {
                //处理 微信小程序 的广播
                String originalId = intent.getStringExtra("intentOriginalId");
                // Both link actions check the target with
                // ChildSmallWidgetCalendarProvider.matchesConfiguredLink, using kind 1 here and 2
                // in the next branch, and launch only when it returns true.
                String miniProgramPagePath = intent.getStringExtra("intentUrl");
                if (ChildSmallWidgetCalendarProvider.matchesConfiguredLink(context, 1, originalId, miniProgramPagePath))
                    WidgetUtils.launchMiniProgram(originalId, miniProgramPagePath);
            } else if (action.equals("zhi_fu_bao_click")) {
                //跳转到 支付宝小程序
                String intentUrl = intent.getStringExtra("intentUrl");
                if (ChildSmallWidgetCalendarProvider.matchesConfiguredLink(context, 2, null, intentUrl))
                    WidgetUtils.openPaymentUri(App.appContext, intentUrl);
            } else if ("com.widget_update.middle".equals(action)) {
                // Redraws every paired entry of widget size 2 against its own paired id, each with
                // a fresh host layout.
                String history = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
                ArrayList<CalenderSmallConfigureInfo> definesBeans = GsonHelper.getDeserializingGson().fromJson(history,
                        new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
                        }.getType());
                if (definesBeans != null && !definesBeans.isEmpty()) {
                    ArrayList<Map.Entry<Integer, CalenderSmallConfigureInfo>> newTempEntries = new ArrayList<>();
                    for (int j = 0; j < definesBeans.size(); j++) {
                        Log.e("TAG", "执行：" + definesBeans.get(j).getSystemAppWidgetId());
                        if (definesBeans.get(j).getSystemAppWidgetId() != -1) {
                            if (definesBeans.get(j).getDataDTO().getWidget_size() == 2) {
                                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_middle);
                                updateWidget(context, definesBeans, j, definesBeans.get(j).getSystemAppWidgetId(), remoteViews, AppWidgetManager.getInstance(context));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty or missing id array returns before anything is read or drawn.
        if (appWidgetIds == null || appWidgetIds.length == 0)
            return;
        Log.e("TAG", "新增控件 中 " + appWidgetIds[0]);
        String history = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
        ArrayList<CalenderSmallConfigureInfo> definesBeans = GsonHelper.getDeserializingGson().fromJson(history,
                new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
                }.getType());
        // itemIsNew is true when the last stored entry is already paired. Several ids, or an
        // unpaired last entry, go through the placeholder and then updateAllWidgets, which lets a
        // single new widget claim that entry; a single id with a paired last entry redraws only
        // the entries already paired with it and keeps the placeholder when there are none.
        boolean itemIsNew = false;
        if (definesBeans != null && definesBeans.size() > 0) {
            //有足够多的数据
            if (definesBeans.get(definesBeans.size() - 1).getSystemAppWidgetId() != -1) {
                itemIsNew = true;
            }
        }

        for (int appWidgetId : appWidgetIds) {
            if (definesBeans != null && definesBeans.size() > 1) {
                Log.e("TAG", "执行了---" + appWidgetId + "," + definesBeans.get(definesBeans.size() - 1).getSystemAppWidgetId());
            }
            // Example: one new widget with id 57 and the last entry at -1 makes itemIsNew false,
            // so updateAllWidgets(..., 57, 1) draws the last entry, and updateWidget pairs it with
            // 57 and saves the list.
            if (appWidgetIds.length > 1 || !itemIsNew) {
                showDefaultView(context, appWidgetManager, appWidgetId, null);
                updateAllWidgets(context, appWidgetManager, appWidgetId, appWidgetIds.length);
            } else {
                //修改
                Log.e("TAG", "开始更新控件了----------");
                boolean hasExist = false;
                // definesBeans is non-null here, since itemIsNew can only be true when the list
                // had entries.
                for (int i = 0; i < definesBeans.size(); i++) {
                    if (appWidgetId == definesBeans.get(i).getSystemAppWidgetId()) {
                        hasExist = true;
                        showDefaultView(context, appWidgetManager, appWidgetId, null);
                        // Every entry paired with this id is redrawn, not only the first one
                        // found.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_market_middle);
                        updateWidget(context, definesBeans, i, appWidgetId, remoteViews, appWidgetManager);
                    }
                }
                if (!hasExist) {
                    //新增
                    showDefaultView(context, appWidgetManager, appWidgetId, null);
                }
            }
        }

        // The base implementation runs last, after all ids have been drawn.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
