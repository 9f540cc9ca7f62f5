/*
 * Shows a settings screen with one tappable row that calls WidgetUtils.openAutoStartSettings, plus
 * a back control. Nothing is stored here; each tap on the row simply makes the call again.
 */
package com.syvirio.widget.bx.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.databinding.ActivitySettingBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.utils.WidgetUtils;

/**
 * 设置类（在其中设置是否启动应用程序后台管理）
 */
public class SettingActivity extends BaseActivity<BaseVm> {
    private ActivitySettingBinding binding;

    /**
     * Needs binding to be set, so onCreate calls it only after inflating the layout and setting
     * the content view.
     */
    private void initView() {
        binding.titleBarTop.titleText.setText("高级设置");
        // Closing only finishes this activity, and no state is saved.
        binding.titleBarTop.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                finish();
            }
        });
        //打开后台管理
        binding.rootLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // Opening the auto-start or background management page is left entirely to
                // WidgetUtils.openAutoStartSettings.
                WidgetUtils.openAutoStartSettings();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding's root must become the content view before initView uses its child
        // views.
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

}
