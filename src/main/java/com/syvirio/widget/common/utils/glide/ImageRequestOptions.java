package com.syvirio.widget.common.utils.glide;

import com.bumptech.glide.request.f;

public class ImageRequestOptions extends f {

    /**
     * Returns a new instance on every call.
     */
    public static ImageRequestOptions create() {
        return new ImageRequestOptions();
    }
}
