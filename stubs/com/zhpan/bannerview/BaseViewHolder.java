// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves; method names are the ones its callers use.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one banner page.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Finds a view of the page by id. */
    public <V extends View> V a(int viewId) {
        return itemView.findViewById(viewId);
    }
}
