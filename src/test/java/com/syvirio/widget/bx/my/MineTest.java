/*
 * Drives the app's mine tab and nearby screens end to end under Robolectric, checking started
 * activities, dialogs, toasts, saved preferences and what the test server kept. Each test launches
 * the app through TestSupport and taps real views. The helpers chain together: start waits for the
 * home tab, mineRow switches tabs and taps a list row through tapRow, and next takes the last
 * started intent, checks its class and builds that activity. Some tests first reset state that
 * lives beyond one test, such as ForegroundService's static refresh handle, the activity stack and
 * EventBus registrations. The feedback tests write PNGs to the cache dir and pass them through the
 * pick and crop results, then read back the server's feedback.jsonl from the temp dir.
 */
package com.syvirio.widget.bx.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.activity.CommonWebViewActivity;
import com.syvirio.widget.bx.dialog.PermissionTipDialog;
import com.syvirio.widget.bx.main.WelcomeActivity;
import com.syvirio.widget.common.utils.ActivityStack;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.widgets.activity.PictureCutActivity;
import com.syvirio.widget.widgets.service.ForegroundService;
import com.syvirio.widget.widgets.service.NotifyReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The mine tab's jobs, each from the launcher through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    /**
     * The Robolectric application, whose shadow records started activities, granted permissions
     * and activity checks for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The app from its launcher, signed in, its home tab shown. */
    private static MainActivity start() {
        MainActivity main = TestSupport.launchApp();
        // Returns only once itemThree exists, since the coupon tests tap it straight after start.
        TestSupport.waitFor(() -> main.findViewById(R.id.itemThree) != null);
        return main;
    }

    /** The activity the app started last, checked and brought up. */
    private <T extends Activity> ActivityController<T> next(Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one launch and repeated calls check launches in order; with none queued, intent is null
        // and getComponent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, and setup takes the activity through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps row i of the mine tab's menu. */
    private void mineRow(MainActivity main, int i) {
        // The row indexes used below are 1 for the submission centre, 2 for feedback, 3 for the QQ
        // group, 4 for about and 5 for settings.
        main.findViewById(R.id.secondTabButton).performClick();
        tapRow(main, R.id.tools_list, i);
    }

    private static void tapRow(Activity activity, int list, int i) {
        // A holder exists only once that position is laid out, so the wait covers both the list
        // appearing and row i being bound.
        TestSupport.waitFor(() -> activity.findViewById(list) != null
                && ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(i) != null);
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsLoadAndReminderIsSavedAndScheduled() {
        MainActivity main = start();
        main.findViewById(R.id.itemThree).performClick();
        ActivityController<TicketActivity> controller = next(TicketActivity.class);
        TicketActivity tickets = controller.get();
        // The two header views share one header row, above the server's three coupons.
        TestSupport.waitFor(() -> ((RecyclerView) tickets.findViewById(R.id.rv_layout)).getAdapter().getItemCount() == 1 + 3);

        // Taken before the tap, so the picker's time may fall on either side of a minute change,
        // hence two accepted endings: at 09:59:59.9 before and 10:00:00.1 after, both "09:59" and
        // "10:00" pass.
        long before = System.currentTimeMillis();
        tickets.findViewById(R.id.subtitle_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirmed untouched, the time the picker showed is the one saved.
        String shown = text(tickets, R.id.value_text);
        assertTrue(shown, shown.endsWith(DateUtils.formatTime(before, "HH:mm"))
                || shown.endsWith(DateUtils.formatTime(System.currentTimeMillis(), "HH:mm")));
        // The preference holds epoch milliseconds as a string, which formatted back must give the
        // shown HH:mm.
        long saved = Long.parseLong(SharedPrefs.create2().getString("USER_SETTING_TIMER"));
        assertTrue(shown.endsWith(DateUtils.formatTime(saved, "HH:mm")));

        // Cleared first so that a handle left by an earlier test cannot satisfy the non-null check
        // after the tap.
        ForegroundService.cancelRefresh();
        tickets.findViewById(R.id.icon_view).performClick();
        assertNotNull(ForegroundService.refreshDisposable);
        // Running pause, stop and destroy triggers the screen's teardown before the isOpen flag
        // and the stack are checked.
        controller.pause().stop().destroy();
        assertEquals("1", SharedPrefs.create2().getString("isOpen"));
        // The closed screen is no longer held on the app's activity stack.
        assertFalse(ActivityStack.getInstance().getStack().contains(tickets));
    }

    @Test
    public void reminderWithoutNotificationPermissionAsksAndStaysOff() {
        // The activity is built directly rather than through launchApp, so the server is started
        // here.
        TestSupport.startServer();
        // With notifications off, the reminder toggle shows the permission dialog and schedules
        // nothing.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        TicketActivity tickets = Robolectric.buildActivity(TicketActivity.class).setup().get();
        ForegroundService.cancelRefresh();
        tickets.findViewById(R.id.icon_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionTipDialog);
        assertNull(ForegroundService.refreshDisposable);
    }

    @Test
    public void reminderTapWhileTheAppIsClosedOpensCoupons() {
        // Nothing of the earlier tests listens, as after the process has ended.
        for (Activity a : ActivityStack.getInstance().getStack()) {
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
        // The receiver is invoked directly with the reminder action, as a notification tap
        // delivers it.
        new NotifyReceiver().onReceive(app, new Intent("com.app.ticket"));
        // The chain runs from welcome to main to tickets; peekNextStartedActivity waits for the
        // main launch without consuming it, so next can still check it.
        next(WelcomeActivity.class);
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        next(MainActivity.class);
        assertEquals(TicketActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A PNG of one colour in the cache dir, as a picked image. */
    private File image(String name, int color) throws IOException {
        File file = new File(app.getCacheDir(), name);
        // A 400 by 300 ARGB bitmap filled with one colour; PNG is lossless, so the quality
        // argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Closing the stream before returning makes the file complete when it is picked.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps the add tile and picks file; the crop screen runs for real (cropped == null) or hands
     * back cropped as its result.
     */
    private void addImage(CustomServiceActivity feedback, File file, Uri cropped) {
        // Row 0 of the image list is the add tile, which starts the picker for a result.
        tapRow(feedback, R.id.recycler_view, 0);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Answering the pick with a file Uri makes the screen start the crop activity, whose
        // intent is taken next.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(PictureCutActivity.class.getName(), crop.getComponent().getClassName());
        Intent result = new Intent().setData(cropped);
        // With a given Uri the crop screen never runs and that Uri is returned as if cropped.
        if (cropped == null) {
            PictureCutActivity cut = Robolectric.buildActivity(PictureCutActivity.class, crop).setup().get();
            ImageView clip = cut.findViewById(R.id.clip_image);
            TestSupport.waitFor(() -> clip.getDrawable() != null);
            // Drawn once, as on screen, the crop frame is placed.
            clip.draw(new Canvas(Bitmap.createBitmap(clip.getWidth(), clip.getHeight(), Bitmap.Config.ARGB_8888)));
            cut.findViewById(R.id.complete_view).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
            result = shadowOf(cut).getResultIntent();
        }
        // Delivering the crop result back to the feedback screen adds the image to its list.
        shadowOf(feedback).receiveResult(crop, Activity.RESULT_OK, result);
    }

    /** The feedback the server replacement keeps for question, or null. */
    private static String kept(String question) throws IOException {
        // Each kept feedback is one line of the file, and the first line containing the question
        // is returned; a missing file makes readAllLines throw IOException.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("java.io.tmpdir"), "widget-server", "feedback.jsonl"));
        return lines.stream().filter(l -> l.contains(question)).findFirst().orElse(null);
    }

    /**
     * Submits through the send action on the contact field rather than the submit button.
     */
    private static void submit(CustomServiceActivity feedback, String question, String contact) {
        ((EditText) feedback.findViewById(R.id.input_edit_view)).setText(question);
        ((EditText) feedback.findViewById(R.id.input_et)).setText(contact);
        ((EditText) feedback.findViewById(R.id.input_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void feedbackWithACroppedImageUploadsItAndSubmits() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start();
        mineRow(main, 2);
        CustomServiceActivity feedback = next(CustomServiceActivity.class).get();
        addImage(feedback, image("red.png", 0xFFFF0000), null);
        // The nanoTime suffix makes the question unique, so kept finds this run's line and not one
        // from an earlier run.
        String question = "小组件不刷新 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.input_edit_view)).setText(question);
        ((EditText) feedback.findViewById(R.id.input_et)).setText("qq 12345");
        feedback.findViewById(R.id.tv_top3).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("提交成功"));
        // Splitting on the upload path and subtracting one counts its occurrences:
        // "x/files/upload/a" splits into two parts, so one image was sent.
        assertEquals(1, kept(question).split("/files/upload/").length - 1);
    }

    @Test
    public void feedbackMistakesAndFailedUploadsToast() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mineRow(start(), 2);
        CustomServiceActivity feedback = next(CustomServiceActivity.class).get();
        // A question of only spaces counts as missing.
        submit(feedback, "  ", "qq 1");
        assertTrue(ShadowToast.showedToast("请输入您的问题！"));
        submit(feedback, "问题", "");
        assertTrue(ShadowToast.showedToast("请输入您的联系方式"));

        // An upload that fails says so; the retry sends only the images of this attempt.
        File first = image("one.png", 0xFF00FF00);
        File second = image("two.png", 0xFFFFFF00);
        // Passing each file's own Uri as the crop result skips the real crop screen.
        addImage(feedback, first, Uri.fromFile(first));
        addImage(feedback, second, Uri.fromFile(second));
        String question = "上传失败后重试 " + System.nanoTime();
        // Renaming the second file away makes its upload fail while the first still succeeds.
        assertTrue(second.renameTo(new File(second.getPath() + ".away")));
        submit(feedback, question, "qq 2");
        // The other image's upload lands too before the retry.
        TestSupport.waitFor(() -> ShadowToast.showedToast("图片上传失败，请重试")
                && ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.contains("/files/upload/")));
        // Flushes the main looper so callbacks queued by the failed attempt run before the file is
        // restored.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(second.getPath() + ".away").renameTo(second));
        submit(feedback, question, "qq 2");
        TestSupport.waitFor(() -> ShadowToast.showedToast("提交成功"));
        // Two occurrences mean both images went with the retry: the line splits into three parts.
        assertEquals(2, kept(question).split("/files/upload/").length - 1);

        // After four more images, tapping the add tile gives the limit toast instead of the
        // picker.
        for (int i = 0; i < 4; i++) {
            addImage(feedback, first, Uri.fromFile(first));
        }
        tapRow(feedback, R.id.recycler_view, 0);
        assertTrue(ShadowToast.showedToast("最多只能上传4张图片哦！"));
    }

    @Test
    public void submissionCentreCopiesItsText() {
        MainActivity main = start();
        mineRow(main, 1);
        SubmissionCenterActivity centre = next(SubmissionCenterActivity.class).get();
        centre.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The copied clip must match the shown content text exactly.
        assertEquals(text(centre, R.id.tv_content), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("复制成功"));
    }

    @Test
    public void qqGroupWithoutQqToasts() {
        MainActivity main = start();
        // With activity checks on, starting an intent that no registered activity resolves throws,
        // so launching QQ fails and the app toasts.
        shadowOf(app).checkActivities(true);
        mineRow(main, 3);
        assertTrue(ShadowToast.showedToast("请检查QQ是否安装！"));
    }

    @Test
    public void aboutHandsItsAgreementsToTheWebView() {
        MainActivity main = start();
        mineRow(main, 4);
        AboutActivity about = next(AboutActivity.class).get();
        tapRow(about, R.id.recycler_view, 1);
        // Row 1 of the about list is the privacy agreement, whose address goes to the web view as
        // the url extra.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.company.example/privacy-policy", web.getStringExtra("url"));
    }

    @Test
    public void settingsOpenTheVendorAutoStartScreen() {
        MainActivity main = start();
        mineRow(main, 5);
        SettingActivity settings = next(SettingActivity.class).get();
        settings.findViewById(R.id.con_layout).performClick();
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Where that screen is missing, the vendor permission editor is the next one tried.
        ComponentName editor = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        // The editor is registered with its action so it resolves, while the auto-start screen
        // stays unregistered and now fails under activity checks.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(editor);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(editor, new IntentFilter("miui.intent.action.APP_PERM_EDITOR"));
        shadowOf(app).checkActivities(true);
        // The second tap comes more than 1.1 seconds of wall time after the first.
        long tapAgain = System.currentTimeMillis() + 1100;
        TestSupport.waitFor(() -> System.currentTimeMillis() > tapAgain);
        settings.findViewById(R.id.con_layout).performClick();
        assertEquals(editor, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void usageGuideOpensFromTheWidgetTab() {
        MainActivity main = start();
        // The widget tab builds its content after the tap, so first_image is awaited before use.
        main.findViewById(R.id.thirdTabButton).performClick();
        TestSupport.waitFor(() -> main.findViewById(R.id.first_image) != null);
        main.findViewById(R.id.first_image).performClick();
        assertEquals("小组件使用说明", text(next(OperateExplainActivity.class).get(), R.id.tv_title));
    }

    @Test
    public void couponTapShowsItsPageInTheWebView() {
        MainActivity main = start();
        main.findViewById(R.id.itemThree).performClick();
        TicketActivity tickets = next(TicketActivity.class).get();
        // Row 0 is the shared header row, so row 1 is the first coupon.
        tapRow(tickets, R.id.rv_layout, 1);
        CommonWebViewActivity web = next(CommonWebViewActivity.class).get();
        assertEquals("领券中心", text(web, R.id.tv_title));
        String url = shadowOf((WebView) web.findViewById(R.id.cwWeb)).getLastLoadedUrl();
        // startServer returns the server's base URL, and the coupon page is loaded under it with
        // that coupon's serial as a query parameter.
        assertTrue(url, url.startsWith(TestSupport.startServer() + "page/coupon?sn=C1001"));
    }
}
