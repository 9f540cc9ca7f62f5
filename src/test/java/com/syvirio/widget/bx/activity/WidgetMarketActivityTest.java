/*
 * Reaches the market through the home tab's last hot-list item, pointing server.url at a chosen
 * address just before the click so that the market's own requests go there. One test checks that
 * the grid stays at 12 after a load-more that returns nothing and that a cell opens the calendar
 * configure screen. The other starts against a closed port, waits for the error view, restores the
 * server and retries.
 */
package com.syvirio.widget.bx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widget market, opened from the "more" tile of the home tab's hot list. */
@RunWith(RobolectricTestRunner.class)
public class WidgetMarketActivityTest {

    /** The hot widgets in a grid, paged by 20; a grid item opens its configure screen. */
    @Test
    public void hotMarketPagesItsGrid() {
        WidgetMarketActivity market = openHotMarket(TestSupport.startServer());
        RecyclerView grid = market.findViewById(R.id.rv_body);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // The served first page is expected to hold exactly 12 widgets.
        assertEquals(12, grid.getAdapter().getItemCount());

        // Load more asks for page 2, which the server has no items for: page 1 is not added again.
        SmartRefreshLayout pages = market.findViewById(R.id.srl_body);
        assertTrue(pages.autoLoadMore());
        // Waiting for state None makes sure the load-more has finished before the count is checked
        // again.
        TestSupport.waitFor(() -> pages.getState() == RefreshState.None);
        assertEquals(12, grid.getAdapter().getItemCount());

        // The first hot widget is a calendar (category 9).
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CalenderConfigureActivity.class.getName(),
                TestSupport.nextStarted(market).getComponent().getClassName());
    }

    /** No answer from the server: the error view shows, and its retry loads the grid. */
    @Test
    public void unreachableServerShowsErrorViewWithRetry() {
        // Keeps the running server's URL so that the finally block can restore it even if the wait
        // times out.
        String url = TestSupport.startServer();
        WidgetMarketActivity market;
        try {
            market = openHotMarket(TestSupport.unreachableUrl());
            View error = market.findViewById(R.id.ic_404);
            TestSupport.waitFor(() -> error.isShown());
        } finally {
            // Restored before the retry, so tv_refresh loads from the running server.
            System.setProperty("server.url", url);
        }
        market.findViewById(R.id.tv_refresh).performClick();
        RecyclerView grid = market.findViewById(R.id.rv_body);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertFalse(market.findViewById(R.id.ic_404).isShown());
    }

    /** Opens the market from the home tab, with the app pointed at serverUrl from then on. */
    private static WidgetMarketActivity openHotMarket(String serverUrl) {
        MainActivity main = TestSupport.launchApp();
        TestSupport.waitFor(() -> main.findViewById(R.id.rv_hot) != null
                && ((RecyclerView) main.findViewById(R.id.rv_hot)).getChildCount() > 0);
        RecyclerView hot = main.findViewById(R.id.rv_hot);
        // The last adapter position is the more tile.
        int more = hot.getAdapter().getItemCount() - 1;
        // Scrolling brings the last item into view so that it has a view holder to click.
        hot.scrollToPosition(more);
        TestSupport.waitFor(() -> hot.findViewHolderForAdapterPosition(more) != null);
        // Switching only now keeps the home tab's own loads on the running server.
        System.setProperty("server.url", serverUrl);
        hot.findViewHolderForAdapterPosition(more).itemView.performClick();
        Intent intent = TestSupport.nextStarted(main);
        return Robolectric.buildActivity(WidgetMarketActivity.class, intent).setup().get();
    }
}
