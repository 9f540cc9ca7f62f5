/*
 * A ClipImageView configured from XML attributes. It adds mirror flips, a runtime corner radius,
 * and image setters that decode a resource or file at reduced resolution before display.
 */
package com.syvirio.widget.common.ui.widget.clip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.syvirio.widget.common.R;

/**
 * QQ 头像式裁剪: a square frame whose corner radius can go up to half its width (a circle), with
 * flips. Colours, radius and zoom limits come from the LikeQQCropView attrs.
 */
public class LikeQQCropView extends ClipImageView {

    public LikeQQCropView(Context context) {
        this(context, null);
    }

    public LikeQQCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LikeQQCropView);
        // Each attribute falls back to the field's current value, so anything not set in XML keeps
        // ClipImageView's default.
        bgColor = a.getColor(R.styleable.LikeQQCropView_bgColor, bgColor);
        borderColor = a.getColor(R.styleable.LikeQQCropView_borderColor, borderColor);
        doubleClickScale = a.getFloat(R.styleable.LikeQQCropView_doubleClickScale, doubleClickScale);
        maskColor = a.getColor(R.styleable.LikeQQCropView_maskColor, maskColor);
        maxScale = a.getFloat(R.styleable.LikeQQCropView_maxScale, maxScale);
        radius = a.getDimension(R.styleable.LikeQQCropView_radius, radius);
        a.recycle();
    }

    /**
     * Shows the resource decoded at the smallest power-of-two reduction still at least reqWidth
     * wide.
     */
    public void setBitmapResForWidth(int resId, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth without allocating pixels; the second
        // decodes with the computed sample.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        options.inSampleSize = sampleSize(options.outWidth, reqWidth);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        // A resource that BitmapFactory cannot decode, such as a vector drawable, is loaded as a
        // normal drawable instead.
        if (bitmap != null) setImageBitmap(bitmap);
        else setImageResource(resId);
    }

    /**
     * Like setBitmapResForWidth, for an image file.
     */
    public void setBitmapPathForWidth(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, reqWidth);
        options.inJustDecodeBounds = false;
        setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    private static int sampleSize(int width, int reqWidth) {
        int sample = 1;
        while (width / (sample * 2) >= reqWidth) sample *= 2;
        return sample;
    }

    /**
     * Width of the frame on screen, in px.
     */
    public float getClipWidth() {
        // Zero before the first fitted draw, since the frame is only computed then.
        return frame.width();
    }

    public void setRadius(float radius) {
        // Only redraws the mask and border; getCropBitmap also rounds its result with the new
        // value.
        this.radius = radius;
        invalidate();
    }

    public void horizontalFlip() {
        flip(-1, 1);
    }

    public void verticalFlip() {
        flip(1, -1);
    }

    public void verticalAndHorizontalFlip() {
        flip(-1, -1);
    }

    public Bitmap clip() {
        return getCropBitmap();
    }
}
