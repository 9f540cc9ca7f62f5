/*
 * Stacks up to three bitmaps with BitmapUtils.overlay, the first at the bottom and the third on
 * top. It then returns the result of BitmapUtils.blur, called with 13 as its second argument.
 */
package com.syvirio.widget.widgets.layout;

import android.graphics.Bitmap;

import com.syvirio.widget.common.utils.BitmapUtils;

/**
 * 桌面表盘图层叠加
 */
public class WidgetBitmapComposer {

    public static Bitmap composeAndBlur(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3) {

        Bitmap result = null;

        // 叠加 bitmap1 和 bitmap2
        if (bitmap1 != null && bitmap2 != null) {
            result = BitmapUtils.overlay(bitmap1, bitmap2);
        } else if (bitmap1 != null) {
            result = bitmap1;
        } else if (bitmap2 != null) {
            result = bitmap2;
        }

        // 叠加结果与 bitmap3
        if (result != null && bitmap3 != null) {
            result = BitmapUtils.overlay(result, bitmap3);
        }

        // 模糊处理
        Bitmap blurredBitmap = BitmapUtils.blur(result, 13);

        return blurredBitmap;
    }
}
