package com.syvirio.widget.widgets.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.adapter.UserSelectPhotoAdapter;
import com.syvirio.widget.widgets.bean.ImageBean;
import com.syvirio.widget.widgets.bean.EventDataBean;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.utils.DateCalculator;
import com.syvirio.widget.widgets.utils.WidgetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** Each configure screen, opened from the app's start with a widget of its category from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigureScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void launcherCanPin() {
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT");
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
    }

    /** Widget 7 counts down to 春节 2027-02-06 (counted from today, as the app does); name, date and repeat change it. */
    @Test
    public void countdown() throws Exception {
        BackwardConfigureActivity screen = ConfigureFlow.open(7);
        EventDataBean event = new EventDataBean();
        event.eventMillisecond = new SimpleDateFormat("yyyy-MM-dd").parse("2027-02-06").getTime();
        EventDataBean once = DateCalculator.buildCountdown(event);
        assertEquals("春节" + once.tip, screen.labelViews[0].getText().toString());
        assertEquals(once.day + "", screen.labelViews[1].getText().toString());

        screen.binding.etEventName.setText("考试");
        assertEquals("考试" + once.tip, screen.labelViews[0].getText().toString());
        // The date dialog confirmed as shown keeps the date.
        ConfigureFlow.tap(screen.binding.tvEventDate);
        Dialog dates = ShadowDialog.getLatestDialog();
        ConfigureFlow.tap(dates.findViewById(R.id.confirm_view));
        assertEquals("2027-02-06", screen.binding.tvEventDate.getText().toString());
        // Monthly: the days to the next 6th, into January when it is December.
        ConfigureFlow.tap(screen.binding.tvRepeatType);
        ConfigureFlow.tapItem((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_type), 1);
        assertEquals("每月", screen.binding.tvRepeatType.getText().toString());
        event.repeatType = 2;
        assertEquals(DateCalculator.buildCountdown(event).day + "", screen.labelViews[1].getText().toString());
        assertFalse(ConfigureFlow.toasted("月份错误，请重试"));
        // Yearly: the days to the next 6 February, on the preview and on the placed widget alike.
        ConfigureFlow.tap(screen.binding.tvRepeatType);
        ConfigureFlow.tapItem((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_type), 2);
        LocalDate today = LocalDate.now();
        LocalDate next = LocalDate.of(today.getYear(), 2, 6);
        long yearly = ChronoUnit.DAYS.between(today, next.isBefore(today) ? next.plusYears(1) : next);
        assertEquals(yearly + "", screen.labelViews[1].getText().toString());
        event.repeatType = 3;
        assertEquals(yearly, DateCalculator.buildCountdown(event).day);
        // Weekly, dated exactly a week ago: the day has come round again.
        event.repeatType = 1;
        event.eventMillisecond = DateUtils.getDayStart(System.currentTimeMillis()) - 7 * 86400000L;
        assertEquals(0, DateCalculator.buildCountdown(event).day);

        ConfigureFlow.tap(screen.addToDesktopButton);
        EventDataBean saved = savedConfigs().get(0).eventDataBean;
        assertEquals("考试", saved.eventName);
        assertEquals(3, saved.repeatType);
        assertTrue(screen.isFinishing());
    }

    /** Middle calendar 2 (month view, template 23); a recommended image becomes its background. */
    @Test
    public void calendar() {
        CalenderConfigureActivity screen = ConfigureFlow.open(2);
        int before = centrePixel(screen);
        ConfigureFlow.tap(screen.findViewById(R.id.tv_picture_recommend));
        RecyclerView images = ShadowDialog.getLatestDialog().findViewById(R.id.rv_layout);
        ConfigureFlow.tapItem(images, 1);
        assertNotEquals(before, centrePixel(screen));

        ConfigureFlow.tap(screen.addToDesktopButton);
        CalenderSmallConfigureInfo saved = savedConfigs().get(0);
        assertEquals(23, saved.getTemplateId());
        assertTrue(saved.widget_background_image.contains("/img/gallery_"));
    }

    /** Constellation 23 (template 20) shows 巨蟹座's luck from the server; picking 白羊座 loads its own. */
    @Test
    public void constellation() {
        ConstellationConfigureActivity screen = ConfigureFlow.open(23);
        assertEquals("2", screen.labelViews[2].getText().toString());
        assertEquals("正北", screen.labelViews[4].getText().toString());
        ConfigureFlow.tap(screen.findViewById(R.id.lin_area));
        ConfigureFlow.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0);
        assertEquals("白羊座", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("9", screen.labelViews[2].getText().toString());
        assertEquals("正南", screen.labelViews[4].getText().toString());

        ConfigureFlow.tap(screen.addToDesktopButton);
        assertEquals("baiyang", savedConfigs().get(0).defineTwelveSignBean.constellationBean.pinyin);
    }

    /** Health code 28; the regions come from the server, 北京健康宝 is picked and saved. */
    @Test
    public void healthCode() {
        HealthyCodeConfigureActivity screen = ConfigureFlow.open(28);
        assertEquals("粤康码", screen.labelViews[0].getText().toString());
        ConfigureFlow.tap(screen.findViewById(R.id.tv_area));
        ConfigureFlow.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.rv_layout), 1);
        assertEquals("北京健康宝", screen.labelViews[0].getText().toString());

        ConfigureFlow.tap(screen.addToDesktopButton);
        assertEquals("北京健康宝", savedConfigs().get(0).healthyInfo.healthyData.health_name);

        // Editing it (bound to home-screen widget 5) updates that entry and adds none.
        HealthyCodeConfigureActivity editor = openEditor(5);
        ConfigureFlow.tap(editor.saveButton);
        assertEquals(1, savedConfigs().size());
        assertEquals(5, savedConfigs().get(0).getSystemAppWidgetId());
    }

    /**
     * Photo carousel 29; gallery images from the server and a photo of one's own join the
     * photos once each, also when a font or font colour is picked after them; interval every 3 hours.
     */
    @Test
    public void photos() {
        PhotoConfigureActivity screen = ConfigureFlow.open(29);
        RecyclerView gallery = screen.findViewById(R.id.rv_word_cate);
        assertTrue(gallery.getAdapter().getItemCount() > 0);
        ConfigureFlow.tapItem(gallery, 0);
        ConfigureFlow.tapItem(gallery, 0);
        assertTrue(ConfigureFlow.toasted("已经添加过该图片了!"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConfigureFlow.tapItem(screen.findViewById(R.id.rv_font_color), 0);
        Uri own = Uri.fromFile(new File(app.getCacheDir(), "own.png"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(own));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(own));
        ConfigureFlow.tapItem(gallery, 1);
        ConfigureFlow.tap(screen.findViewById(R.id.tv_first));
        ConfigureFlow.tapItem(screen.fontColorRecycler, 2);
        ConfigureFlow.tapItem(screen.fontRecycler, 1);
        assertEquals("选择图片   4/10", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // After a reset the own photo in the strip can still be picked.
        ConfigureFlow.tap(screen.saveButton);
        RecyclerView strip = screen.findViewById(R.id.rv_font_color);
        List<ImageBean> photos = ((UserSelectPhotoAdapter) strip.getAdapter()).getData();
        int index = 0;
        while (!own.equals(photos.get(index).uri)) index++;
        ConfigureFlow.tapItem(strip, index);
        ConfigureFlow.tap(screen.findViewById(R.id.tv_seventh));
        ConfigureFlow.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.rv_type), 2);
        assertEquals("每隔3小时", ((TextView) screen.findViewById(R.id.tv_seventh)).getText().toString());

        ConfigureFlow.tap(screen.addToDesktopButton);
        CalenderSmallConfigureInfo saved = savedConfigs().get(0);
        assertEquals(3, saved.definePhotoBean.id);
        assertEquals(4, saved.definePhotoBean.mSelectList.size());

        // Its editor keeps the saved interval.
        PhotoConfigureActivity editor = openEditor(5);
        assertEquals("每隔3小时", ((TextView) editor.findViewById(R.id.tv_seventh)).getText().toString());
    }

    /** Weather 12; with no fix the place falls back to 海淀区 and its weather comes from the server. */
    @Test
    public void weather() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WeatherConfigureActivity screen = ConfigureFlow.open(12);
        assertEquals("海淀区", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());

        ConfigureFlow.tap(screen.addToDesktopButton);
        CalenderSmallConfigureInfo saved = savedConfigs().get(0);
        assertEquals("海淀区", saved.weatherInfo.cityArea);
        assertEquals("6", saved.weatherInfo.temperature);

        // Its editor refreshes the placed widget 5 once the weather is in.
        WeatherConfigureActivity editor = openEditor(5);
        assertEquals(5, ConfigureFlow.lastUpdate().getIntExtra("tempId", 0));

        // A district of a hot city is picked in the city dialog.
        ConfigureFlow.tap(editor.findViewById(R.id.lin_area));
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(R.id.rv_city);
        ConfigureFlow.tapItem(cities, 2);
        ConfigureFlow.tapItem(cities, 1);
        assertEquals("越秀区", ((TextView) editor.findViewById(R.id.tv_area)).getText().toString());
    }

    /** Word 18 (template 49) shows a sentence of the first category; another template is saved with its id. */
    @Test
    public void words() {
        WordConfigureActivity screen = ConfigureFlow.open(18);
        assertTrue(labels(screen).contains("千里之行，始于足下。") || labels(screen).contains("不积跬步，无以至千里。")
                || labels(screen).contains("有志者，事竟成。"));
        RecyclerView templates = screen.findViewById(R.id.rv_word_topic);
        ConfigureFlow.tapItem(templates, 1);

        ConfigureFlow.tap(screen.addToDesktopButton);
        CalenderSmallConfigureInfo saved = savedConfigs().get(0);
        assertEquals((int) saved.getDataDTO().getTemplate_id(), saved.getTemplateId());
        assertNotEquals(49, saved.getTemplateId());

        // A design saved from widget data without word colours still shows a sentence when edited.
        List<CalenderSmallConfigureInfo> designs = savedConfigs();
        designs.get(0).getDataDTO().setWords_color(null);
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", designs);
        WordConfigureActivity editor = openEditor(5);
        assertTrue(labels(editor), labels(editor).contains("。"));
    }

    /** The editor of the one saved design, once the launcher has placed it as widget systemId. */
    private <T extends BaseConfigureActivity> T openEditor(int systemId) {
        List<CalenderSmallConfigureInfo> saved = savedConfigs();
        saved.get(0).setSystemAppWidgetId(systemId);
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", saved);
        WidgetNavigator.openSmallWidgetConfigure(app, saved.get(0));
        return ConfigureFlow.open(shadowOf(app).getNextStartedActivity());
    }

    private static String labels(BaseConfigureActivity screen) {
        StringBuilder text = new StringBuilder();
        for (TextView label : screen.labelViews) {
            text.append(label.getText()).append('|');
        }
        return text.toString();
    }

    private static int centrePixel(BaseConfigureActivity screen) {
        Bitmap preview = ((BitmapDrawable) screen.persistWidgetRecord.getBackground()).getBitmap();
        return preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
    }

    private List<CalenderSmallConfigureInfo> savedConfigs() {
        return WidgetUtils.loadSmallWidgetConfigs(app);
    }
}
