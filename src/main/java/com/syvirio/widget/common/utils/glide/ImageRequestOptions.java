/*
 * Adds only a static factory returning a plain RequestOptions subclass with no overrides.
 */
package com.syvirio.widget.common.utils.glide;

import com.bumptech.glide.request.RequestOptions;

public class ImageRequestOptions extends RequestOptions {

    public static ImageRequestOptions create() {
        return new ImageRequestOptions();
    }
}
