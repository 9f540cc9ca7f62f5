/*
 * Shows a submission screen whose text can be copied. The copy button passes the current contents
 * of contentText to WidgetUtils.copyToClipboard and shows a confirmation toast with an image only
 * when that call reports success.
 */
package com.syvirio.widget.bx.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.databinding.ActivitySummitCenterBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.utils.WidgetUtils;

/**
 * 投稿中心类
 */
public class SubmissionCenterActivity extends BaseActivity {
    /**
     * Set in onCreate before initView runs; every listener reaches its views through it.
     */
    private ActivitySummitCenterBinding binding;

    private void initView() {
        binding.titleBar.titleText.setText("我要投稿");
        binding.titleBar.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                finish();
            }
        });
        binding.copyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                //点击复制
                boolean isCompleted = WidgetUtils.copyToClipboard(context, binding.contentText.getText().toString());
                // When copying returns false, no message is shown at all.
                if (isCompleted) {
                    ToastUtils2.showImageToast(((Activity) context), "复制成功", com.syvirio.widget.common.R.mipmap.ic_add_ok);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySummitCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

}
