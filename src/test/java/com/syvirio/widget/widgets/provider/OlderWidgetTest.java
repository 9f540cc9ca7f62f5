/*
 * Places the older small, middle and backward providers and reads their bodies as real view trees.
 * With nothing saved, the small body must show a placeholder label and the middle body a single
 * child. Two designs are then saved and onUpdate is called directly. After that the small clock
 * must have text, the middle body two children, and a backward widget placed afterwards must show
 * the green background taken from the first design's background info.
 */
package com.syvirio.widget.widgets.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The older providers, placed from the launcher's picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void olderWidgetsShowPlaceholdersThenTheSavedDesign() {
        // Nothing saved yet: the small and middle widgets show their placeholders.
        int small = launcher.createWidget(ChildSmallWidgetProvider.class, R.layout.wd_bd_calender_child_small);
        int middle = launcher.createWidget(ChildMiddleWidgetProvider.class, R.layout.wd_bd_calender_child_middle);
        // The label is the first child of the body's first child. If that child is not a group,
        // the empty string makes the assertion fail instead of a cast throwing.
        assertEquals("小组件", body(small).getChildAt(0) instanceof ViewGroup
                ? ((TextView) ((ViewGroup) body(small).getChildAt(0)).getChildAt(0)).getText().toString() : "");
        assertEquals(1, body(middle).getChildCount());

        // A saved design (bound to the middle widget, green background) is shown by all three,
        // also beside a design with a photo of one's own.
        CalenderSmallConfigureInfo design = HomeWidgetTest.design(app, 1, 9, 27, Color.RED);
        // setAppWidgetId, not setSystemAppWidgetId, is the link to the middle widget used here.
        design.setAppWidgetId(middle);
        WidgetBackgroundInfo background = new WidgetBackgroundInfo();
        background.setDefaultInfo(new WidgetBackgroundInfo.DefaultInfo());
        // The design's picture is red, so green on the backward widget proves that its background
        // info was used.
        background.getDefaultInfo().setSelect(Color.GREEN);
        design.setBackgroundInfo(background);
        HomeWidgetTest.addDesign(app, design);
        HomeWidgetTest.addDesign(app, HomeWidgetTest.design(app, 1, 7, 72, Color.RED));
        // onUpdate is called directly for the one placed id, as the launcher would on an update.
        update(new ChildSmallWidgetProvider(), small);
        update(new ChildMiddleWidgetProvider(), middle);
        assertFalse(((TextView) launcher.getViewFor(small).findViewById(R.id.tv_time)).getText().toString().isEmpty());
        // Up from one child before saving, which shows that the saved designs were drawn.
        assertEquals(2, body(middle).getChildCount());
        int backward = launcher.createWidget(BackwardSmallWidgetProvider.class, R.layout.wd_bd_calender_child_small);
        assertEquals(Color.GREEN, ((ColorDrawable) body(backward).getChildAt(0).getBackground()).getColor());
    }

    private ViewGroup body(int id) {
        // ll_body is the body container in both layouts, which is why the same lookup serves every
        // size.
        return launcher.getViewFor(id).findViewById(R.id.ll_body);
    }

    /** The launcher's update of one placed widget. */
    private void update(AppWidgetProvider provider, int id) {
        provider.onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
    }
}
