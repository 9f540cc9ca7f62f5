/*
 * Keeps the home-screen widgets updating from a foreground service and schedules a daily reminder
 * notification. onCreate puts the service in the foreground and may start the daily push from
 * saved settings. It then creates a thread pool and runs startWidgetUpdates on a new thread, which
 * broadcasts update actions to the two widget providers and starts a two-hour fetch of weather and
 * zodiac data. onStartCommand walks the saved widget configs and gives each widget an RxJava
 * interval timer, stored in App.disposables under its system widget id; each tick reloads the
 * configs, rebuilds RemoteViews and pushes them through AppWidgetManager. The static
 * refreshDisposable holds the one daily push timer, and the static initialized flag stops startup
 * work from repeating until onDestroy clears it.
 */
package com.syvirio.widget.widgets.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.AppUtils;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.EventDataBean;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.ChildBigWidgetCalendarProvider;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;
import com.syvirio.widget.widgets.provider.factory.WidgetBitmaps;
import com.syvirio.widget.widgets.utils.DateCalculator;
import com.syvirio.widget.widgets.utils.IntentUtils;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 显示前台通知,显示通知栏，提高优先级
 */
public class ForegroundService extends Service {
    // 每日推送的定时器
    public static Disposable refreshDisposable;
    // 逻辑判断，避免重复创建
    public static boolean initialized = false;
    public static String alarmAction = "arui.alarm.action";
    /**
     * Created in onCreate with six threads before the startup thread begins, used by
     * startPeriodicRefresh, and shut down with shutdownNow in onDestroy.
     */
    private ScheduledExecutorService scheduler;

    // 刷新小组件的数据
    private void refreshWidgetsData() {
        // Reads the saved small-widget config list; a null or empty list means there is nothing to
        // fetch.
        ArrayList<CalenderSmallConfigureInfo> smallConfigList = WidgetUtils.loadSmallWidgetConfigs(App.appContext);
        if (smallConfigList == null || smallConfigList.isEmpty()) return;
        for (CalenderSmallConfigureInfo info : smallConfigList) {
            // Configs whose system widget id is -1 are skipped, the same rule
            // scheduleWidgetRefresh applies.
            if (info.getSystemAppWidgetId() != -1) {
                if (info.getDataDTO().getWidget_category_id() == 11) {
                    // Weather is fetched only when a city area has been chosen; the full list goes
                    // along with the entry being fetched for.
                    if (!TextUtils.isEmpty(info.weatherInfo.cityArea)) {
                        WidgetBitmaps.fetchWeather(App.appContext, info.weatherInfo.cityArea, smallConfigList, info);
                    }
                } else if (info.getDataDTO().getWidget_category_id() == 13) {
                    // Zodiac data is requested by the pinyin of the constellation chosen in the
                    // config.
                    WidgetBitmaps.fetchSignLuck(App.appContext, info.defineTwelveSignBean.constellationBean.pinyin, info, smallConfigList);
                }
            }
        }
    }

