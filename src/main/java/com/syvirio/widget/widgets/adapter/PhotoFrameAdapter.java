/*
 * Shows a strip of photo frames given as drawable resource ids. Row 0 is a fixed default-frame
 * tile, and every later row draws a sample photo masked by its frame through MaskImage. The style
 * passed to the constructor picks the tile size and the sample photo. setSelectedPosition marks a
 * row and redraws the list, which shows view_bg on that row.
 */
package com.syvirio.widget.widgets.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.view.MaskImage;
import com.syvirio.widget.widgets.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 功能:照片适配
 */
public class PhotoFrameAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int selectedPosition = -1;

    /**
     * 1 gives square 55dp tiles with the small sample photo; any other value gives 95 by 55dp
     * tiles with the default one.
     */
    private int style;

    public PhotoFrameAdapter(int layoutResId, @Nullable List<Integer> data, int style) {
        super(layoutResId, data);
        this.style = style;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer localImage) {

        // 加载图片
        MaskImage imageView = holder.getView(R.id.iv_image);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // 默认相片
        int resAvatar = R.mipmap.ic_photo_smart_girl;

        // Row 0 ignores its item and the selection, and always shows a 22dp default-frame icon on
        // a gray tile with view_bg hidden.
        if (holder.getLayoutPosition() == 0) {
            layoutParams.width = ScreenAdapter.dpToPx(22);
            layoutParams.height = ScreenAdapter.dpToPx(22);
            holder.setBackgroundResource(R.id.con_layout, R.drawable.shape_f5f6f7_bg_8);
            imageView.setImageResource(R.mipmap.ic_default_frame);
            holder.setGone(R.id.view_bg, true);
        } else {

            // 获取当前条目位置
            int position = holder.getLayoutPosition();

            // 判断是否选中该项，并设置边框
            if (selectedPosition == position) {
                holder.setBackgroundResource(R.id.con_layout, R.drawable.wd_bg_gray_f5f6f7_red_line_angle_11);
                // view_bg is made visible only on the selected row and hidden on the others, so
                // recycled rows are reset.
                holder.setGone(R.id.view_bg, false);
            } else {
                holder.setBackgroundResource(R.id.con_layout, 0);
                holder.setGone(R.id.view_bg, true);
            }

            if (style == 1) {
                layoutParams.width = ScreenAdapter.dpToPx(55);
                layoutParams.height = ScreenAdapter.dpToPx(55);
                resAvatar = R.mipmap.ic_smart_girl_small;
            } else {
                layoutParams.width = ScreenAdapter.dpToPx(95);
                layoutParams.height = ScreenAdapter.dpToPx(55);
            }
            // The mask area is 5 pixels smaller than the view on each axis, e.g. style 1 gives
            // dpToPx(55) - 5 by dpToPx(55) - 5.
            int imgWidth = layoutParams.width - 5;
            int imgHeight = layoutParams.height - 5;
            imageView.setImageSize(imgWidth, imgHeight);
            holder.setBackgroundResource(R.id.con_layout, 0);
            imageView.setMaskedImage(resAvatar, localImage);
        }
        // Runs for both branches, clipping the tile to a 9dp rounded outline.
        UserSelectPhotoAdapter.applyRoundCorner(getContext(), imageView, 9);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }


}
