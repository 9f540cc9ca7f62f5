/*
 * Binds coupon entries: full and short names, a logo loaded through ImageLoader, and a status
 * button whose text, text colour and background all follow isReward.
 */
package com.syvirio.widget.bx.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.bean.TicketBean;
import com.syvirio.widget.common.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TicketAdapter extends BaseQuickAdapter<TicketBean.TicketData, BaseViewHolder> {

    public TicketAdapter(List<TicketBean.TicketData> mTickets) {
        super(R.layout.ticket_activity_item, mTickets);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TicketBean.TicketData item) {
        // An isReward of 0 gives 领券 in white on the red background; any other value, for example
        // 1, gives 已领取 in #2E3033 on the transparent background with a grey border.
        helper.setText(R.id.title, TextUtils.isEmpty(item.fullname) ? "" : item.fullname)
                .setText(R.id.widget_name, TextUtils.isEmpty(item.shortname) ? "" : item.shortname)
                .setText(R.id.ticket_status_icon, item.isReward == 0 ? "领券" : "已领取")
                .setTextColor(R.id.ticket_status_icon, item.isReward == 0 ? Color.WHITE : Color.parseColor("#2E3033"))
                .setBackgroundResource(R.id.ticket_status_icon, item.isReward == 0 ? R.drawable.red_bg_for_item : R.drawable.transparent_bg_with_grey_border);
        ImageLoader.loadImage(item.logo1, (ImageView)helper.getView(R.id.item_ticket_icon));
    }
}
