/*
 * Gives list items the view type that MultiItemEntity exposes to the adapter library.
 */
package com.syvirio.widget.bx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItemBean implements MultiItemEntity {



    public static final int HEADRER   = 0;
    public static final int HOT = 1;
    public static final int LATEST = 2;
    public static final int BANNER = 3;


    /**
     * Always replaced by the constructor's argument; values outside the four constants are
     * accepted unchecked.
     */
    private int itemType = HOT;



    public MultipleItemBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
