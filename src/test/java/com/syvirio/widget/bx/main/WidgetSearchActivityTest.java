/*
 * Tests for the search screen opened from the home tab's search bar. openSearch launches the app,
 * waits for its home tab, taps the bar and builds WidgetSearchActivity from the intent that tap
 * started. search() submits a query the way the keyboard does and waits for the result pager. One
 * test follows a result into its configure screen; the other checks the empty-query toast and how
 * the history panel and its tag flow behave across searches, back presses and clearing.
 */
package com.syvirio.widget.bx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.view.high.FlowGroupView;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search from the home tab's search bar. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSearchActivityTest {

    /** Results come in small / middle tabs, and a result opens its configure screen. */
    @Test
    public void searchShowsResultsInSizeTabs() {
        WidgetSearchActivity search = openSearch();
        // The hot list filling shows that the screen's own first load is done before any query is
        // sent.
        TestSupport.waitFor(() -> ((RecyclerView) search.findViewById(R.id.rv_hot)).getAdapter().getItemCount() > 0);
        search("日历", search);

        ViewPager2 pager = search.findViewById(R.id.view_pager);
        // One page per size tab, small and middle.
        assertEquals(2, pager.getAdapter().getItemCount());
        // The pager creates tools_list only when it binds the first page, so the wait covers both
        // the list appearing and its three matches being laid out.
        TestSupport.waitFor(() -> search.findViewById(R.id.tools_list) != null
                && ((RecyclerView) search.findViewById(R.id.tools_list)).getChildCount() == 3);
        ((RecyclerView) search.findViewById(R.id.tools_list)).getChildAt(0).performClick();
        Intent intent = TestSupport.nextStarted(search);
        assertEquals(CalenderConfigureActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** An empty query toasts; the history, once cleared, shows again after the next search. */
    @Test
    public void emptyQueryToastsAndHistoryComesBack() {
        WidgetSearchActivity search = openSearch();
        search("", search);
        assertEquals("请输入你想要的组件名称或类型", TestSupport.latestToast());

        search("日历", search);
        // Going back from the results shows the history panel again, with the earlier query as a
        // tag.
        search.onBackPressed();
        View history = search.findViewById(R.id.con_history);
        FlowGroupView tags = search.findViewById(R.id.search_flow_view);
        // Exactly one tag: the empty query above was not recorded, only the calendar query.
        assertTrue(history.isShown() && tags.getChildCount() == 1);
        search.findViewById(R.id.iv_delete).performClick();
        // Clearing hides the whole history panel, not just its tags.
        assertFalse(history.isShown());

        search("天气", search);
        search.onBackPressed();
        // Still one tag: the new query alone, so the cleared one did not come back.
        assertTrue(tags.isShown() && tags.getChildCount() == 1);
    }

    /**
     * Returns the search screen ready for input, with the app's home tab already loaded behind it.
     */
    private static WidgetSearchActivity openSearch() {
        MainActivity main = TestSupport.launchApp();
        WelcomeActivityTest.waitForHome(main);
        main.findViewById(R.id.label).performClick();
        return Robolectric.buildActivity(WidgetSearchActivity.class, TestSupport.nextStarted(main)).setup().get();
    }

    /** Types the query and presses the keyboard's search key; waits for the result tabs unless it is empty. */
    private static void search(String query, WidgetSearchActivity search) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty query only toasts and never shows the pager, so waiting for the pager would
        // never end.
        if (!query.isEmpty()) {
            TestSupport.waitFor(() -> search.findViewById(R.id.view_pager).isShown());
        }
    }
}
