/*
 * Presents market widgets in two row layouts chosen by widget size, and opens a configure screen
 * that matches the tapped widget's category. getItemViewType, getWidgetTypeAt and onBindViewHolder
 * share one rule: size 1 is type 1 with the small layout, and any other size is type 2 with the
 * big layout. Both holder classes inherit the same preview and title lookups, so binding loads the
 * preview with Glide and sets the name the same way for either. The list can be replaced with
 * setWidgets or extended with addWidgets; both ignore null and refresh every row.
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
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.configure.BackwardConfigureActivity;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;
import com.syvirio.widget.widgets.configure.ConstellationConfigureActivity;
import com.syvirio.widget.widgets.configure.PhotoConfigureActivity;
import com.syvirio.widget.widgets.configure.WeatherConfigureActivity;
import com.syvirio.widget.widgets.configure.WordConfigureActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class WidgetMarketAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so addWidgets appends into whichever list was last passed in.
     */
    private ArrayList<HomeWidgetInfo.DataDTO> mWidgets;
    private Context mContext;

    public WidgetMarketAdapter(Context context, @NonNull ArrayList<HomeWidgetInfo.DataDTO> widgets) {
        mContext = context;
        mWidgets = widgets;
    }

    public void addWidgets(ArrayList<HomeWidgetInfo.DataDTO> widgets){
        if(widgets == null){
            return;
        }
        mWidgets.addAll(widgets);
        notifyDataSetChanged();
    }

    public int getWidgetTypeAt(int pos) {
        // Uses the same mapping as getItemViewType; for example, size 1 gives 1 while size 2 or 4
        // gives 2.
        return mWidgets.get(pos).getWidget_size().intValue() != 1 ? 2 : 1;
    }

    /**
     * Returns the live list, so changes made through it appear in the adapter after the next
     * notify.
     */
    public ArrayList<HomeWidgetInfo.DataDTO> getWidgets() {
        return mWidgets;
    }

    public void setWidgets(ArrayList<HomeWidgetInfo.DataDTO> widgets) {
        if(widgets == null){
            return;
        }
        mWidgets = widgets;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mWidgets.size();
    }

    @Override
    public int getItemViewType(int position){
        return mWidgets.get(position).getWidget_size().intValue() != 1 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HomeWidgetInfo.DataDTO widget = mWidgets.get(position);

        // The cast holds because getItemViewType applied this same size test when it chose the
        // holder created for this row.
        if(mWidgets.get(position).getWidget_size().intValue() == 1){
            WidgetViewHolder smallHolder = (SmallWidgetViewHolder) holder;
            Glide.with(mContext).load(widget.getWidget_preview_image())
                    .apply(ImageOptions.createGlideOptions("",15))
                    .into(smallHolder.preview);

            smallHolder.nameView.setText(widget.getWidget_name());
        }else{
            WidgetViewHolder largeHolder = (LargeWidgetViewHolder) holder;
            Glide.with(mContext).load(widget.getWidget_preview_image())
                    .apply(ImageOptions.createGlideOptions("",15))
                    .into(largeHolder.preview);

            largeHolder.nameView.setText(widget.getWidget_name());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap that UriUtils.isFastClick reports as fast is dropped before any
                // screen opens.
                if (UriUtils.isFastClick(mContext.getApplicationContext())) {
                    return;
                }

                // The category id picks the screen: 9 opens CalenderConfigureActivity, 10
                // BackwardConfigureActivity, 11 WeatherConfigureActivity, 12
                // WordConfigureActivity, 13 ConstellationConfigureActivity and 7
                // PhotoConfigureActivity. Every branch passes the size as widgetType and the whole
                // DTO as widgetInfo.
                if(widget.getWidget_category_id().intValue() == 9){
                    Intent intent = new Intent(mContext, CalenderConfigureActivity.class);
                    intent.putExtra("widgetType", widget.getWidget_size());
                    intent.putExtra("widgetInfo", widget);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent,null);
                }else if(widget.getWidget_category_id().intValue() == 10){
                    Intent intent = new Intent(mContext, BackwardConfigureActivity.class);
                    intent.putExtra("widgetType", widget.getWidget_size());
                    intent.putExtra("widgetInfo", widget);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent,null);
                }else if(widget.getWidget_category_id().intValue() == 11){
                    Intent intent = new Intent(mContext, WeatherConfigureActivity.class);
                    intent.putExtra("widgetType", widget.getWidget_size());
                    intent.putExtra("widgetInfo", widget);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent,null);
                }else if(widget.getWidget_category_id().intValue() == 12){
                    Intent intent = new Intent(mContext, WordConfigureActivity.class);
                    intent.putExtra("widgetType", widget.getWidget_size());
                    intent.putExtra("widgetInfo", widget);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent,null);
                }else if(widget.getWidget_category_id().intValue() == 13){
                    Intent intent = new Intent(mContext, ConstellationConfigureActivity.class);
                    intent.putExtra("widgetType", widget.getWidget_size());
                    intent.putExtra("widgetInfo", widget);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent,null);
                }else if(widget.getWidget_category_id().intValue() == 7){
                    Intent intent = new Intent(mContext, PhotoConfigureActivity.class);
                    intent.putExtra("widgetType", widget.getWidget_size());
                    intent.putExtra("widgetInfo", widget);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent,null);
                }else{
                    // Any other category shows only a short toast and opens nothing.
                    Toast.makeText(mContext.getApplicationContext(), "暂时不支持该组件", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 1 or 2, so one of these two branches runs for every row.
        if(viewType == 1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_widget_small_market_layout, null, false);
            return new SmallWidgetViewHolder(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_widget_big_market_layout, null, false);
            return new LargeWidgetViewHolder(view);
        }

        return null;
    }

    /**
     * A shared base lets onBindViewHolder read preview and nameView the same way for either size;
     * the two subclasses only mark which layout was inflated.
     */
    static class WidgetViewHolder extends RecyclerView.ViewHolder{
        ImageView preview;
        TextView nameView;

        public WidgetViewHolder(@NonNull View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.preview_img);
            nameView = itemView.findViewById(R.id.widget_title);
        }

    }

    static class SmallWidgetViewHolder extends WidgetViewHolder{

        public SmallWidgetViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    static class LargeWidgetViewHolder extends WidgetViewHolder{

        public LargeWidgetViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
