/*
 * Drives each configure screen into a case it refuses and checks the toast it shows. Bad or
 * missing intent extras are tried on all seven screens directly. The other cases start the app
 * with ConfigureFlow, then open the screen either for a fresh server widget or for a saved design
 * built by savedDesign. A saved design goes through WidgetNavigator.openSmallWidgetConfigure, the
 * path a tap on a placed widget takes. The health-code case points the server URL at an
 * unreachable address only while its screen loads and saves.
 */
package com.syvirio.widget.widgets.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.ConstellationBean;
import com.syvirio.widget.widgets.bean.DefinePhotoBean;
import com.syvirio.widget.widgets.bean.DefineTwelveSignBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.ImageBean;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The mistakes the configure screens check, each answered with a toast. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigureMistakesTest {

    /** Started without the widget (as a launcher would), or with a size other than 1 or 2, a screen closes. */
    @Test
    public void badExtrasCloseEveryScreen() {
        // The seven configure screens that must reject bad extras; a new screen needs adding here
        // to be covered.
        Class<?>[] screens = {CalenderConfigureActivity.class, BackwardConfigureActivity.class,
                ConstellationConfigureActivity.class, HealthyCodeConfigureActivity.class,
                PhotoConfigureActivity.class, WeatherConfigureActivity.class, WordConfigureActivity.class};
        for (Class<?> screen : screens) {
            // No intent extras at all, as when a launcher starts the screen; each screen must
            // finish and show the missing-parameter toast.
            Activity bare = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            assertTrue(bare.isFinishing());
            assertEquals("缺少必要的参数!", ShadowToast.getTextOfLatestToast());

            // widgetType 3 is outside the sizes 1 and 2, and the widget info is an empty DataDTO,
            // so only the size check can reject it.
            Intent wrongSize = new Intent().putExtra("widgetType", 3).putExtra("widgetInfo", new HomeWidgetInfo.DataDTO());
            assertTrue(Robolectric.buildActivity(screen.asSubclass(Activity.class), wrongSize).setup().get().isFinishing());
            assertEquals("type参数有误!", ShadowToast.getTextOfLatestToast());
        }
    }

    /** No sign: a saved constellation widget without one asks for a sign instead of fetching luck. */
    @Test
    public void constellationWithoutSign() {
        MainActivity main = ConfigureFlow.startApp();
        // Widget 23 is the constellation widget from the server replacement; savedDesign binds it
        // to home-screen widget 5.
        CalenderSmallConfigureInfo saved = savedDesign(main, 23);
        saved.defineTwelveSignBean = new DefineTwelveSignBean();
        // A sign bean with zero numbers and blank text, which the screen must treat as no sign
        // chosen.
        saved.defineTwelveSignBean.constellationBean = new ConstellationBean(0, 0, "", "", "");
        WidgetNavigator.openSmallWidgetConfigure(main, saved);
        // The screen started by openSmallWidgetConfigure is the next started activity, since
        // intentFor inside savedDesign already took its own intent off the queue.
        ConfigureFlow.open(shadowOf(main).getNextStartedActivity());
        assertTrue(ConfigureFlow.toasted("请先选择星座"));
    }

    /** No region: without the server the region list stays empty, and saving asks for a region. */
    @Test
    public void healthCodeWithoutRegion() {
        MainActivity main = ConfigureFlow.startApp();
        // The intent is built while the server still answers, because intentFor needs the widget
        // list.
        Intent intent = ConfigureFlow.intentFor(main, 28);
        String server = System.getProperty("server.url");
        // From here the screen's region request cannot reach the server, so its region list stays
        // empty.
        System.setProperty("server.url", TestSupport.unreachableUrl());
        try {
            HealthyCodeConfigureActivity screen = ConfigureFlow.open(intent);
            ConfigureFlow.tap(screen.addToDesktopButton);
        } finally {
            // The property is restored in finally, so a failing assertion does not leave later
            // tests without a server.
            System.setProperty("server.url", server);
        }
        assertTrue(ConfigureFlow.toasted("请先选择你所在的地区的二维码"));
        // An empty JSON list under the "small" key shows that the refused save stored nothing.
        assertEquals("[]", GsonHelper.getPrefString(main, "widgetConfigureInfo", "small"));
    }

    /** An 11th photo: a saved carousel of 10 photos refuses another upload. */
    @Test
    public void eleventhPhoto() {
        MainActivity main = ConfigureFlow.startApp();
        CalenderSmallConfigureInfo saved = savedDesign(main, 29);
        saved.definePhotoBean = new DefinePhotoBean();
        saved.definePhotoBean.id = 1;
        saved.definePhotoBean.content = "每隔1小时";
        saved.definePhotoBean.mSelectList = new ArrayList<>();
        // Ten photos fill the carousel; the screen refuses an eleventh.
        for (int i = 0; i < 10; i++) {
            saved.definePhotoBean.mSelectList.add(new ImageBean(null, "/img/gallery_" + i + ".png"));
        }
        WidgetNavigator.openSmallWidgetConfigure(main, saved);
        PhotoConfigureActivity screen = ConfigureFlow.open(shadowOf(main).getNextStartedActivity());
        // Item 0 of this strip is the upload entry; tapping it with ten photos must show the
        // over-limit toast and not open a picker.
        ConfigureFlow.tapItem((RecyclerView) screen.findViewById(R.id.rv_font_color), 0);
        assertTrue(ConfigureFlow.toasted("轮播图片已超过上限！"));
    }

    /** Saving a weather widget before its weather has loaded (location not granted yet) is refused. */
    @Test
    public void weatherSavedBeforeLoaded() {
        // Location permission is not granted, so the weather never loads before the tap.
        WeatherConfigureActivity screen = ConfigureFlow.open(12);
        ConfigureFlow.tap(screen.addToDesktopButton);
        assertTrue(ConfigureFlow.toasted("天气信息获取失败，请稍后重试"));
        // A refused save keeps the screen open.
        assertTrue(!screen.isFinishing());
    }

    /** A design saved earlier for the server's widget widgetSn, bound to home-screen widget 5. */
    private static CalenderSmallConfigureInfo savedDesign(MainActivity main, int widgetSn) {
        // The widget info is read back from the intent WidgetNavigator built, so the saved design
        // holds the same server data a real pick would.
        HomeWidgetInfo.DataDTO widget = (HomeWidgetInfo.DataDTO) ConfigureFlow.intentFor(main, widgetSn).getSerializableExtra("widgetInfo");
        CalenderSmallConfigureInfo info = new CalenderSmallConfigureInfo();
        info.setDataDTO(widget);
        // The widget id is set to the server's widgetSn, matching what a fresh save stores.
        info.setWidgetId(widgetSn);
        info.setTemplateId(widget.getTemplate_id());
        // A system id of 5 marks the design as already placed on the home screen, which makes the
        // screen open in edit mode.
        info.setSystemAppWidgetId(5);
        return info;
    }
}
