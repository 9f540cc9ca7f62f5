/*
 * Cuts an image to a mask's shape and hands the resulting bitmap to the image view. The XML
 * constructor reads two resource ids and calls setMaskedImage only when both are set. setImageSize
 * must come before setMaskedImage to change the output size, because the size is read only while
 * the bitmap is built.
 */
package com.syvirio.widget.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvirio.widget.common.R;
import com.syvirio.widget.common.utils.BitmapUtils;

/**
 * Shows an image cut to the shape of a mask: only the image pixels under the mask's opaque pixels
 * stay. Set in XML with the image and mask attrs, or with setMaskedImage.
 */
public class MaskImage extends AppCompatImageView {

    /**
     * Output size in px. Zero or negative means each side falls back to the mask bitmap's own
     * width or height.
     */
    private int imageWidth;
    private int imageHeight;

    public MaskImage(Context context) {
        this(context, null);
    }

    public MaskImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskImage);
        int image = a.getResourceId(R.styleable.MaskImage_image, 0);
        int mask = a.getResourceId(R.styleable.MaskImage_mask, 0);
        a.recycle();
        // A missing attr reads as 0, so with only one of the two set, nothing is drawn.
        if (image != 0 && mask != 0) {
            setMaskedImage(image, mask);
        }
    }

    /**
     * Size in px of the bitmap the next setMaskedImage makes; until set, the mask's own size.
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    /**
     * Draws imageRes and the maskRes shape stretched to the same size and shows what of the image
     * lies inside the mask.
     */
    public void setMaskedImage(int imageRes, int maskRes) {
        Bitmap mask = BitmapUtils.loadResourceBitmap(getContext(), maskRes);
        // Each side falls back on its own: a 200x100 mask with setImageSize(300, 0) gives a
        // 300x100 bitmap.
        int width = imageWidth > 0 ? imageWidth : mask.getWidth();
        int height = imageHeight > 0 ? imageHeight : mask.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect bounds = new Rect(0, 0, width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The null source rect scales the whole image into bounds, so the image's aspect ratio is
        // not kept.
        canvas.drawBitmap(BitmapUtils.loadResourceBitmap(getContext(), imageRes), null, bounds, paint);
        // DST_IN keeps what is already drawn only where the mask has alpha, scaling each pixel by
        // that alpha. Fully transparent mask pixels clear the image there.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, bounds, paint);
        setImageBitmap(result);
    }
}
