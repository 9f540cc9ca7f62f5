// Stand-in for the tab library (com.zhengsr.tablib), which no registry serves; class and method names are the ones its callers use.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhengsr.tablib.bean.c;

/**
 * A row of tabs tied to a ViewPager2: it shows one tab per title, a tap on a tab switches the
 * pager to that page, and the tab of the pager's current page is shown selected. The row scrolls
 * sideways when the tabs are wider than the view. Views are made in code.
 */
public class TabVpFlowLayout extends HorizontalScrollView {
    private final LinearLayout tabRow;
    private com.zhengsr.tablib.view.adapter.c<?> adapter;
    private ViewPager2 viewPager;
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            w(position);
        }
    };

    public TabVpFlowLayout(Context context) {
        this(context, null);
    }

    public TabVpFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows a tab for each item of the adapter and ties the row to the config's pager. */
    public <T> void u(c config, com.zhengsr.tablib.view.adapter.c<T> adapter) {
        this.adapter = adapter;
        adapter.setConfig(config);
        tabRow.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getData().size(); i++) {
            View tab = inflater.inflate(adapter.getLayoutId(), tabRow, false);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                w(position);
            });
            tabRow.addView(tab);
            adapter.a(tab, adapter.getData().get(i), i);
        }
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = config.getViewPager();
        int current = 0;
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(pageCallback);
            current = viewPager.getCurrentItem();
        }
        w(current);
    }

    /** Shows the tab at position selected (its view's selected state, for the indicator) and the others unselected. */
    public void w(int position) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            tabRow.getChildAt(i).setSelected(i == position);
            adapter.f(tabRow.getChildAt(i), i == position);
        }
        View tab = tabRow.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }
}
