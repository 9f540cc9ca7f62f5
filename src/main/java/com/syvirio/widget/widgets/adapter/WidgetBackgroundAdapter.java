/*
 * Shows widget background choices in a RecyclerView in two kinds of rows: custom entries, told
 * apart by their title, and plain color swatches. Selection lives in two places: the select flag
 * on each WidgetBackgroundInfo and selectedPosition here. A click clears the flag at
 * selectedPosition and sets the clicked entry's flag. It then reports the position through
 * onFontSelected and rebinds the rows so the new flags show.
 */
package com.syvirio.widget.widgets.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.callback.WidgetSelectionCallback;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class WidgetBackgroundAdapter extends RecyclerView.Adapter {
    private WidgetSelectionCallback callback;
    private Context context;
    private ArrayList<WidgetBackgroundInfo> infos;
    /**
     * Index in infos of the last clicked entry, or -1 before any click. setInfos does not reset
     * it, so after a swap it still points into the new list.
     */
    private int selectedPosition;

    public WidgetBackgroundAdapter(
            Context context,
            ArrayList<WidgetBackgroundInfo> infos,
            WidgetSelectionCallback callback) {
        this.context = context;
        this.infos = infos;
        this.callback = callback;
        this.selectedPosition = -1;
    }

    public ArrayList<WidgetBackgroundInfo> getInfos() {
        return this.infos;
    }

    public void setInfos(ArrayList<WidgetBackgroundInfo> infos) {
        this.infos = infos;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // infos must be non-null here and in every bind.
        return this.infos.size();
    }

    // 1: custom item, 2: default color item
    @Override
    public int getItemViewType(int position) {
        WidgetBackgroundInfo back = this.infos.get(position);
        return back.isCustom() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WidgetBackgroundInfo info = this.infos.get(position);
        // The three title checks below are separate ifs. A custom entry with any other title gets
        // no styling from this bind beyond the click listener.
        if (info.isCustom()) {
            CustomViewHolder customHolder = (CustomViewHolder) holder;
            // The "相册" entry is a 53×33 dp tile whose select icon stays hidden, so its selection
            // is shown by its background instead of a check mark.
            if (info.getCustomInfo().getTitle().equals("相册")) {
                customHolder.selectIcon.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = customHolder.label.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(53.0F);
                layoutParams.height = SizeUtils.dp2px(33.0F);
                if (info.isSelect()) {
                    // When selected with no picture uri yet, the tile keeps the plain border
                    // background but loses its text.
                    if (info.getCustomInfo().getUri() == null) {
                        ResourceUtils.getDrawableWithBounds(
                                R.drawable.wd_bg_border_black_222426_angle_8,
                                SizeUtils.dp2px(53.0F),
                                SizeUtils.dp2px(33.0F));
                        customHolder.label.setBackgroundResource(
                                R.drawable.wd_bg_border_black_222426_angle_8);
                    } else {
                        // A chosen picture is decoded from its uri and scaled to the label's
                        // current width and height. It is then rounded with radius argument 8 and
                        // set as the background. If decoding returns null, the previous background
                        // stays.
                        Bitmap bitmap =
                                BitmapUtils.getBitmapFromUri(App.appContext, info.getCustomInfo().getUri());
                        if (bitmap != null) {
                            bitmap =
                                    BitmapUtils.scaleBitmap(
                                            bitmap,
                                            customHolder.label.getWidth(),
                                            customHolder.label.getHeight());
                            bitmap = BitmapUtils.toRoundCorner(bitmap, 8);
                            customHolder.label.setBackground(BitmapUtils.bitmapToDrawable(bitmap));
                        }
                    }
                    customHolder.label.setText("");
                } else {
                    customHolder.label.setBackgroundResource(
                            R.drawable.wd_bg_border_black_222426_angle_8);
                    customHolder.label.setText("相册");
                }
            }
            // The "透明" entry uses the same 53×33 dp tile. When selected, its gray translucent
            // border drawable is drawn at that size into a bitmap, rounded and set as the
            // background with no text.
            if (info.getCustomInfo().getTitle().equals("透明")) {
                customHolder.selectIcon.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = customHolder.label.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(53.0F);
                layoutParams.height = SizeUtils.dp2px(33.0F);
                if (info.isSelect()) {
                    Drawable drawable =
                            ResourceUtils.getDrawableWithBounds(
                                    R.drawable.wd_bg_border_gray_alpha_angle_8,
                                    SizeUtils.dp2px(53.0F),
                                    SizeUtils.dp2px(33.0F));
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                    bitmap = BitmapUtils.toRoundCorner(bitmap, 8);
                    customHolder.label.setBackground(BitmapUtils.bitmapToDrawable(bitmap));
                    customHolder.label.setText("");
                } else {
                    customHolder.label.setBackgroundResource(
                            R.drawable.wd_bg_border_black_222426_angle_8);
                    customHolder.label.setText("透明");
                }
            }
            // The blank-titled entry is a 33×33 dp square with a gray border. Unlike the other two
            // custom entries, it shows selection through its select icon.
            if (info.getCustomInfo().getTitle().equals("  ")) {
                ViewGroup.LayoutParams layoutParams = customHolder.label.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(33.0F);
                layoutParams.height = SizeUtils.dp2px(33.0F);
                customHolder.label.setLayoutParams(layoutParams);
                customHolder.label.setBackgroundResource(
                        R.drawable.wd_bg_border_gray_dbdbdb_angle_8);
                customHolder.label.setText("  ");
                if (info.isSelect()) {
                    customHolder.selectIcon.setVisibility(View.VISIBLE);
                } else {
                    customHolder.selectIcon.setVisibility(View.GONE);
                }
            }
        } else {
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
            // Swatch rows tint the shared setting background shape with the entry's default color
            // int. Wrapping first lets DrawableCompat.setTint apply on every API level.
            Drawable drawable =
                    this.context.getResources().getDrawable(R.drawable.wd_shape_widget_setting_background);
            // 创建一个 Drawable 的包装
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, info.getDefaultInfo().getSelect()); // 设置颜色
            defaultViewHolder.body.setBackground(drawable);
            defaultViewHolder.selectIcon.setVisibility(info.isSelect() ? View.VISIBLE : View.GONE);
        }
        // The listener is replaced on each bind and captures this bind's info and holder.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with entry 2 chosen, clicking entry 4 clears entry 2, stores 4,
                        // sets entry 4, calls onFontSelected(4) and redraws the rows. Clicking the
                        // chosen entry again clears and resets the same flag and still fires the
                        // callback.
                        if (WidgetBackgroundAdapter.this.selectedPosition != -1) {
                            ((WidgetBackgroundInfo) WidgetBackgroundAdapter.this
                                    .infos
                                    .get(WidgetBackgroundAdapter.this.selectedPosition))
                                    .setSelect(false);
                        }
                        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                        // item is no longer bound to this adapter, which would leave
                        // selectedPosition at -1.
                        WidgetBackgroundAdapter.this.selectedPosition =
                                holder.getBindingAdapterPosition();
                        info.setSelect(true);
                        WidgetBackgroundAdapter.this.callback.onFontSelected(
                                holder.getBindingAdapterPosition());
                        // A full refresh is needed because both the previous row and the new row
                        // change their look.
                        WidgetBackgroundAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view;
        // getItemViewType only yields 1 or 2, so the null return below is not reached. Rows are
        // inflated without a parent view.
        if (viewType == 1) {
            view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.wd_item_widget_background_custom, null, false);
            return new CustomViewHolder(view);
        } else {
            if (viewType == 2) {
                view =
                        LayoutInflater.from(this.context)
                                .inflate(R.layout.wd_item_widget_background, null, false);
                return new DefaultViewHolder(view);
            } else {
                return null;
            }
        }
    }

    /**
     * Holder for custom entries: label carries both the text and the background that shows the
     * state.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView selectIcon;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(R.id.tv);
            this.selectIcon = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Holder for swatch rows: body takes the tinted shape and selectIcon marks the chosen one.
     */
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
