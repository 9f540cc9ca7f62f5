/*
 * Drives every design kind of the small and middle calendar widgets through the path a user takes.
 * A design is saved unbound, then a widget is placed, and the provider binds the newest saved
 * design to the new id and draws it as a bitmap into iv_bg. The main test then edits a saved
 * design and sends the update broadcast, taps two widget bodies and reads the started intents, and
 * deletes one widget to see its design unbound again. The static helpers design, addDesign and png
 * build and save designs, and the other provider and service tests reuse them.
 */
package com.syvirio.widget.widgets.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.ConstellationBean;
import com.syvirio.widget.widgets.configure.ConfigureFlow;
import com.syvirio.widget.widgets.bean.DefineHealthyBean;
import com.syvirio.widget.widgets.bean.DefinePhotoBean;
import com.syvirio.widget.widgets.bean.DefineTwelveSignBean;
import com.syvirio.widget.widgets.bean.DefineWeatherBean;
import com.syvirio.widget.widgets.bean.DefineWordBean;
import com.syvirio.widget.widgets.bean.EventDataBean;
import com.syvirio.widget.widgets.bean.HealthyData;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.ImageBean;
import com.syvirio.widget.widgets.bean.WordOneFamousDataBean;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.factory.WidgetBitmaps;
import com.syvirio.widget.widgets.utils.WidgetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The small and middle home-screen widgets, placed on Robolectric's launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow launcher's ids, views and placements are all read through this one field.
     */
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void startApp() {
        // Runs before every test, so each placement below happens after the app's start step.
        ConfigureFlow.startApp();
    }

    @Test
    public void everyKindIsDrawnFromItsSavedDesignAndRedrawnTappedAndDeleted() {
        // {widget_size, category, template}: calendar (middle: month view, date, clock), countdown,
        // weather, word, constellation, photo carousel in both sizes, and the small health code snapshot.
        int[][] kinds = {{1, 9, 27}, {2, 9, 23}, {2, 9, 24}, {2, 9, 26}, {1, 10, 3}, {2, 10, 13}, {1, 11, 37},
                {2, 11, 43}, {1, 12, 49}, {2, 12, 32}, {1, 13, 20}, {2, 13, 19}, {1, 7, 72}, {2, 7, 72}, {1, -1, 65}};
        // 0 means no widget placed yet. The first id is kept because later steps edit, tap and
        // delete that widget, and the health widget's id is derived from it.
        int firstId = 0;
        for (int[] kind : kinds) {
            // The design is saved before placing, because placement binds the newest saved design.
            // Red gives it a solid red background.
            addDesign(app, design(app, kind[0], kind[1], kind[2], Color.RED));
            int id = place(kind[0]);
            firstId = firstId == 0 ? id : firstId;
            List<CalenderSmallConfigureInfo> saved = WidgetUtils.loadSmallWidgetConfigs(app);
            // The last saved entry is the design just added, and it must now carry the new widget
            // id instead of the -1 it was saved with.
            assertEquals("bound " + kind[2], id, saved.get(saved.size() - 1).getSystemAppWidgetId());
            Bitmap body = picture(id);
            assertNotNull("drawn " + kind[2], body);
            // Countdown, weather, word and luck bodies are drawn from their template at the widget's size.
            if (kind[1] >= 10) {
                // Worked numbers: a small widget is dpToPx(155) by dpToPx(155) and a middle one is
                // dpToPx(329) by dpToPx(155). Comparing them as "WxH" strings puts both sizes into
                // a failure message.
                assertEquals("size " + kind[2], ScreenAdapter.dpToPx(kind[0] == 1 ? 155 : 329) + "x" + ScreenAdapter.dpToPx(155),
                        body.getWidth() + "x" + body.getHeight());
            }
        }

        // Edited design: the update broadcast the editor sends redraws the first widget with the
        // new background.
        List<CalenderSmallConfigureInfo> saved = WidgetUtils.loadSmallWidgetConfigs(app);
        // Only the saved list changes here. The placed widget keeps its red picture until the
        // update makes the provider read the list again.
        saved.get(0).cacheBackgroundBitmapUrl = png(app, "edited", Color.BLUE);
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", saved);
        WidgetUtils.sendWidgetUpdate(app, firstId, 1);
        // Idling the main looper delivers the update broadcast, so the redraw is finished before
        // the pixel is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap redrawn = picture(firstId);
        // The centre pixel lies inside the solid picture, so blue proves the edited background
        // replaced the red one.
        assertEquals(Color.BLUE, redrawn.getPixel(redrawn.getWidth() / 2, redrawn.getHeight() / 2));

        // A tap opens the app on that widget; the health code opens Alipay.
        launcher.getViewFor(firstId).findViewById(R.id.ll_body).performClick();
        // waitFor polls because the click's handling may finish after performClick returns.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), opened.getComponent().getPackageName());
        // Here 0 is only the fallback for a missing extra. It can never equal firstId, because the
        // sentinel logic above requires that id to be nonzero.
        assertEquals(firstId, opened.getIntExtra("temp_id", 0));
        // Cleared so that the health tap's intent is not mistaken for this one.
        shadowOf(app).clearNextStartedActivities();
        // This relies on the shadow launcher handing out consecutive ids. With 15 kinds the health
        // code, placed last, is firstId + 14.
        int healthId = firstId + kinds.length - 1;
        launcher.getViewFor(healthId).findViewById(R.id.ll_body).performClick();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The health design's saved link is opened as the intent's data, so its scheme is
        // compared.
        assertEquals("alipays", shadowOf(app).getNextStartedActivity().getData().getScheme());

        // Deleting the widget unbinds its design.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(app, ChildSmallWidgetCalendarProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, firstId));
        // The delete goes to the small provider because the first kind has size 1. The wait ends
        // once the design's id is back to -1, the unbound marker that design saves.
        TestSupport.waitFor(() -> WidgetUtils.loadSmallWidgetConfigs(app).get(0).getSystemAppWidgetId() == -1);
    }

    /** Places a widget of the size, as the launcher does after the pin request is accepted. */
    private int place(int size) {
        // Size 1 picks the small provider and layout, and any other value picks the middle ones.
        Class<? extends AppWidgetProvider> provider = size == 1
                ? ChildSmallWidgetCalendarProvider.class : ChildBigWidgetCalendarProvider.class;
        int id = launcher.createWidget(provider, size == 1 ? R.layout.wd_bd_calender_child_small : R.layout.wd_bd_calender_child_middle);
        // Idling delivers the update that placement triggers, so the body is drawn before the id
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** The bitmap the widget shows in its body, or null. */
    private Bitmap picture(int id) {
        View view = launcher.getViewFor(id);
        ImageView bg = view.findViewById(R.id.iv_bg);
        // Returns null when the layout has no iv_bg or its drawable is not a bitmap. The caller's
        // assertNotNull turns that case into a failure.
        return bg == null || !(bg.getDrawable() instanceof BitmapDrawable) ? null : ((BitmapDrawable) bg.getDrawable()).getBitmap();
    }

    /**
     * Appends the design to the saved list, unbound, as the configure screens save it; weather and
     * luck come from the server into the saved list.
     */
    public static void addDesign(Application app, CalenderSmallConfigureInfo info) {
        // Loads the whole saved list and appends to it, so earlier designs keep their indices.
        // Placement and the other tests rely on that order.
        List<CalenderSmallConfigureInfo> list = WidgetUtils.loadSmallWidgetConfigs(app);
        list.add(info);
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", list);
        if (info.weatherInfo != null) {
            WidgetBitmaps.fetchWeather(app, info.weatherInfo.cityArea, list, info);
            // Blocks until the fetched value lands on this info, so a widget placed next draws
            // with complete data. The list is passed in so the fetch can store the result with it.
            TestSupport.waitFor(() -> info.weatherInfo.now != null);
        } else if (info.defineTwelveSignBean != null) {
            WidgetBitmaps.fetchSignLuck(app, info.defineTwelveSignBean.constellationBean.pinyin, info, list);
            TestSupport.waitFor(() -> info.defineTwelveSignBean.signLuckResult != null);
        }
    }

    /** A design of the kind with a plain background picture and the kind's data. */
    public static CalenderSmallConfigureInfo design(Application app, int size, int category, int template, int color) {
        HomeWidgetInfo.DataDTO dto = new HomeWidgetInfo.DataDTO();
        // Size, category and template drive the kind of widget drawn. The same values are passed
        // in the kinds table.
        dto.setWidget_size(size);
        dto.setWidget_category_id(category);
        dto.setTemplate_id(template);
        List<HomeWidgetInfo.WordsColorDTO> colors = new ArrayList<>();
        // Four word colours are set, each on the same word background.
        for (String c : new String[]{"#333333", "#FF6A3D", "#3D7BFF", "#FFFFFF"}) {
            HomeWidgetInfo.WordsColorDTO wc = new HomeWidgetInfo.WordsColorDTO();
            wc.setWord_color(c);
            wc.setWord_bg_color("#EAF0FF");
            colors.add(wc);
        }
        dto.setWords_color(colors);
        CalenderSmallConfigureInfo info = new CalenderSmallConfigureInfo();
        info.setDataDTO(dto);
        info.setTemplateId(template);
        // -1 marks the design as unbound until a placement takes it.
        info.setSystemAppWidgetId(-1);
        info.cacheBackgroundBitmapUrl = png(app, "bg" + template, color);
        // The total picture points at the same saved name as the background.
        info.totalBitmapUrl = info.cacheBackgroundBitmapUrl;
        if (category == 10) {
            info.eventDataBean = new EventDataBean();
            info.eventDataBean.eventName = "生日";
            // 10 × 86,400,000 ms puts the event ten days ahead, so the countdown is positive.
            // repeatType is used as it stands.
            info.eventDataBean.eventMillisecond = System.currentTimeMillis() + 10 * 86_400_000L;
            info.eventDataBean.repeatType = 4;
        } else if (category == 11) {
            info.weatherInfo = new DefineWeatherBean();
            // Only the city is set. weatherInfo.now stays null until the fetch in addDesign fills
            // it.
            info.weatherInfo.cityArea = "北京市";
        } else if (category == 12) {
            info.defineWordBean = new DefineWordBean();
            info.defineWordBean.wordData = new ArrayList<>();
            WordOneFamousDataBean.Word word = new WordOneFamousDataBean.Word();
            word.contents = "千里之行，始于足下。";
            info.defineWordBean.wordData.add(word);
        } else if (category == 13) {
            info.defineTwelveSignBean = new DefineTwelveSignBean();
            // The constellation's last argument is the pinyin key that addDesign passes to
            // fetchSignLuck.
            info.defineTwelveSignBean.constellationBean = new ConstellationBean(R.mipmap.ic_white_cancer, R.mipmap.ic_cancer, "巨蟹座", "06/22 ~ 07/22", "juxie");
        } else if (category == 7) {
            info.definePhotoBean = new DefinePhotoBean();
            // A nonzero interval code. WidgetRulesTest checks that code 0 sets no timer.
            info.definePhotoBean.id = 1;
            info.definePhotoBean.mSelectList = new ArrayList<>();
            info.definePhotoBean.mSelectList.add(new ImageBean(
                    Uri.fromFile(new File(WidgetUtils.getPhotoPath(png(app, "photo", Color.GREEN)))), null));
        } else if (category == -1) {
            info.healthyInfo = new DefineHealthyBean();
            info.healthyInfo.userSelectType = DefineHealthyBean.TYPE_ZHI_FU_BAO;
            info.healthyInfo.healthyData = new HealthyData.HealthyBean();
            // This is the only link a health tap may open. WidgetRulesTest sends both this link
            // and a different one.
            info.healthyInfo.healthyData.alipay_url = "alipays://platformapi/startapp?appId=0000000000000001";
        }
        return info;
    }

    /** A solid picture saved under the app's photo folder, as the configure screens save theirs; returns its name. */
    public static String png(Application app, String name, int color) {
        // Saves a 400 × 400 ARGB_8888 picture and returns the saved name rather than a bitmap.
        // Designs store that name.
        return WidgetUtils.savePhotoWithName(BitmapUtils.createSolidBitmap(400, 400, color, Bitmap.Config.ARGB_8888), name);
    }
}
