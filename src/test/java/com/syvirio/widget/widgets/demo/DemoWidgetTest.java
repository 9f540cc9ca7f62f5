/*
 * Places the demo list widget and the stack widget on Robolectric's simulated launcher and checks
 * what each one does. A click on the list widget's second button must start ListSecondActivity,
 * and that screen, started with the recorded intent, must show its text. The stack widget's layout
 * must hold a StackView. Its adapter service is then built by hand, as a launcher would bind it,
 * so the factory's item count and first item can be read.
 */
package com.syvirio.widget.widgets.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.StackView;
import android.widget.TextView;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.demo.await.ListSecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The demo four-button widget and the stack widget. */
@RunWith(RobolectricTestRunner.class)
public class DemoWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * createWidget on this shadow binds a provider to a new widget id and inflates the given
     * layout. getViewFor returns that inflated view.
     */
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void buttonsOpenTheirScreensAndTheStackShowsItsItems() {
        View list = launcher.getViewFor(launcher.createWidget(ListAppWidgetProvider.class, R.layout.list_widget_layout));
        // performClick fires the button's pending intent, and Robolectric records the start
        // instead of showing anything, so the next started activity can be read back.
        list.findViewById(R.id.btn2).performClick();
        Intent second = shadowOf(app).getNextStartedActivity();
        assertEquals(ListSecondActivity.class.getName(), second.getComponent().getClassName());
        // setup drives the activity through create, start and resume with the clicked intent, so
        // its text view is filled as it would be on a real start.
        ListSecondActivity screen = Robolectric.buildActivity(ListSecondActivity.class, second).setup().get();
        assertEquals("22222", ((TextView) screen.findViewById(R.id.tv)).getText().toString());

        int stack = launcher.createWidget(StackWidgetProvider.class, R.layout.stack_widget_layout);
        assertTrue(launcher.getViewFor(stack).findViewById(R.id.stack_view) instanceof StackView);
        // The launcher binds the widget's adapter service and reads its items.
        Intent adapter = new Intent(app, StackWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, stack);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(StackWidgetService.class, adapter)
                .create().get().onGetViewFactory(adapter);
        // onCreate runs first, as a binding launcher would call it, before getCount and getViewAt
        // are read.
        factory.onCreate();
        assertEquals(10, factory.getCount());
        // getViewAt returns RemoteViews, and apply inflates them into a real view under a
        // throwaway parent so the item's text can be read.
        View item = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("0!", ((TextView) item.findViewById(R.id.widget_item)).getText().toString());
    }
}
