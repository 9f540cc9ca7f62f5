/*
 * Bottom dialog with a year, month and day picker that reports the chosen time in milliseconds.
 * The start date comes from a "yyyy-MM-dd" string, or the start of today when that string is empty
 * or will not parse. Wheel changes update selectedTime, and confirm passes that value to the
 * listener, if one is set, before dismissing. Cancel only dismisses.
 */
package com.syvirio.widget.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.databinding.DialogCalendarSelectBinding;
import com.syvirio.widget.widgets.dialog.base.BottomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BottomCalendarSelectDialog extends BottomDialog {
    private DialogCalendarSelectBinding binding;
    private long selectedTime;
    private OnDateSelectListener listener;
    /**
     * Start date as "yyyy-MM-dd"; may be null or empty.
     */
    private String date;

    public interface OnDateSelectListener {
        void onDateSelected(long millis);
    }

    public BottomCalendarSelectDialog(@NonNull Context context, String date) {
        super(context);
        binding = DialogCalendarSelectBinding.inflate(LayoutInflater.from(context));
        this.date = date;
        setContentView(binding.getRoot());
        // Runs after date is assigned, since setupCalendar reads it.
        setupCalendar();
    }

    private void setupCalendar() {

        // year, month, day
        binding.picker.setDisplayType(new int[]{0, 1, 2});

        long currentDate;
        if (!TextUtils.isEmpty(date)) {
            // Parses with the default time zone, so the result is local midnight of that date,
            // e.g. "2020-01-02" gives the start of that local day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                currentDate = sdf.parse(date).getTime();
            } catch (ParseException e) {
                // A bad string falls back to today's start instead of failing the dialog.
                currentDate = DateUtils.getDayStart(System.currentTimeMillis());
                e.printStackTrace();
            }
        } else {
            currentDate = DateUtils.getDayStart(System.currentTimeMillis());
        }

        binding.picker.setDefaultMillisecond(currentDate);
        // Confirming without turning a wheel reports the date shown.
        selectedTime = currentDate;
        binding.picker.e(13, 15);
        binding.picker.setOnDateTimeChangedListener(new Function1<Long, Unit>() {

            @Override
            public Unit invoke(Long millis) {
                // Each wheel change overwrites the value that confirm will report.
                selectedTime = millis;
                Log.e("TAG", "看下数据"+ DateUtils.formatTime(millis,"yyyy-MM-dd:HH:mm:ss"));
                return null;
            }
        });


        binding.cancelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                dismiss();
            }
        });

        binding.confirmView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // With no listener, confirm just closes the dialog.
                if (listener != null) {
                    listener.onDateSelected(selectedTime);
                }
                dismiss();
            }
        });
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    /**
     * Read only when confirm is pressed, so it can be set any time before then.
     */
    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }
}
