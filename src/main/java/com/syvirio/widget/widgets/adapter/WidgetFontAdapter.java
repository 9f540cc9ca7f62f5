/*
 * Lists font choices, drawing each row's label in its own typeface loaded from the app's assets
 * and showing the chosen row in a highlight color. A click clears the previously clicked entry and
 * flags the new one. It then reports the new position through onBorderSelected and rebinds the
 * rows.
 */
package com.syvirio.widget.widgets.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.callback.WidgetSelectionCallback;
import com.syvirio.widget.widgets.info.WidgetFontInfo;

import java.util.ArrayList;

public class WidgetFontAdapter extends RecyclerView.Adapter {
    private WidgetSelectionCallback callback;
    private Context context;
    private ArrayList<WidgetFontInfo> infos;
    /**
     * Asset manager taken once from the context and used for every typeface load.
     */
    private AssetManager assets;
    /**
     * Index of the last clicked entry, or -1 before any click.
     */
    private int selectedPosition;

    public WidgetFontAdapter(
            Context context, ArrayList<WidgetFontInfo> infos, WidgetSelectionCallback callback) {
        this.context = context;
        this.infos = infos;
        this.callback = callback;
        this.assets = context.getAssets();
        this.selectedPosition = -1;
    }

    public ArrayList<WidgetFontInfo> getInfos() {
        return this.infos;
    }

    public void setInfos(ArrayList<WidgetFontInfo> infos) {
        this.infos = infos;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        final WidgetFontInfo info = this.infos.get(position);

        String fontPath = info.getPath();
        // info.getPath() is a path inside assets. A Typeface is built on each bind with no caching
        // here, and Typeface.createFromAsset throws a RuntimeException if the asset cannot be
        // found.
        Typeface mTypeface = Typeface.createFromAsset(this.assets, fontPath);
        viewHolder.label.setTypeface(mTypeface);

        // Selected rows get "#FF6666" and all others "#8A8F99", so the color follows the flag once
        // the click listener refreshes the list.
        viewHolder.label.setTextColor(
                Color.parseColor(info.isSelect() ? "#FF6666" : "#8A8F99"));
        viewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with entry 0 chosen, clicking entry 2 clears entry 0, stores 2,
                        // flags entry 2 and calls onBorderSelected(2). getAdapterPosition returns
                        // RecyclerView.NO_POSITION (-1) for a holder whose item is being removed.
                        if (WidgetFontAdapter.this.selectedPosition != -1) {
                            ((WidgetFontInfo) WidgetFontAdapter.this
                                    .infos
                                    .get(WidgetFontAdapter.this.selectedPosition))
                                    .setSelect(false);
                        }
                        WidgetFontAdapter.this.selectedPosition = holder.getAdapterPosition();
                        ((WidgetFontInfo) WidgetFontAdapter.this
                                .infos
                                .get(holder.getAdapterPosition()))
                                .setSelect(true);
                        WidgetFontAdapter.this.callback.onBorderSelected(holder.getAdapterPosition());
                        WidgetFontAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so getItemViewType is not overridden.
        View view =
                LayoutInflater.from(this.context).inflate(R.layout.wd_item_widget_font, null, false);
        return new FontViewHolder(view);
    }

    static class FontViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
