/*
 * Robolectric tests that drive the app from its launcher, building each screen from the intent the
 * previous one started, because Robolectric does not launch started activities by itself.
 * WelcomeActivity picks its path from the "USER_FIRST_ENTER" flag in SharedPrefs.create2(): unset
 * means the consent dialog, and "1" means the splash. The same store holds the login token that
 * the tests read and overwrite. Once a MainActivity is up, waitForHome polls until its home list
 * has filled, and WidgetSearchActivityTest reuses it.
 */
package com.syvirio.widget.bx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.activity.WidgetMarketActivity;
import com.syvirio.widget.bx.dialog.HomeTipDialog;
import com.syvirio.widget.bx.fragment.MineFragment;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The launcher, consent, visitor login, tabs and the home tab; a widget tap on a cold start. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** A first run asks for consent; agreeing logs in and fills the home tab. */
    @Test
    public void firstRunAsksConsentThenShowsHome() {
        // Started before WelcomeActivity is built, because agreeing to the consent below logs in
        // and loads the home tab's lists.
        TestSupport.startServer();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No "USER_FIRST_ENTER" is stored yet, so WelcomeActivity goes straight to MainActivity.
        // MainActivity is then built by hand from that intent.
        Intent intent = TestSupport.nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // getLatestDialog returns the most recent dialog shown, so the consent dialog must be the
        // last one MainActivity put up during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof HomeTipDialog);
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_agree).performClick();

        // Agreeing stores "1", the same value laterStartGoesThroughSplashToMain seeds to skip this
        // dialog.
        assertEquals("1", SharedPrefs.create2().getString("USER_FIRST_ENTER"));
        waitForHome(main);
        // Read only after waitForHome, because the login that writes the token finishes while that
        // wait polls.
        assertNotNull(SharedPrefs.create2().getString("token"));
        // The banner ViewPager2 is the first child of the viewPager container, not the container
        // itself.
        ViewPager2 banner = (ViewPager2) ((ViewGroup) main.findViewById(R.id.viewPager)).getChildAt(0);
        assertTrue(banner.getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) main.findViewById(R.id.rv_hot)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) main.findViewById(R.id.rv_latest)).getAdapter().getItemCount() > 0);
    }

    /** A later start goes through the splash, whose ad fails at once, to the main screen. */
    @Test
    public void laterStartGoesThroughSplashToMain() {
        TestSupport.startServer();
        // Seeded before setup so that WelcomeActivity takes the later-start path.
        SharedPrefs.create2().putString("USER_FIRST_ENTER", "1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // WelcomeActivity finishes itself after starting MainActivity, so it is not left under it.
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Accepts no dialog at all, or any dialog other than the consent one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof HomeTipDialog);
        waitForHome(main);
    }

    /** A call refused for its token (code 1008, here the market's list) logs in again and stores a new token. */
    @Test
    public void refusedTokenLogsInAgain() {
        MainActivity main = TestSupport.launchApp();
        waitForHome(main);
        // Overwritten after the login has stored a real token, so the next call carries a value
        // the server refuses.
        SharedPrefs.create2().putString("token", "expired");
        WidgetNavigator.openHotMarket(main, true, "热门组件");
        // Built from the started intent, because only the market activity's setup sends the list
        // call that gets refused.
        Robolectric.buildActivity(WidgetMarketActivity.class, TestSupport.nextStarted(main)).setup();
        // Passes only once a second login has replaced "expired" with a fresh token.
        TestSupport.waitFor(() -> !"expired".equals(SharedPrefs.create2().getString("token")));
    }

    /** Tabs switch fragments; one back press toasts, a second one within 2.5 s goes to the background. */
    @Test
    public void tabsAndBack() {
        MainActivity main = TestSupport.launchApp();
        waitForHome(main);
        main.findViewById(R.id.secondTabButton).performClick();
        // Idling the main looper runs the fragment change the tab click posted, so visibility is
        // checked after the switch.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());

        // Both key events are sent at once, well inside the 2.5 s window: the first returns false
        // and toasts, and the second returns true.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再次操作返回到桌面", TestSupport.latestToast());
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    /** A tap on a placed widget while the app is not running starts it, and that widget's editor opens. */
    @Test
    public void widgetTapOnColdStartOpensItsEditor() {
        TestSupport.startServer();
        SharedPrefs.create2().putString("USER_FIRST_ENTER", "1");
        Application app = RuntimeEnvironment.getApplication();
        HomeWidgetInfo.DataDTO widget = new HomeWidgetInfo.DataDTO();
        widget.setWidget_category_id(9);
        widget.setWidget_size(1);
        CalenderSmallConfigureInfo design = new CalenderSmallConfigureInfo();
        design.setDataDTO(widget);
        // System id 7 is the id the broadcast below names as "temp_id". Saving under
        // "widgetConfigureInfo"/"small" is what lets the tap find this design.
        design.setSystemAppWidgetId(7);
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", Collections.singletonList(design));

        // The app's process runs only for the broadcast, not in the foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // IMPORTANCE_CACHED makes the app's only listed process a background one, as on a cold
        // start.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        // Called directly on a new provider, as the system would deliver the tap. Its only source
        // of state is the design saved above.
        new ChildSmallWidgetCalendarProvider().onReceive(app, new Intent("middle_click").putExtra("temp_id", 7));
        // The provider starts MainActivity from the application context, so the intent is taken
        // from the application's shadow, not from an activity's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent editor = TestSupport.nextStarted(main);
        assertEquals(CalenderConfigureActivity.class.getName(), editor.getComponent().getClassName());
        // The design reaches the editor as JSON in "configure", and finding id 7 there shows the
        // tapped widget's own design was passed on.
        assertTrue(editor.getStringExtra("configure").contains("\"systemAppWidgetId\":7"));
    }

    /**
     * Polls until rv_layout exists and holds more than one item, then returns that list. An empty
     * list or a single row does not count as a filled home tab.
     */
    static RecyclerView waitForHome(MainActivity main) {
        TestSupport.waitFor(() -> main.findViewById(R.id.rv_layout) != null
                && ((RecyclerView) main.findViewById(R.id.rv_layout)).getAdapter().getItemCount() > 1);
        return main.findViewById(R.id.rv_layout);
    }
}
