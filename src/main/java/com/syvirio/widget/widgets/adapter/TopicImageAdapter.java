/*
 * Shows word categories as tiles in item_word_image rows. Each tile loads its category icon with
 * Glide, using the 8dp rounded-corner options from buildGlideOptions, and shows the category name,
 * blank when empty. selectedPosition starts at 0, so the first tile is outlined until
 * setSelectedPosition picks another and redraws every row.
 */
package com.syvirio.widget.widgets.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.glide.ImageRequestOptions;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.WordCategoryBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TopicImageAdapter extends BaseQuickAdapter<WordCategoryBean, BaseViewHolder> {

    private int selectedPosition = 0;
    public TopicImageAdapter(@NonNull List<WordCategoryBean> list) {
        super(R.layout.item_word_image, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WordCategoryBean wordCategoryBean) {
        int position = holder.getLayoutPosition();
        ImageView imageView = holder.getView(R.id.iv_cate);
        // An empty string is passed as the url, so these icons always use the full disk cache and
        // the memory cache.
        Glide.with(getContext())
                .load(wordCategoryBean.words_category_icon)
                .apply(buildGlideOptions("", 8))
                .into(imageView);

        String name = wordCategoryBean.words_category_name;
        holder.setText(R.id.tv_title, TextUtils.isEmpty(name) ? "" : name);

        if (position == selectedPosition) {
            holder.setBackgroundResource(R.id.con_layout, R.drawable.wd_bg_gray_f5f6f7_red_line_angle_8);
        } else {
            // Unselected tiles get a plain rounded background rather than none, so recycled rows
            // lose the outline.
            holder.setBackgroundResource(R.id.con_layout, R.drawable.wd_bg_gray_f5f6f7_angle_8);
        }
    }

    public static RequestOptions buildGlideOptions(String imageUrl, int radius) {
        boolean isLocalImage = imageUrl != null && imageUrl.startsWith("file:///");

        return ImageRequestOptions.create()
                .transform(new RoundedCorners(ScreenAdapter.dpToPx(radius)))
                .diskCacheStrategy(isLocalImage ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
                .skipMemoryCache(isLocalImage);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
