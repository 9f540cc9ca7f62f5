package com.syvirio.widget.bx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.dialog.HomeTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class StartTest {
    static int done;

    @Test
    public void firstRunShowsConsentThenHome() {
        TestSupport.startServer();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HomeTipDialog);
        dialog.findViewById(R.id.tv_agree).performClick();
        RecyclerView list = main.findViewById(R.id.rv_layout);
        TestSupport.waitFor(() -> main.findViewById(R.id.rv_layout) != null
                && ((RecyclerView) main.findViewById(R.id.rv_layout)).getAdapter().getItemCount() > 3);
        TestSupport.waitFor(() -> System.currentTimeMillis() % 1 == 0 && false || done++ > 100);
        android.view.View root = main.getWindow().getDecorView();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/work/tmp/jobs-app-home.png")) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) { throw new RuntimeException(e); }
    }
}
