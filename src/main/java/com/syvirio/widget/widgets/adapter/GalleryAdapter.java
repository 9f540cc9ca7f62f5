/*
 * Shows GalleryBean.Gallery images in rows of the given layout, loading each one center-cropped
 * with Glide. The row whose layout position equals selectedPosition gets an outlined background,
 * and only the item_photo_big_image layout also gets 9dp rounded corners.
 */
package com.syvirio.widget.widgets.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.GalleryBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 功能:照片适配
 */
public class GalleryAdapter extends BaseQuickAdapter<GalleryBean.Gallery, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row is outlined at this value.
     */
    private int selectedPosition = -1;
    /**
     * Kept so convert can check which layout the adapter was built with.
     */
    private int layoutResId;

    public GalleryAdapter(int layoutResId, @Nullable List<GalleryBean.Gallery> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GalleryBean.Gallery gallery) {
        // 获取当前条目位置
        int position = holder.getLayoutPosition();

        // 判断是否选中该项，并设置边框
        if (position == selectedPosition) {
            holder.setBackgroundResource(R.id.con_layout, R.drawable.wd_bg_gray_f5f6f7_red_line_angle_8);
        } else {
            // Resource 0 clears the background, so a recycled row does not keep an earlier
            // outline.
            holder.setBackgroundResource(R.id.con_layout, 0);
        }
        // 加载图片
        ImageView imageView = holder.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(gallery.image)
                .centerCrop()
                .into(imageView);
        if (layoutResId == R.layout.item_photo_big_image) {
            // 设置圆角和裁剪
            UserSelectPhotoAdapter.applyRoundCorner(getContext(), imageView, 9);
        }
    }

    public void setSelectedPosition(int position) {

    }


}
