package com.syvirio.widget.bx.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.dialog.DayTimeSelectDialog;
import com.syvirio.widget.bx.dialog.PermissionTipDialog;
import com.syvirio.widget.bx.main.WelcomeActivity;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.widgets.service.ForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab's jobs (J15-J22), each from the launcher through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    /** From the launcher to MainActivity, agreeing to the consent dialog as a user would. */
    static MainActivity start() {
        TestSupport.startServer();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return main;
    }

    /** The activity the app started last, checked and brought up. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps row i of the mine tab's menu. */
    static void mineRow(MainActivity main, int i) {
        main.findViewById(R.id.secondTabButton).performClick();
        TestSupport.waitFor(() -> list(main, R.id.tools_list).findViewHolderForAdapterPosition(i) != null);
        list(main, R.id.tools_list).findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsLoadAndReminderIsSavedAndScheduled() {
        MainActivity main = start();
        TestSupport.waitFor(() -> main.findViewById(R.id.itemThree) != null);
        main.findViewById(R.id.itemThree).performClick();
        ActivityController<TicketActivity> controller = next(TicketActivity.class);
        TicketActivity tickets = controller.get();
        TestSupport.waitFor(() -> list(tickets, R.id.rv_layout).getAdapter().getItemCount() == 1 + 3);

        long before = System.currentTimeMillis();
        tickets.findViewById(R.id.value_text).performClick();
        DayTimeSelectDialog dialog = (DayTimeSelectDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirmed untouched, the time shown is the one saved.
        String shown = text(tickets, R.id.subtitle_text);
        assertTrue(shown, shown.endsWith(DateUtils.formatTime(before, "HH:mm"))
                || shown.endsWith(DateUtils.formatTime(System.currentTimeMillis(), "HH:mm")));
        long saved = Long.parseLong(SharedPrefs.create2().getString("USER_SETTING_TIMER"));
        assertTrue(shown.endsWith(DateUtils.formatTime(saved, "HH:mm")));

        ForegroundService.cancelRefresh();
        tickets.findViewById(R.id.icon_view).performClick();
        assertNotNull(ForegroundService.refreshDisposable);
        controller.pause().stop().destroy();
        assertEquals("1", SharedPrefs.create2().getString("isOpen"));
    }
}
