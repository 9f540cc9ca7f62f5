/*
 * Two-button confirmation dialog, with its confirm button labeled for deleting a widget. It calls
 * OnConfirmListener only when confirm is tapped. Both buttons dismiss the dialog; cancel reports
 * nothing.
 */
package com.syvirio.widget.bx.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.base.dialog.StandardDialog;
import com.syvirio.widget.bx.databinding.DialogSecondConfirmBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;

/**
 * desc : 二次确认弹窗
 */
public class SecondConfirmDialog extends StandardDialog {
    private DialogSecondConfirmBinding binding;
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public SecondConfirmDialog(@NonNull Context context) {
        super(context);
        binding = DialogSecondConfirmBinding.inflate(LayoutInflater.from(context));
        // Fake bold makes the text paint draw the title bold, with no bold typeface needed.
        binding.titleText.getPaint().setFakeBoldText(true);
        // The confirm label is set in code and replaces any text the layout gives the button.
        binding.confirmButton.setText("删除组件");
        setContentViewWidth(binding.getRoot(),270);
        setupListeners();
    }

    private void setupListeners() {
        binding.cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                dismiss();
            }
        });

        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // Unlike the tip dialogs, confirm dismisses even when no listener is set, so this
                // dialog always closes on either button.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
}
