/*
 * Runs ForegroundService and BootReceiver under Robolectric. The first test places weather,
 * constellation and clock widgets and makes their saved data stale. It then starts the service and
 * checks the foreground notification, the clock's timer and the redraw. Next it runs the periodic
 * refresh out of the service's private scheduler to see weather and luck fetched again, and
 * finally lets the daily reminder fire. The second test checks that boot sets a repeating two-hour
 * alarm whose intent starts the service, and that a user-present broadcast also starts it.
 */
package com.syvirio.widget.widgets.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.configure.ConfigureFlow;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;
import com.syvirio.widget.widgets.provider.HomeWidgetTest;
import com.syvirio.widget.widgets.utils.WidgetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** ForegroundService and BootReceiver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serviceShowsItsNotificationRedrawsWidgetsAndFetchesWeatherAndLuck() throws Exception {
        ConfigureFlow.startApp();
        // Placed weather, constellation and clock widgets, whose saved data and design are old.
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Pairs of {category, template}, all small. Placing them in this order makes saved indices
        // 0, 1 and 2 the weather, constellation and clock designs.
        for (int[] kind : new int[][]{{11, 37}, {13, 20}, {9, 27}}) {
            HomeWidgetTest.addDesign(app, HomeWidgetTest.design(app, 1, kind[0], kind[1], Color.RED));
            launcher.createWidget(ChildSmallWidgetCalendarProvider.class, R.layout.wd_bd_calender_child_small);
        }
        List<CalenderSmallConfigureInfo> saved = WidgetUtils.loadSmallWidgetConfigs(app);
        // Marks the weather as stale. The refresh must bring the name back to the city the design
        // set.
        saved.get(0).weatherInfo.now.location_name = "旧";
        // The luck is cleared so that its refetch can be seen.
        saved.get(1).defineTwelveSignBean.signLuckResult = null;
        // A blue background replaces the red one, and the service's start must redraw the clock
        // with it.
        saved.get(2).cacheBackgroundBitmapUrl = HomeWidgetTest.png(app, "new", Color.BLUE);
        int clockId = saved.get(2).getSystemAppWidgetId();
        // Saved back under the same key and list name that WidgetUtils loads from.
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", saved);
        launcher.setRequestPinAppWidgetSupported(true);
        // The daily reminder set on the coupons screen, a minute from now.
        SharedPrefs.create2().putString("USER_SETTING_TIMER", String.valueOf(System.currentTimeMillis() + 60_000));
        SharedPrefs.create2().putString("isOpen", "1");

        // Clears timers so that the clock's entry must come from the service's own start.
        App.disposables.clear();
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        ForegroundService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("建议保留此通知，以便更新小组件数据", shadowOf(notification).getContentText().toString());
        // Its start redraws the placed widgets and gives the clock its minute timer.
        assertTrue(App.disposables.containsKey(clockId));
        TestSupport.waitFor(() -> {
            Bitmap shown = ((BitmapDrawable) ((ImageView) launcher.getViewFor(clockId).findViewById(R.id.iv_bg)).getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.BLUE;
        });

        // The refresh runs 10 minutes after the start and then every 2 hours: run that tick.
        Field field = ForegroundService.class.getDeclaredField("scheduler");
        field.setAccessible(true);
        ScheduledThreadPoolExecutor scheduler = (ScheduledThreadPoolExecutor) field.get(service);
        TestSupport.waitFor(() -> !scheduler.getQueue().isEmpty());
        RunnableScheduledFuture<?> tick = (RunnableScheduledFuture<?>) scheduler.getQueue().peek();
        // The tick's delay must be 10 minutes, within a tolerance of 1.
        assertEquals(10, tick.getDelay(TimeUnit.MINUTES), 1);
        assertTrue(tick.isPeriodic());
        // run executes the tick on the test thread. The wait below then polls until both fetches
        // have been saved.
        tick.run();
        TestSupport.waitFor(() -> {
            List<CalenderSmallConfigureInfo> now = WidgetUtils.loadSmallWidgetConfigs(app);
            return now.get(0).weatherInfo.now.location_name.equals("北京市") && now.get(1).defineTwelveSignBean.signLuckResult != null;
        });
        // Stops the executor so that no queued tick runs after the test.
        scheduler.shutdownNow();

        // The daily reminder shows at its time; its tap goes to NotifyReceiver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Reads the notification posted with id 0.
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("又到时间薅羊毛啦", shadowOf(reminder).getContentTitle().toString());
        assertEquals(NotifyReceiver.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // Destroying the controller ends the service that was started above.
        controller.destroy();
    }

    @Test
    public void bootSetsTheTwoHourAlarmWhoseReceiverStartsTheService() throws Exception {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 2 × 60 × 60 × 1000 = 7,200,000 ms between alarms.
        assertEquals(2 * 60 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(ForegroundService.alarmAction, shadowOf(alarm.operation).getSavedIntent().getAction());
        // Sending the pending intent stands in for the alarm firing.
        alarm.operation.send();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A user-present broadcast to the same receiver must also start the service.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
