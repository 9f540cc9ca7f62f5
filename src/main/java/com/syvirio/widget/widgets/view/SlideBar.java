/*
 * Lays its letters out in equal-height cells down the view, redraws on each change of letters or
 * selection, and maps a touch's vertical position to a cell index. The listener hears only changes
 * of index, while setCountrySelected moves the highlight without notifying it.
 */
package com.syvirio.widget.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index bar of the region dialog: the letters stand one above the other, a touch on a
 * letter reports it, and the letter of the list's first visible group is drawn highlighted.
 */
public class SlideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters = new String[0];
    /**
     * Index of the highlighted letter; -1 highlights none.
     */
    private int selected = -1;
    private OnTouchingLetterChangedListener listener;

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setLetters(String[] letters, int selected) {
        this.letters = letters;
        this.selected = selected;
        invalidate();
    }

    /**
     * The match ignores case; an unknown letter leaves the selection and the drawing unchanged.
     */
    public void setCountrySelected(String letter) {
        for (int i = 0; i < letters.length; i++) {
            if (letters[i].equalsIgnoreCase(letter)) {
                selected = i;
                invalidate();
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) return;
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#F23B3B") : Color.parseColor("#6C7180"));
            // Subtracting half of descent plus ascent shifts the baseline so that the glyph's
            // middle sits at the cell centre.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) return false;
        // With 26 letters and a height of 260, a touch at y=35 gives 35/260*26 = 3.5, truncated to
        // 3; a y at or below the bottom edge gives 26 or more, which the range check ignores.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (index >= 0 && index < letters.length && index != selected) {
            selected = index;
            invalidate();
            if (listener != null) listener.onTouchingLetterChanged(letters[index]);
        }
        // Returns true even for ignored positions, so the view keeps receiving the moves of the
        // same gesture.
        return true;
    }
}
