package com.syvirio.widget.bx.utils;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.glide.ImageRequestOptions;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.resource.bitmap.v;
import com.bumptech.glide.request.f;

public class ImageOptions {

    /**
     * 创建GlideOptions
     *
     * @param url 图片地址，以file:///开头时跳过内存缓存
     * @param dp  dp圆角
     */
    public static f createGlideOptions(String url, int dp) {
        final boolean isCache = url != null && url.startsWith("file:///");
        return ImageRequestOptions.create()
                .d0(new v(ScreenAdapter.dpToPx(dp)))
                .g(isCache ? h.b : h.a)
                .c0(isCache);
    }
}
