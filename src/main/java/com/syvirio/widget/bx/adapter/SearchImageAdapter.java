/*
 * Binds search results to a layout chosen by the caller: each row gets the widget name, or empty
 * text when it has none, plus a Glide-loaded preview whose corners are rounded through
 * UserSelectPhotoAdapter.applyRoundCorner.
 */
package com.syvirio.widget.bx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.widgets.adapter.UserSelectPhotoAdapter;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchImageAdapter extends BaseQuickAdapter<HomeWidgetInfo.DataDTO, BaseViewHolder> {

    /**
     * The layout must contain title and widget_image views, because convert looks up both by id.
     */
    public SearchImageAdapter(int layoutResId, @Nullable List<HomeWidgetInfo.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeWidgetInfo.DataDTO item) {

        helper.setText(R.id.title, TextUtils.isEmpty(item.getWidget_name()) ? "" : item.getWidget_name());
        ImageView iv = helper.getView(R.id.widget_image);
        Glide.with(this.getContext()).load(item.getWidget_preview_image()).into(iv);
        UserSelectPhotoAdapter.applyRoundCorner(null, iv, 13);
    }
}
