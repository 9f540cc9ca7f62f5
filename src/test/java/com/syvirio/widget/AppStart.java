/*
 * Runs the whole launch path under Robolectric and waits until the home list holds more than one
 * item. It then lets two more seconds of looper time pass, draws the decor view into a bitmap and
 * writes it as a PNG.
 */
package com.syvirio.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The app's start, as Android would start it, with Robolectric as the host (README "Start"): the
 * server replacement runs in-process and server.url points the app at it; the launcher activity
 * goes on through the app's own code to MainActivity, where the user agrees to the consent dialog
 * of a first run, and the home tab loads. It leaves target/app-start.png (a tall screen, to show
 * the home tab down to its category rows) and prints the activity.
 * Not a test (no *Test name): run it with mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1024dp")
public class AppStart {

    /** OkHttp's request log, kept off the console (held here so that the level stays set). */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    @Test
    public void start() throws IOException {
        // Silences the request log before the app's HTTP client starts.
        HTTP_LOG.setLevel(Level.OFF);
        MainActivity main = TestSupport.launchApp();
        // The null check comes first, so the adapter is only read once the list view exists.
        TestSupport.waitFor(() -> main.findViewById(R.id.rv_layout) != null
                && ((RecyclerView) main.findViewById(R.id.rv_layout)).getAdapter().getItemCount() > 1);
        // waitFor keeps stepping the main looper in 20 ms steps, so late images and layout passes
        // get two seconds to land before the picture is taken.
        long end = System.currentTimeMillis() + 2000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers set to 360 by 1024
        // dp.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/app-start.png");
        // Creates target when it is missing, so the write does not fail on a fresh checkout.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + main.getClass().getName() + ", home tab shown: " + file.getAbsolutePath());
    }
}
