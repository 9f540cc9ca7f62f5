/*
 * Renders the small calendar home-screen widgets from a list of CalenderSmallConfigureInfo entries
 * stored as JSON under the preference pair "widgetConfigureInfo"/"small", where an entry's
 * systemAppWidgetId stays -1 until updateWidget binds it to a widget id. onUpdate and
 * updateWidgets choose which entry each widget id shows, updateWidget draws that entry by
 * category, saves the binding and starts periodic refresh, and refreshWidget redraws on each tick.
 * Refresh uses a 10-second repeating AlarmManager broadcast (action com.widget_update_one) for
 * category 9 while App.isSplashShown is false, and RxJava timers kept in App.disposables for the
 * other cases, guarded by the static alarmIds map and the per-object remoteViewsCache map.
 * onReceive handles taps and update broadcasts, and onDeleted unbinds entries and stops both kinds
 * of refresh.
 */
package com.syvirio.widget.widgets.provider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.AppUtils;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.DefineHealthyBean;
import com.syvirio.widget.widgets.bean.DefinePhotoBean;
import com.syvirio.widget.widgets.bean.DefineWeatherBean;
import com.syvirio.widget.widgets.bean.DefineWordBean;
import com.syvirio.widget.widgets.bean.EventDataBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.WordOneFamousDataBean;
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

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ChildSmallWidgetCalendarProvider extends AppWidgetProvider {
    /**
     * Action of the tap broadcast built for a configured widget with no link selected; onReceive
     * reads its temp_id extra, the widget id, and either brings the running app forward or starts
     * MainActivity with that id.
     */
    private static final String middle_click = "middle_click";
    /**
     * Action of the tap broadcast on the placeholder body from showDefaultWidget; onReceive reads
     * its tempId and widgetSize extras and hands them to enterSettings.
     */
    private static final String middle_click_enter_setting = "middle_click_enter_setting";
    // 缓存当前日期（dd）
    public String cachedDay;

    /**
     * Broadcast action that redraws every saved entry that is bound to a widget and has
     * widget_size 1.
     */
    private static final String com_widget_update = "com.widget_update";
    /**
     * Action of the per-widget repeating alarm set in startRepeatingAlarm; its tempId extra
     * carries the widget id to redraw.
     */
    private static final String com_widget_update_one = "com.widget_update_one";
    /**
     * Tap action for entries whose healthyInfo.userSelectType is 2; it carries intentUrl, which
     * onReceive matches against the saved alipay_url fields before opening it.
     */
    private static final String zhi_fu_bao_click = "zhi_fu_bao_click";
    /**
     * Tap action for entries whose userSelectType is 1; it carries intentOriginalId and intentUrl,
     * and both are matched against the saved wechat fields before the launch.
     */
    private static final String wei_xin_click = "wei_xin_click";
    /**
     * Keyed by widget id; a present key makes updateWidget return right after drawing, so timers
     * are set up at most once while the key stays. cancelRefresh removes the key so the next
     * updateWidget can schedule again. As an instance field it holds only what this provider
     * object has stored.
     */
    public HashMap<Integer, RemoteViews> remoteViewsCache = new HashMap<>();
    /**
     * Static set of widget ids, stored as both key and value, that have a repeating alarm from
     * startRepeatingAlarm; updateWidget checks it so a second alarm is not set for the same id,
     * and cancelRepeatingAlarm removes the id.
     */
    public static Map<Integer,Integer> alarmIds = new HashMap<>();
    /**
     * Draws one widget id from the saved entries. When the batch holds more than one id, every
     * bound entry's index is passed to updateWidget with this id; updateWidget skips entries bound
     * to another id, so only the entry bound to this one draws, and unbound entries are never
     * bound on this path. With a single id the last entry is used and gets bound if it was still
     * -1. Example: entries [A bound 5, B bound 8], batch {5, 8}, id 5: index 0 draws, index 1
     * returns early.
     */
    void updateWidgets(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int appWidgetIdsSize) {
        Log.e("TAG", "当前桌面控件id" + appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
        // 加载保存的配置
        String loadDate = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
        // The parse can yield null, so the check below sends both a null and an empty list to the
        // placeholder.
        ArrayList<CalenderSmallConfigureInfo> configJson = GsonHelper.getDeserializingGson().fromJson(loadDate, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
        }.getType());
        if (configJson!=null&&!configJson.isEmpty()) {
            if (appWidgetIdsSize > 1) {
                // Keys are positions in configJson, so updateWidget receives indexes into the same
                // list it is handed.
                Map<Integer, CalenderSmallConfigureInfo> widgetConfigIds = new HashMap<>();
                for (int i = 0; i < configJson.size(); i++) {
                    if (configJson.get(i).getSystemAppWidgetId()!=-1) {
                        widgetConfigIds.put(i, configJson.get(i));
                    }
                }
                Set<Integer> strings = widgetConfigIds.keySet();
                // Each key is a list index and is passed on as templateId.
                for (Integer numberString : strings) {
                    int templateId = numberString;
                    updateWidget(context, configJson, templateId, appWidgetId, views, appWidgetManager);
                }
            } else {
                // 只有一个 widgetId，调用 update 方法
                if (configJson.size() > 0) {
                    // With a single id the last config is used (the one saved most recently).
                    int templateId = configJson.size() - 1;
                    updateWidget(context, configJson, templateId, appWidgetId, views, appWidgetManager);
                }
            }
        }else {
        // Nothing saved yet: the widget shows the placeholder whose tap opens the app's settings
        // flow.
        showDefaultWidget(context, appWidgetManager, appWidgetId, null);

        }
    }


    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int widgetId, Bundle newOptions) {
        // Only logs; a resize does not redraw, so the widget keeps whatever was last pushed.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, widgetId, newOptions);
        Log.e("TAG", "当部件大小改变了-------------"+widgetId+","+newOptions.toString());


    }

    //每删除一次窗口小部件就调用一次
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // For each removed id the entry bound to it is set back to -1 and saved, its RxJava timer
        // is disposed, and its repeating alarm is cancelled, so no refresh keeps targeting a
        // removed id.
        super.onDeleted(context, appWidgetIds);
        for (int i = 0; i < appWidgetIds.length; i++) {
            Log.e("TAG", "onDeleted+   每删除一次窗口小部件就调用一次" + appWidgetIds[i]);
            removeWidgetInfo(context, appWidgetIds[i]);
            cancelRepeatingAlarm(context, appWidgetIds[i]);
        }
    }

    //当最后一个该窗口小部件删除时调用该方法
    @Override
    public void onDisabled(Context context) {
        // Nothing is stopped here; the per-id cleanup runs in onDeleted.
        Log.e("TAG", "onDisabled+当最后一个widget实例被删除时触发.");
    }


    //当该窗口小部件第一次添加到桌面时调用该方法
    @Override
    public void onEnabled(Context context) {
        Log.e("TAG", "onEnabled+   当该窗口小部件第一次添加到桌面时调用该方法");

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns the standard widget broadcasts into onUpdate, onDeleted, onEnabled
        // and the others; the custom actions below pass through it and are handled here.
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Link taps set temp_id to -1; broadcasts without the extra read 0.
        int tempId = intent.getIntExtra("temp_id", 0);
        Log.e("TAG", "执行onReceive：-------" + action + "," + tempId);
        int intentType = intent.getIntExtra("intentType", 0);
        if (action != null) {
            if (middle_click.equals(action)) {
                Log.e("TAG", "看下当前进程小：" + WidgetUtils.isAppTopActivity(App.appContext));
                // With the app in the foreground a CodeMessageEvent with code 1 and the id as text
                // goes to in-app subscribers and the task is brought forward; otherwise
                // MainActivity is started with the id as temp_id.
                if (WidgetUtils.isAppInForeground(App.appContext)) {
                    EventBus.getDefault().post(new CodeMessageEvent(1, tempId + ""));
                    WidgetUtils.bringAppToFront(App.appContext);
                } else {
                    try {
                        ComponentName componentName = new ComponentName(context.getPackageName(), "com.syvirio.widget.bx.MainActivity");
                        Intent intentName = new Intent();
                        intentName.setComponent(componentName);
                        // A receiver context is not an Activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        intentName.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentName.putExtra("temp_id", tempId);
                        context.startActivity(intentName);
                    } catch (Exception e) {
                        // Any failure to start the activity ends in a long toast rather than a
                        // crash of the receiver.
                        Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
                    }
                }
            } else if (middle_click_enter_setting.equals(action)) {
                // This action uses the extras tempId and widgetSize, not temp_id.
                int tempId2 = intent.getIntExtra("tempId", 0);
                int widgetSize = intent.getIntExtra("widgetSize", 0);
                enterSettings(context, tempId2, widgetSize);
            } else if ("create".equals(action)) {
                //小部件创建成功
                EventBus.getDefault().post(new EnabledEvent(true));
            } else if (com_widget_update.equals(action)) {
                // Re-reads the saved list and redraws each entry bound to a widget with
                // widget_size 1, passing its list index and its own bound id, so updateWidget's id
                // and size checks pass for every entry picked here.
                String prefString = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
                ArrayList<CalenderSmallConfigureInfo> configureInfos = GsonHelper.getDeserializingGson().fromJson(prefString, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
                }.getType());
                List<CalenderSmallConfigureInfo> list = new ArrayList<>();
                for (int i = 0; i < configureInfos.size(); i++) {
                    Log.e("TAG","执行 小："+configureInfos.get(i).getSystemAppWidgetId()+","+new Gson().toJson(configureInfos.get(i)));
                    if (configureInfos.get(i).getSystemAppWidgetId() != -1 && configureInfos.get(i).getDataDTO().getWidget_size() == 1) {
                        // A new RemoteViews per entry keeps one widget's body from being added
                        // into another widget's tree.
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                        // 获取 AppWidgetManager 实例
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        updateWidget(context, configureInfos, i,configureInfos.get(i).getSystemAppWidgetId(), views, appWidgetManager);
                    }
                }
            } else if (com_widget_update_one.equals(action)) {
                // The alarm's tempId extra is the widget id. The matching entry's RxJava timer and
                // cache key are cleared first so updateWidget runs its scheduling part again, then
                // a TriggerEvent is posted; an id with no bound entry redraws nothing.
                int tempId2 = intent.getIntExtra("tempId", 0);
                Log.e("TAG", "刷新了:" + tempId2);
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                ArrayList<CalenderSmallConfigureInfo> configureInfoArrayList =
                        WidgetUtils.loadSmallWidgetConfigs(context);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.appContext);
                for (int i = 0; i < configureInfoArrayList.size(); i++) {
                    if (tempId2 == configureInfoArrayList.get(i).getSystemAppWidgetId()) {
                        cancelRefresh(context,tempId2);
                        updateWidget(context, configureInfoArrayList,i, tempId2, views, appWidgetManager);
                        EventBus.getDefault().post(new TriggerEvent());
                        break;
                    }
                }
            } else if (wei_xin_click.equals(action)) {
                // The url and original id come from the broadcast extras; the launch runs only
                // when some saved entry holds exactly this pair, otherwise the tap does nothing.
                String intentOriginalId = intent.getStringExtra("intentOriginalId");
                String intentUrl = intent.getStringExtra("intentUrl");
                if (matchesConfiguredLink(context, 1, intentOriginalId, intentUrl)) {
                    WidgetUtils.launchMiniProgram(intentOriginalId, intentUrl);
                }
            } else if (zhi_fu_bao_click.equals(action)) {
                //支付宝
                String intentUrl = intent.getStringExtra("intentUrl");
                Log.e("TAG","支付宝跳转："+intentUrl);
                // Opened only when a saved entry's alipay_url equals this non-null url.
                if (matchesConfiguredLink(context, 2, null, intentUrl)) {
                    WidgetUtils.openPaymentUriPending(App.appContext, intentUrl);
                }
            }
        }
    }

    // 只打开已保存的小部件配置中的链接
    static boolean matchesConfiguredLink(Context context, int intentType, String originalId, String url) {
        // Returns true as soon as one saved entry with healthyData matches: type 2 needs a
        // non-null url equal to alipay_url, type 1 needs url equal to wechat_url and originalId
        // equal to wechat_originalid. Objects.equals counts two nulls as equal, so a type 1 call
        // with both values null matches an entry whose two fields are null. A null list, entries
        // without healthyData and any other type give false.
        List<CalenderSmallConfigureInfo> configs = WidgetUtils.loadSmallWidgetConfigs(context);
        if (configs == null) return false;
        for (CalenderSmallConfigureInfo info : configs) {
            if (info == null || info.healthyInfo == null || info.healthyInfo.healthyData == null) continue;
            if (intentType == 2 && url != null
                    && Objects.equals(url, info.healthyInfo.healthyData.alipay_url)) {
                return true;
            }
            if (intentType == 1
                    && Objects.equals(url, info.healthyInfo.healthyData.wechat_url)
                    && Objects.equals(originalId, info.healthyInfo.healthyData.wechat_originalid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the RxJava timer of one widget id and forgets its cache key, so the following
     * updateWidget call treats the id as not yet scheduled.
     */
    private void cancelRefresh(Context context, int tempId2) {
        // An explicit iterator lets matching entries be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<Integer,Disposable>> iterator = App.disposables.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer,Disposable> entry = iterator.next();
            // getKey() is an Integer unboxed against an int, so this compares values, not
            // references.
            if (entry.getKey() == tempId2) {
                Disposable disposable = entry.getValue();
                if (disposable != null) {
                    Log.e("TAG","释放里面的时间器");
                    disposable.dispose();
                }
                Log.e("TAG","删除集合里面的元素");
                iterator.remove();
            }
        }
        // Without this the remoteViewsCache check in updateWidget would return before any new
        // timer is created.
        remoteViewsCache.remove(tempId2);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A null or empty batch does nothing.
        if (appWidgetIds==null||appWidgetIds.length == 0) {
            return;
        }
        Log.e("TAG", "新增控件 小:" + appWidgetIds[0]);
        // cachedDay is filled only once per provider object, with the two-digit day of month such
        // as "07".
        if (TextUtils.isEmpty(cachedDay)) {
            String day = DateUtils.formatTime(System.currentTimeMillis(), "dd");
            cachedDay = day;
        }
        String loadDate = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
        ArrayList<CalenderSmallConfigureInfo> configureInfos = GsonHelper.getDeserializingGson().fromJson(loadDate, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
        }.getType());
        // isDeleted stays false when the list is missing or empty, or when its last entry is still
        // unbound.
        boolean isDeleted = false;
        //最后一个配置已绑定控件
        if (configureInfos != null&&configureInfos.size()>0) {
            CalenderSmallConfigureInfo info = configureInfos.get(
                    configureInfos.size() - 1);
            // isDeleted becomes true when the last entry is bound to a widget.
            if (info.getSystemAppWidgetId()!=-1){
                //说明不是删除工具
                isDeleted =true;
            }
        }
        for (int appWidgetId : appWidgetIds) {
            Log.e("TAG", "执行了---" + appWidgetId);
            // A single-id batch with the last entry already bound draws the id from whichever
            // entries are bound to it; any other case goes through updateWidgets, which can bind
            // the last entry. Example: a new widget 12 added after an entry was configured but not
            // bound gives isDeleted false, so updateWidgets binds that last entry to 12.
            if (appWidgetIds.length <= 1 && isDeleted) {
                Log.e("TAG", "开始新增控件了----------");
                boolean isFlag = false;
                // There is no break, so if several entries are bound to this id each one is drawn
                // in list order and the last one pushed stays on screen.
                for (int i = 0; i < configureInfos.size(); i++) {
                    if (appWidgetId == configureInfos.get(i).getSystemAppWidgetId()) {
                        // The placeholder is pushed first so the widget shows something even if
                        // updateWidget returns early.
                        showDefaultWidget(context, appWidgetManager, appWidgetId,null);
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                        updateWidget(context, configureInfos, i, appWidgetId, views, appWidgetManager);
                        isFlag = true;
                    }
                }
                // No entry is bound to this id: only the placeholder shows, with its tap leading
                // to settings.
                if (!isFlag) {
                    showDefaultWidget(context, appWidgetManager, appWidgetId,null);
                }
            } else {
                // The placeholder goes up first and updateWidgets then replaces it when an entry
                // draws.
                showDefaultWidget(context, appWidgetManager, appWidgetId,null);
                updateWidgets(context, appWidgetManager, appWidgetId, appWidgetIds.length);
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    private static void showDefaultWidget(Context context, AppWidgetManager appWidgetManager, int widgetId,CalenderSmallConfigureInfo info) {
        // The placeholder layout replaces ll_body's children, and the whole body becomes one tap
        // target that sends middle_click_enter_setting built from this widget id and 1.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
        RemoteViews remoteViewsBody = new RemoteViews(context.getPackageName(), R.layout.wd_bd_child_small_default);
        views.removeAllViews(R.id.ll_body);
        views.addView(R.id.ll_body, remoteViewsBody);
        Intent intent = IntentUtils.createIntentWithExtras(middle_click_enter_setting,
                widgetId, 1);

        PendingIntent pendingIntent;
        // Request code widgetId gives each widget its own PendingIntent. Apps targeting S and
        // later must state mutability, hence FLAG_IMMUTABLE there; older releases update the
        // extras of an existing PendingIntent through FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 及以上
            pendingIntent = PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        views.setOnClickPendingIntent(R.id.ll_body, pendingIntent);
        // 跳转应用设置-----------------------------
        try {
            // A failed push is ignored and leaves the widget as it was.
            appWidgetManager.updateAppWidget(widgetId, views);
        } catch (Exception ignored) {
        }
    }

    /**
     * Schedules a broadcast back to this provider with action com_widget_update_one and the widget
     * id as tempId, first at the current time and then every 10000 ms, on the RTC clock, which
     * does not wake a sleeping device. The request code is the widget id, so each widget has its
     * own alarm, and setting one again for the same id replaces the earlier alarm. The id is then
     * recorded in alarmIds.
     */
    private void startRepeatingAlarm(Context context, int tempId) {
        Log.e("TAG", "闹钟----"+tempId);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ChildSmallWidgetCalendarProvider.class);
        intent.setAction(com_widget_update_one);
        intent.putExtra("tempId",tempId);
        // 按系统版本使用 FLAG_IMMUTABLE 或 FLAG_UPDATE_CURRENT
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 及以上
            pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

         long nextMinuteDelay = (long) (60 - NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(),"ss")));
        Log.e("TAG","看下延迟"+nextMinuteDelay+","+SystemClock.elapsedRealtime());

        // 每10秒
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 10000, pendingIntent);
        alarmIds.put(tempId,tempId);
    }

    /**
     * Called from onDeleted for each removed id; it also drops the id from alarmIds so a later
     * widget with the same id can get a new alarm.
     */
    private void cancelRepeatingAlarm(Context context, int tempId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Same component, action and request code as in startRepeatingAlarm; PendingIntent
        // matching ignores extras, so this resolves to the alarm's PendingIntent even without
        // tempId, and cancelling both the alarm and the PendingIntent stops further broadcasts.
        Intent intent = new Intent(context, ChildSmallWidgetCalendarProvider.class);
        intent.setAction(com_widget_update_one);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, tempId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
        alarmIds.remove(tempId);
    }
    private static void enterSettings(Context context, int tempId, int widgetSize) {
        // Opens the app's launcher activity and afterwards posts StatusMessageEvent(1, id as text,
        // widgetSize). A launch intent from PackageManager already carries FLAG_ACTIVITY_NEW_TASK,
        // which a receiver context needs.
        PackageManager packageManager = context.getPackageManager();
        // 获取应用的启动意图
        Intent intent = packageManager.getLaunchIntentForPackage("com.syvirio.widget.bx");
        // Clearing the package leaves the launch intent's explicit component in place.
        intent.setPackage(null);
        context.startActivity(intent);
        // The event is posted 600 ms after the activity is started, on the main thread without
        // blocking it. EventBus delivers a plain post only to subscribers registered at that
        // moment.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                EventBus.getDefault().post(new StatusMessageEvent(1, tempId + "", widgetSize)), 600);
    }

    /**
     * Draws entry templateId, a list index, onto widget appWidgetId; it returns early for a null
     * entry, a widget_size other than 1, or an entry bound to another id. It builds the body, sets
     * colours and texts, sets the tap target, binds and saves the entry, fills the body by
     * category, pushes the views, then sets up at most one repeating alarm and one RxJava timer
     * per id. The index must be valid; scheduleRefresh captures the same index for refreshWidget.
     */
    public void updateWidget(Context context, ArrayList<CalenderSmallConfigureInfo> configureInfos,
                             int templateId, int appWidgetId, RemoteViews views, AppWidgetManager appWidgetManager) {
        Log.e("TAG", "当前组件:" + configureInfos.size() + "," + configureInfos.get(templateId).getSystemAppWidgetId()+"\n模板id："+configureInfos.get(templateId).getDataDTO().getTemplate_id());
        CalenderSmallConfigureInfo defaultWidgetConfigureInfo =
                configureInfos.get(templateId);
        if (defaultWidgetConfigureInfo == null) return;
        if (defaultWidgetConfigureInfo.getDataDTO().getWidget_size() != 1) return;
        //没刷新好
        if (-1 != defaultWidgetConfigureInfo.getSystemAppWidgetId() && appWidgetId != defaultWidgetConfigureInfo.getSystemAppWidgetId()) return;
        // The body layout is chosen by the entry's getTemplateId(), which is separate from the
        // DataDTO template_id tested in the branches below.
        RemoteViews remoteViewsBody=WidgetBitmaps.createRemoteViews(context.getPackageName(), defaultWidgetConfigureInfo.getTemplateId());
        // With fontColorInfo present the custom colour is applied first and the default colour
        // after it, so when both exist the default one is what shows.
        if (defaultWidgetConfigureInfo.getFontColorInfo()!=null){
            if (defaultWidgetConfigureInfo.getFontColorInfo().getCustomInfo()!=null){
                // A custom title of "选择" takes the stored colorValue, "白色" gives opaque white, and
                // any other title leaves 0, which as an ARGB int is fully transparent.
                int textColor = 0;
                if (defaultWidgetConfigureInfo.getFontColorInfo().getCustomInfo().getTitle().equals("选择")) {
                    textColor = defaultWidgetConfigureInfo.getFontColorInfo().getCustomInfo().getColorValue();
                } else if (defaultWidgetConfigureInfo.getFontColorInfo().getCustomInfo().getTitle().equals("白色")) {
                    textColor = Color.parseColor("#FFFFFF");
                }

                // Category 9 colours the four clock views; category 10 colours the event views
                // through setSingleTextColor; other categories get no font colour here.
                if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id()==9){
                    remoteViewsBody.setTextColor(R.id.tv_week, textColor);
                    remoteViewsBody.setTextColor(R.id.tv_day, textColor);
                    remoteViewsBody.setTextColor(R.id.tv_time, textColor);
                    remoteViewsBody.setTextColor(R.id.tv_time_twenty_four, textColor);
                }else if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id()==10){
                    setSingleTextColor(defaultWidgetConfigureInfo.getDataDTO(), defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), remoteViewsBody, textColor);
                }
            }
            if (defaultWidgetConfigureInfo.getFontColorInfo().getDefaultInfo()!=null){
                if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id()==9){
                    remoteViewsBody.setTextColor(R.id.tv_week,defaultWidgetConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                    remoteViewsBody.setTextColor(R.id.tv_day,defaultWidgetConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                    remoteViewsBody.setTextColor(R.id.tv_time,defaultWidgetConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                    remoteViewsBody.setTextColor(R.id.tv_time_twenty_four,defaultWidgetConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect());
                }else if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id()==10){
                    int textColor = defaultWidgetConfigureInfo.getFontColorInfo().getDefaultInfo().getSelect();
                    setSingleTextColor(defaultWidgetConfigureInfo.getDataDTO(), defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), remoteViewsBody, textColor);
                }

            }
        }else {
            // Without fontColorInfo the template's words_color list decides. Two colours: the
            // first for week and day, the second for both time views, e.g. ["#111111","#222222"]
            // gives week and day #111111 and time #222222. Three: one each for week, day and the
            // time views. Other sizes are tried only for category 9 with indexes 0, 1 and 2; a
            // single colour sets tv_week, then the missing index throws and the exception is
            // swallowed.
            List<HomeWidgetInfo.WordsColorDTO> words_color = defaultWidgetConfigureInfo.getDataDTO().getWords_color();
            if (words_color==null|| words_color.isEmpty()){
            }else {
                if (words_color.size()==2){
                    remoteViewsBody.setTextColor(R.id.tv_week,
                            Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(0).getWord_color()));
                    remoteViewsBody.setTextColor(R.id.tv_day,
                            Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(0).getWord_color()));
                    remoteViewsBody.setTextColor(R.id.tv_time,
                            Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(1).getWord_color()));
                    remoteViewsBody.setTextColor(R.id.tv_time_twenty_four,
                            Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(1).getWord_color()));
                }else if (words_color.size()==3){
                    remoteViewsBody.setTextColor(R.id.tv_week,
                            Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(0).getWord_color()));
                    remoteViewsBody.setTextColor(R.id.tv_day,
                            Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(1).getWord_color()));
                    remoteViewsBody.setTextColor(R.id.tv_time,
                            Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(2).getWord_color()));
                    remoteViewsBody.setTextColor(R.id.tv_time_twenty_four,
                            Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(2).getWord_color()));
                }else {
                    try {
                        if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id()==9) {
                            remoteViewsBody.setTextColor(R.id.tv_week,
                                    Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(0).getWord_color()));
                            remoteViewsBody.setTextColor(R.id.tv_day,
                                    Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(1).getWord_color()));
                            remoteViewsBody.setTextColor(R.id.tv_time,
                                    Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(2).getWord_color()));
                            remoteViewsBody.setTextColor(R.id.tv_time_twenty_four,
                                    Color.parseColor(defaultWidgetConfigureInfo.getDataDTO().getWords_color().get(2).getWord_color()));
                        }
                    } catch (Exception e) {
                    }
                }

                // Countdown templates 3, 9 and 13 of category 10 also colour their event views
                // from the same list through applyWordsColors.
                if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id()==10&&(
                        defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() == 3
                || defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() == 9||defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() == 13
                )){
                    applyWordsColors(defaultWidgetConfigureInfo.getDataDTO(), defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), remoteViewsBody, defaultWidgetConfigureInfo.getDataDTO().getWords_color());
                }
            }
        }
        // The clock follows the system 12/24-hour setting at the moment of drawing.
        boolean is24Hour = DateFormat.is24HourFormat(context);
        remoteViewsBody.setTextViewText(R.id.tv_time, is24Hour ? DateUtils.getTimeHm24() : DateUtils.getTimeHm12()); // 小时
        // 动态获取星期几
        remoteViewsBody.setTextViewText(R.id.tv_week, DateUtils.getWeekdayName(true)); // 星期
        remoteViewsBody.setTextViewText(R.id.tv_day, DateUtils.getChineseMonthDay()); // 日期
        // 固钉组件的数据。。。。。。
        setEventTexts(defaultWidgetConfigureInfo.eventDataBean, defaultWidgetConfigureInfo.getTemplateId(), remoteViewsBody);
        setWeatherTexts(defaultWidgetConfigureInfo.weatherInfo, defaultWidgetConfigureInfo.getTemplateId(), remoteViewsBody);
        //点击事件
        Intent intent;
        // Tap target: without healthyData a middle_click carrying the widget id; userSelectType 2
        // sends zhi_fu_bao_click with alipay_url, 1 sends wei_xin_click with the wechat fields,
        // and any other value falls back to middle_click. onReceive checks link taps again against
        // the saved list.
        DefineHealthyBean healthyInfo = defaultWidgetConfigureInfo.healthyInfo;
        if (healthyInfo==null|| healthyInfo.healthyData==null) {
            intent = IntentUtils.createIntent(middle_click);
            intent.putExtra("temp_id", appWidgetId);
        } else {
            int userSelectType = healthyInfo.userSelectType;
            if (userSelectType == 2) {
                //支付宝
                intent = IntentUtils.createIntent(zhi_fu_bao_click);
                intent.putExtra("temp_id", -1);
                intent.putExtra("intentType", 2);
                intent.putExtra("intentUrl", defaultWidgetConfigureInfo.healthyInfo.healthyData.alipay_url);
            } else if (userSelectType == 1) {
                //服务号 微信
                intent = IntentUtils.createIntent(wei_xin_click);
                intent.putExtra("temp_id", -1);
                intent.putExtra("intentType", 1);
                intent.putExtra("intentOriginalId", defaultWidgetConfigureInfo.healthyInfo.healthyData.wechat_originalid);
                intent.putExtra("intentUrl",defaultWidgetConfigureInfo.healthyInfo.healthyData.wechat_url);
            } else {
                intent = IntentUtils.createIntent(middle_click);
                intent.putExtra("temp_id", appWidgetId);

            }
        }
        // Limits the broadcast to this app's package.
        intent.setPackage(App.appContext.getPackageName());
        PendingIntent pendingIntent;
        // Request code appWidgetId gives each widget one tap PendingIntent: on S and later
        // FLAG_UPDATE_CURRENT replaces its extras, before that FLAG_CANCEL_CURRENT drops the old
        // one and makes a new one. It differs from the placeholder's PendingIntent by action, so
        // both can exist for one id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 及以上
            pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        int templateLayout = R.id.ll_body;
        views.setOnClickPendingIntent(templateLayout, pendingIntent);

        //更新值
        defaultWidgetConfigureInfo.setSystemAppWidgetId(appWidgetId);
        // The binding is saved before drawing and scheduling because refreshWidget, onReceive and
        // removeWidgetInfo reload the list from preferences rather than sharing this object.
        GsonHelper.saveObject(context, "widgetConfigureInfo", "small", configureInfos);
        // Templates 3, 9 and 13 are the ones treated as date-driven countdowns, here for category
        // 10 and in refreshWidget on every tick.
        boolean isByDate=false;
        if (defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() == 3 ||
                defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() == 9||
                defaultWidgetConfigureInfo.getDataDTO().getTemplate_id()==13
                ) {
            isByDate=true;
        }
        // Each branch attaches the body to ll_body; the bitmap branches do so only when a bitmap
        // was built, otherwise ll_body keeps the layout's own content and the texts set above are
        // not shown.
        if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id() == 9) {
            // <editor-fold desc="轮播图骨架">
            Log.e("TAG", "看下路径：" + defaultWidgetConfigureInfo.cacheBackgroundBitmapUrl+","+appWidgetId);
            views.removeAllViews(R.id.ll_body);
            views.addView(R.id.ll_body, remoteViewsBody);
            // Category 9 draws from three cached images, background, front and border, loaded from
            // stored paths; applyBackgroundBitmap merges, rounds and pushes them itself before the
            // general push below.
            applyBackgroundBitmap(WidgetUtils.loadPhotoBitmap(defaultWidgetConfigureInfo.cacheBackgroundBitmapUrl),
                    WidgetUtils.loadPhotoBitmap(defaultWidgetConfigureInfo.cacheFrontBitmapUrl),
                    WidgetUtils.loadPhotoBitmap(defaultWidgetConfigureInfo.cacheBorderBitmapUrl)
                    , appWidgetId, views, remoteViewsBody);
            // </editor-fold>
        } else if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id() == 10&&isByDate) {
            // <editor-fold desc="倒数日骨架">
            Log.e("TAG", "倒计日刷新");
            // The countdown is recomputed from the stored event; the entry's event is replaced
            // only when the day count differs, and the bitmap is then built from the entry.
            EventDataBean eventDataBean = DateCalculator.buildCountdown(defaultWidgetConfigureInfo.eventDataBean);
            Log.e("TAG","看下当前计算的值："+eventDataBean.day+","+defaultWidgetConfigureInfo.eventDataBean.day);
            if (eventDataBean.day!=defaultWidgetConfigureInfo.eventDataBean.day) {
                defaultWidgetConfigureInfo.eventDataBean=eventDataBean;
            }
            Bitmap bitmap = WidgetBitmaps.buildCountdownBitmap(context, defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id(), defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo);
            if (bitmap!=null) {
                views.removeAllViews(R.id.ll_body);
                views.addView(R.id.ll_body, remoteViewsBody);
                remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmap);
            }
            // </editor-fold>
        } else if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id() == 11) {
            // <editor-fold desc="天气骨架 不需要bitmap图片缓存，需要动态更新">
            Bitmap bitmap = WidgetBitmaps.buildWeatherBitmap(context, defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id(),
                    defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo, true);
            if (bitmap != null) {
                views.removeAllViews(R.id.ll_body);
                views.addView(R.id.ll_body, remoteViewsBody);
                remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmap);
            }
            // </editor-fold>
        } else if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id() == 12) {
            // <editor-fold desc="文字 动态 bitmap图片没有缓存需要">
            Bitmap bitmap = WidgetBitmaps.buildWordBitmap(context, defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id(),
                    defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo, false);
            if (bitmap != null) {
                views.removeAllViews(R.id.ll_body);
                views.addView(R.id.ll_body, remoteViewsBody);
                remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmap);
            }
            // </editor-fold>
        } else if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id() == 13) {
            // <editor-fold desc="星座 动态 bitmap图片没有缓存 需要">
            Bitmap bitmap = WidgetBitmaps.buildZodiacBitmap(context, defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id(),
                    defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo);
            if (bitmap != null) {
                views.removeAllViews(R.id.ll_body);
                views.addView(R.id.ll_body, remoteViewsBody);
                remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmap);
            }
            // </editor-fold>
        }else   if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id()==7){
            // <editor-fold desc="恋爱数天数 轮播需要">
            views.removeAllViews(R.id.ll_body);
            views.addView(R.id.ll_body, remoteViewsBody);

            // false here, while refreshWidget passes true for the same call on each tick.
            boolean isReLoadData=false;
            WidgetBitmaps.buildPhotoBitmap(context,
                    defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo,  views, appWidgetId, remoteViewsBody,isReLoadData);
            // </editor-fold>
        }
        else {
            // <editor-fold desc="默认一次定型">
            if (WidgetUtils.loadPhotoBitmap(defaultWidgetConfigureInfo.totalBitmapUrl) != null) {
                views.removeAllViews(R.id.ll_body);
                views.addView(R.id.ll_body, remoteViewsBody);
                remoteViewsBody.setImageViewBitmap(R.id.iv_bg, WidgetUtils.loadPhotoBitmap(defaultWidgetConfigureInfo.totalBitmapUrl));
            }
            // </editor-fold>
        }
        if (defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() ==31) {

        }else if (defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() ==19) {
        }
        AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
        try {
            // A failed push is only logged, and the scheduling below still runs.
            appWidgetManager1.updateAppWidget(appWidgetId, views);
        } catch (Exception e) {
            Log.e("TAG", "更新组件失败：" + e.getMessage());
        }
        // Scheduling happens once per id while this key is present; cancelRefresh removes it.
        if (remoteViewsCache.containsKey(appWidgetId)) {
            Log.e("TAG", "不用创建新的定时器了...");
            return;
        }
        // Category 9 gets the repeating alarm only when App.isSplashShown is false and the id has
        // none yet; when it already has one the method ends here, before the cache key and any
        // timer.
        if (defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id()==9&&!App.isSplashShown) {
            if (alarmIds.containsKey(appWidgetId)) {
                return;
            }
            Log.e("TAG","看下当前集合："+alarmIds.size()+","+alarmIds.containsKey(appWidgetId));
            startRepeatingAlarm(context,appWidgetId);
        }
        // Marks this id as scheduled for later calls on this provider object.
        remoteViewsCache.put(appWidgetId, views);
        //创建定时器
        if (App.disposables.containsKey(appWidgetId)) return;
        // Template 72 uses definePhotoBean.id as the refresh type, which scheduleRefresh reads as
        // hours, e.g. id 3 gives a first tick after 10800 s and then one every 10800 s. An id of 0
        // or a missing bean sets no timer.
        if (defaultWidgetConfigureInfo.getTemplateId()==72){
            DefinePhotoBean definePhotoBean = defaultWidgetConfigureInfo.definePhotoBean;
            if (definePhotoBean!=null) {
                int timeValue = definePhotoBean.id;
                if (timeValue!=0) {
                    try {
                        if (App.isSplashShown==false) {
                            scheduleRefresh(defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id(), timeValue, context,  appWidgetId, views, defaultWidgetConfigureInfo, configureInfos, remoteViewsBody,templateId);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }else {
            // Refresh type for other templates: an event uses its repeatType with 0 turned into 5;
            // weather with both lists, a twelve-sign bean, or word data also give 5; anything else
            // stays 0 and no timer starts. In the weather test && binds tighter than ||, so a
            // defineTwelveSignBean alone is enough.
            int repeatType=0;
            if (defaultWidgetConfigureInfo.eventDataBean!=null) {
                Log.e("TAG","倒数日刷新数据："+new Gson().toJson(defaultWidgetConfigureInfo.eventDataBean));
                 repeatType = defaultWidgetConfigureInfo.eventDataBean.repeatType;
                if (repeatType==0){
                    //一次
                    repeatType=5;
                }
            }else if (defaultWidgetConfigureInfo.weatherInfo!=null&&
                    defaultWidgetConfigureInfo.weatherInfo.hourWeatherList!=null&&defaultWidgetConfigureInfo.weatherInfo.dayWeatherList!=null||
            defaultWidgetConfigureInfo.defineTwelveSignBean!=null){
                //接口
                repeatType=5;
            }else if (defaultWidgetConfigureInfo.defineWordBean!=null&&defaultWidgetConfigureInfo.defineWordBean.wordData!=null){
                //文字接口
                repeatType=5;

            }
            try {
                // No timer is set while App.isSplashShown is true, and exceptions from setting one
                // up are swallowed.
                if (repeatType!=0&&App.isSplashShown==false) {
                    scheduleRefresh(defaultWidgetConfigureInfo.getDataDTO().getWidget_category_id(), repeatType, context,  appWidgetId, views, defaultWidgetConfigureInfo, configureInfos, remoteViewsBody,templateId);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Turns category and type into a first delay times and a period refreshInterval, both in
     * seconds, subscribes an RxJava stream on the main thread that calls refreshWidget on each
     * tick, and stores its Disposable in App.disposables under the widget id, where cancelRefresh
     * and removeWidgetInfo find it. A period of 0 gives a single tick; template 72 overrides both
     * values at the end.
     */
    private void scheduleRefresh(int categoryId, int type, Context context,  int appWidgetId, RemoteViews remoteView, CalenderSmallConfigureInfo defaultWidgetConfigureInfo, List<CalenderSmallConfigureInfo> configureInfos, RemoteViews remoteViewsBody, int templateId) {
        long refreshInterval=0L;
        long times=0L;
        if (categoryId==7){
            // Seconds left to the next whole minute, e.g. at 10:15:45 the delay is 60 - 45 = 15 s;
            // with period 0 this is a single tick unless the type sets a period.
            times=(long)(60-NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(),"ss")));
            refreshInterval=0;
        }else if (categoryId==11||categoryId==13){
            // Minutes left to the next hour, in seconds, then every 7200 s; seconds are not
            // subtracted, so at 10:40:30 the delay is (60 - 40) * 60 = 1200 s and the tick lands
            // at 11:00:30.
            times=(long) (60-NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(),"mm")))*60;
            refreshInterval=3600*2;
        }
        else {
            // 次日0点1分开始，每天刷新一次
            long currentTime = System.currentTimeMillis();
            // 86400000 ms is one day and 60 * 1000 ms one minute; the gap to now is turned into
            // whole seconds by the division below, and the period 3600 * 24 = 86400 s is one day.
            long startTime = DateUtils.getDayStart(currentTime) + 86400000L + 60 * 1000;
            times = (startTime - System.currentTimeMillis()) / 1000;
            refreshInterval=3600*24;
        }
        // 照片类按刷新类型重设首次延迟和间隔（秒）
        switch (type){
            // For category 7 each type replaces both values; other categories keep the values
            // chosen above.
            case 1:
                if (categoryId==7){
                    // The random value is drawn once per scheduling and reused as the period, so
                    // the spacing stays fixed until the timer is replaced; e.g. a draw of 10 gives
                    // (10 + 5) * 60 = 900 s.
                    times = (AppUtils.randomInt(55) + 5) * 60; // 随机分钟数
                    refreshInterval = times;
                }
                break;
            case 2:
                if (categoryId==7){
                    // Type 2: first tick after 300 s, then every 300 s.
                    times = 5 * 60;
                    refreshInterval = times;
                }
                break;
            case 3:
                if (categoryId==7){
                    // Random hours plus 2, in seconds; a draw of 4 gives 6 * 3600 = 21600 s
                    // between ticks.
                    times = (AppUtils.randomInt(22) + 2) * 60 * 60; // 随机小时数
                    refreshInterval = times;
                }
                break;
            case 4:
                if (categoryId==7){
                    // Type 4: hourly for category 7.
                    times = 60 * 60;
                    refreshInterval = times;
                } else if (categoryId==10){
                    DateUtils.formatTime(System.currentTimeMillis(), "mm");
                }
                break;
            case 5:
                if (categoryId==11){
                    Log.e("TAG","天气循环处理中");
                    DateUtils.formatTime(System.currentTimeMillis(), "mm");
                } else if (categoryId==12){
                    DefineWordBean defineWordBean = defaultWidgetConfigureInfo.defineWordBean;
                    if (defineWordBean!=null) {
                        List<WordOneFamousDataBean.Word> wordData = defineWordBean.wordData;
                        if (wordData!=null) {
                            if (!wordData.isEmpty()){
                            }
                        }
                    }
                }else if (categoryId==13){
                    DateUtils.formatTime(System.currentTimeMillis(), "mm");
                }
                break;
        }
        if (defaultWidgetConfigureInfo.getTemplateId()==72){
            // Template 72 reads type as hours for both the first delay and the period, e.g. type 2
            // gives 7200 s.
            times = type * 60 * 60;
            refreshInterval = times;
        }
        Log.e("TAG","刷新小"+times+","+refreshInterval+","+appWidgetId+","+defaultWidgetConfigureInfo.getTemplateId());
        // interval emits 0, 1, 2 and so on, first after the delay and then once per period; timer
        // emits a single 0 and completes. Both deliver on the main thread.
        Observable<Long> ticks = refreshInterval > 0
                ? Observable.interval(times, refreshInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                : Observable.timer(times, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
        Disposable disposable =
                ticks.subscribe(time -> refreshWidget(context,  defaultWidgetConfigureInfo, templateId, appWidgetId,categoryId, time));
        // updateWidget checks containsKey before calling here, so each id keeps one stored
        // Disposable.
        App.disposables.put(appWidgetId, disposable);
    }
    
    /**
     * Runs on each tick on the main thread. It reloads the saved list and takes the entry at the
     * index captured when the timer was set, keeping the captured entry if the list is missing or
     * empty, so list positions must stay stable; removeWidgetInfo only unbinds entries and never
     * removes them. Category 7 redraws photos on every tick, countdown templates redraw only when
     * the day count changed, and categories 11, 12 and 13 rebuild their bitmaps.
     */
    private void refreshWidget(Context context, CalenderSmallConfigureInfo defaultWidgetConfigureInfo
    , int templateId, int appWidgetId,int categoryId, Long time) throws Exception {
        List<CalenderSmallConfigureInfo> configureInfos = WidgetUtils.loadSmallWidgetConfigs(context);
        if (configureInfos!=null&&!configureInfos.isEmpty()) {
            defaultWidgetConfigureInfo=configureInfos.get(templateId);
        }
        Log.e("TAG", "小组件 小 循环 刷新...."+appWidgetId+","+time);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        String day = DateUtils.formatTime(System.currentTimeMillis(), "dd");
            if (categoryId==7){
                //轮播图刷新
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                RemoteViews remoteViewsBody = WidgetBitmaps.createRemoteViews(context.getPackageName(), defaultWidgetConfigureInfo.getTemplateId());
                views.removeAllViews(R.id.ll_body);
                views.addView(R.id.ll_body, remoteViewsBody);
                // Each redraw pushes a fresh RemoteViews tree, so the tap target is set again,
                // with the entry's bound id as request code.
                setClickIntent(defaultWidgetConfigureInfo, defaultWidgetConfigureInfo.getSystemAppWidgetId(), context, views);
                Log.e("TAG", "轮播图刷新...");
                // true asks buildPhotoBitmap to reload; the list holding this entry is saved after
                // the builder has run.
                WidgetBitmaps.buildPhotoBitmap(context,
                        defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo,  views, appWidgetId, remoteViewsBody,true);
                GsonHelper.saveObject(context, "widgetConfigureInfo", "small", configureInfos);
            }

            //联动固钉组件更新 此塞不用更新 天数更新
            if (defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() == 3 ||
                    defaultWidgetConfigureInfo.getDataDTO().getTemplate_id() == 9||defaultWidgetConfigureInfo.getDataDTO().getTemplate_id()==13
            ) {
                    // The countdown is recomputed on every tick, but a new image is pushed only
                    // when the computed day count differs from the stored one, e.g. stored 5 and
                    // computed 4 redraw, while 5 and 5 do nothing.
                    EventDataBean eventDataBean = DateCalculator.buildCountdown(defaultWidgetConfigureInfo.eventDataBean);
                    Log.e("TAG","看下当前计算的值："+eventDataBean.day+","+defaultWidgetConfigureInfo.eventDataBean.day);
                    if (eventDataBean.day!=defaultWidgetConfigureInfo.eventDataBean.day) {
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                        RemoteViews remoteViewsBody = WidgetBitmaps.createRemoteViews(context.getPackageName(), defaultWidgetConfigureInfo.getTemplateId());
                        setClickIntent(defaultWidgetConfigureInfo, defaultWidgetConfigureInfo.getSystemAppWidgetId(), context, views);

                        // When the list was reloaded the entry is one of its elements, so this
                        // assignment and the save below persist the new count.
                        defaultWidgetConfigureInfo.eventDataBean = eventDataBean;
                        Bitmap bitmapGu = WidgetBitmaps.buildCountdownBitmap(context, categoryId,
                                defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo);
                        if (bitmapGu != null) {
                            views.removeAllViews(R.id.ll_body);
                            views.addView(R.id.ll_body, remoteViewsBody);
                            remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmapGu);

                        }
                        GsonHelper.saveObject(context, "widgetConfigureInfo", "small", configureInfos);
                        try {
                            appWidgetManager.updateAppWidget(appWidgetId, views);
                        } catch (Exception ignored) {
                        }
                    }
            }
            // The weather view is pushed even without a bitmap, in which case ll_body keeps the
            // layout's own content; false is passed here, where updateWidget passes true.
            if (categoryId == 11) {
                Log.e("TAG", "刷新当前的天气信息");
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                RemoteViews remoteViewsBody = WidgetBitmaps.createRemoteViews(context.getPackageName(), defaultWidgetConfigureInfo.getTemplateId());
                setClickIntent(defaultWidgetConfigureInfo, defaultWidgetConfigureInfo.getSystemAppWidgetId(), context, views);

                // <editor-fold desc="天气骨架 不需要bitmap图片缓存，需要动态更新">
                Bitmap bitmap = WidgetBitmaps.buildWeatherBitmap(context, categoryId,
                        defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo, false);
                if (bitmap != null) {
                    views.removeAllViews(R.id.ll_body);
                    views.addView(R.id.ll_body, remoteViewsBody);
                    remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmap);
                }
                try {
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                } catch (Exception ignored) {
                }
                // </editor-fold>
            } else if (categoryId == 12) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                RemoteViews remoteViewsBody = WidgetBitmaps.createRemoteViews(context.getPackageName(), defaultWidgetConfigureInfo.getTemplateId());
                setClickIntent(defaultWidgetConfigureInfo, defaultWidgetConfigureInfo.getSystemAppWidgetId(), context, views);
                Log.e("TAG", "刷新当前的文字信息");
                // <editor-fold desc="文字 动态 bitmap图片没有缓存需要">
                Bitmap bitmap = WidgetBitmaps.buildWordBitmap(context, categoryId,
                        defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo, true);
                // Category 12 and 13 redraws are pushed only when a bitmap was built, so a failed
                // build leaves the previous image on screen.
                if (bitmap != null) {
                    views.removeAllViews(R.id.ll_body);
                    views.addView(R.id.ll_body, remoteViewsBody);
                    remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmap);
                    try {
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                    } catch (Exception ignored) {
                    }
                }
                // </editor-fold>
            } else if (categoryId == 13) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
                RemoteViews remoteViewsBody = WidgetBitmaps.createRemoteViews(context.getPackageName(), defaultWidgetConfigureInfo.getTemplateId());
                setClickIntent(defaultWidgetConfigureInfo, defaultWidgetConfigureInfo.getSystemAppWidgetId(), context, views);
                Log.e("TAG", "刷新当前的星座信息");
                // <editor-fold desc="星座 动态 bitmap图片没有缓存 需要">
                Bitmap bitmap = WidgetBitmaps.buildZodiacBitmap(context, categoryId,
                        defaultWidgetConfigureInfo.getDataDTO().getTemplate_id(), defaultWidgetConfigureInfo);
                if (bitmap != null) {
                    views.removeAllViews(R.id.ll_body);
                    views.addView(R.id.ll_body, remoteViewsBody);
                    remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmap);
                    try {
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                    } catch (Exception ignored) {
                    }
                }
                // </editor-fold>
            }
    }

    // 按颜色数量（3或4个）设置倒数日文字颜色
    private void applyWordsColors(HomeWidgetInfo.DataDTO defaultWidgetConfigureInfo, int templateId, RemoteViews remoteViewsBody, List<HomeWidgetInfo.WordsColorDTO> words_color) {
        // Three colours: [0] event type, [1] day count and day, [2] year and month/day, plus
        // tv_view for template 9. Four colours: [0] event type, [1] day count, [2] day and
        // tv_view, year from [2] for template 3 and from [3] otherwise, month/day from [3]. Other
        // sizes change nothing.
        if (words_color.size()==3){
            remoteViewsBody.setTextColor(R.id.tv_event_type,
                    Color.parseColor(words_color.get(0).getWord_color()));
            remoteViewsBody.setTextColor(R.id.tv_day_count,
                    Color.parseColor(words_color.get(1).getWord_color()));
            remoteViewsBody.setTextColor(R.id.tv_day,
                    Color.parseColor(words_color.get(1).getWord_color()));
            remoteViewsBody.setTextColor(R.id.tv_year,
                    Color.parseColor(words_color.get(2).getWord_color()));
            remoteViewsBody.setTextColor(R.id.tv_month_day,
                    Color.parseColor(words_color.get(2).getWord_color()));
            if (templateId==9){
                remoteViewsBody.setTextColor(R.id.tv_view,
                        Color.parseColor(words_color.get(2).getWord_color()));
            }

        }else if (words_color.size()==4){
            remoteViewsBody.setTextColor(R.id.tv_event_type,
                    Color.parseColor(words_color.get(0).getWord_color()));
            remoteViewsBody.setTextColor(R.id.tv_day_count,
                    Color.parseColor(words_color.get(1).getWord_color()));
            remoteViewsBody.setTextColor(R.id.tv_day,
                    Color.parseColor(words_color.get(2).getWord_color()));
            if (templateId==3) {
                remoteViewsBody.setTextColor(R.id.tv_year,
                        Color.parseColor(words_color.get(2).getWord_color()));
            }else {
                remoteViewsBody.setTextColor(R.id.tv_year,
                        Color.parseColor(words_color.get(3).getWord_color()));
            }
            remoteViewsBody.setTextColor(R.id.tv_month_day,
                    Color.parseColor(words_color.get(3).getWord_color()));
            remoteViewsBody.setTextColor(R.id.tv_view,
                    Color.parseColor(words_color.get(2).getWord_color()));

        }
    }

    private static void setEventTexts(EventDataBean eventDataBean, int templateId, RemoteViews views) {
        // No event leaves the body layout's own texts untouched.
        if (eventDataBean==null) return;

        views.setTextViewText(R.id.tv_event_type, eventDataBean.getEventName());
        views.setTextViewText(R.id.tv_day_count, eventDataBean.day + "");
        // The year is formatted as four digits with 年 appended and the date as MM/dd, both from
        // eventMillisecond through DateUtils.formatTime; the day count is the bare number, e.g. 12
        // shows "12".
        views.setTextViewText(R.id.tv_year, DateUtils.formatTime(eventDataBean.eventMillisecond, "yyyy") + "年");
        views.setTextViewText(R.id.tv_month_day, DateUtils.formatTime(eventDataBean.eventMillisecond, "MM/dd"));

    }
    private static void setSingleTextColor(HomeWidgetInfo.DataDTO defaultWidgetConfigureInfo, int templateId, RemoteViews remoteViewsBody, int textColor) {
        // One colour for all five event views, and for tv_view too when templateId is 9, matching
        // the three-colour case of applyWordsColors.
        remoteViewsBody.setTextColor(R.id.tv_event_type, textColor);
        remoteViewsBody.setTextColor(R.id.tv_day_count, textColor);
        remoteViewsBody.setTextColor(R.id.tv_day, textColor);
        remoteViewsBody.setTextColor(R.id.tv_year, textColor);
        remoteViewsBody.setTextColor(R.id.tv_month_day, textColor);
        if (templateId==9){
            remoteViewsBody.setTextColor(R.id.tv_view, textColor);
        }

    }

    private static void setWeatherTexts(DefineWeatherBean weatherData, int templateId, RemoteViews views) {
        // Weather reuses the event text views: the city area goes to tv_event_type and the
        // temperature to tv_day_count, with null or empty values shown as empty text.
        if (weatherData == null) {
            return;
        }
        views.setTextViewText(R.id.tv_event_type, TextUtils.isEmpty(weatherData.cityArea) ? "" : weatherData.cityArea);
        views.setTextViewText(R.id.tv_day_count, TextUtils.isEmpty(weatherData.temperature) ? "" : weatherData.temperature);

    }

    // 叠加背景、前景和边框，圆角处理后设置到小部件
    private void applyBackgroundBitmap(Bitmap bitmap, Bitmap bitmapFront, Bitmap bitmapBorder, int appWidgetId, RemoteViews views, RemoteViews remoteViewsBody) {
        // Background and front are merged with the background first when both exist, otherwise
        // whichever is present is used; the border goes on top, the result gets corner radius 13
        // and is pushed. A null rounded result returns without pushing, and updateWidget's own
        // push follows either way.
        Bitmap finalBitmap;
        // 叠加bitmap
        if (bitmapFront != null && bitmap != null) {
            finalBitmap = BitmapUtils.mergeBitmap(bitmap, bitmapFront);
        } else {
            finalBitmap = bitmap != null ? bitmap : bitmapFront;
        }
        if (bitmapBorder != null) {
            finalBitmap = BitmapUtils.mergeBitmap(finalBitmap, bitmapBorder);
        }
        int round = 13; // 调整圆角半径
        bitmap = BitmapUtils.toRoundCorner(finalBitmap, round);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.appContext);
        if (bitmap == null) return;
        remoteViewsBody.setImageViewBitmap(R.id.iv_bg, bitmap);
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the same tap PendingIntent as updateWidget for the fresh trees that refreshWidget
     * pushes; with the same request code and action it replaces the extras of the one already set
     * (FLAG_UPDATE_CURRENT) or recreates it (FLAG_CANCEL_CURRENT).
     */
    private void setClickIntent(CalenderSmallConfigureInfo defaultWidgetConfigureInfo, int appWidgetId, Context context, RemoteViews views) {
        Intent intent;
        if (defaultWidgetConfigureInfo.healthyInfo!=null&& defaultWidgetConfigureInfo.healthyInfo.healthyData!=null){
            int userSelectType = defaultWidgetConfigureInfo.healthyInfo.userSelectType;
            if (userSelectType == 2) {
                //支付宝
                intent = IntentUtils.createIntent(zhi_fu_bao_click);
                intent.putExtra("temp_id", -1);
                intent.putExtra("intentType", 2);
                intent.putExtra("intentUrl", defaultWidgetConfigureInfo.healthyInfo.healthyData.alipay_url);
            } else  if (userSelectType == 1) {
                //服务号 微信
                intent = IntentUtils.createIntent(wei_xin_click);
                intent.putExtra("temp_id", -1);
                intent.putExtra("intentType", 1);
                intent.putExtra("intentOriginalId", defaultWidgetConfigureInfo.healthyInfo.healthyData.wechat_originalid);
                intent.putExtra("intentUrl",defaultWidgetConfigureInfo.healthyInfo.healthyData.wechat_url);
            } else {
                intent = IntentUtils.createIntent(middle_click);
                intent.putExtra("temp_id", appWidgetId);
            }
        }else {
            intent = IntentUtils.createIntent(middle_click);
            intent.putExtra("temp_id", appWidgetId);
        }
        intent.setPackage(App.appContext.getPackageName());
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 及以上
            pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        int templateLayout = R.id.ll_body;
        views.setOnClickPendingIntent(templateLayout, pendingIntent);
    }

    /**
     * Called from onDeleted. It disposes the RxJava timer kept for the id, then searches from the
     * end for an entry bound to the id, sets it to -1 and saves; only the last such entry is
     * unbound. Entries stay in the list, so indexes captured by other timers keep pointing at the
     * same entries. The timer is disposed only when the saved list has entries.
     */
    private void removeWidgetInfo(Context context, int appWidgetId) {
        String loadDate = GsonHelper.getPrefString(context, "widgetConfigureInfo", "small");
        ArrayList<CalenderSmallConfigureInfo> arrayList = GsonHelper.getDeserializingGson().fromJson(loadDate, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
        }.getType());
        if (arrayList!=null&&!arrayList.isEmpty()) {
            Iterator<Map.Entry<Integer, Disposable>> iterator = App.disposables.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Disposable> entry = iterator.next();
                // getKey() is unboxed, so ids are compared by value.
                if (entry.getKey() == appWidgetId) {
                    Disposable disposable = entry.getValue();
                    if (disposable != null) {
                        Log.e("TAG","释放里面的时间器");
                        disposable.dispose();
                    }
                    Log.e("TAG","删除集合里面的元素");
                    iterator.remove();
                }
            }

            for (int i = arrayList.size() - 1; i >= 0; i--) {
                if (arrayList.get(i).getSystemAppWidgetId() == appWidgetId) {
                    arrayList.get(i).setSystemAppWidgetId(-1);
                    GsonHelper.saveObject(context, "widgetConfigureInfo", "small", arrayList);
                    break;
                }
            }
        }
    }

}
