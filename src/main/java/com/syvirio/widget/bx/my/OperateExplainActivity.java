/*
 * Shows a static usage-instructions screen whose only behaviour is setting a title and closing on
 * the back control.
 */
package com.syvirio.widget.bx.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.databinding.ActivityOperteExplainBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;

/**
 * 主界面--小组件使用说明界面
 */
public class OperateExplainActivity extends BaseActivity<BaseVm> {
    private ActivityOperteExplainBinding binding;

    /**
     * Called after setContentView in onCreate, because it needs the inflated binding's title bar.
     */
    private void initView() {
        binding.titleBar.titleText.setText("小组件使用说明");
        // Taps arrive through onSafeClick; finishing returns to whichever screen opened this one.
        binding.titleBar.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOperteExplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

}
