/*
 * Decides between sending the user straight to MainActivity and showing a splash ad first. A
 * background thread waits 300 ms and jumps at once when USER_FIRST_ENTER is empty. Otherwise the
 * ad config is set up and a splash ad is loaded, and dismissal, skip, show failure, load failure
 * or load timeout each lead to MainActivity. A 10 s main-thread timeout jumps in any case, and
 * jumpToMain's isFinishing check stops a later caller from starting MainActivity a second time.
 * Any temp_id from the launching intent is passed on.
 */
package com.syvirio.widget.bx.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.databinding.ActivityWelcomeBinding;
import com.syvirio.widget.bx.utils.AdConfigHelper;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.mbridge.msdk.R;
import com.tencent.mm.opensdk.utils.Log;

public class WelcomeActivity extends BaseActivity {
    private ActivityWelcomeBinding binding;

    float baseValue = ScreenAdapter.screenWidth;
    float scaledBaseValue = ScreenAdapter.pxToDp(baseValue);
    float baseSize = ScreenAdapter.screenHeight;
    float scaledBaseSize = ScreenAdapter.pxToDp(baseSize);

    private Handler handler;
    /**
     * Ad load timeout of 6 s, shorter than the 10 s fallback in startTimeout.
     */
    private final int adTimeout = 6 * 1000;
    /**
     * -1 means "do not forward".
     */
    private int tempId = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();
        initView();
        //判断是否首次进入
        checkFirstEnter();
        //设置超时回调
        startTimeout();
    }

    private void setupStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(binding.contentView)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * 判断是否首次进入该App，非首次进入则加载开屏广告
     */
    private void checkFirstEnter() {

        String userFirstEnter = SharedPrefs.create2().getString("USER_FIRST_ENTER");

        //非空表示老用户，加载开屏广告
        if (!TextUtils.isEmpty(userFirstEnter)) {
            showPrivacy();
            loadSplashAd();
            placeholder();
        }
    }

    private void placeholder() {
    }

    /**
     * 初始化View
     */
    private void initView() {
        //获取传递的参数
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0, not -1, when the extra is missing, so any non-null intent forwards a
            // temp_id; for example, a launch with no extra still passes temp_id=0.
            tempId = intent.getIntExtra("temp_id", 0);
        }

        new Thread(this::waitAndJump).start();
    }

    private void waitAndJump() {
        try {
            Thread.sleep(300);
            //首次进入时直接跳转首页
            if (TextUtils.isEmpty(SharedPrefs.create2().getString("USER_FIRST_ENTER"))) {
                jumpToMain();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化广告配置
     */
    private void showPrivacy() {
        AdConfigHelper.init(this);
    }

    /**
     * 超时后跳到首页
     */
    private void startTimeout() {
        handler = new Handler(Looper.getMainLooper());
        // Setting handler to null later does not remove this posted runnable; onTimeout's
        // isDestroyed check is what stops it once the activity is gone.
        handler.postDelayed(this::onTimeout, 10 * 1000);
    }

    private void onTimeout() {
        if (context == null || isDestroyed()) return;
        jumpToMain();
    }

    /**
     * 跳转到MainActivity
     */
    private void jumpToMain() {
        // Several paths can reach this method (thread, timeout, ad callbacks); after the first
        // call, finish() makes isFinishing true, so the rest return here.
        if (isFinishing()) return;
        handler = null;
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        if (-1 != tempId) {
            intent.putExtra("temp_id", tempId);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    /**
     * 加载欢迎开屏广告
     */
    private void loadSplashAd() {
        GMSplashAd gmSplashAd = new GMSplashAd(this, "YOUR_AD_UNIT_ID");
        gmSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.e("TAG", "广告点击");
            }

            @Override
            public void onAdDismiss() {
                Log.e("TAG", "广告消失");
                jumpToMain();
            }

            @Override
            public void onAdShow() {
                Log.e("TAG", "广告展示");
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                Log.e("TAG", "广告展示失败");
                jumpToMain();
            }

            @Override
            public void onAdSkip() {
                Log.e("TAG", "广告跳过");
                jumpToMain();
            }
        });

        // The ad is sized to the full screen and uses adTimeout as its load limit.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(context), UIUtils.getScreenHeight(context))
                .setSplashPreLoad(true)
                .setMuted(false)
                .setVolume(1.0f)
                .setTimeOut(adTimeout)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();
        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo("YOUR_PANGLE_APP_ID", "YOUR_AD_UNIT_ID");

        gmSplashAd.loadAd(adSlotSplash, pangleNetworkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                Log.e("TAG", "加载超时" + gmSplashAd.getTimeOut());
                jumpToMain();
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                Log.e("TAG", "广告加载失败 错误信息 错误码" + adError.message + "," + adError.code);
                jumpToMain();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // Shown only if the activity is still present and not finishing, since the timeout
                // may already have moved on to MainActivity.
                if (context != null && !isFinishing()) {
                    gmSplashAd.showAd(binding.getRoot());
                }
            }
        });
    }
}
