/*
 * Bottom color picker dialog. The picker's observer stores each reported color in selectedColor.
 * Confirm sends that color to the listener and dismisses, but refuses while the stored value is 0.
 * Cancel only dismisses.
 */
package com.syvirio.widget.widgets.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.databinding.DialogColorSelectBinding;
import com.syvirio.widget.widgets.dialog.base.BottomDialog;
import com.blankj.utilcode.util.ToastUtils;

import top.defaults.colorpicker.ColorObserver;

public class BottomColorSelectDialog extends BottomDialog {
    private DialogColorSelectBinding binding;
    /**
     * Starts at 0, which confirm reads as no color chosen yet.
     */
    private int selectedColor;
    private OnColorSelectListener listener;

    public interface OnColorSelectListener {
        void onColorSelected(int color);
    }

    public BottomColorSelectDialog(@NonNull Context context) {
        super(context);
        binding = DialogColorSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.colorPicker.subscribe(new ColorObserver() {
            @Override
            public void onColor(int i, boolean fromUser, boolean shouldPropagate) {
                Log.e("TAG", "选择颜色：" + i);
                // Every update replaces the stored color, so the last reported one wins.
                selectedColor = i;
            }
        });

        binding.confirmView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // A stored value of 0 shows a toast and keeps the dialog open; this includes the
                // int color 0 itself.
                if (selectedColor == 0) {
                    ToastUtils.showShort("请选择色调后确认！");
                    return;
                }
                // With no listener, a valid confirm only dismisses.
                if (listener != null) {
                    listener.onColorSelected(selectedColor);
                }
                dismiss();
            }
        });

        binding.cancelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                dismiss();
            }
        });
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }
}
