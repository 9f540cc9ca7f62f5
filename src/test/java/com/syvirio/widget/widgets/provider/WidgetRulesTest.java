/*
 * Checks three rules. A health-code tap broadcast opens only a link saved in a design. A clock
 * timer firing after another design was saved keeps that newer design. A photo design with
 * interval code 0 registers no timer. Timers are kept in the static App.disposables map, keyed by
 * widget id, so that map and the splash flag are reset before each test.
 */
package com.syvirio.widget.widgets.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.syvirio.widget.common.App;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.service.ForegroundService;
import com.syvirio.widget.widgets.utils.WidgetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The rules the home-screen widgets and their timers rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void noTimersLeft() {
        // Static state lives across tests in the same process, so timers left over from one test
        // could fire into the next.
        App.disposables.clear();
        App.isSplashShown = false;
    }

    @Test
    public void healthCodeTapsOpenOnlySavedLinks() {
        HomeWidgetTest.addDesign(app, HomeWidgetTest.design(app, 1, -1, 65, Color.RED));
        // This link differs from the one design saves, so neither provider may start anything for
        // it.
        Intent forged = new Intent("zhi_fu_bao_click").putExtra("intentUrl", "alipays://platformapi/startapp?appId=666");
        new ChildBigWidgetCalendarProvider().onReceive(app, forged);
        new ChildSmallWidgetCalendarProvider().onReceive(app, forged);
        // Null means neither broadcast started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent saved = new Intent("zhi_fu_bao_click").putExtra("intentUrl", "alipays://platformapi/startapp?appId=0000000000000001");
        // The same action carrying the saved link is accepted.
        new ChildBigWidgetCalendarProvider().onReceive(app, saved);
        assertEquals("alipays", shadowOf(app).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void clockTimerKeepsDesignsSavedAfterIt() {
        HomeWidgetTest.addDesign(app, HomeWidgetTest.design(app, 1, 9, 27, Color.RED));
        int id = launcher.createWidget(ChildSmallWidgetCalendarProvider.class, R.layout.wd_bd_calender_child_small);
        // Drops any timer that placement started, so only the one scheduled below runs.
        App.disposables.clear();
        List<CalenderSmallConfigureInfo> saved = WidgetUtils.loadSmallWidgetConfigs(app);
        ForegroundService.scheduleWidgetRefresh(saved.get(0), saved, 0);
        // This design is saved after the timer was handed its list. The timer's save must not drop
        // it.
        HomeWidgetTest.addDesign(app, HomeWidgetTest.design(app, 1, 9, 28, Color.RED));
        // Sixty-one seconds is enough for one minute tick to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        List<CalenderSmallConfigureInfo> after = WidgetUtils.loadSmallWidgetConfigs(app);
        assertEquals(2, after.size());
        // The first design must still be bound to the placed widget after the tick.
        assertEquals(id, after.get(0).getSystemAppWidgetId());
    }

    @Test
    public void photoIntervalCodeZeroSetsNoTimer() {
        for (int size : new int[]{1, 2}) {
            CalenderSmallConfigureInfo photo = HomeWidgetTest.design(app, size, 7, 72, Color.RED);
            photo.definePhotoBean.id = 0;
            // Ids 41 and 42 are the keys the assertion looks under.
            photo.setSystemAppWidgetId(40 + size);
            ForegroundService.scheduleWidgetRefresh(photo, Collections.singletonList(photo), 0);
            assertFalse(App.disposables.containsKey(40 + size));
        }
    }
}
