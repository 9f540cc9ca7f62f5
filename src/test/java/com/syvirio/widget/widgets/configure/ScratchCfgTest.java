package com.syvirio.widget.widgets.configure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.main.WelcomeActivity;
import com.syvirio.widget.bx.main.vm.HomeVm;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.bx.base.SuccessCallback;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScratchCfgTest {
    @Test
    public void open() {
        TestSupport.startServer();
        SharedPrefs.create2().putString("USER_FIRST_ENTER", "1");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        System.out.println("NEXT " + main);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestSupport.waitFor(() -> SharedPrefs.create2().getString("token") != null && !SharedPrefs.create2().getString("token").isEmpty());
        List<HomeWidgetInfo.DataDTO> got = new ArrayList<>();
        HashMap<String, Object> p = new HomeVm().buildPageParams(50, 1);
        new HomeVm().getWidgetDataList(activity, p, new SuccessCallback<List<HomeWidgetInfo.DataDTO>>() {
            public void onResult(ResultInfo r) { System.out.println("RESULT " + r); }
            public void onSuccess(List<HomeWidgetInfo.DataDTO> d) { got.addAll(d); }
        });
        TestSupport.waitFor(() -> !got.isEmpty());
        for (int sn : new int[]{4, 1, 7, 23, 28, 29, 12, 18}) {
            HomeWidgetInfo.DataDTO dto = got.stream().filter(x -> x.getWidget_sn() == sn).findFirst().get();
            WidgetNavigator.openWidgetConfigure(activity, dto);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            System.out.println("OPEN " + intent);
            try {
                Activity cfg = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
                TestSupport.waitFor(() -> true);
                System.out.println("OK " + cfg);
            } catch (Throwable t) {
                System.out.println("FAIL " + sn);
                t.printStackTrace(System.out);
            }
        }
    }
}
