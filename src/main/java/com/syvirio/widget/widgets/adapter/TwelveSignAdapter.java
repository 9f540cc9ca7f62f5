/*
 * Lists constellation entries with their sign, date range and icon. The entry whose sign equals
 * the selectedSign passed to the constructor gets a highlight color on both texts and a visible
 * check image. The selection is set only at construction; no method here changes it.
 */
package com.syvirio.widget.widgets.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.ConstellationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TwelveSignAdapter extends BaseQuickAdapter<ConstellationBean, BaseViewHolder> {
    private String selectedSign;
    public TwelveSignAdapter(@NonNull List<ConstellationBean> data, String selectedSign) {
        super(R.layout.item_constellation_select, data);
        this.selectedSign = selectedSign;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConstellationBean constellationBean) {
        holder.setText(R.id.tv_title, constellationBean.sign)
                .setText(R.id.tv_date, constellationBean.time)
                .setImageResource(R.id.iv_sign, constellationBean.resourceId);
        // equals is called on the item's sign, so a null selectedSign matches nothing, but every
        // item needs a non-null sign.
        if (constellationBean.sign.equals(selectedSign)) {
            int color = Color.parseColor("#7733FF");
            holder.setTextColor(R.id.tv_title, color)
                    .setTextColor(R.id.tv_date, color)
                    .setGone(R.id.iv_selected, false);
        } else {
            // Resets both colors and hides the check, so a recycled row loses an earlier
            // highlight.
            holder.setTextColor(R.id.tv_title, Color.parseColor("#222426"))
                    .setTextColor(R.id.tv_date, Color.parseColor("#898E99"))
                    .setGone(R.id.iv_selected, true);
        }
    }
}
