/*
 * Walks one small calendar design through its whole life: options, a gallery background, "add to
 * desktop", and then an edit. Option taps are checked on the rendered preview bitmap and on label
 * colours. The gallery path is followed by hand: the test feeds a made-up red PNG back as the pick
 * result, runs PictureCutActivity on the crop intent, and hands its result back to the configure
 * screen. The save is checked in all four places it writes: the prefs list, the PNG snapshot, the
 * Room row keyed by widget id "4", and a pinned AppWidget. The test then binds the entry to the
 * pinned id as a provider would and edits it. The edit must update that same entry and broadcast a
 * redraw.
 */
package com.syvirio.widget.widgets.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.activity.PictureCutActivity;
import com.syvirio.widget.widgets.dialog.BottomColorSelectDialog;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;
import com.syvirio.widget.widgets.room.DataBase;
import com.syvirio.widget.widgets.room.bean.WidgetBean;
import com.syvirio.widget.widgets.utils.WidgetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The shared options, "add to desktop" and edit, on the small calendar widget 4 (template 27). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigureOptionsTest {

    /**
     * Robolectric's application for this test; prefs, cache files and the AppWidgetManager shadow
     * all hang off it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void optionsAddToDesktopThenEdit() throws Exception {
        MainActivity main = ConfigureFlow.startApp();
        CalenderConfigureActivity screen = ConfigureFlow.open(ConfigureFlow.intentFor(main, 4));

        // The options change the preview: a border recolours its edge, a font colour the texts.
        int edge = edgePixel(screen);
        ConfigureFlow.tapItem(screen.borderRecycler, 0);
        assertNotEquals(edge, edgePixel(screen));
        ConfigureFlow.tapItem(screen.fontColorRecycler, 2);
        // The expected colour comes from the same list the screen builds its font colour options
        // from, so the test does not hard-code a value.
        assertEquals(DataConfigureActivity.createFontColorInfos().get(2).getDefaultInfo().getSelect(),
                screen.labelViews[0].getCurrentTextColor());
        // Item 0 of the font colour list opens the custom colour picker, not a fixed colour.
        ConfigureFlow.tapItem(screen.fontColorRecycler, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomColorSelectDialog);
        // The dialog is dismissed so it does not stay over the screen during the steps below.
        ShadowDialog.getLatestDialog().dismiss();

        // "相册": a picture from the gallery, cropped in PictureCutActivity, becomes the background.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Item 0 of the background list is the gallery entry; with storage granted it starts a
        // pick for a result.
        ConfigureFlow.tapItem(screen.backgroundRecycler, 0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 600 by 600 solid red picture, so a red centre pixel later proves it became the
            // background.
            Bitmap red = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cut = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen passes the picked file's path to the cropper in "imagePath", taken from the
        // file Uri.
        assertEquals(photo.getPath(), cut.getStringExtra("imagePath"));
        PictureCutActivity cutter = Robolectric.buildActivity(PictureCutActivity.class, cut).setup().get();
        ImageView clip = cutter.findViewById(R.id.clip_image);
        // The cropper loads the picture asynchronously, so the test waits for its drawable before
        // drawing.
        TestSupport.waitFor(() -> clip.getDrawable() != null);
        // The crop frame is fitted when the view is first drawn.
        clip.draw(new Canvas(Bitmap.createBitmap(clip.getWidth(), clip.getHeight(), Bitmap.Config.ARGB_8888)));
        ConfigureFlow.tap(cutter.findViewById(R.id.complete_view));
        // The cropper's result intent is delivered to the configure screen as the answer to the
        // crop request.
        shadowOf(screen).receiveResult(cut, Activity.RESULT_OK, shadowOf(cutter).getResultIntent());
        ConfigureFlow.settle();
        Bitmap preview = ((BitmapDrawable) screen.persistWidgetRecord.getBackground()).getBitmap();
        // Whatever the crop area, a solid red source leaves the centre of the preview red.
        assertEquals(Color.RED, preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));

        // "添加到桌面": config in prefs, PNG snapshot, Room row, pin request; the screen closes.
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT");
        // With pinning supported, "add to desktop" can request a pinned widget instead of failing.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        ConfigureFlow.tap(screen.addToDesktopButton);
        List<CalenderSmallConfigureInfo> saved = savedConfigs();
        assertEquals(1, saved.size());
        CalenderSmallConfigureInfo info = saved.get(0);
        assertEquals(27, info.getTemplateId());
        assertEquals(4, info.getWidgetId());
        // -1 means no home-screen widget is bound yet; the launcher's placement is simulated
        // below.
        assertEquals(-1, info.getSystemAppWidgetId());
        // totalBitmapUrl names the snapshot file, which getPhotoPath turns into a path on disk.
        assertTrue(new File(WidgetUtils.getPhotoPath(info.totalBitmapUrl)).isFile());
        assertEquals(info.totalBitmapUrl, rowOfWidget4().getBitmapPath());
        // Exactly one calendar widget must have been pinned for this provider.
        int[] pinned = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, ChildSmallWidgetCalendarProvider.class));
        assertEquals(1, pinned.length);
        assertTrue(screen.isFinishing());

        // The launcher placed it; the provider binds the entry to the widget id.
        info.setSystemAppWidgetId(pinned[0]);
        // Writing the list back with the system id set is what the provider would store once the
        // launcher places the widget.
        GsonHelper.saveObject(app, "widgetConfigureInfo", "small", saved);

        // Edit (a tap on the widget): another font colour, "保存组件" updates the entry and the widget.
        WidgetNavigator.openSmallWidgetConfigure(main, info);
        CalenderConfigureActivity editor = ConfigureFlow.open(shadowOf(main).getNextStartedActivity());
        // Font colour 5 differs from the 2 chosen earlier, so the saved change is visible.
        ConfigureFlow.tapItem(editor.fontColorRecycler, 5);
        ConfigureFlow.tap(editor.saveButton);
        saved = savedConfigs();
        assertEquals(1, saved.size());
        // The edit kept the bound system id and the list still has one entry, so it updated the
        // entry and added none.
        assertEquals(pinned[0], saved.get(0).getSystemAppWidgetId());
        assertEquals(DataConfigureActivity.createFontColorInfos().get(5).getDefaultInfo().getSelect(),
                saved.get(0).getFontColorInfo().getDefaultInfo().getSelect());
        assertEquals(saved.get(0).totalBitmapUrl, rowOfWidget4().getBitmapPath());
        // The redraw broadcast carries the pinned widget's id in "tempId"; 0 means it was missing.
        assertEquals(pinned[0], ConfigureFlow.lastUpdate().getIntExtra("tempId", 0));
        // The editor closes only after its save work is done, so the test polls instead of
        // checking once.
        TestSupport.waitFor(editor::isFinishing);
    }

    private static int edgePixel(BaseConfigureActivity screen) {
        Bitmap preview = ((BitmapDrawable) screen.persistWidgetRecord.getBackground()).getBitmap();
        // Samples the middle column three pixels from the top, within the border the options draw.
        return preview.getPixel(preview.getWidth() / 2, 3);
    }

    private List<CalenderSmallConfigureInfo> savedConfigs() {
        return WidgetUtils.loadSmallWidgetConfigs(app);
    }

    private static WidgetBean rowOfWidget4() throws Exception {
        // The Room query runs on its own thread, since Room rejects queries on the main thread by
        // default.
        Future<WidgetBean> row = Executors.newSingleThreadExecutor().submit(
                () -> DataBase.getDatabase().getWidgetDao().findByWidgetId("4"));
        return row.get();
    }
}
