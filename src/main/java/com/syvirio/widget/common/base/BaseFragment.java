/*
 * Base fragment that resolves its ViewModel from its generic type argument through ViewModelUtil.
 * It also offers an ImmersionBar status bar setup with dark status bar text.
 */
package com.syvirio.widget.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.syvirio.widget.common.base.mvvm.ViewModelHost;
import com.syvirio.widget.common.base.mvvm.ViewModelUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 描述  :fragment 基类
 */
public abstract class BaseFragment<VM extends ViewModel> extends Fragment implements ViewModelHost<VM> {

    /**
     * Holds the host activity from onViewCreated on; it is null before that call.
     */
    protected Context activity;

    protected void initStatusBarColor(int color) {

        ImmersionBar.with(this)
                .statusBarColor(color)
                .flymeOSStatusBarFontColor("#080808")
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();

    }

    @Override
    public VM createViewModel(boolean shared) {
        // Unchecked cast: the class resolved from this fragment's type argument decides the
        // instance type, and shared true scopes it to the activity.
        return (VM) ViewModelUtil.resolveViewModel(this, shared);
    }
}
