/*
 * Clips an image view to a rounded rectangle. The four corner radii are read once from XML
 * attributes, and each draw rebuilds the clip path to the current size and lets normal image
 * drawing happen inside it.
 */
package com.syvirio.widget.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvirio.widget.common.R;

/**
 * ImageView clipped to a rounded rect. imageViewRadius sets all four corners; a per-corner attr
 * (imageViewRadiusTopLeft, ...) overrides it for that corner.
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Corner radii in the x, y pairs that addRoundRect expects, ordered top-left, top-right,
     * bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.round_imageview);
        float radius = a.getDimension(R.styleable.round_imageview_imageViewRadius, 0);
        int[] corners = {R.styleable.round_imageview_imageViewRadiusTopLeft, R.styleable.round_imageview_imageViewRadiusTopRight,
                R.styleable.round_imageview_imageViewRadiusBottomRight, R.styleable.round_imageview_imageViewRadiusBottomLeft};
        for (int i = 0; i < 4; i++) {
            // A corner attr that is absent falls back to radius, so with only imageViewRadius set
            // all eight entries equal it; x and y of a corner are always equal.
            radii[2 * i] = radii[2 * i + 1] = a.getDimension(corners[i], radius);
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
