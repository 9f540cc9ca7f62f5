/*
 * Lists font color choices in a RecyclerView. Custom rows show a drawable from their info, while
 * default rows show a ring tinted with the entry's color, filled when chosen and outlined
 * otherwise. A click on the already chosen row does nothing, and the previous choice is cleared
 * only when its index still lies inside the list. A new choice is reported through
 * onBackgroundSelected and the rows are rebound.
 */
package com.syvirio.widget.widgets.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.callback.WidgetSelectionCallback;
import com.syvirio.widget.widgets.info.WidgetFontColorInfo;

import java.util.ArrayList;

public class WidgetFontColorAdapter extends RecyclerView.Adapter {
    private WidgetSelectionCallback callback;
    private Context context;
    private ArrayList<WidgetFontColorInfo> infos;
    /**
     * Index of the last clicked entry, or -1 before any click; it is kept across setInfos.
     */
    private int selectedPosition;

    public WidgetFontColorAdapter(
            Context context,
            ArrayList<WidgetFontColorInfo> infos,
            WidgetSelectionCallback callback) {
        this.context = context;
        this.infos = infos;
        this.callback = callback;
        this.selectedPosition = -1;
    }

    public ArrayList<WidgetFontColorInfo> getInfos() {
        return this.infos;
    }

    public void setInfos(ArrayList<WidgetFontColorInfo> infos) {
        this.infos = infos;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.infos.size();
    }

    // 1: custom item, 2: default color item
    @Override
    public int getItemViewType(int position) {
        WidgetFontColorInfo back = this.infos.get(position);
        return back.isCustom() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WidgetFontColorInfo info = this.infos.get(position);
        boolean custom = info.isCustom();
        if (custom) {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            // For custom entries, getSelect() is a drawable resource id loaded with
            // Context.getDrawable.
            customViewHolder.body.setBackground(
                    this.context.getDrawable(info.getCustomInfo().getSelect()));
            customViewHolder.selectIcon.setVisibility(info.isSelect() ? View.VISIBLE : View.GONE);
        } else {
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
            defaultViewHolder.selectIcon.setVisibility(info.isSelect() ? View.VISIBLE : View.GONE);
            // The select flag picks the filled ring, otherwise the bordered ring. Either one is
            // then tinted with getDefaultInfo().getSelect() as a color int.
            Drawable drawable =
                    info.isSelect()
                            ? this.context
                            .getResources()
                            .getDrawable(R.drawable.wd_shape_widget_setting_ring_fill)
                            : this.context.getResources()
                                    .getDrawable(R.drawable.wd_shape_widget_setting_ring_border);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, info.getDefaultInfo().getSelect());
            defaultViewHolder.body.setBackground(drawable);
        }
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the row already stored in selectedPosition returns early, with
                        // no callback and no refresh.
                        if (holder.getBindingAdapterPosition()
                                == WidgetFontColorAdapter.this.selectedPosition) {
                            return;
                        }
                        // The bounds check keeps a stale index from throwing. For example, after
                        // setInfos shrinks the list from 6 to 3 entries, a stored 5 is skipped and
                        // no flag is cleared.
                        if (WidgetFontColorAdapter.this.selectedPosition < WidgetFontColorAdapter.this
                                .infos
                                .size()
                                && WidgetFontColorAdapter.this.selectedPosition > -1) {
                            ((WidgetFontColorInfo) WidgetFontColorAdapter.this
                                    .infos
                                    .get(WidgetFontColorAdapter.this.selectedPosition))
                                    .setSelect(false);
                        }
                        info.setSelect(true);
                        // The binding position is stored, while the callback receives the absolute
                        // position; the two differ only when this adapter sits inside a
                        // ConcatAdapter.
                        WidgetFontColorAdapter.this.selectedPosition = holder.getBindingAdapterPosition();
                        WidgetFontColorAdapter.this.callback.onBackgroundSelected(
                                holder.getAbsoluteAdapterPosition());
                        // Refreshing everything redraws both the old ring and the new one.
                        WidgetFontColorAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than 1 falls through to the default layout, so this method does not
        // return null.
        if (viewType == 1) {
            view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.wd_item_widget_font_color_custom, null, false);
            return new CustomViewHolder(view);
        } else {
            view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.wd_item_widget_font_color, null, false);
            return new DefaultViewHolder(view);
        }
    }

    /**
     * Both holders read iv_body and iv_select from their own layouts.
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
