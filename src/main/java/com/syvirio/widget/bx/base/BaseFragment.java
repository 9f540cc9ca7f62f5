/*
 * Fragment counterpart of BaseActivity: observeRequest ties request results to the fragment's
 * lifecycle through ApiHelper. View model creation and lookup delegate to ViewModelUtil. Unlike
 * BaseActivity, VM may be any ViewModel, not only BaseVm.
 */
package com.syvirio.widget.bx.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvirio.widget.biz.api.ApiHelper;
import com.syvirio.widget.common.base.mvvm.ViewModelHost;
import com.syvirio.widget.common.base.mvvm.ViewModelUtil;
import com.syvirio.widget.common.net.ResultInfo;
import com.gyf.immersionbar.ImmersionBar;

public class BaseFragment<VM extends ViewModel> extends Fragment implements ViewModelHost<VM> {

    @MainThread
    protected <T> MutableLiveData<ResultInfo<T>> observeRequest(@NonNull ResultCallback<T> callback) {
        // Uses the fragment itself as lifecycle owner, so the observer stays registered until the
        // fragment is destroyed rather than its view.
        return ApiHelper.observeResult(this, callback);
    }

    protected void initImmersionBar(int layout) {
        // Applies ImmersionBar to this fragment with fitsSystemWindows and dark status bar text.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public VM createViewModel(boolean isSupport) {
        return (VM) ViewModelUtil.resolveViewModel(this, isSupport);
    }

    public VM getViewModel() {
        return (VM) ViewModelUtil.getViewModel(this);
    }
}
