/*
 * Builds a horizontal row of equally sized image views from its XML attributes and shows the
 * selected icon on the leading ones.
 */
package com.syvirio.widget.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvirio.widget.widgets.R;

/**
 * A row of iconNumber star icons; the first setStartNumber(n) of them show iconSelect, the others
 * iconNormal. iconWidthAndSize is the width and height of each icon.
 */
public class RatingBar extends LinearLayout {
    private final int iconNormal;
    private final int iconSelect;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        iconNormal = a.getResourceId(R.styleable.RatingBar_iconNormal, 0);
        iconSelect = a.getResourceId(R.styleable.RatingBar_iconSelect, 0);
        // Five icons when iconNumber is not set, and WRAP_CONTENT as the size when
        // iconWidthAndSize is missing, so each icon then sizes itself.
        int number = a.getInt(R.styleable.RatingBar_iconNumber, 5);
        int size = a.getDimensionPixelSize(R.styleable.RatingBar_iconWidthAndSize, LayoutParams.WRAP_CONTENT);
        a.recycle();
        for (int i = 0; i < number; i++) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setAdjustViewBounds(true);
            addView(icon, new LayoutParams(size, size));
        }
        // Every icon starts as iconNormal; without this call the images would stay empty until the
        // first setStartNumber.
        setStartNumber(0);
    }

    /**
     * Shows count selected icons; the rest are normal.
     */
    public void setStartNumber(int count) {
        // A count below 0 selects none and one above the child count selects all; with 5 icons,
        // setStartNumber(3) selects 0 to 2 and leaves 3 and 4 normal.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count ? iconSelect : iconNormal);
        }
    }
}
