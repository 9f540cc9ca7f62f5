/*
 * Shows home widget previews in a RecyclerView and opens a configure screen when one is tapped.
 * getItemViewType maps each item's widget size to view type 1 or 2, onCreateViewHolder inflates
 * the matching small or large layout, and onBindViewHolder fills the shared image and title views.
 * The click listener set during binding picks the target screen from the item's category ids and
 * passes the item and its size as extras.
 */
package com.syvirio.widget.bx.dapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.R;
import com.syvirio.widget.common.ui.widget.RoundImageView;
import com.syvirio.widget.common.utils.ImageLoader;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;
import com.syvirio.widget.widgets.configure.ConstellationConfigureActivity;
import com.syvirio.widget.widgets.configure.WeatherConfigureActivity;

import java.util.ArrayList;

public class HomeWidgetAdapter extends RecyclerView.Adapter {


    /**
     * The two-argument constructor assigns the caller's list itself, not a copy.
     */
    private ArrayList<HomeWidgetInfo.DataDTO> dataList = new ArrayList<>();
    /**
     * Stays null with the no-argument constructor until onCreateViewHolder fills it from the
     * parent.
     */
    private Context context;

    public HomeWidgetAdapter() {
    }

    public HomeWidgetAdapter(Context context, ArrayList<HomeWidgetInfo.DataDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // dataList starts empty until a list is passed in through the constructor.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Size 1 gets type 1 (small); any other size, e.g. 2 or 4, gets type 2 (large).
        if (dataList.get(position).getWidget_size() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HomeWidgetInfo.DataDTO data = dataList.get(position);

        // Repeats the size test from getItemViewType so the cast matches the holder created for
        // this position.
        if (dataList.get(position).getWidget_size() == 1) {
            SmallWidgetViewHolder smallWidgetViewHolder = (SmallWidgetViewHolder) holder;
            ImageLoader.loadImage(data.getWidget_preview_image(), smallWidgetViewHolder.image);
            smallWidgetViewHolder.title.setText(data.getWidget_name());

        } else {
            LargeWidgetViewHolder largeWidgetViewHolder = (LargeWidgetViewHolder) holder;
            ImageLoader.loadImage(data.getWidget_preview_image(), largeWidgetViewHolder.image);
            largeWidgetViewHolder.title.setText(data.getWidget_name());

        }


        // Set on every bind so a recycled view acts on the item now at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when UriUtils.isFastClick reports true, so nothing opens for that
                // tap.
                if (UriUtils.isFastClick(context.getApplicationContext())) {
                    return;
                }

                //跳转日历组件配置界面
                if (data.getCategory().getCateid() == 9) {
                    // Category id 9 opens the calendar screen, with the item and its size as the
                    // widgetInfo and widgetType extras.
                    Intent intent = new Intent(context, CalenderConfigureActivity.class);
                    intent.putExtra("widgetType", data.getWidget_size());
                    intent.putExtra("widgetInfo", data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Casting to Activity requires an Activity context here; the target screen
                    // must use the transition name shareElementWidget for the image to animate.
                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                            ((WidgetViewHolder) holder).image, "shareElementWidget").toBundle();
                    context.startActivity(intent, bundle);

                } else {
                    // Category id 10 does nothing on tap.
                    if (data.getCategory().getCateid() == 10) {
                        return;
                    } else {

                        // Other categories route by widget_category_id instead: 11 opens weather,
                        // 13 opens constellation, and anything else, e.g. 12, shows a
                        // not-supported toast.
                        if (data.getWidget_category_id() == 11) {
                            Intent intent = new Intent(context, WeatherConfigureActivity.class);
                            intent.putExtra("widgetType", data.getWidget_size());
                            intent.putExtra("widgetInfo", data);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, null);
                        }else if (data.getWidget_category_id() == 13) {
                            Intent intent = new Intent(context, ConstellationConfigureActivity.class);
                            intent.putExtra("widgetType", data.getWidget_size());
                            intent.putExtra("widgetInfo", data);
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

        // The first created holder supplies the context used for inflation and later clicks.
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == 1) {
            View smallView = LayoutInflater.from(context).inflate(R.layout.item_bx_home_small_widget, null, false);
            return new SmallWidgetViewHolder(smallView);
        } else if (viewType == 2) {
            View largeView = LayoutInflater.from(context).inflate(R.layout.item_bx_home_large_widget, null, false);
            return new LargeWidgetViewHolder(largeView);
        }
        // getItemViewType only returns 1 or 2, so this is not reached for this adapter's own
        // types.
        return null;
    }


    /**
     * Adds nothing to WidgetViewHolder; the separate classes only let onBindViewHolder cast by
     * size.
     */
    static class SmallWidgetViewHolder extends WidgetViewHolder {

        public SmallWidgetViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    static class LargeWidgetViewHolder extends WidgetViewHolder {

        public LargeWidgetViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Both item layouts must contain iv_widget_img and tv_widget_txt, or findViewById leaves the
     * field null and binding fails.
     */
    static class WidgetViewHolder extends RecyclerView.ViewHolder {


        RoundImageView image;
        TextView title;

        public WidgetViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_widget_img);
            title = itemView.findViewById(R.id.tv_widget_txt);
        }
    }

}
