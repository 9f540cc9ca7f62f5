/*
 * Each test starts the app through TestSupport and follows one home-tab action to the intent,
 * dialog or toast it produces. The update test places an apk file where the server replacement
 * serves it and compares the downloaded copy byte for byte. The no-network test builds the
 * activities itself against a closed port so that it can watch the toasts, while the others use
 * the running server.
 */
package com.syvirio.widget.bx.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.dialog.BottomAddWidgetDialog;
import com.syvirio.widget.bx.dialog.VersionUpdateDialog;
import com.syvirio.widget.bx.dialog.VideoPlayDialog;
import com.syvirio.widget.bx.utils.FileDownloader;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** What the home tab opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** A card in a category row opens the configure screen of its category, with the widget. */
    @Test
    public void cardOpensItsConfigureScreen() {
        MainActivity main = TestSupport.launchApp();
        RecyclerView rows = WelcomeActivityTest.waitForHome(main);
        // Row 1 of the home list is expected to be the calendar category, whose cards carry
        // category 9.
        RecyclerView calendars = rows.getChildAt(1).findViewById(R.id.new_widget_list);
        // getChildAt(0) is the first attached card, which is the first item while the row is
        // unscrolled.
        calendars.getChildAt(0).performClick();

        Intent intent = TestSupport.nextStarted(main);
        assertEquals(CalenderConfigureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(9, (int) ((HomeWidgetInfo.DataDTO) intent.getSerializableExtra("widgetInfo")).getWidget_category_id());
    }

    /** A differing server version offers the update; it downloads and asks to allow the install. */
    @Test
    public void differingVersionOffersUpdate() throws IOException {
        // The apk the server hands out from server.dir (README), at the apk_path of its data file.
        byte[] apk = "PK apk".getBytes(StandardCharsets.UTF_8);
        // This file must sit where the server replacement reads its files; its bytes are compared
        // with the app's download later.
        Path served = Paths.get(System.getProperty("java.io.tmpdir"), "widget-server/files/apk/widget-1.1.apk");
        Files.createDirectories(served.getParent());
        Files.write(served, apk);
        MainActivity main = TestSupport.launchApp();
        // The update dialog appears only after the version check answers, so the test waits for
        // it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();

        Intent intent = TestSupport.nextStarted(main);
        // Without permission to install unknown apps, the app first sends the user to the settings
        // screen for it.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, intent.getAction());
        // The downloaded file lands in the cache directory under apk/ with the served file name.
        assertArrayEquals(apk, Files.readAllBytes(new File(main.getCacheDir(), "apk/widget-1.1.apk").toPath()));
        // Allowed in settings, then back (a cancelled result): the installer gets the apk.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // Coming back from settings with RESULT_CANCELED makes the app check the permission again,
        // and the check now passes.
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // The installer intent is recognised by the apk MIME type.
        assertEquals("application/vnd.android.package-archive", TestSupport.nextStarted(main).getType());
    }

    /** The tutorial tool lists the brands, and a brand plays its video in a dialog. */
    @Test
    public void tutorialListPlaysVideo() {
        MainActivity main = TestSupport.launchApp();
        WelcomeActivityTest.waitForHome(main);
        // Child 1 of itemTwo is its label text view.
        assertEquals("使用教程", ((TextView) ((ViewGroup) main.findViewById(R.id.itemTwo)).getChildAt(1)).getText().toString());
        main.findViewById(R.id.itemTwo).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomAddWidgetDialog);
        // Idles the looper so that the dialog's list is laid out before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView brands = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        brands.getChildAt(4).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoPlayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A checked mistake: with no network the home tab still opens, and says to check the
     * connection; a pull then says it again and ends, so that a later pull can load.
     */
    @Test
    public void noNetworkToasts() {
        String url = TestSupport.startServer();
        // Points the app at a closed port before WelcomeActivity starts, so every request of this
        // start fails.
        System.setProperty("server.url", TestSupport.unreachableUrl());
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.nextStarted(welcome)).setup().get();
            // The consent dialog is clicked without the instanceof check that launchApp uses, so
            // this test expects a first run.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
            TestSupport.waitFor(() -> "请检查网络连接！".equals(TestSupport.latestToast()));
            assertTrue(main.findViewById(R.id.rv_layout).isShown());
            SmartRefreshLayout pull = main.findViewById(R.id.smart_view);
            // Clears the recorded toasts so that the first toast cannot satisfy the second wait.
            ShadowToast.reset();
            pull.autoRefresh();
            TestSupport.waitFor(() -> "请检查网络连接！".equals(TestSupport.latestToast()));
            // State None after the failed refresh shows that the pull ended instead of staying in
            // the refreshing state.
            TestSupport.waitFor(() -> pull.getState() == RefreshState.None);
        } finally {
            System.setProperty("server.url", url);
        }
    }

    /** A checked mistake: an apk_path that is no http URL is refused with a toast. */
    @Test
    public void badApkPathToasts() {
        TestSupport.launchApp();
        // A relative path in place of an http URL, with null as the third argument.
        FileDownloader.getInstance().download("files/widget.apk", "apk", null);
        assertEquals("服务器设置apk路径为空或有误，请重新设置！", TestSupport.latestToast());
    }
}
