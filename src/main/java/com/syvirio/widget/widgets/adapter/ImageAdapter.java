/*
 * Lists HomeWidgetInfo.DataDTO themes, drawing each preview image with Glide, clipping it to 8dp
 * rounded corners, and coloring the title with the item's last words color. setSelectedPosition
 * stores the chosen row and redraws every row so the outlined background moves to it; the start
 * value -1 outlines none.
 */
package com.syvirio.widget.widgets.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<HomeWidgetInfo.DataDTO, BaseViewHolder> {

    private int selectedPosition = -1;

    public ImageAdapter(int layoutResId, @Nullable List<HomeWidgetInfo.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeWidgetInfo.DataDTO item) {
        // 获取当前条目位置
        int position = holder.getLayoutPosition();

        // 判断是否选中该项，并设置边框
        if (position == selectedPosition) {
            holder.setBackgroundResource(R.id.con_layout, R.drawable.wd_bg_gray_red_line_angle_8);
        } else {
            holder.setBackgroundResource(R.id.con_layout, 0);
        }
        // The last words_color entry sets the title color, e.g. with three entries index 2 is
        // used; each item needs at least one entry.
        int index = item.getWords_color().size() - 1;
        HomeWidgetInfo.WordsColorDTO wordsColorDTO = item.getWords_color().get(index);
        String textColor = wordsColorDTO.getWord_color();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        holder.setTextColor(R.id.tv_title, Color.parseColor(textColor));

        // 加载图片
        ImageView imageView = holder.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(item.getWord_topic_preview_image())
                .centerCrop()
                .into(imageView);
        // 设置圆角和裁剪
        UserSelectPhotoAdapter.applyRoundCorner(getContext(), imageView, 8);

    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds both the previously selected row and the new one.
        notifyDataSetChanged();
    }

}
