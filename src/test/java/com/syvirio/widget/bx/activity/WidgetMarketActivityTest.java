package com.syvirio.widget.bx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7: the widget market, opened from the "more" tile of the home tab's hot list. */
@RunWith(RobolectricTestRunner.class)
public class WidgetMarketActivityTest {

    @Test
    public void hotMarketPagesItsGrid() {
        WidgetMarketActivity market = openHotMarket(TestSupport.startServer());
        RecyclerView grid = market.findViewById(R.id.rv_body);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(12, grid.getAdapter().getItemCount());

        // Load more asks for page 2, which the server has no items for: page 1 is not added again.
        SmartRefreshLayout pages = market.findViewById(R.id.srl_body);
        assertTrue(pages.autoLoadMore());
        TestSupport.waitFor(() -> pages.getState() == RefreshState.None);
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    @Test
    public void unreachableServerShowsErrorViewWithRetry() {
        String url = TestSupport.startServer();
        WidgetMarketActivity market;
        try {
            market = openHotMarket("http://127.0.0.1:1/");
            View error = market.findViewById(R.id.ic_404);
            TestSupport.waitFor(() -> error.isShown());
        } finally {
            System.setProperty("server.url", url);
        }
        market.findViewById(R.id.tv_refresh).performClick();
        RecyclerView grid = market.findViewById(R.id.rv_body);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertTrue(!market.findViewById(R.id.ic_404).isShown());
    }

    /** Opens the market from the home tab, with the app pointed at serverUrl from then on. */
    private static WidgetMarketActivity openHotMarket(String serverUrl) {
        MainActivity main = TestSupport.launchApp();
        TestSupport.waitFor(() -> main.findViewById(R.id.rv_hot) != null
                && ((RecyclerView) main.findViewById(R.id.rv_hot)).getChildCount() > 0);
        RecyclerView hot = main.findViewById(R.id.rv_hot);
        hot.scrollToPosition(hot.getAdapter().getItemCount() - 1);
        hot.measure(0, 0);
        hot.layout(0, 0, hot.getWidth(), hot.getHeight());
        System.setProperty("server.url", serverUrl);
        hot.getChildAt(hot.getChildCount() - 1).performClick();
        Intent intent = TestSupport.nextStarted(main);
        return Robolectric.buildActivity(WidgetMarketActivity.class, intent).setup().get();
    }
}
