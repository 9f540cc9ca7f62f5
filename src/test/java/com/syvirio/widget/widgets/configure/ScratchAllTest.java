package com.syvirio.widget.widgets.configure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import com.syvirio.widget.bx.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchAllTest {
    @Test
    public void all() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT", android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        MainActivity main = ConfigureFlow.startApp();
        StringBuilder report = new StringBuilder();
        for (int sn : new int[]{9, 29, 30}) {
            String step = "open";
            try {
                BaseConfigureActivity s = ConfigureFlow.open(ConfigureFlow.intentFor(main, sn));
                for (String name : new String[]{"lin_layout", "lin_expanding", "lin_two"}) {
                    int id = s.getResources().getIdentifier(name, "id", s.getPackageName());
                    android.view.View v = id == 0 ? null : s.findViewById(id);
                    if (v != null) v.setVisibility(android.view.View.VISIBLE);
                }
                ConfigureFlow.settle();
                if (s instanceof PhotoConfigureActivity) {
                    androidx.recyclerview.widget.RecyclerView frames = s.findViewById(com.syvirio.widget.widgets.R.id.rv_border);
                    step = "frame1"; ConfigureFlow.tapItem(frames, 1);
                    step = "frame0"; ConfigureFlow.tapItem(frames, 0);
                    step = "frame2"; ConfigureFlow.tapItem(frames, 2);
                    step = "add"; ConfigureFlow.tap(s.addToDesktopButton);
                    report.append("SN ").append(sn).append(" OK finishing=").append(s.isFinishing()).append('\n');
                    continue;
                }
                step = "fontcolor"; ConfigureFlow.tapItem(s.fontColorRecycler, 2);
                step = "font"; ConfigureFlow.tapItem(s.fontRecycler, 1);
                step = "border"; ConfigureFlow.tapItem(s.borderRecycler, 1);
                step = "background"; ConfigureFlow.tapItem(s.backgroundRecycler, 3);
                step = "transparent"; ConfigureFlow.tapItem(s.backgroundRecycler, 1);
                step = "add"; ConfigureFlow.tap(s.addToDesktopButton);
                report.append("SN ").append(sn).append(" OK finishing=").append(s.isFinishing()).append('\n');
            } catch (Throwable t) {
                report.append("SN ").append(sn).append(" FAIL at ").append(step).append(": ").append(t).append('\n');
                java.io.StringWriter w = new java.io.StringWriter();
                t.printStackTrace(new java.io.PrintWriter(w));
                String[] lines = w.toString().split("\n");
                for (int i = 1; i < Math.min(8, lines.length); i++) report.append("   ").append(lines[i]).append('\n');
            }
        }
        System.out.println("REPORT\n" + report);
    }
}
