/*
 * Base activity that gives every subclass shared setup in onCreate: status bar color and icon
 * style, an RxPermissions helper bound to the activity, density adaptation through ScreenAdapter,
 * and registration in the ActivityStack. onDestroy removes the activity from that stack and
 * unregisters it from the default EventBus. Subclasses should call super in both methods so the
 * stack stays in step with the live activities.
 */
package com.syvirio.widget.common.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvirio.widget.common.R;
import com.syvirio.widget.common.utils.ActivityStack;
import com.syvirio.widget.common.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述  ：activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity  {

    protected Context mContext;


    /**
     * Created in onCreate with this activity, so subclasses can request runtime permissions once
     * super.onCreate has returned.
     */
    protected RxPermissions rxPermissions;


    private void setStatusColor(int color) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.white));
        } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            com.syvirio.widget.common.ui.widget.StatusBarTintHelper util = new com.syvirio.widget.common.ui.widget.StatusBarTintHelper(this);
            util.setTintEnabled(true);
            util.setTintColor(color);
        }
    }

    protected void initStatusBarColor() {

        initStatusBarColor(-1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs through initStatusBarColor(-1), which subclasses can override to pick another color
        // or skip the step.
        initStatusBarColor();
        mContext = this;
        setAndroidNativeLightStatusBar(true);

        rxPermissions = new RxPermissions(this);
        // Rewrites this activity's DisplayMetrics so dp values scale with screen width. It runs
        // inside super.onCreate, so views that a subclass inflates afterwards use the adapted
        // density.
        ScreenAdapter.adaptDensity(this);
        ActivityStack.getInstance().pushActivity(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().getStack().remove(this);
    }



    protected void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = this.getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so either branch clears flags set
        // earlier; true requests dark status bar icons.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }



    /**
     * 状态栏跟随改变颜色
     */

    protected void initStatusBarColor(int color) {
        StatusBarUtils.setStatusBar(this.getWindow(), color, true);
    }
}