    /**
     * Clearing the field as well as disposing it makes the null check in onCreate schedule the
     * push again from settings on the next start.
     */
    public static void cancelRefresh() {
        // 清除循环自动刷新数据
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    /**
     * Derives an initial delay and a period in seconds from the category and action code, then
     * starts a main-thread interval that calls refreshWidget on every tick. The timer is
     * registered under the widget id so the same widget is not scheduled twice.
     */
    private static void scheduleRefresh(int categoryId, int actionType, Context context, int systemAppWidgetId, CalenderSmallConfigureInfo configureInfo, List<CalenderSmallConfigureInfo> configureInfoList, int index) {
        long initialDelay = 0;
        long period = 0;
        // 自动循环刷新的时间
        if (categoryId == 7) { // 照片
            // Photos refresh every actionType hours (the interval dialog's 每隔N小时); codes 1 to 4
            // are changed below.
            period = 3600L * actionType;
            initialDelay = period;
        } else {
            if (categoryId == 11 || categoryId == 13 ) { // 天气或者星座
                // Aims the first tick at the next full hour, to the minute. At 10:25 the minute
                // string is "25", so the delay is 60 * (60 - 25) = 2100 seconds, and a tick
                // follows every 7200 seconds after that.
                initialDelay = 60 * (60 - NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "mm")));
                period = 3600 * 2; // 循环时间2小时
            } else { // 其他
                // Same alignment to the next hour as above, but with a one-hour period.
                initialDelay = 60 * (60 - NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "mm")));
                period = 3600;
            }
        }
        // Only category 7 has its times changed here. The branches for other categories format a
        // time or read a field and leave the delay and period as set above.
        switch (actionType) {
            case 1:
                if (categoryId == 7) {
                    // A random number of minutes offset by five. If randomInt returns 20, both the
                    // delay and the period become 25 * 60 = 1500 seconds.
                    int time = AppUtils.randomInt(55) + 5;
                    period = initialDelay = 60L * time;
                }
                break;
            case 2:
                if (categoryId == 7) {
                    // Fixed five-minute carousel step, 300 seconds.
                    initialDelay = 300;
                    period = initialDelay;
                }
                break;
            case 3:
                if (categoryId == 7) {
                    // A random number of hours offset by two. A draw of 10 gives 12 * 3600 = 43200
                    // seconds.
                    int time = AppUtils.randomInt(22) + 2;
                    period = initialDelay = time * 60L * 60;
                }
                break;
            case 4:
                if (categoryId == 7) {
                    // A one-hour step replaces the code-4 value from the hourly formula, which
                    // would have been 4 * 3600 = 14400 seconds.
                    initialDelay = 3600;
                    period = initialDelay;
                } else if (categoryId == 10) {
                    DateUtils.formatTime(System.currentTimeMillis(), "mm");
                }
                break;
            case 5:
                if (categoryId == 11) { // 天气
                    Log.e("TAG", "天气循环处理中 服务");
                    DateUtils.formatTime(System.currentTimeMillis(), "mm");
                } else if (categoryId == 12) { // 文字
                    if (configureInfo.defineWordBean != null) {
                        if (configureInfo.defineWordBean.wordData != null) {
                            configureInfo.defineWordBean.wordData.isEmpty();
                        }
                    }

                } else if (categoryId == 13) {
                    DateUtils.formatTime(System.currentTimeMillis(), "mm");
                }
                break;
        }
        // 模板72按小时数刷新
        if (configureInfo.getTemplateId() == 72) {
            // Template 72 overrides every interval chosen above and refreshes every actionType
            // hours. For example, actionType 3 gives 3 * 3600 = 10800 seconds for both the delay
            // and the period.
            initialDelay = 60 * 60 * actionType;
            period = initialDelay;
        }
        if (period == 0) return; // code 0: no timer, as the providers treat it
        Log.e("TAG", "图片轮播刷新小" + initialDelay + "," + period + "," + systemAppWidgetId + "," + configureInfo.getTemplateId());
        // 进入循环使用定时器，刷新数据
        Disposable disposable = Observable.interval(initialDelay, period, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                // 数据的重新获取，处理
                .subscribe(tick -> {
                    refreshWidget(context, configureInfo, index, systemAppWidgetId, categoryId, tick);
                });
        /** 将当前id添加在使用的字典中*/
        App.disposables.put(systemAppWidgetId, disposable);
    }

    /**
     * Each tick reloads the saved list so it draws the latest state. The entry at index is used
     * when the list has entries, and the config captured at scheduling time is used otherwise;
     * index must still point at the same widget in the reloaded list, or get throws. Each branch
     * builds the small frame layout, places the template view in ll_body, sets the click intent,
     * draws a bitmap and calls updateAppWidget.
     */
    private static void refreshWidget(Context context, CalenderSmallConfigureInfo configureInfo, int index, int systemAppWidgetId, int categoryId, Long tick) throws Exception {
        ArrayList<CalenderSmallConfigureInfo> smallConfigList = WidgetUtils.loadSmallWidgetConfigs(context);
        CalenderSmallConfigureInfo smallConfigureInfo = configureInfo;
        if (smallConfigList != null && !smallConfigList.isEmpty()) {
            // Takes the reloaded entry, so any change made to it below is part of the list that
            // gets saved.
            smallConfigureInfo = smallConfigList.get(index);
        }
        Log.e("TAG", "小组件 小 服务 刷新...." + systemAppWidgetId + "," + tick);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        DateUtils.formatTime(System.currentTimeMillis(), "dd");
        // Photo widgets are redrawn on every tick; buildPhotoBitmap receives the frame, the
        // template view and the widget id, and the updated list is saved afterwards.
        if (categoryId == 7) {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
            RemoteViews top = WidgetBitmaps.createRemoteViews(context.getPackageName(), smallConfigureInfo.getTemplateId());
            rv.removeAllViews(R.id.ll_body);
            rv.addView(R.id.ll_body, top);
            // 添加点击事件
            setClickIntent(smallConfigureInfo, smallConfigureInfo.getSystemAppWidgetId(), context, rv);
            Log.e("TAG", "轮播图刷新 循环...");
            // 获取相册地址
            WidgetBitmaps.buildPhotoBitmap(context, smallConfigureInfo.getDataDTO().getTemplate_id(), smallConfigureInfo, rv, systemAppWidgetId, top, true);
            // 保存到缓存中
            GsonHelper.saveObject(context, "widgetConfigureInfo", "small", smallConfigList);
        }
        // Templates 3, 9 and 13 are drawn from a countdown. The countdown is recomputed every
        // tick, but the widget is redrawn and saved only when the day count differs from the
        // stored one.
        if (smallConfigureInfo.getDataDTO().getTemplate_id() == 3 || smallConfigureInfo.getDataDTO().getTemplate_id() == 9 || smallConfigureInfo.getDataDTO().getTemplate_id() == 13) {
            EventDataBean bean = DateCalculator.buildCountdown(smallConfigureInfo.eventDataBean);
            Log.e("TAG", "看下当前计算的值：" + bean.day + "," + smallConfigureInfo.eventDataBean.day);
            if (bean.day != smallConfigureInfo.eventDataBean.day) {
                RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                RemoteViews top = WidgetBitmaps.createRemoteViews(context.getPackageName(), smallConfigureInfo.getTemplateId());
                rv.removeAllViews(R.id.ll_body);
                rv.addView(R.id.ll_body, top);
                setClickIntent(smallConfigureInfo, smallConfigureInfo.getSystemAppWidgetId(), context, rv);
                // The new countdown replaces the stored one before drawing and saving, so the
                // bitmap shows the new day count and the next tick compares against it.
                smallConfigureInfo.eventDataBean = bean;
                // 修改成对应的小组件布局
                Bitmap bitmap = WidgetBitmaps.buildCountdownBitmap(context, categoryId, smallConfigureInfo.getDataDTO().getTemplate_id(), smallConfigureInfo);
                if (bitmap != null) {
                    top.setImageViewBitmap(R.id.iv_bg, bitmap);
                }
                GsonHelper.saveObject(context, "widgetConfigureInfo", "small", smallConfigList);
                // Failures from updateAppWidget are ignored; the new day count has already been
                // saved, so a failed update is not retried by this branch until the count changes
                // again.
                try {
                    manager.updateAppWidget(systemAppWidgetId, rv);
                } catch (Exception e) {
                }
            }
        }
        // Weather is redrawn on every tick. Unlike the word and zodiac branches, the update is
        // pushed even when no bitmap was built, leaving the template without its background image.
        if (categoryId == 11) {
            Log.e("TAG", "刷新当前的天气信息");
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
            RemoteViews top = WidgetBitmaps.createRemoteViews(context.getPackageName(), smallConfigureInfo.getTemplateId());
            rv.removeAllViews(R.id.ll_body);
            rv.addView(R.id.ll_body, top);
            // 添加点击事件
            setClickIntent(smallConfigureInfo, smallConfigureInfo.getSystemAppWidgetId(), context, rv);
            // The false flag passed here differs from the true the word branch passes to its own
            // builder.
            Bitmap bitmap = WidgetBitmaps.buildWeatherBitmap(context, categoryId, smallConfigureInfo.getDataDTO().getTemplate_id(), smallConfigureInfo, false);
            if (bitmap != null) {
                top.setImageViewBitmap(R.id.iv_bg, bitmap);
            }
            try {
                manager.updateAppWidget(systemAppWidgetId, rv);
            } catch (Exception e) {

            }
        } else if (categoryId == 12) {
            // Word widgets reach updateAppWidget only when a bitmap was built; a null bitmap
            // leaves the widget as it was.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
            RemoteViews top = WidgetBitmaps.createRemoteViews(context.getPackageName(), smallConfigureInfo.getTemplateId());
            rv.removeAllViews(R.id.ll_body);
            rv.addView(R.id.ll_body, top);
            setClickIntent(smallConfigureInfo, smallConfigureInfo.getSystemAppWidgetId(), context, rv);
            Log.e("TAG", "刷新当前的文字信息");
            // 修改成对应的小组件布局
            Bitmap bitmap = WidgetBitmaps.buildWordBitmap(context, categoryId, smallConfigureInfo.getDataDTO().getTemplate_id(), smallConfigureInfo, true);
            if (bitmap != null) {
                top.setImageViewBitmap(R.id.iv_bg, bitmap);
                try {
                    manager.updateAppWidget(systemAppWidgetId, rv);
                } catch (Exception e) {

                }
            }
        } else if(categoryId == 13) {
            // Zodiac widgets follow the same rule: no bitmap, no update.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
            RemoteViews top = WidgetBitmaps.createRemoteViews(context.getPackageName(), smallConfigureInfo.getTemplateId());
            rv.removeAllViews(R.id.ll_body);
            rv.addView(R.id.ll_body, top);
            // 添加点击事件
            setClickIntent(smallConfigureInfo, smallConfigureInfo.getSystemAppWidgetId(), context, rv);
            Log.e("TAG", "刷新当前的星座信息");
            // 修改成对应的小组件布局
            Bitmap bitmap = WidgetBitmaps.buildZodiacBitmap(context, categoryId, smallConfigureInfo.getDataDTO().getTemplate_id(), smallConfigureInfo);
            if (bitmap != null) {
                top.setImageViewBitmap(R.id.iv_bg, bitmap);
                try {
                    manager.updateAppWidget(systemAppWidgetId, rv);
                } catch (Exception e) {

                }
            }
        }
        if (tick > 24 * 60) {
            long remainder = tick % 60; // 获取整数倍数
        } else if (tick != 0) {
            long remainder = 60 % tick;
        }
    }

    /**
     * Runs on the thread started in onCreate. The flag is set only after the broadcasts are sent
     * and the periodic fetch is scheduled, and onDestroy clears it.
     */
    private void startWidgetUpdates() {
        // 防止重复创建
        if (initialized) return;
        // Uses the scheduler field, so onCreate must create the pool before starting this thread.
        sendWidgetUpdateBroadcasts();
        // 循环刷新数据定时器
        startPeriodicRefresh();
        initialized = true;
    }

    // 开启通知推送，显示通知栏
    private static void sendReminderNotification(Long index) throws Exception {
        Log.e("TAG", "开启通知 次数" + index);
        // Passes notification id 0 and an empty ticker text.
        showNotification(0, "又到时间薅羊毛啦", "", "赶快来领红包，大量优惠等着你");
    }

    // 刷新时钟数据
    private static void refreshSmallClockWidget(ArrayList configureInfoList, int index, int systemAppWidgetId, Long index_tick) throws Exception {
        Log.e("TAG", "时钟小刷新...");
        RemoteViews rv = new RemoteViews(App.appContext.getPackageName(), R.layout.wd_bd_calender_child_small);
        ChildSmallWidgetCalendarProvider provider = new ChildSmallWidgetCalendarProvider();

        provider.updateWidget(App.appContext, configureInfoList, index, systemAppWidgetId, rv, AppWidgetManager.getInstance(App.appContext));
    }

    // 刷新时钟数据
    private static void refreshBigClockWidget(ArrayList configureInfoList, int index, int systemAppWidgetId, Long index_tick) throws Exception {
        Log.e("TAG", "时钟大刷新...");
        RemoteViews rv = new RemoteViews(App.appContext.getPackageName(), R.layout.wd_bd_calender_child_market_middle);
        ChildBigWidgetCalendarProvider provider = new ChildBigWidgetCalendarProvider();
        provider.updateWidget(App.appContext, configureInfoList, index, systemAppWidgetId, rv, AppWidgetManager.getInstance(App.appContext));
    }


    // 定时刷新任务——网络
    private void refreshWidgetsTask() {
        Log.e("TAG", "执行--");
        refreshWidgetsData();
    }

    // 显示通知栏，推送
    public static void showNotification(int id, String contentTitle, String tickerText, String contentText) {
        Context context = App.appContext;
        // 自定义广播处理
        Intent intent = new Intent(App.appContext, NotifyReceiver.class);
        intent.setAction("com.app.ticket");

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 6055 is fixed, so every call reuses the same PendingIntent.
            // FLAG_IMMUTABLE is used from Android 12 on, where a mutability flag is required.
            pendingIntent = PendingIntent.getBroadcast(context, 6055, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 6055, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Color.parseColor("#156BFF");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "1234")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(TextUtils.isEmpty(contentText) ? "" : contentText)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setContentIntent(pendingIntent);
        // A null or empty title leaves the title unset instead of showing a blank line.
        if (!TextUtils.isEmpty(contentTitle)) {
            mBuilder.setContentTitle(contentTitle);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8.0. Creating the channel on each call is harmless, because
        // creating an existing id again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id
            String channelId = "1234";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "Channel Coin New";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            // 最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(0, mBuilder.build());
    }

    //  设置点击事件
    private static void setClickIntent(CalenderSmallConfigureInfo configureInfo, int systemAppWidgetId, Context context, RemoteViews rv) {
        Intent newIntent = null;
        if (configureInfo.healthyInfo != null) {
            if (configureInfo.healthyInfo.healthyData != null) {
                if (configureInfo.healthyInfo.userSelectType == 2) { // 支付宝
                    newIntent = IntentUtils.createIntent("zhi_fu_bao_click");
                    newIntent.putExtra("temp_id", -1);
                    newIntent.putExtra("intentType", 2);
                    newIntent.putExtra("intentUrl", configureInfo.healthyInfo.healthyData.alipay_url);
                } else if (configureInfo.healthyInfo.userSelectType == 1) {
                    newIntent = IntentUtils.createIntent("wei_xin_click");
                    newIntent.putExtra("temp_id", -1);
                    newIntent.putExtra("intentType", 1);
                    newIntent.putExtra("intentOriginalId", configureInfo.healthyInfo.healthyData.wechat_originalid);
                    newIntent.putExtra("intentUrl", configureInfo.healthyInfo.healthyData.wechat_url);
                } else {
                    newIntent = IntentUtils.createIntent("middle_click");
                    newIntent.putExtra("temp_id", systemAppWidgetId);
                }
            } else {
                newIntent = IntentUtils.createIntent("middle_click");
                newIntent.putExtra("temp_id", systemAppWidgetId);
            }
        } else {
            newIntent = IntentUtils.createIntent("middle_click");
            newIntent.putExtra("temp_id", systemAppWidgetId);
        }
        PendingIntent newPendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The widget id is the request code, so each widget gets its own PendingIntent and one
            // widget's extras do not overwrite another's. Before Android 12, FLAG_CANCEL_CURRENT
            // replaces any earlier intent with the same code.
            newPendingIntent = PendingIntent.getBroadcast(context, systemAppWidgetId, newIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            newPendingIntent = PendingIntent.getBroadcast(context, systemAppWidgetId, newIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // The click is bound to ll_body, the container that holds the template view.
        rv.setOnClickPendingIntent(R.id.ll_body, newPendingIntent);
    }

    /**
     * 为小组件开启定时刷新
     */
    public static void scheduleWidgetRefresh(CalenderSmallConfigureInfo smallConfigureInfo, List<CalenderSmallConfigureInfo> smallConfigList, int index) {
        if (smallConfigureInfo.getSystemAppWidgetId() == -1) {
            return;
        }
        if (App.disposables != null) {
            if (App.disposables.containsKey(smallConfigureInfo.getSystemAppWidgetId())) {
                return;
            }
        }
        if (smallConfigureInfo.getDataDTO().getWidget_size() == 1) {
            if (smallConfigureInfo.getDataDTO().getWidget_category_id() == 9 && smallConfigureInfo.getDataDTO().getTemplate_id() != 23 && smallConfigureInfo.getDataDTO().getTemplate_id() != 25) { // 时钟——时间
                scheduleClockRefresh((ArrayList<CalenderSmallConfigureInfo>) smallConfigList, smallConfigureInfo.getDataDTO().getWidget_size(), smallConfigureInfo.getSystemAppWidgetId(), smallConfigureInfo.getDataDTO().getTemplate_id(), index);
            } else {
                // Code selection checks the countdown first, so a config that holds both a
                // countdown and weather data uses the countdown's repeat type. A repeat type of 0
                // maps to code 5.
                int type = 5; //
                // 倒数日
                if (smallConfigureInfo.eventDataBean != null) {
                    Log.e("TAG", "倒数日刷新数据：" + new Gson().toJson(smallConfigureInfo.eventDataBean));
                    if (smallConfigureInfo.eventDataBean.repeatType == 0) {
                        type = 5;
                    } else
                        type = smallConfigureInfo.eventDataBean.repeatType;
                } else if ((smallConfigureInfo.weatherInfo != null && smallConfigureInfo.weatherInfo.hourWeatherList != null && smallConfigureInfo.weatherInfo.dayWeatherList != null) || smallConfigureInfo.defineTwelveSignBean != null) { // 天气或星座
                    type = 5;
                } else if (smallConfigureInfo.defineWordBean != null && smallConfigureInfo.defineWordBean.wordData != null) { //  文字
                    type = 5;
                } else if (smallConfigureInfo.healthyInfo != null) { // 健康
                    // Health widgets get code 0. For a photo widget that would give a zero period
                    // and no timer; for other categories the hourly period still applies.
                    type = 0;
                } else if (smallConfigureInfo.getDataDTO().getWidget_category_id() == 7) { // 照片
                    if (smallConfigureInfo.definePhotoBean != null) {
                        // The chosen photo option's id is used directly as the action code.
                        // Without a choice, code 5 makes a photo widget refresh every 5 * 3600 =
                        // 18000 seconds.
                        type = smallConfigureInfo.definePhotoBean.id;
                    } else type = 5;
                }
                scheduleRefresh(smallConfigureInfo.getDataDTO().getWidget_category_id(), type, App.appContext, smallConfigureInfo.getSystemAppWidgetId(), smallConfigureInfo, smallConfigList, index);
            }
        } else if (smallConfigureInfo.getDataDTO().getWidget_size() == 2) {
            if (smallConfigureInfo.getDataDTO().getWidget_category_id() == 9 && smallConfigureInfo.getDataDTO().getTemplate_id() != 23 && smallConfigureInfo.getDataDTO().getTemplate_id() != 25) { // 时钟
                scheduleClockRefresh((ArrayList<CalenderSmallConfigureInfo>) smallConfigList, smallConfigureInfo.getDataDTO().getWidget_size(), smallConfigureInfo.getSystemAppWidgetId(), smallConfigureInfo.getDataDTO().getTemplate_id(), index);
            } else {
                // Same selection as for size 1, except templates 23 and 25 are forced to code 5
                // first and a photo widget with no choice defaults to code 4.
                int type = 0;
                if (smallConfigureInfo.getDataDTO().getTemplate_id() == 23 || smallConfigureInfo.getDataDTO().getTemplate_id() == 25) {
                    type = 5;
                } else if (smallConfigureInfo.eventDataBean != null) { // 倒数日——中组件处理
                    Log.e("TAG", "倒数日刷新数据：" + new Gson().toJson(smallConfigureInfo.eventDataBean));
                    if (smallConfigureInfo.eventDataBean.repeatType == 0) {
                        type = 5;
                    } else
                        type = smallConfigureInfo.eventDataBean.repeatType;
                } else if ((smallConfigureInfo.weatherInfo != null && smallConfigureInfo.weatherInfo.hourWeatherList != null && smallConfigureInfo.weatherInfo.dayWeatherList != null) || smallConfigureInfo.defineTwelveSignBean != null) { // 天气或星座
                    type = 5;
                } else if (smallConfigureInfo.defineWordBean != null && smallConfigureInfo.defineWordBean.wordData != null) { // 文字
                    type = 5;
                } else if (smallConfigureInfo.healthyInfo != null) { // 健康
                    type = 0;
                } else if (smallConfigureInfo.getDataDTO().getWidget_category_id() == 7) { // 照片
                    if (smallConfigureInfo.definePhotoBean != null) {
                        type = smallConfigureInfo.definePhotoBean.id;
                    } else type = 4;
                }
                ChildBigWidgetCalendarProvider provider = new ChildBigWidgetCalendarProvider();
                // Photo carousels and all other categories use separate scheduling methods on a
                // new big-provider instance.
                if (smallConfigureInfo.getDataDTO().getWidget_category_id() == 7) { // 图片轮播
                    provider.scheduleCarouselTask(type, App.appContext, smallConfigureInfo.getSystemAppWidgetId(), null, smallConfigureInfo, null, smallConfigList, index);
                } else {
                    provider.scheduleRefreshTask(smallConfigureInfo.getDataDTO().getWidget_category_id(), type, App.appContext, smallConfigureInfo.getSystemAppWidgetId(), null, smallConfigureInfo, smallConfigList, index);
                }
            }
        }
    }

    /**
     * 安排每日推送
     *
     * @param timerMills 设置的推送时间戳
     */
    public static void scheduleDailyPush(long timerMills) {
        long initialDelay = 0;
        long period = 24 * 60 * 60;
        long startDate = timerMills;
        int hour = 0;
        int index = 0;
        long timeNow = System.currentTimeMillis();
        if (timerMills > timeNow) {
            // Integer division drops the leftover milliseconds, so the first push can come up to a
            // second early.
            initialDelay = (timerMills - timeNow) / 1000; // 设置的时间大于当前的时间
        } else { // 小于当前的时间
            hour = NumberUtils.parseInt(DateUtils.formatTime(timerMills, "HH"));
            index = NumberUtils.parseInt(DateUtils.formatTime(timerMills, "mm"));
            // Today's date with the saved hour and minute, and seconds and milliseconds cleared.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, index);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            startDate = calendar.getTimeInMillis();
            if (startDate > timeNow) {
                initialDelay = (startDate - timeNow) / 1000;
            } else {
                initialDelay = (timeNow - startDate) / 1000;
            }
            // 当前时间大于计算的时间
            if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                // Rolling forward one day makes the delay positive whenever today's slot is
                // already behind the current time.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                startDate = calendar.getTimeInMillis();
                initialDelay = (startDate - timeNow) / 1000;
            }
        }
        Log.e("TAG", "推送延迟 周期：" + initialDelay + "," + period + "," + startDate + "," + timeNow);
        // Any running push timer is disposed before the field is replaced, so at most one daily
        // timer is kept in this field.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        refreshDisposable = Observable.interval(initialDelay, period, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(ForegroundService::sendReminderNotification);
    }

    /**
     * Starts a 60-second timer whose first tick lands on the next minute boundary. At 10:25:40 the
     * seconds string is "40", so the first tick comes 20 seconds later. The saved list is reloaded
     * on every tick, and only sizes 1 and 2 get a timer.
     */
    private static void scheduleClockRefresh(ArrayList<CalenderSmallConfigureInfo> configureInfoList, int size, int systemAppWidgetId, int template_id, int index) {
        // 更新定时任务
        long initialDelay = 60 - NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "ss"));
        if (size == 1) {
            // 刷新时钟数据
            Disposable Disposable = Observable.interval(initialDelay, 60, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    // 数据的重新获取，处理
                    .subscribe(tick -> {
                        refreshSmallClockWidget(WidgetUtils.loadSmallWidgetConfigs(App.appContext), index, systemAppWidgetId, tick);
                    });
            App.disposables.put(systemAppWidgetId, Disposable);
        } else if (size == 2) {
            Disposable Disposable = Observable.interval(initialDelay, 60, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    // 数据的重新获取，处理
                    .subscribe(tick -> {
                        refreshBigClockWidget(WidgetUtils.loadSmallWidgetConfigs(App.appContext), index, systemAppWidgetId, tick);
                    });
            App.disposables.put(systemAppWidgetId, Disposable);
        }
    }

    /**
     * 根据设置的推送时间安排每日推送
     */
    private void scheduleFromSetting() {
        String pushTimerHour = SharedPrefs.create2().getString("USER_SETTING_TIMER");
        long parseInt = NumberUtils.parseLong(pushTimerHour);
        if (pushTimerHour == null || parseInt <= 0 || NumberUtils.parseInt(SharedPrefs.create2().getString("isOpen")) == 0) {
            return;
        }
        scheduleDailyPush(parseInt);
    }

    /**
     * 遍历小组件配置
     */
    private void checkWidgetConfigs() {
        ArrayList<CalenderSmallConfigureInfo> configList = (ArrayList<CalenderSmallConfigureInfo>) WidgetUtils.loadSmallWidgetConfigs(App.appContext);
        if (configList != null) {
            for (int i = 0; i < configList.size(); i++) {
                CalenderSmallConfigureInfo calenderConfigureInfo = configList.get(i);
                scheduleWidgetRefresh(calenderConfigureInfo, configList, i);
            }
        }
    }

    private void startPeriodicRefresh() {
        // The first network refresh runs 10 minutes after start and then every 120 minutes. The
        // task runs on the pool, not the main thread.
        scheduler.scheduleAtFixedRate(this::refreshWidgetsTask, 10, 2 * 60, TimeUnit.MINUTES);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("TAG", "开启前端服务----");
        // Marks the service as running; onDestroy sets it back to false.
        App.isSplashShown = true;
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(100, new Notification());
        } else if (Build.VERSION.SDK_INT < 26) {
            // 增高应用优先级
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentText("建议保留此通知，以便更新小组件数据");
            Intent notificationIntent = getPackageManager().getLaunchIntentForPackage("com.syvirio.widget.bx");
            // Flags 0 is accepted here because this branch only runs below Android 8.0, well
            // before the Android 12 mutability rule.
            PendingIntent contentIntent = PendingIntent.getActivity(App.appContext, 0, notificationIntent, 0);
            builder.setContentIntent(contentIntent);
            startForeground(100, builder.build());
        } else {
            Notification.Builder builder = new Notification.Builder(this);
            // 指定 CHANNEL ID， 8.0 上加上才能显示 notification
            String channelId = "123";
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentText("建议保留此通知，以便更新小组件数据");
            Intent notificationIntent = getPackageManager().getLaunchIntentForPackage("com.syvirio.widget.bx");
            PendingIntent contentIntent = PendingIntent.getActivity(App.appContext, 0, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(contentIntent);
            NotificationChannel channel = new NotificationChannel(
                    channelId, "时光", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false); // 不在桌面上显示角标
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
            startForeground(100, builder.build());
        }
        // 根据设置开启每日推送
        if (refreshDisposable == null) {
            scheduleFromSetting();
        }
        // The pool must exist before the next thread starts, because startWidgetUpdates schedules
        // work on it.
        scheduler = new ScheduledThreadPoolExecutor(6);
        DateUtils.formatTime(System.currentTimeMillis(), "mm");
        // Sending broadcasts and scheduling run off the main thread so onCreate returns quickly.
        new Thread(this::startWidgetUpdates).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "销毁前台服务");
        initialized = false;
        App.isSplashShown = false;
        if (Build.VERSION.SDK_INT >= 18) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(100);
        }
        // 清除每日推送定时器
        if (refreshDisposable != null) {
            // The field is disposed but not cleared; scheduleFromSetting below replaces it when
            // the settings allow a push.
            refreshDisposable.dispose();
        }
        if (scheduler != null) {
            // shutdownNow cancels the periodic fetch, which a new instance recreates in
            // startWidgetUpdates.
            scheduler.shutdownNow();
        }
        // 服务销毁，再启动
        Log.d("DaemonService", "DaemonService---->onDestroy，前台service被杀死");
        // 重启自己
        Intent intent = new Intent(getApplicationContext(), ForegroundService.class);
        try {
            // Errors from startService, such as the IllegalStateException Android 8.0 throws for
            // background starts, are ignored.
            startService(intent);
        } catch (Exception e) {
        }
        // 服务被销毁，再次设置定时任务
        scheduleFromSetting();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command. Widgets whose ids are already in App.disposables are
        // skipped, and onDestroy does not dispose those timers, so ids scheduled before a restart
        // are not scheduled again.
        checkWidgetConfigs();
        Log.e("TAG", "服务更新了");
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * On Android 8.0 and later, and only when pinned widgets are supported, fires
     * "com.widget_update" at the small provider and "com.widget_update.middle" at the big
     * provider. Below Android 8.0 nothing is sent.
     */
    public void sendWidgetUpdateBroadcasts() {
        Log.e("TAG", "开始启动");
        AppWidgetManager appWidgetManager = null;
        // The class-based getSystemService lookup exists from Android 6.0; older versions use the
        // service name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            appWidgetManager = (AppWidgetManager) getSystemService(AppWidgetManager.class);
        } else {
            appWidgetManager = (AppWidgetManager) getSystemService(Context.APPWIDGET_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(this, ChildSmallWidgetCalendarProvider.class);
                intent.setAction("com.widget_update");
                PendingIntent pi = null;
                // Android 12 (API 31) or later
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request codes 0 and 1 keep the small and middle broadcasts as two separate
                    // PendingIntents.
                    pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                try {
                    pi.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                PendingIntent middle_pi = null;
                Intent middle_intent = new Intent(this, ChildBigWidgetCalendarProvider.class);
                middle_intent.setAction("com.widget_update.middle");
                // Android 12 (API 31) or later
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    middle_pi = PendingIntent.getBroadcast(this, 1, middle_intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    middle_pi = PendingIntent.getBroadcast(this, 1, middle_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                try {
                    middle_pi.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
