/*
 * Reuses the home tip layout as a permission prompt: it hides the title and picks the text and
 * button labels from requestCode. Code 1001 asks for notification permission and also shows the
 * icon; any other code asks for location permission. Buttons work as in HomeTipDialog: the
 * go-to-settings button reports 1 and the not-now button reports 2 to OnPermissionSelectListener,
 * and each dismisses only when a listener is set.
 */
package com.syvirio.widget.bx.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.base.dialog.StandardDialog;
import com.syvirio.widget.bx.databinding.DialogHomeTipBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;

/**
 * desc : 权限申请弹窗
 * requestCode=1001 推送权限申请
 * 其他 位置权限申请
 */
public class PermissionTipDialog extends StandardDialog {

    private DialogHomeTipBinding binding;

    private OnPermissionSelectListener listener;
    private Activity activity;
    private int requestCode;

    public PermissionTipDialog(@NonNull Context context, int requestCode) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        binding = DialogHomeTipBinding.inflate(LayoutInflater.from(context));

        binding.titleText.setVisibility(View.GONE);
        this.requestCode = requestCode;
        // Only code 1001 makes iconImage visible; for any other code the icon keeps the layout's
        // own visibility.
        if(requestCode == 1001){
            binding.timeText.setText("请打开「允许通知」权限，提醒每天准时薅羊毛。");
            binding.contentText.setText("去设置");
            binding.actionText.setText("暂不");

            binding.iconImage.setVisibility(View.VISIBLE);

        }else{
            binding.timeText.setText("请打开位置权限。");
            binding.contentText.setText("去设置");
            binding.actionText.setText("暂不");
        }
        // Listeners are wired after the texts are set, and the root becomes the content, at the
        // fixed width, last.
        setupListeners();
        setContentViewWidth(binding.getRoot(),270);
    }

    private void setupListeners() {

        binding.contentText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // With no listener the tap is ignored and the dialog stays open.
                if (listener != null) {
                    listener.onSelected(1);
                    dismiss();
                }
            }
        });

        binding.actionText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (listener != null) {
                    listener.onSelected(2);
                    dismiss();
                }
            }
        });
    }



    public void setListener(OnPermissionSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPermissionSelectListener {
        void onSelected(int type);
    }
}
