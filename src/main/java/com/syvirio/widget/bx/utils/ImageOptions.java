/*
 * Builds Glide request options with rounded corners, and picks a cache policy from the image URL.
 */
package com.syvirio.widget.bx.utils;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.glide.ImageRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageOptions {

    /**
     * 创建GlideOptions
     *
     * @param url 图片地址，以file:///开头时跳过内存缓存
     * @param dp  dp圆角
     */
    public static RequestOptions createGlideOptions(String url, int dp) {
        final boolean isCache = url != null && url.startsWith("file:///");
        return ImageRequestOptions.create()
                .transform(new RoundedCorners(ScreenAdapter.dpToPx(dp)))
                .diskCacheStrategy(isCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
                .skipMemoryCache(isCache);
    }
}
