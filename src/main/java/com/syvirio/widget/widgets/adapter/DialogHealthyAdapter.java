/*
 * Shows HealthyData.HealthyBean entries in data-bound item_heathy rows and loads each entry's
 * health_icon into the row's phone image. onCreateViewHolder inflates the binding, and
 * onBindViewHolder reads it back from the tag that DataBindingUtil stores on the root view. A tap
 * swaps the row's right image to the selected icon and passes the position to the listener set
 * through setOnItemClickListener. With no listener set, a tap does nothing. findPositionByInitial
 * lets a host jump to the first entry for a letter.
 */
package com.syvirio.widget.widgets.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.common.utils.ImageLoader;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.HealthyData;
import com.syvirio.widget.widgets.databinding.ItemHeathyBinding;

import java.util.List;

public class DialogHealthyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HealthyData.HealthyBean> healthyList;

    public DialogHealthyAdapter(Context context, List<HealthyData.HealthyBean> healthyList) {
        this.context = context;
        this.healthyList = healthyList;
    }


    /**
     * Returns the index of the first entry whose upper-cased province_pinyin starts with the given
     * character code, or -1 when none does; e.g. 'B' (66) matches an entry "beijing". Every pinyin
     * checked before the match must be non-null and non-empty, since charAt(0) is read from it.
     */
    public int findPositionByInitial(int letter) {
        for (int i = 0; i < healthyList.size(); i++) {
            if (healthyList.get(i).province_pinyin.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }


    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(DialogHealthyAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return healthyList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemHeathyBinding binding = (ItemHeathyBinding) holder.itemView.getTag(androidx.databinding.library.baseAdapters.R.id.dataBinding);
        // A new listener is attached on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (itemClickListener != null) {
                    binding.rightImage.setImageResource(R.mipmap.ic_red_selected); // 修改选中状态颜色
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // Setting the bean fills the row through the generated binding; the icon is not part of it
        // and is loaded on the next line.
        binding.setHealthy(healthyList.get(position));
        ImageLoader.loadImage(healthyList.get(position).health_icon, binding.phoneImage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHeathyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_heathy, parent, false);
        return new BindingViewHolder(binding);
    }

    private static class BindingViewHolder extends RecyclerView.ViewHolder {
        private ItemHeathyBinding binding;

        public BindingViewHolder(ItemHeathyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
