/*
 * Shows a category's widget previews as small or large cards, followed by a trailing "more" tile,
 * and routes taps. setItems appends a placeholder DataDTO with widget_size -1. That value selects
 * view type -1 and the add-tile holder, and a tap on it opens a widget market for the category
 * given to setCategory. A tap on a real item opens a configure activity chosen by
 * widget_category_id, passing the item and its size, or shows a toast for unsupported categories.
 */
package com.syvirio.widget.bx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.utils.ImageOptions;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.configure.BackwardConfigureActivity;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;
import com.syvirio.widget.widgets.configure.ConstellationConfigureActivity;
import com.syvirio.widget.widgets.configure.PhotoConfigureActivity;
import com.syvirio.widget.widgets.configure.WeatherConfigureActivity;
import com.syvirio.widget.widgets.configure.WordConfigureActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeWidgetAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<HomeWidgetInfo.DataDTO> items;
    /**
     * Set by setCategory; categoryName must be non-null before the more tile is tapped, since its
     * text is searched.
     */
    private int categoryId;
    private String categoryName;

    public void setCategory(int categoryId, String name) {
        this.categoryId = categoryId;
        categoryName = name;
    }

    public HomeWidgetAdapter(Context context, @NonNull ArrayList<HomeWidgetInfo.DataDTO> items) {
        this.context = context;
        // Only lists of more than four items get the more placeholder; a null or shorter list is
        // stored as given, e.g. five items become six rows while four stay four.
        if (items != null && !items.isEmpty() && items.size() > 4) {
            this.items = items;
            setItems(items);
        } else {
            this.items = items;
        }
    }

    /**
     * Appends the placeholder to the caller's own list and notifies a full refresh; each call
     * appends another placeholder, and a null list leaves the current items in place.
     */
    public void setItems(ArrayList<HomeWidgetInfo.DataDTO> items) {
        if (items == null) return;
        this.items = items;
        HomeWidgetInfo.DataDTO dataDTO = new HomeWidgetInfo.DataDTO();
        dataDTO.setWidget_size(-1);
        items.add(dataDTO);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Size -1 maps to type -1, size 1 to type 1 and every other size to 2, e.g. size 4 gives
        // type 2, a large card.
        return items.get(position).getWidget_size() == -1 ? -1 : items.get(position).getWidget_size() == 1 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeWidgetInfo.DataDTO dataDTO = items.get(position);
        // Uses the same size mapping as getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        if (items.get(position).getWidget_size() == 1) {
            SmallCardViewHolder smallCardViewHolder = (SmallCardViewHolder) holder;
            Glide.with(context)
                    .load(dataDTO.getWidget_preview_image())
                    .apply(ImageOptions.createGlideOptions("", 15))
                    .into(smallCardViewHolder.preview);
            smallCardViewHolder.name.setText(dataDTO.getWidget_name());
        } else if (items.get(position).getWidget_size() == -1) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.image.setImageResource(R.mipmap.more);
        } else {
            LargeCardViewHolder largeCardViewHolder = (LargeCardViewHolder) holder;
            Glide.with(context)
                    .load(dataDTO.getWidget_preview_image())
                    .apply(ImageOptions.createGlideOptions("", 15))
                    .into(largeCardViewHolder.preview);
            largeCardViewHolder.name.setText(dataDTO.getWidget_name());
        }
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (dataDTO.getWidget_size() == -1) {
                    // The text of categoryName picks the market: containing "热门" opens the hot
                    // list, containing "最新" the newest list, and anything else the market for
                    // categoryId.
                    if (categoryName.contains("热门")) {
                        WidgetNavigator.openHotMarket(v.getContext(), true, categoryName);
                    } else if (categoryName.contains("最新")) {
                        WidgetNavigator.openNewestMarket(v.getContext(), true, categoryName);
                    } else {
                        WidgetNavigator.openWidgetMarket(context, categoryId, categoryName);
                    }
                } else {
                    // A launch happens only when UriUtils.isFastClick returns false.
                    if (!UriUtils.isFastClick(context.getApplicationContext())) {
                        // Category ids 9, 10, 11, 12, 13 and 7 each map to one configure activity;
                        // every launch passes widget_size as "widgetType" and the whole DataDTO as
                        // "widgetInfo", with FLAG_ACTIVITY_NEW_TASK, so context need not be an
                        // Activity.
                        if (dataDTO.getWidget_category_id() == 9) {
                            Intent intent = new Intent(context, CalenderConfigureActivity.class);
                            intent.putExtra("widgetType", dataDTO.getWidget_size());
                            intent.putExtra("widgetInfo", dataDTO);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, null);
                        } else if (dataDTO.getWidget_category_id() == 10) {
                            Intent intent = new Intent(context, BackwardConfigureActivity.class);
                            intent.putExtra("widgetType", dataDTO.getWidget_size());
                            intent.putExtra("widgetInfo", dataDTO);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, null);
                        } else if (dataDTO.getWidget_category_id() == 11) {
                            Intent intent = new Intent(context, WeatherConfigureActivity.class);
                            intent.putExtra("widgetType", dataDTO.getWidget_size());
                            intent.putExtra("widgetInfo", dataDTO);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, null);
                        } else if (dataDTO.getWidget_category_id() == 12) {
                            Intent intent = new Intent(context, WordConfigureActivity.class);
                            intent.putExtra("widgetType", dataDTO.getWidget_size());
                            intent.putExtra("widgetInfo", dataDTO);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, null);
                        } else if (dataDTO.getWidget_category_id() == 13) {
                            Intent intent = new Intent(context, ConstellationConfigureActivity.class);
                            intent.putExtra("widgetType", dataDTO.getWidget_size());
                            intent.putExtra("widgetInfo", dataDTO);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, null);
                        } else if (dataDTO.getWidget_category_id() == 7) {
                            Intent intent = new Intent(context, PhotoConfigureActivity.class);
                            intent.putExtra("widgetType", dataDTO.getWidget_size());
                            intent.putExtra("widgetInfo", dataDTO);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, null);
                        } else {
                            Toast.makeText(context.getApplicationContext(), "暂时不支持该组件", Toast.LENGTH_SHORT).show();
                        }
                    }

                }


            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // With a null parent the root's XML layout params are not applied, unlike the more
            // tile, which is inflated against parent.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_small_card, null, false);
            return new SmallCardViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_large_card, null, false);
            return new LargeCardViewHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_widget, parent, false);
            return new AddViewHolder(view);
        }
        // Reached only for a type other than -1, 1 or 2, which getItemViewType never returns.
        return null;
    }


    /**
     * Holds the more tile's single image, found by R.id.item_add_widget.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_add_widget);
        }
    }

    /**
     * Small and large cards use the same view ids, so both layouts must contain iv_small_card and
     * tv_small_card_title.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView preview;
        TextView name;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_small_card);
            name = itemView.findViewById(R.id.tv_small_card_title);
        }
    }

    static class AddViewHolder extends ImageViewHolder {

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * SmallCardViewHolder and LargeCardViewHolder add no fields; their distinct types are what
     * onBindViewHolder casts to.
     */
    static class SmallCardViewHolder extends CardViewHolder {
        public SmallCardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class LargeCardViewHolder extends CardViewHolder {
        public LargeCardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
