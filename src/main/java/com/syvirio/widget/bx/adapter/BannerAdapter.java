/*
 * Binds ImageBean items to banner pages. Every page uses the banner layout and loads the item's
 * image path with Glide. A tap opens the widget configure screen for the item's dataDTO, or shows
 * a toast when the item has no dataDTO.
 */
package com.syvirio.widget.bx.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.bean.ImageBean;
import com.syvirio.widget.bx.utils.ImageOptions;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.view.ToastUtils2;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<ImageBean> {

    /**
     * Also cast to Activity for the toast, so it must be an Activity whenever an item lacks
     * dataDTO.
     */
    private Context context;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int e(int viewType) {
        // The same layout is returned for every view type.
        return R.layout.banner;
    }

    private void onBannerClick(ImageBean item, View view) {
        if (item.dataDTO != null) {
            // A non-null dataDTO is passed unchanged to WidgetNavigator, which opens the configure
            // screen.
            WidgetNavigator.openWidgetConfigure(context, item.dataDTO);
        } else {
            ToastUtils2.showCustomToast((Activity) context, "未找到该组件的配置视图，请重新配置组件id");
        }
    }

    @Override
    protected void b(BaseViewHolder<ImageBean> holder, ImageBean item, int position, int pageSize) {
        ImageView thumbnail = holder.a(R.id.iv_banner);
        //加载网络图片
        Glide.with(context)
                .load(item.getImage_path())
                .apply(ImageOptions.createGlideOptions(item.getImage_path(), 10))
                .into(thumbnail);
        // Set again on every bind, so the listener always holds the item currently shown on this
        // page.
        thumbnail.setOnClickListener(v -> onBannerClick(item, v));
    }


}
