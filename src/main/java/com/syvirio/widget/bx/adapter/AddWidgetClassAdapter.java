/*
 * Shows WidgetAddBean items as data-bound rows and reports a tapped row's position to an optional
 * listener. Each view holder stores its binding as a tag on the row's root view under
 * R.id.add_classes_item_item_div. onBindViewHolder reads the binding back from that tag, then sets
 * the bean and the row's image resource.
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
import com.syvirio.widget.bx.bean.WidgetAddBean;
import com.syvirio.widget.bx.databinding.ItemAddWidgetClassesBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;

import java.util.List;

public class AddWidgetClassAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference with no copy; the owner must call a notify method after changing it.
     */
    private List<WidgetAddBean> items;

    /**
     * Optional; while null, taps do nothing.
     */
    private OnItemClickListener listener;


    public AddWidgetClassAdapter(Context context, List<WidgetAddBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Works only with holders built by onCreateViewHolder, because those set this tag; any
        // other holder would yield a null binding.
        ItemAddWidgetClassesBinding binding = (ItemAddWidgetClassesBinding) holder.itemView.getTag(R.id.add_classes_item_item_div);
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (listener != null) {
                    // Reports the position captured when this row was last bound.
                    listener.onItemClick(position);
                }
            }
        });
        binding.setWidgetBean(items.get(position));

        // firstImage gets its resource id set directly, in addition to the bean handed to data
        // binding.
        binding.firstImage.setImageResource(items.get(position).getImageId());


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_add_widget_classes, parent, false));

    }


    private static class BindingViewHolder extends RecyclerView.ViewHolder {
        private ItemAddWidgetClassesBinding binding;

        public BindingViewHolder(ItemAddWidgetClassesBinding binding) {
            super(binding.getRoot());
            // The binding is stored as a tag so that onBindViewHolder can reach it through the
            // plain RecyclerView.ViewHolder type.
            binding.getRoot().setTag(R.id.add_classes_item_item_div, binding);
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
