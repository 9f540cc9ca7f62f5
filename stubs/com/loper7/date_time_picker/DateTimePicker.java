// Stand-in for the date and time picker library (com.loper7.date_time_picker), which no registry serves; class and method names are the ones its callers use.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of wheels for the fields named by setDisplayType (0 year, 1 month, 2 day, 3 hour,
 * 4 minute, 5 second). Turning a wheel reports the new time in milliseconds to the listener.
 */
public class DateTimePicker extends LinearLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private int[] displayType = {0, 1, 2, 3, 4, 5};
    private Function1<Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        build();
    }

    public void setDisplayType(int[] types) {
        displayType = types;
        build();
    }

    public void setDefaultMillisecond(long millis) {
        calendar.setTimeInMillis(millis);
        refresh();
    }

    /** Text size of the wheels, in sp: the normal and the selected size (the wheels take the second). */
    public void e(int normalSize, int selectedSize) {
        for (NumberPicker wheel : wheels) {
            // NumberPicker.setTextSize exists only from API 29, so below it nothing changes, and
            // normalSize is never used, unlike the real picker, which gives unselected rows the
            // normal size.
            if (wheel != null && android.os.Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, selectedSize,
                        getResources().getDisplayMetrics()));
            }
        }
    }

    public void setOnDateTimeChangedListener(Function1<Long, Unit> listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = null;
        }
        for (int type : displayType) {
            NumberPicker wheel = new NumberPicker(getContext());
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            final int field = FIELDS[type];
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                calendar.set(field, field == Calendar.MONTH ? newValue - 1 : newValue);
                refresh();
                if (listener != null) {
                    listener.invoke(calendar.getTimeInMillis());
                }
            });
            wheels[type] = wheel;
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    private void refresh() {
        for (int type = 0; type < FIELDS.length; type++) {
            NumberPicker wheel = wheels[type];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[type];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? 1970 : calendar.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? 2100 : calendar.getActualMaximum(field) + offset;
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(calendar.get(field) + offset);
        }
    }
}
