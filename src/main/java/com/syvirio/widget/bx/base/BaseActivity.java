/*
 * Base for activities that host a BaseVm. onCreate sets context, dark status bar icons, an
 * RxPermissions helper and screen density adaptation, then registers the activity on
 * ActivityStack; onDestroy removes it from that stack again. Subclasses get observeRequest, which
 * routes network results to a ResultCallback tied to this activity's lifecycle. The ViewModelHost
 * methods delegate to ViewModelUtil.
 */
package com.syvirio.widget.bx.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvirio.widget.biz.api.ApiHelper;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.base.mvvm.ViewModelHost;
import com.syvirio.widget.common.base.mvvm.ViewModelUtil;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.ui.widget.StatusBarTintHelper;
import com.syvirio.widget.common.utils.ActivityStack;
import com.syvirio.widget.common.utils.StatusBarUtils;
import com.mbridge.msdk.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseActivity<VM extends BaseVm> extends AppCompatActivity implements ViewModelHost<VM> {
    protected Context context;
    protected RxPermissions rxPermissions;

    protected void initStatusBarColor(int layoutOrV) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // On Lollipop and above the window color is a fixed white, not layoutOrV; layoutOrV
            // colors the tint only on KitKat.
            window.setStatusBarColor(getResources().getColor(R.color.white));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 状态栏着色
            StatusBarTintHelper utils = new StatusBarTintHelper(this);
            utils.setTintEnabled(true);
            utils.setTintColor(layoutOrV);
        }

        // Runs after the version branch on every API level, so StatusBarUtils receives layoutOrV
        // even where the window color was set above.
        StatusBarUtils.setStatusBar(getWindow(), layoutOrV, true);
    }


    /**
     * Must run on the main thread, because LiveData.observe requires it; values reach the callback
     * only while this activity is started or resumed.
     */
    @MainThread
    protected <T> MutableLiveData<ResultInfo<T>> observeRequest(@NonNull ResultCallback<T> callback) {
        return ApiHelper.observeResult(this, callback);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Passing true replaces the decor view's system UI flags with the light status bar flag,
        // giving dark icons.
        setAndroidNativeLightStatusBar(true);
        rxPermissions = new RxPermissions(this);
        //适配手机
        ScreenAdapter.adaptDensity(this);
        //页面信息收集
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the instance pushed in onCreate, so the stack no longer references this
        // destroyed activity.
        ActivityStack.getInstance().getStack().remove(this);
    }




    /**
     * 黑色字体
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            // setSystemUiVisibility overwrites all flags, so either branch clears any flag set
            // earlier on the decor view.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public VM createViewModel(boolean isSupport) {
        // isSupport is passed through unchanged, and the result is cast to this host's VM type.
        return (VM) ViewModelUtil.resolveViewModel(this, isSupport);
    }

    public VM getViewModel() {
        return (VM) ViewModelUtil.getViewModel(this);
    }
}
