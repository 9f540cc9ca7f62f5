// Stand-in for the tab library (com.zhengsr.tablib), which no registry serves; class and method names are the ones its callers use.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Makes the tabs of a tab row: one view of the given layout per item, filled by a(..) and
 * restyled by f(..) when it is selected or unselected.
 */
public class c<T> {
    private final int layoutId;
    private final List<T> data;
    private com.zhengsr.tablib.bean.c config;

    public c(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getData() {
        return data;
    }

    public void setConfig(com.zhengsr.tablib.bean.c config) {
        this.config = config;
    }

    /** Fills the tab view of the item at position. */
    public void a(View view, T data, int position) {
    }

    /** Gives the tab's title the selected or the other colour of the row's config. */
    public void f(View view, boolean select) {
        if (config != null && config.getTextId() != 0) {
            i(view, config.getTextId(), select ? config.getSelectedColor() : config.getUnselectedColor());
        }
    }

    /** Sets the text of a TextView in the tab. */
    public c<T> h(View view, int viewId, String text) {
        TextView textView = view.findViewById(viewId);
        textView.setText(text);
        return this;
    }

    /** Sets the text colour of a TextView in the tab. */
    public c<T> i(View view, int viewId, int color) {
        TextView textView = view.findViewById(viewId);
        textView.setTextColor(color);
        return this;
    }
}
