/*
 * Loads a URL into an ImageView through Glide bound to the application rather than an activity,
 * with the disk cache keeping both original and transformed images.
 */
package com.syvirio.widget.common.utils;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void loadImage(String url, ImageView iView) {
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(Utils.getApp()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions).into(iView);
    }
}
