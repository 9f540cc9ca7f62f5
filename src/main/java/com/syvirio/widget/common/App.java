/*
 * Sets up process-wide services when the application starts. A static initializer installs the
 * default SmartRefreshLayout header and footer factories before any instance exists. onCreate then
 * stores the application context in the static appContext and registers the WeChat app id. It also
 * sets up CrashHandler and gives PopupTipManager an inflated tip view with a text setter. Last, it
 * starts the TT ad SDK, but only once a stored first-entry flag is present. Other code reads the
 * static fields appContext, disposables and isSplashShown directly.
 */
package com.syvirio.widget.common;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvirio.widget.common.utils.CrashHandler;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.view.PopupTipManager;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {

    /**
     * Static map from an integer key to an RxJava Disposable, shared by the whole process; an
     * entry stays until whoever added it removes it.
     */
    public static Map<Integer, io.reactivex.disposables.Disposable> disposables = new HashMap<>();

    /**
     * Plain counter, starting at 0, that other code reads and writes through getCacheCount and
     * setCacheCount.
     */
    public int cacheCount = 0;
    private IWXAPI wxApi;

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called for each SmartRefreshLayout that has no header of its own, so every such
            // layout gets a ClassicsHeader.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                return new ClassicsHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                // Same scheme for footers: each layout without its own footer gets a
                // ClassicsFooter with its drawable size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });

    }

    /**
     * Despite its name, this only initializes CrashHandler with the application context; the ad
     * SDK is started separately in initTtAdSdk.
     */
    private void initAdManager() {
        CrashHandler.getInstance().init(getApplicationContext());
    }

    /**
     * Static flag, so it is false again on every process start until some code sets it.
     */
    public static boolean isSplashShown;
    /**
     * Registers the app id once, then again each time the ACTION_REFRESH_WXAPP broadcast arrives.
     * The receiver is registered on the Application, so it stays active for the life of the
     * process.
     */
    private void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public int getCacheCount() {
        return cacheCount;
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    /**
     * Reads the USER_FIRST_ENTER preference: a null or empty value skips SDK setup entirely, and
     * any non-empty string, such as "1", starts it. Because asyncInit is true, the outcome arrives
     * later through the callback; fail logs only the message, not the code.
     */
    public void initTtAdSdk(Context context) {
        String temp = SharedPrefs.create2().getString("USER_FIRST_ENTER");
        // if user has entered then we init ad sdk
        if (!TextUtils.isEmpty(temp)) {
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId("YOUR_TT_AD_APP_ID")
                            .useTextureView(true) //使用TextureView控件播放视频
                            .appName("APP测试媒体")
                            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .debug(false)
                            .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI) //允许直接下载的网络状态集合
                            .supportMultiProcess(false) //是否支持多进程
                            .asyncInit(true)//是否异步加载sdk
                            .build(),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void fail(int code, String msg) {
                            Log.e("TAG", "广告初始化失败:" + msg);
                        }

                        @Override
                        public void success() {
                            Log.e("TAG", "广告初始化成功");

                        }
                    });
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because the tip view below is inflated from appContext, and initTtAdSdk
        // is given this same context.
        appContext = getApplicationContext();

        registerWxApi();

        initAdManager();

        /******** TIPS提示框 *********/
        View tipView = LayoutInflater.from(appContext).inflate(R.layout.layout_img_toast, null);
        // The layout is inflated with a null parent, so the root's layout params from XML are not
        // applied; tvTip must exist in that layout, or the method reference below fails.
        TextView tvTip = (TextView) tipView.findViewById(R.id.tv_toast);
        // The manager gets the view plus a setter that writes into tvTip, so it can change the tip
        // text without knowing the layout.
        PopupTipManager.getInstance().init(this,tipView,tvTip::setText);

        ///初始化头条广告配置
        initTtAdSdk(appContext);
        setupExtras();
    }

    private void setupExtras() {
    }

    /**
     * Global application context
     */
    public static Context appContext;

}
