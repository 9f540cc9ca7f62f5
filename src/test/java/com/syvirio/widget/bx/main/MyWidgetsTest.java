/*
 * Each test starts from an empty Room database, launches the app and builds its widget state
 * directly. saveDesign writes a small calendar design into the prefs list and a matching Room row,
 * placeWidget adds a widget to Robolectric's launcher, and bind records the launcher's id on a
 * design as the provider would. The tests then act through the My widgets lists, the widget's own
 * views, broadcasts or a configure screen. They read the result back from prefs, Room, the
 * launcher or the latest toast, and all Room work runs on a separate thread that the test joins.
 */
package com.syvirio.widget.bx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.dialog.BottomAddWidgetDialog;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;
import com.syvirio.widget.widgets.event.EmptyEvent;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;
import com.syvirio.widget.widgets.room.DataBase;
import com.syvirio.widget.widgets.room.bean.WidgetBean;
import com.syvirio.widget.widgets.utils.WidgetUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** "My widgets", from the app's start with the server replacement running. */
@RunWith(RobolectricTestRunner.class)
public class MyWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow wraps the application's AppWidgetManager, so widgets it creates are the ones the
     * app sees.
     */
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void savedWidgetListedUpdatedInstalledAndDeleted() {
        MainActivity main = startApp();
        saveDesign();
        int placed = placeWidget();
        bind(0, placed);
        // The small and middle lists are separate WidgetListFragment instances, found by their
        // type argument.
        RecyclerView small = openMyWidgets(main, "小号");
        TestSupport.waitFor(() -> row(small, 0) != null);
        // A type-1 design must not appear in the other size's list.
        assertEquals(0, list(main, "中号").getAdapter().getItemCount());

        // A tap on the name redraws the placed widget.
        row(small, 0).findViewById(R.id.widget_name).performClick();
        // The last broadcast sent is the update request for the tapped row.
        Intent update = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.widget_update_one", update.getAction());
        // tempId carries the launcher id bound to the design, not the design's index.
        assertEquals(placed, update.getIntExtra("tempId", 0));

        // Install pins another one; the placed widget keeps its design.
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT");
        launcher.setRequestPinAppWidgetSupported(true);
        row(small, 0).findViewById(R.id.install_btn).performClick();
        TestSupport.waitFor(() -> "添加成功，请到桌面查看".equals(TestSupport.latestToast()));
        assertEquals(2, AppWidgetManager.getInstance(app)
                .getAppWidgetIds(new ComponentName(app, ChildSmallWidgetCalendarProvider.class)).length);
        // The designs stay in saved order: the first keeps the placed widget's id and the pinned
        // copy is appended with -1.
        assertEquals(placed, designs().get(0).getSystemAppWidgetId());
        assertEquals(-1, designs().get(1).getSystemAppWidgetId());

        // first_label switches the list into the mode in which rows show their delete buttons.
        main.findViewById(R.id.first_label).performClick();
        TestSupport.waitFor(() -> row(small, 0) != null
                && row(small, 0).findViewById(R.id.del_btn).getVisibility() == View.VISIBLE);
        row(small, 0).findViewById(R.id.del_btn).performClick();
        // Deleting needs the confirmation dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> small.getAdapter().getItemCount() == 0);
        // The type-1 Room rows are gone as well as the list rows.
        assertTrue(rows(1).isEmpty());
    }

    @Test
    public void unconfiguredWidgetBoundToSavedDesign() {
        MainActivity main = startApp();
        saveDesign();
        int placed = placeWidget();
        bind(0, placed);
        // A second placed widget with no design bound to it.
        int id = placeWidget();
        // Tapping an unbound widget opens the list of saved designs to choose from.
        launcher.getViewFor(id).findViewById(R.id.ll_body).performClick();
        WidgetSettingListActivity settings = Robolectric.buildActivity(WidgetSettingListActivity.class,
                nextStarted(WidgetSettingListActivity.class)).setup().get();
        RecyclerView designs = settings.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> row(designs, 0) != null);
        // The list starts below the title bar.
        assertTrue(designs.getTop() >= ((View) settings.findViewById(R.id.tv_title).getParent()).getBottom());
        // Choosing a design appends a copy bound to the new widget id and leaves the first
        // design's id in place.
        row(designs, 0).findViewById(R.id.install_btn).performClick();
        assertEquals(placed, designs().get(0).getSystemAppWidgetId());
        assertEquals(id, designs().get(1).getSystemAppWidgetId());
        // The settings screen finishes itself once a design is chosen.
        TestSupport.waitFor(settings::isFinishing);
    }

    @Test
    public void tapOnConfiguredWidgetOpensItsEditor() {
        startApp();
        saveDesign();
        int id = placeWidget();
        bind(0, id);
        // The app is in front (Robolectric's process list); the widget's tap broadcast:
        app.sendBroadcast(new Intent("middle_click").setPackage(app.getPackageName()).putExtra("temp_id", id));
        Intent editor = nextStarted(CalenderConfigureActivity.class);
        // The editor receives the design as JSON, which must hold the bound widget id.
        assertTrue(editor.getStringExtra("configure").contains("\"systemAppWidgetId\":" + id));
    }

    @Test
    @Config(shadows = DecliningLauncher.class)
    public void declinedPinShowsTutorial() {
        MainActivity main = startApp();
        // Opens the configure screen for the design the way the app's lists do.
        WidgetNavigator.openWidgetConfigure(main, design());
        CalenderConfigureActivity screen = Robolectric.buildActivity(CalenderConfigureActivity.class,
                nextStarted(CalenderConfigureActivity.class)).setup().get();
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT");
        launcher.setRequestPinAppWidgetSupported(true);
        // The shadow accepts the pin request but never sends the callback, so the tutorial dialog
        // and its toast are expected instead.
        screen.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomAddWidgetDialog);
        assertEquals("添加到桌面失败，请查看视频后添加", TestSupport.latestToast());
    }

    /** The launcher shows its pin prompt and the user dismisses it: no callback comes. */
    @Implements(AppWidgetManager.class)
    public static class DecliningLauncher extends ShadowAppWidgetManager {
        @Implementation
        @Override
        protected boolean requestPinAppWidget(ComponentName provider, Bundle extras, PendingIntent callback) {
            // Returning true reports the prompt as shown while no callback is ever sent.
            return true;
        }
    }

    @Test
    public void manageWithNothingSavedAndInstallWithoutDesignToast() {
        MainActivity main = startApp();
        RecyclerView small = openMyWidgets(main, "小号");
        // With no saved rows, this mode switch only toasts.
        main.findViewById(R.id.first_label).performClick();
        TestSupport.waitFor(() -> "当前没有可操作的组件".equals(TestSupport.latestToast()));

        // A row whose design is gone; the configure screens' EmptyEvent reloads the list.
        saveDesign();
        // Empties the prefs design list while the Room row stays, so the list row has no design
        // behind it.
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", new ArrayList<>());
        // Posting EmptyEvent makes the list reload without restarting the screen.
        EventBus.getDefault().post(new EmptyEvent());
        TestSupport.waitFor(() -> row(small, 0) != null);
        row(small, 0).findViewById(R.id.install_btn).performClick();
        TestSupport.waitFor(() -> "当前控件不可用，请删除当前控件重新添加！".equals(TestSupport.latestToast()));
        // Installing without a design must not pin any widget.
        assertEquals(0, AppWidgetManager.getInstance(app)
                .getAppWidgetIds(new ComponentName(app, ChildSmallWidgetCalendarProvider.class)).length);
    }

    /** The app from its launcher activity, logged in, its home tab shown; no saved widgets. */
    private static MainActivity startApp() {
        // Clears every table before the start so that each test sees no saved widgets.
        onIoThread(() -> DataBase.getDatabase().clearAllTables());
        MainActivity main = TestSupport.launchApp();
        // Waits for the home fragment by its class-name tag before the test touches the tabs.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()) != null);
        return main;
    }

    private RecyclerView openMyWidgets(MainActivity main, String title) {
        main.findViewById(R.id.thirdTabButton).performClick();
        // The tab's fragments attach later, so the list is looked up until it exists.
        TestSupport.waitFor(() -> list(main, title) != null);
        return list(main, title);
    }

    /** The next activity the app starts of that class; the others started on the way are skipped. */
    private Intent nextStarted(Class<?> screen) {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            // Drains the started-activities queue; intents for other screens are consumed and
            // lost.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static RecyclerView list(MainActivity main, String title) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WidgetListFragment && title.equals(f.requireArguments().getString("type"))
                    && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_layout);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Null until the row is laid out, which the callers wait for.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private int placeWidget() {
        // Uses the provider and layout the app uses for small calendars and returns the launcher's
        // new widget id.
        return launcher.createWidget(ChildSmallWidgetCalendarProvider.class, R.layout.wd_bd_calender_child_small);
    }

    /** What the provider writes when it draws a placed widget from a design. */
    private void bind(int design, int widgetId) {
        List<CalenderSmallConfigureInfo> designs = designs();
        // design is an index into the saved list; the whole list is written back under the same
        // file and key.
        designs.get(design).setSystemAppWidgetId(widgetId);
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", designs);
    }

    /** What a configure screen's "add to desktop" stores: the design in prefs and its Room row. */
    private void saveDesign() {
        HomeWidgetInfo.DataDTO data = design();
        CalenderSmallConfigureInfo info = new CalenderSmallConfigureInfo();
        info.setDataDTO(data);
        info.setTemplateId(27);
        // -1 marks the design as not bound to any placed widget.
        info.setSystemAppWidgetId(-1);
        info.totalBitmapUrl = "cal.png";
        List<CalenderSmallConfigureInfo> designs = designs();
        designs.add(info);
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", designs);
        WidgetBean bean = new WidgetBean();
        // Type 1 is the small size, so the row lists under the small tab.
        bean.setType(1);
        // The Room row's widgetId is widget_sn as text, "101" here.
        bean.setWidgetId(data.getWidget_sn() + "");
        bean.setWidgetName(data.getWidget_name());
        bean.setInstallStatus(1);
        // The row and the design share the same bitmap path value.
        bean.setBitmapPath(info.totalBitmapUrl);
        onIoThread(() -> DataBase.getDatabase().getWidgetDao().insert(bean));
    }

    /** A small calendar widget (category 9, template 27) as the server lists it. */
    private static HomeWidgetInfo.DataDTO design() {
        HomeWidgetInfo.DataDTO data = new HomeWidgetInfo.DataDTO();
        data.setWidget_size(1);
        data.setWidget_category_id(9);
        data.setTemplate_id(27);
        data.setWidget_sn(101);
        data.setWidget_name("月历");
        return data;
    }

    private List<CalenderSmallConfigureInfo> designs() {
        return WidgetUtils.loadSmallWidgetConfigs(app);
    }

    private static List<WidgetBean> rows(int size) {
        List<List<WidgetBean>> out = new ArrayList<>();
        // The one-element list carries the query result out of the worker thread; join makes the
        // added element visible to the caller afterwards.
        onIoThread(() -> out.add(DataBase.getDatabase().getWidgetDao().findByType(size)));
        return out.get(0);
    }

    /** Room refuses the main thread, as in the app. */
    private static void onIoThread(Runnable r) {
        Thread t = new Thread(r);
        t.start();
        try {
            // join waits for the work to end, so callers go on only after the database call has
            // finished.
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
