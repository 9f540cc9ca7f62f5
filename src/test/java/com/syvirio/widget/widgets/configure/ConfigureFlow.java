/*
 * Test helpers that drive the real app through Robolectric up to a configure screen, then simulate
 * a user on it. startApp waits for the login token, and intentFor asks HomeVm for the first page
 * of widgets and lets WidgetNavigator start the screen for one of them. open(Intent) builds that
 * screen from the captured intent. Every helper waits by wall-clock time through
 * TestSupport.waitFor. Taps are spaced by more than a second, so the screens' repeat-tap guard
 * does not drop them. Each test class shares the static state these calls leave behind: prefs, the
 * application's broadcasts and the started-activity queue.
 */
package com.syvirio.widget.widgets.configure;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.base.SuccessCallback;
import com.syvirio.widget.bx.main.vm.HomeVm;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The way to a configure screen the app takes: start at WelcomeActivity, agree to the consent
 * dialog, MainActivity logs in, the widget list comes from the server replacement
 * through HomeVm, and WidgetNavigator.openWidgetConfigure starts the screen for one widget.
 */
public final class ConfigureFlow {

    private ConfigureFlow() {
    }

    /** The app started from its launcher activity, with its visitor login done. */
    public static MainActivity startApp() {
        MainActivity main = TestSupport.launchApp();
        // The visitor login is done once a non-empty "token" is in SharedPrefs; nothing later may
        // run before that, since server calls need it.
        TestSupport.waitFor(() -> !TextUtils.isEmpty(SharedPrefs.create2().getString("token")));
        return main;
    }

    /** The intent WidgetNavigator builds for the server's widget widgetSn. */
    static Intent intentFor(MainActivity main, int widgetSn) {
        List<HomeWidgetInfo.DataDTO> widgets = new ArrayList<>();
        HomeVm vm = new HomeVm();
        // Asks for page 1 with 50 widgets per page, so any widgetSn beyond the first 50 on the
        // server is never found.
        vm.getWidgetDataList(main, vm.buildPageParams(50, 1), new SuccessCallback<List<HomeWidgetInfo.DataDTO>>() {
            @Override
            public void onResult(ResultInfo result) {
            }

            @Override
            public void onSuccess(List<HomeWidgetInfo.DataDTO> data) {
                // The list is filled only from onSuccess; onResult is left empty, so a failed
                // request leaves it empty and the wait below does not end.
                widgets.addAll(data);
            }
        });
        TestSupport.waitFor(() -> !widgets.isEmpty());
        // Every widget with this widgetSn is opened, but only the first started intent is
        // returned. With no match, nothing is started and getNextStartedActivity returns null.
        for (HomeWidgetInfo.DataDTO widget : widgets) {
            if (widget.getWidget_sn() == widgetSn) {
                WidgetNavigator.openWidgetConfigure(main, widget);
            }
        }
        // Taking the intent off the queue also clears it, so the next getNextStartedActivity in a
        // test sees the screen started after this one.
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseConfigureActivity> T open(Intent intent) {
        try {
            // The screen class is read from the intent's component, so a caller gets the exact
            // subclass it asks for; a wrong T fails only at the caller's cast.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The window gets focus as on a device (onWindowFocusChanged sizes the preview).
            T activity = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A component naming a class that is not on the test classpath is reported as a broken
            // test setup, not a checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the configure screen of the server's widget widgetSn from the app's start. */
    static <T extends BaseConfigureActivity> T open(int widgetSn) {
        return open(intentFor(startApp(), widgetSn));
    }

    /** Lets queued work, server calls and image loads finish for ms of real time. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The end time is captured once; the predicate is true only after that instant, so waitFor
        // keeps running for the whole ms. A waitFor with a shorter limit than ms would stop early.
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    static void settle() {
        // 600 ms is the default wait after opening a screen or tapping.
        settle(600);
    }

    /** A user's tap: a pause first, as the screens drop taps that come within a second. */
    static void tap(View view) {
        // 1100 ms is just over the one second within which the screens drop a second tap, so taps
        // in a row all count.
        settle(1100);
        // performClick returns false when the view has no click listener, so a tap on a view that
        // does nothing fails the test.
        assertTrue(view.performClick());
        settle();
    }

    /** A toast with this text was shown, a plain one or blankj ToastUtils' (text in android:id/message). */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text) || ShadowToast.showedCustomToast(text, android.R.id.message);
    }

    /** The last broadcast that redraws one placed widget (its id in "tempId"). */
    static Intent lastUpdate() {
        Intent update = null;
        // Every broadcast the application sent is scanned, and the last matching one wins. It
        // returns null when no widget update was sent.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.widget_update_one".equals(sent.getAction())) {
                update = sent;
            }
        }
        return update;
    }

    static void tapItem(RecyclerView list, int position) {
        // The view holder exists only once the list has laid out that row, so the list scrolls and
        // settles first; otherwise findViewHolderForAdapterPosition returns null and tap throws.
        list.scrollToPosition(position);
        settle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
