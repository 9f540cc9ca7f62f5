/*
 * Update prompt that shows the release notes from a VersionBean.UpdateVersionConfig and drives
 * download and install through a single button. The caller reports download progress through
 * updateProgress, which rewrites the button label. A tap reads that label to choose between
 * OnVersionUpdateListener.update and onInstall, so the label is the only download state the dialog
 * keeps. The close icon only dismisses.
 */
package com.syvirio.widget.bx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.base.dialog.StandardDialog;
import com.syvirio.widget.bx.bean.VersionBean;
import com.syvirio.widget.bx.databinding.DialogVersionUpdateBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;

/**
 * desc : 版本更新弹窗
 */
public class VersionUpdateDialog extends StandardDialog {
    private DialogVersionUpdateBinding binding;

    private VersionBean.UpdateVersionConfig versionConfig;
    private OnVersionUpdateListener listener;
    /**
     * Progress value at which the button switches from a percentage to the install label.
     */
    private final int completeProgress = 100;

    public interface OnVersionUpdateListener {
        void update();
        void onInstall();
    }

    public VersionUpdateDialog(@NonNull Context context, VersionBean.UpdateVersionConfig versionConfig) {
        super(context);
        binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(context));
        // Must be set before setupViews, which reads update_content; a null config or a null
        // content array throws there.
        this.versionConfig = versionConfig;
        setupViews();
        setContentViewWidth(binding.getRoot(), 270); // 设置弹窗宽度
    }

    private void setupViews() {
        binding.closeImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                dismiss();
            }
        });
        // 更新内容
        StringBuilder str = new StringBuilder();
        // Lines are joined with newlines and no trailing one, so {"a","b"} gives "a\nb", and an
        // empty array gives an empty string.
        for (int i = 0; i < versionConfig.update_content.length; i++) {
            str.append(versionConfig.update_content[i]);
            if (i != versionConfig.update_content.length - 1) {
                str.append("\n");
            }
        }
        binding.contentText.setText(TextUtils.isEmpty(str.toString())?"": str.toString());


        binding.versionText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // With no listener the tap is ignored, whatever the label says.
                if (listener != null) {
                    String text = binding.versionText.getText().toString();
                    // The action depends on the button's current label. Only "安装" (download
                    // complete) calls onInstall; "立刻更新" and the progress text call update.
                    if(!"安装".equals(text)){
                        listener.update();
                    }else{
                        listener.onInstall();
                    }

                }
            }
        });
    }

    /**
     * 更新进度条
     * @param num 进度
     */
    public void updateProgress(int num) {
        // Values below 100 show a percentage, so 42 shows "已下载：42%". A value of 100 or more shows
        // "安装"; only that label makes a tap install.
        if(num<completeProgress){
            int progress = num;
            binding.versionText.setText("已下载："+progress + "%");
        }else{
            binding.versionText.setText("安装");
        }
    }

    public void setListener(OnVersionUpdateListener listener) {
        this.listener = listener;
    }
}
