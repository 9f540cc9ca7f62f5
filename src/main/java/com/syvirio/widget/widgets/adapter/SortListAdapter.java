/*
 * Shows sort options as single-choice chips in item_sort_bar rows. The option equal to
 * selectedSort gets the circle background and white text, and the rest get no background and a
 * fixed text color. Touching a row reports the option and its position to the OnSortClickListener
 * and then selects it; each selection change refreshes the whole list.
 */
package com.syvirio.widget.widgets.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.syvirio.widget.widgets.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SortListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    // 单选
    private String selectedSort = "";

    public SortListAdapter() {
        super(R.layout.item_sort_bar);
    }

    @Override
    protected void convert(BaseViewHolder holder, String sort) {
        holder.setText(R.id.tv_sort, TextUtils.isEmpty(sort) ? "" : sort);
        LinearLayout linearLayout = holder.getView(R.id.lin_layout);

        // equals is called on selectedSort, so setSelectedSort must not be given null.
        if (selectedSort.equals(sort)) {
            holder.setBackgroundResource(R.id.tv_sort, R.drawable.shape_circle_sort_bg);
            holder.setTextColor(R.id.tv_sort, ContextCompat.getColor(getContext(), com.syvirio.widget.common.R.color.white));
        } else {
            holder.setBackgroundResource(R.id.tv_sort, 0);
            holder.setTextColor(R.id.tv_sort, Color.parseColor("#6C7180"));
        }
        // Runs for each touch event the row receives; with no listener set, a touch neither
        // reports nor selects.
        linearLayout.setOnTouchListener((v, event) -> {
            if (listener != null) {
                listener.onSortClick(sort, holder.getLayoutPosition());
                // 延迟恢复颜色
                linearLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setSelectedSort(sort);
                    }
                }, 300);
                // The selection is applied at once and again 300 ms later through the posted
                // Runnable.
                setSelectedSort(sort);
            }
            return false; // 不消费触摸事件
        });
    }

    public void setSelectedSort(String sort) {
        selectedSort = sort;
        notifyDataSetChanged();
    }

    private OnSortClickListener listener;

    public void setOnSortClickListener(OnSortClickListener listener) {
        this.listener = listener;
    }

    public interface OnSortClickListener {
        /**
         * 单选
         */
        void onSortClick(String sort, int position);
    }
}
