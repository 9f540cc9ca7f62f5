/*
 * Lists widget border choices in a RecyclerView, with custom rows and drawable-backed default
 * rows, and tracks the clicked choice. Each click clears the flag at the stored index and flags
 * the clicked entry. It then passes the entry's position to onFontColorSelected and rebinds the
 * rows.
 */
package com.syvirio.widget.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.callback.WidgetSelectionCallback;
import com.syvirio.widget.widgets.info.WidgetBorderInfo;

import java.util.ArrayList;

public class WidgetBorderAdapter extends RecyclerView.Adapter {
    private WidgetSelectionCallback callback;
    private Context context;
    private ArrayList<WidgetBorderInfo> infos;
    /**
     * Index of the last clicked entry, or -1 before any click; setInfos leaves it unchanged.
     */
    private int selectedPosition;

    public WidgetBorderAdapter(
            Context context, ArrayList<WidgetBorderInfo> infos, WidgetSelectionCallback callback) {
        this.context = context;
        this.infos = infos;
        this.callback = callback;
        this.selectedPosition = -1;
    }

    public ArrayList<WidgetBorderInfo> getInfos() {
        return this.infos;
    }

    public void setInfos(ArrayList<WidgetBorderInfo> infos) {
        this.infos = infos;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Throws if infos is null, so setInfos must receive a list.
        return this.infos.size();
    }

    // 1: custom item, 2: default border item
    @Override
    public int getItemViewType(int position) {
        WidgetBorderInfo back = this.infos.get(position);
        return back.isCustom() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WidgetBorderInfo info = this.infos.get(position);
        // Rows are told apart here by holder class, which matches isCustom through
        // getItemViewType. Custom rows only toggle their select icon and leave body as inflated.
        if (holder instanceof CustomViewHolder) {
            ((CustomViewHolder) holder)
                    .selectIcon.setVisibility(info.isSelect() ? View.VISIBLE : View.GONE);
        } else {
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
            // For default entries, getSelect() is used as a drawable resource id, not a color.
            defaultViewHolder.body.setBackgroundResource(info.getDefaultInfo().getSelect());
            defaultViewHolder.selectIcon.setVisibility(info.isSelect() ? View.VISIBLE : View.GONE);
        }
        // Example: with entry 1 chosen, clicking entry 3 clears entry 1, stores 3, flags entry 3,
        // calls onFontColorSelected(3) and redraws the rows.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (WidgetBorderAdapter.this.selectedPosition != -1) {
                            ((WidgetBorderInfo) WidgetBorderAdapter.this
                                    .infos
                                    .get(WidgetBorderAdapter.this.selectedPosition))
                                    .setSelect(false);
                        }
                        // The layout position, as of the last layout pass, is used both to store
                        // the choice and to find the entry to flag, instead of the info captured
                        // at bind.
                        WidgetBorderAdapter.this.selectedPosition = holder.getLayoutPosition();
                        ((WidgetBorderInfo) WidgetBorderAdapter.this
                                .infos
                                .get(holder.getLayoutPosition()))
                                .setSelect(true);
                        WidgetBorderAdapter.this.callback.onFontColorSelected(
                                holder.getLayoutPosition());
                        WidgetBorderAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields 1 or 2, so the null branch is not reached. Both layouts are
        // inflated without a parent.
        if (viewType == 1) {
            View view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.wd_item_widget_border_custom, null, false);
            return new CustomViewHolder(view);
        } else if (viewType == 2) {
            View view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.wd_item_widget_border, null, false);
            return new DefaultViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * Both holders read the same view ids, iv_body and iv_select, from their own layouts.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView body;
        ImageView selectIcon;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.body = (ImageView) itemView.findViewById(R.id.iv_body);
            this.selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        ImageView body;
        ImageView selectIcon;

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.body = (ImageView) itemView.findViewById(R.id.iv_body);
            this.selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
