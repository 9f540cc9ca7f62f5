/*
 * Reads colours, sizes and the showToday flag from XML, and lets setters change the colours and
 * the date; each setter stores its value and calls invalidate, so the next frame uses it. onDraw
 * splits the view into 7 columns and one header row plus as many week rows as the month needs. It
 * then walks a cloned Calendar from the Sunday before the 1st across the grid, colouring each cell
 * by whether it belongs to the previous, current or next month.
 */
package com.syvirio.widget.widgets.view.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.syvirio.widget.widgets.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Month grid of the calendar widgets (templates 23 and 25): a row of weekday names (Sunday first),
 * then the weeks of the month, with the days of the previous and next month filling the first and
 * last week. The day of the set date (today by default) is marked with a circle, filled when
 * "solid", else a ring.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Holds the set date; onDraw works on a clone, so drawing never moves it.
     */
    private final Calendar date = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int weekTextColor;
    private int nowMonthDayTextColor;
    private int lastMonthDayTextColor;
    private int nextMonthDayTextColor;
    /**
     * White unless a setter changes it; the XML attributes never set it.
     */
    private int selectDayTextColor = 0xFFFFFFFF;
    private int selectBackgroundColor;
    /**
     * 0 means no day background, and onDraw then skips the fill.
     */
    private int dayBackgroundColor;
    private boolean solid = true;
    /**
     * When false, no day gets the circle and the set day's number uses nowMonthDayTextColor.
     */
    private final boolean showToday;
    private final float weekTextSize;
    private final float monthDayTextSize;
    private final float circleRadius;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.my_calendarView);
        weekTextColor = a.getColor(R.styleable.my_calendarView_weekTextColor, 0xFF999999);
        nowMonthDayTextColor = a.getColor(R.styleable.my_calendarView_nowMonthDayTextColor, 0xFF333333);
        lastMonthDayTextColor = a.getColor(R.styleable.my_calendarView_lastMonthDayTextColor, 0xFFCCCCCC);
        nextMonthDayTextColor = a.getColor(R.styleable.my_calendarView_nextMonthDayTextColor, 0xFFCCCCCC);
        selectBackgroundColor = a.getColor(R.styleable.my_calendarView_checkDayCircleColor, 0xFFFF6A4D);
        showToday = a.getBoolean(R.styleable.my_calendarView_showToday, true);
        weekTextSize = a.getDimension(R.styleable.my_calendarView_weekTextSize, sp(11));
        monthDayTextSize = a.getDimension(R.styleable.my_calendarView_monthDayTextSize, sp(12));
        // 0 by default, which lets onDraw derive the radius from the cell size.
        circleRadius = a.getDimension(R.styleable.my_calendarView_circleRadius, 0);
        a.recycle();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setDate(Date date) {
        // Only the time value is copied into the existing Calendar, so later changes to the passed
        // Date do not reach it.
        this.date.setTime(date);
        invalidate();
    }

    public void setWeekTextColor(int color) {
        weekTextColor = color;
        invalidate();
    }

    public void setNowMonthDayTextColor(int color) {
        nowMonthDayTextColor = color;
        invalidate();
    }

    public void setLastMonthDayTextColor(int color) {
        lastMonthDayTextColor = color;
        invalidate();
    }

    public void setNextMonthDayTextColor(int color) {
        nextMonthDayTextColor = color;
        invalidate();
    }

    public void setSelectDayTextColor(int color) {
        selectDayTextColor = color;
        invalidate();
    }

    /**
     * Colour of the circle on the set day; solid fills it, else it is drawn as a ring.
     */
    public void setSelectBackgroundColor(int color, boolean solid) {
        selectBackgroundColor = color;
        this.solid = solid;
        invalidate();
    }

    /**
     * dayBackgroundColor fills the area of the days; the set day gets a circle of
     * selectBackgroundColor (filled when solid) and its number selectTextColor.
     */
    public void setDayColors(int dayBackgroundColor, boolean solid, int selectBackgroundColor, int selectTextColor) {
        this.dayBackgroundColor = dayBackgroundColor;
        selectDayTextColor = selectTextColor;
        // Goes through setSelectBackgroundColor for the circle colour and the solid flag, which
        // also triggers the redraw.
        setSelectBackgroundColor(selectBackgroundColor, solid);
    }

    /**
     * One colour for all text and for the circle of the set day. A filled circle keeps the set
     * day's own text colour; a ring takes the colour for it too.
     */
    public void setUnifiedTextColor(int color, boolean solid) {
        weekTextColor = color;
        nowMonthDayTextColor = color;
        lastMonthDayTextColor = color;
        nextMonthDayTextColor = color;
        // A filled circle in the same colour as its text would hide the number, so only the ring
        // case recolours the set day's text.
        if (!solid) {
            selectDayTextColor = color;
        }
        setSelectBackgroundColor(color, solid);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Columns before the 1st in the first week: DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7,
        // so a month that starts on a Wednesday gives 3.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Week rows needed, rounded up: an offset of 3 with 31 days gives (3+31+6)/7 = 5 rows, and
        // an offset of 6 with 31 days gives 43/7 = 6.
        int rows = (offset + days + 6) / 7;
        float cellW = getWidth() / 7f;
        // One extra row height goes to the weekday header.
        float cellH = getHeight() / (rows + 1f);

        // The fill covers only the week rows, starting below the header.
        if (dayBackgroundColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dayBackgroundColor);
            canvas.drawRect(0, cellH, getWidth(), getHeight(), paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(weekTextSize);
        paint.setColor(weekTextColor);
        for (int i = 0; i < 7; i++) {
            drawText(canvas, WEEK[i], cellW * (i + 0.5f), cellH * 0.5f);
        }

        paint.setTextSize(monthDayTextSize);
        // Unless circleRadius is set, the circle takes 42% of the smaller cell side; cells of 50
        // by 40 px give 16.8 px.
        float radius = circleRadius > 0 ? circleRadius : Math.min(cellW, cellH) * 0.42f;
        // Only the day number is compared, and only inside the current-month range, so the same
        // number in the previous or next month's cells gets no circle.
        int selected = date.get(Calendar.DAY_OF_MONTH);
        // Moves back to the Sunday that starts the first row; with an offset of 3, the first cell
        // shows the last Sunday of the previous month.
        day.add(Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < rows * 7; i++) {
            float cx = cellW * (i % 7 + 0.5f);
            // Row i/7 plus 1.5 skips the header and centres the cell vertically; cell 9 lands in
            // column 2 of the second week row.
            float cy = cellH * (i / 7 + 1.5f);
            int number = day.get(Calendar.DAY_OF_MONTH);
            int color;
            if (i < offset) {
                color = lastMonthDayTextColor;
            } else if (i >= offset + days) {
                color = nextMonthDayTextColor;
            } else if (showToday && number == selected) {
                // The stroke width of radius/8 shows only in the ring style; the style goes back
                // to FILL afterwards because the same paint draws the text next.
                paint.setStyle(solid ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 8);
                paint.setColor(selectBackgroundColor);
                canvas.drawCircle(cx, cy, radius, paint);
                paint.setStyle(Paint.Style.FILL);
                color = selectDayTextColor;
            } else {
                color = nowMonthDayTextColor;
            }
            paint.setColor(color);
            drawText(canvas, String.valueOf(number), cx, cy);
            // Advances one day per cell; Calendar rolls over month ends, so the trailing cells
            // show 1, 2 and so on of the next month.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void drawText(Canvas canvas, String text, float cx, float cy) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline by half of ascent plus descent so that the text is centred
        // vertically on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, paint);
    }
}
