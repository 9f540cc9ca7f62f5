// Stand-in for the tab library (com.zhengsr.tablib), which no registry serves; class and method names are the ones its callers use.
package com.zhengsr.tablib.bean;

import androidx.viewpager2.widget.ViewPager2;

/**
 * How a tab row is tied to its pager: the pager, the id of each tab's title view and the title
 * colours of the selected and the other tabs. Built with c.b.
 */
public class c {
    private final ViewPager2 viewPager;
    private final int textId;
    private final int selectedColor;
    private final int unselectedColor;

    private c(b builder) {
        viewPager = builder.viewPager;
        textId = builder.textId;
        selectedColor = builder.selectedColor;
        unselectedColor = builder.unselectedColor;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public int getTextId() {
        return textId;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public static class b {
        private ViewPager2 viewPager;
        private int textId;
        private int selectedColor;
        private int unselectedColor;

        /** The pager the tabs switch. */
        public b n(ViewPager2 viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        /** The id of the title view in each tab. */
        public b l(int textId) {
            this.textId = textId;
            return this;
        }

        /** Title colour of the selected tab. */
        public b k(int color) {
            this.selectedColor = color;
            return this;
        }

        /** Title colour of the other tabs. */
        public b m(int color) {
            this.unselectedColor = color;
            return this;
        }

        public c j() {
            return new c(this);
        }
    }
}
