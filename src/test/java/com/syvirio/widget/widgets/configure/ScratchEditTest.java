package com.syvirio.widget.widgets.configure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchEditTest {
    @Test
    public void all() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT", android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        MainActivity main = ConfigureFlow.startApp();
        StringBuilder report = new StringBuilder();
        int i = 0;
        for (int sn : new int[]{1, 2, 4, 6, 7, 9, 12, 15, 18, 21, 23, 25, 27, 28, 29, 30}) {
            String step = "open";
            try {
                BaseConfigureActivity s = ConfigureFlow.open(ConfigureFlow.intentFor(main, sn));
                step = "add"; ConfigureFlow.tap(s.addToDesktopButton);
                List<CalenderSmallConfigureInfo> list = GsonHelper.getDeserializingGson().fromJson(GsonHelper.getPrefString(app, "widgetConfigureInfo", "small"), new TypeToken<List<CalenderSmallConfigureInfo>>() { }.getType());
                int n = list.size();
                CalenderSmallConfigureInfo last = list.get(n - 1);
                last.setSystemAppWidgetId(100 + sn);
                GsonHelper.saveObject(app, "widgetConfigureInfo", "small", list);
                step = "edit-open";
                WidgetNavigator.openSmallWidgetConfigure(app, last);
                BaseConfigureActivity e = ConfigureFlow.open(shadowOf(app).getNextStartedActivity());
                step = "edit-save";
                shadowOf(app).clearBroadcastIntents();
                ConfigureFlow.tap(e.saveButton);
                ConfigureFlow.settle(1500);
                list = GsonHelper.getDeserializingGson().fromJson(GsonHelper.getPrefString(app, "widgetConfigureInfo", "small"), new TypeToken<List<CalenderSmallConfigureInfo>>() { }.getType());
                int tempId = -999;
                for (Intent b : shadowOf(app).getBroadcastIntents()) if (b.getAction() != null && b.getAction().startsWith("com.widget_update_one")) tempId = b.getIntExtra("tempId", -1);
                report.append("SN ").append(sn).append(" size ").append(n).append("->").append(list.size()).append(" tempId=").append(tempId).append(" finishing=").append(e.isFinishing()).append('\n');
            } catch (Throwable t) {
                report.append("SN ").append(sn).append(" FAIL at ").append(step).append(": ").append(t).append('\n');
                java.io.StringWriter w = new java.io.StringWriter();
                t.printStackTrace(new java.io.PrintWriter(w));
                String[] lines = w.toString().split("\n");
                for (int k = 1; k < Math.min(8, lines.length); k++) report.append("   ").append(lines[k]).append('\n');
            }
        }
        System.out.println("REPORT\n" + report);
    }
}
