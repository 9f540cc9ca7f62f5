/*
 * Bottom dialog with a date-time picker that returns the chosen time in milliseconds to an
 * OnTimeSelectListener when the user confirms. The constructor stores initialTime and then calls
 * setupViews, which seeds both the picker and selectedTime from it. The picker's change callback
 * keeps selectedTime current, and confirm hands that value out before it dismisses the dialog.
 * Cancel only dismisses.
 */
package com.syvirio.widget.bx.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.databinding.DialogDayTimeSelectBinding;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.dialog.base.BottomDialog;

/**
 * desc : 选择日期弹窗
 */
public class DayTimeSelectDialog extends BottomDialog {

    private DialogDayTimeSelectBinding binding;
    // 初始时间
    private long initialTime;
    private OnTimeSelectListener selectListener;
    /**
     * Starts at the time the picker shows and follows its changes.
     */
    private long selectedTime;

    public interface OnTimeSelectListener {
        void onTimeSelected(long time);
    }

    public DayTimeSelectDialog(@NonNull Context context, long initialTime) {
        super(context);
        binding = DialogDayTimeSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Must be assigned before setupViews runs, because setupViews reads it to choose the time
        // the picker shows first.
        this.initialTime = initialTime;
        setupViews();
    }

    private void setupViews() {
        Log.e("TAG", "看下当前日期：" + DateUtils.formatTime(initialTime, "yyyy-MM-dd HH:mm:ss"));
        binding.dateTimePicker.setDisplayType(new int[]{3, 4});
        // A value of 0 or less falls back to DateUtils.getDayStart of the current time, so passing
        // 0 opens the picker at the start of today. Any positive value is shown as given.
        long defaultTime = initialTime <= 0 ? DateUtils.getDayStart(System.currentTimeMillis()): initialTime;

        // The assignment inside the call keeps selectedTime equal to the shown default, so
        // confirming without touching the picker returns that default.
        binding.dateTimePicker.setDefaultMillisecond(selectedTime = defaultTime);
        binding.dateTimePicker.e(13, 15);
        binding.dateTimePicker. setOnDateTimeChangedListener(time -> {
            selectedTime = time;
            // The callback must return a value, so it returns null; the picked time is kept only
            // in selectedTime.
            return null;
        });

        binding.cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                dismiss();
            }
        });

        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // With no listener, confirm still dismisses the dialog and the choice is dropped.
                if (selectListener != null) {
                    selectListener.onTimeSelected(selectedTime);
                }
                dismiss();
            }
        });
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    public void setSelectListener(OnTimeSelectListener listener) {
        this.selectListener = listener;
    }
}
