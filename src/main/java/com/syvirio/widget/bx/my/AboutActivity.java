/*
 * Shows the about screen: a list of three entries handed to a SettingAdapter, plus a control that
 * closes the screen. onCreate must inflate the binding before initView, because initView reads
 * binding to attach the adapter and the click listener.
 */
package com.syvirio.widget.bx.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.adapter.SettingAdapter;
import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.bean.SettingBean;
import com.syvirio.widget.bx.databinding.ActivityAboutBinding;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面--关于我们界面
 */
public class AboutActivity extends BaseActivity<BaseVm> {
    private ActivityAboutBinding binding;
    /**
     * Rows shown by the adapter, filled once in initView, so they appear in the order they are
     * added.
     */
    private List<SettingBean> settings = new ArrayList<>();

    private void initView() {
        settings.add(new SettingBean("用户协议", "https://docs.company.example/user-agreement", ""));
        settings.add(new SettingBean("隐私协议", "https://docs.company.example/privacy-policy", ""));
        settings.add(new SettingBean("商务合作", "1", "contact@company.example"));
        // The first argument 2 is passed through to SettingAdapter unchanged; its meaning is
        // decided by that adapter.
        SettingAdapter settingAdapter = new SettingAdapter(2, context, settings);
        binding.rvAbout.setAdapter(settingAdapter);
        binding.imageView11.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
