/*
 * Shows a ranked list of words with a numbered, coloured badge on each row and reports taps
 * through OnItemClickListener. Rows are bound through data binding, and each holder stores its
 * binding as a tag on the row root for onBindViewHolder to read back. addItems appends to the held
 * list, or adopts the given list when none is held. It does not notify RecyclerView, so callers
 * have to refresh the view themselves.
 */
package com.syvirio.widget.bx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.bean.WordBean;
import com.syvirio.widget.bx.databinding.ItemRecommenedLayoutBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;

import java.util.List;

public class WidgetHotWidgetAdapter extends RecyclerView.Adapter {
    private List<WordBean> mItems;
    private Context mContext;

    public void addItems(List<WordBean> wordBeans) {
        if (mItems == null) {
            mItems = wordBeans;
        } else {
            // Appends into the same list object passed in earlier, so the caller's list grows too.
            mItems.addAll(wordBeans);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(final int position);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public WidgetHotWidgetAdapter(Context context, List<WordBean> items) {
        super();

        mContext = context;
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemRecommenedLayoutBinding binding = (ItemRecommenedLayoutBinding) holder.itemView.getTag(R.id.tag_viewpager_holder_view_binding);
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (mListener != null) {
                    // Reports the position from this bind, not the adapter's current position.
                    mListener.onItemClick(position);
                }
            }
        });
        // Rank badge: the first three entries get their own colours
        binding.secondText.setText(((position + 1) + ""));
        // The badge text is position + 1, so position 0 reads 1 on red, 1 reads 2 on yellow, 2
        // reads 3 on green, and from 3 onward (for example 3 reading 4) the badge is dark cyan.
        if (position == 0) {
            binding.secondText.setBackgroundResource(R.drawable.bg_red_circle);
        } else if (position == 1) {
            binding.secondText.setBackgroundResource(R.drawable.bg_yellow_circle);
        } else if (position == 2) {
            binding.secondText.setBackgroundResource(R.drawable.bg_der_green_circle);
        } else {
            binding.secondText.setBackgroundResource(R.drawable.bg_dark_cyan_circle);
        }
        binding.setWordBean(mItems.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecommenedLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_recommened_layout, parent, false);
        return new HotViewHolder(binding);
    }

    private static class HotViewHolder extends RecyclerView.ViewHolder {

        private ItemRecommenedLayoutBinding binding;

        public HotViewHolder(ItemRecommenedLayoutBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setTag(R.id.tag_viewpager_holder_view_binding, binding);
            this.binding = binding;
        }
    }
}
