/*
 * Smoke-tests the picture preview grid and the bitmap and crop demo screens under native graphics,
 * so real pixels are drawn. Each screen is built with Robolectric and checked for what it shows.
 * The crop screen goes furthest: the test lets the main looper settle, draws its window once, taps
 * clip, and follows the started intent into the result screen. There it checks that a real bitmap
 * arrived.
 */
package com.syvirio.widget.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.demo.BitmapDemoActivity;
import com.syvirio.widget.widgets.demo.cutview.DemoCutResultActivity;
import com.syvirio.widget.widgets.demo.cutview.DemoPictureClipActivity;
import com.syvirio.widget.widgets.demo.cutview.DemoPictureCutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The picture preview grid and the bitmap and crop demo screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePreviewTest {

    @Test
    public void previewGridAndDemoScreensShowTheirPictures() {
        // Storage permissions are granted first, or the preview screen may not load its pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class).setup().get();
        RecyclerView grid = preview.findViewById(R.id.recycler_view);
        // The grid must lay pictures out four to a row; a change to the span count fails here.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        BitmapDemoActivity bitmaps = Robolectric.buildActivity(BitmapDemoActivity.class).setup().get();
        assertNotNull(((ImageView) bitmaps.findViewById(R.id.iv)).getBackground());
        // The clip demo is only set up, which is enough to fail if its creation throws.
        Robolectric.buildActivity(DemoPictureClipActivity.class).setup();

        // Cropping hands the clipped picture to the result screen.
        DemoPictureCutActivity cut = Robolectric.buildActivity(DemoPictureCutActivity.class).setup().get();
        // Queued main-thread work, such as posted layout, must run before the window has a size to
        // draw.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = cut.getWindow().getDecorView();
        // Drawing into an offscreen bitmap the size of the window makes the views do their first
        // draw, which the clip button's work seems to need. The window must be laid out before
        // this, or its width and height are zero and createBitmap throws.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        cut.findViewById(R.id.btClip).performClick();
        // The click starts the result screen, and Robolectric keeps that intent, so the test
        // checks its target and then builds the screen from it.
        Intent result = shadowOf(cut).getNextStartedActivity();
        assertEquals(DemoCutResultActivity.class.getName(), result.getComponent().getClassName());
        DemoCutResultActivity shown = Robolectric.buildActivity(DemoCutResultActivity.class, result).setup().get();
        // The result screen has no layout id for its picture, so the test takes the first child of
        // the content frame and expects an ImageView there.
        ImageView picture = (ImageView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
    }
}
