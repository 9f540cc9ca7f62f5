/*
 * Hosts the app's three tabs as fragments and drives widget setup from taps, EventBus events and
 * the launch intent. onCreate fixes the order: bind views, register with EventBus, read the launch
 * intent (which may open a widget's configure screen), then either show the agreement dialog or
 * log in and wire the tabs, and finally register the install launcher. A widget id moves from the
 * intent or an event into currentWidgetId, then to findAndAddWidget, which opens configuration and
 * later pushes an update. apkPath is shared between installApk and the two permission callbacks,
 * so it must be set before the settings screen returns.
 */
package com.syvirio.widget.bx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvirio.widget.bx.bean.UserInfo;
import com.syvirio.widget.bx.databinding.ActivityMainBinding;
import com.syvirio.widget.bx.dialog.BottomAddWidgetDialog;
import com.syvirio.widget.bx.dialog.HomeTipDialog;
import com.syvirio.widget.bx.fragment.MineFragment;
import com.syvirio.widget.bx.fragment.WidgetFragment;
import com.syvirio.widget.bx.main.HomeFragment;
import com.syvirio.widget.bx.main.WidgetSettingListActivity;
import com.syvirio.widget.bx.my.TicketActivity;
import com.syvirio.widget.bx.utils.AdConfigHelper;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.App;
import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.common.base.BaseEvent;
import com.syvirio.widget.common.base.MessageEvent;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.utils.ActivityStack;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.event.CodeMessageEvent;
import com.syvirio.widget.widgets.event.EnabledEvent;
import com.syvirio.widget.widgets.event.SignalEvent;
import com.syvirio.widget.widgets.event.StatusMessageEvent;
import com.syvirio.widget.widgets.event.TriggerEvent;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.service.ForegroundService;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    protected ActivityMainBinding binding;

    /**
     * Time of the last back press; a second press within 2500 ms of it sends the task to the
     * background.
     */
    private long lastBackPressTime;

    /**
     * Compared against each clicked id in update; a click is only handled when the id differs from
     * this value.
     */
    private int lastWidgetId;
    /**
     * Id of the widget being handled, set from the "temp_id" extra or the latest click event; 0
     * means none.
     */
    private int currentWidgetId;
    /**
     * Set only when a click actually starts widget setup, so that a repeat click on the same id
     * within 650 ms is ignored.
     */
    private long lastClickTime;


    /**
     * Set by EnabledEvent; while false, a SignalEvent shows the failure toast and the video
     * dialog.
     */
    private boolean widgetAdded;

    /**
     * Caps re-logins triggered by MessageEvent code 1008 at two.
     */
    private int userLoginRetryCount = 0;

    /**
     * 开始前台服务
     */
    private void startForegroundService() {
        Intent intent = new Intent(App.appContext, ForegroundService.class);
        startService(intent);
    }

    /**
     * 添加组件
     */
    private void addWidget(int systemWidgetId, CalenderSmallConfigureInfo widgetInfo) {
        // The service is started first when ForegroundService reports it is not yet initialized,
        // and then the widget update is sent with the size stored in the config.
        if (!ForegroundService.initialized) startService();
        WidgetUtils.sendWidgetUpdate(App.appContext, systemWidgetId, widgetInfo.getDataDTO().getWidget_size());
    }

    /**
     * 刷新组件
     */
    private static void refreshWidgets() {
        // Each saved config is scheduled with its index and the full list; a null or empty list
        // schedules nothing.
        List<CalenderSmallConfigureInfo> widgetConfigs = WidgetUtils.loadSmallWidgetConfigs(App.appContext);
        if (widgetConfigs == null || widgetConfigs.isEmpty()) return;
        for (int i = 0; i < widgetConfigs.size(); i++) {
            ForegroundService.scheduleWidgetRefresh(widgetConfigs.get(i), widgetConfigs, i);
        }
    }

    /**
     * 应用组件
     */
    private void applyWidgetOption(int widgetId, int type) {
        WidgetNavigator.openWidgetSettings(mContext, widgetId, type);
    }

    /**
     * 权限申请
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestInstallPermission() {
        // The settings page is scoped to this package through the "package:" URI, and its result
        // arrives in handleInstallResult, so registerInstallLauncher must already have run.
        Uri packageUri = Uri.parse("package:" + App.appContext.getPackageName());
        Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        unknownSourcesLauncher.launch(settingsIntent);
    }

    /**
     * 查找并且添加组件
     */
    private void findAndAddWidget(int systemWidgetId) {
        Log.e("TAG", "进入查找界面:" + systemWidgetId);
        // Only the first config whose system widget id matches is used, because of the break; if
        // none matches, nothing happens.
        List<CalenderSmallConfigureInfo> widgetConfigs = loadWidgetConfigs();
        Log.e("TAG", "数据：" + new Gson().toJson(widgetConfigs));
        for (CalenderSmallConfigureInfo info : widgetConfigs) {
            if (systemWidgetId == info.getSystemAppWidgetId()) {
                Log.e("TAG", "找到了，进行添加代码---------------");
                WidgetNavigator.openSmallWidgetConfigure(mContext, info);
                // The configure screen opens at once, and the widget update follows 2000 ms later
                // on the main thread.
                binding.thirdTabButton.postDelayed(() -> addWidget(systemWidgetId, info), 2000);
                break;
            }
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {

        // Visitor login; every successful response ends by clicking the first tab, so the home
        // fragment is the first one shown.
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).visitorLogin("1"), new RxSubscriber<Result>(this) {
            @Override
            public void onFailure(String message, int code) {
                // A failure with code -1 still opens the home tab, so the screen is not left
                // empty.
                if (-1 == code) {
                    binding.firstTabButton.performClick();
                }
            }

            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getCode() == 200) {
                    UserInfo info = result.getResult(UserInfo.class);
                    Log.e("TAG", "当前用户信息：" + new Gson().toJson(info));
                    // The token is stored only when both the user info and its token are non-null;
                    // a 200 response without a token keeps any earlier token.
                    if (info != null && info.getToken() != null) {
                        SharedPrefs.create2().putString("token", info.getToken());
                    }
                    binding.divider.setVisibility(View.GONE);
                    binding.firstTabButton.performClick();
                } else {
                    binding.divider.setVisibility(View.GONE);
                    binding.firstTabButton.performClick();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On an error the divider is hidden, but no tab is clicked.
                binding.divider.setVisibility(View.GONE);
                super.onError(e);
            }


        });
    }

    /**
     * 栈里面丢弃多余的
     */
    private void clearActivityStack() {
        // Asks ActivityStack to finish activities until MainActivity, so widget screens opened
        // from earlier taps do not pile up.
        ActivityStack.getInstance().finishUntil(MainActivity.class);
    }

    /**
     * 开启服务
     */
    private void startService() {
        // The catch covers only creating and starting the thread; startService itself runs on that
        // new thread.
        try {
            Log.e("TAG", "尝试开启服务");
            new Thread(this::startForegroundService).start();
        } catch (Exception e) {
            Log.e("TAG", "开启服务失败：" + e.getMessage());
        }
    }

    private void initListeners() {
        binding.firstTabButton.setOnClickListener(this);
        binding.thirdTabButton.setOnClickListener(this);
        binding.secondTabButton.setOnClickListener(this);
        // The bottom bar is shown 1000 ms after the listeners are set, and only after the
        // agreement is accepted.
        binding.thirdTabButton.postDelayed(() -> showHomeView(), 1000);
    }

    /**
     * 检查是否首次进入
     */
    private void checkFirstEnter() {
        String agreement = SharedPrefs.create2().getString("USER_FIRST_ENTER");
        // Any stored value other than "1", including a missing one, counts as a first launch;
        // until the dialog is accepted, no tab listeners are set and no login runs.
        if (TextUtils.isEmpty(agreement) || NumberUtils.parseInt(agreement) != 1) {
            //进行隐私协议弹窗
            new HomeTipDialog(mContext, 1001).setListener(this::handleAgreement);
        } else {
            loadUserInfo();
            initListeners();
        }
    }

    /**
     * 读取意图参数
     */
    private void readIntentExtras() {
        if (null != getIntent()) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // 0 means no widget id was passed; any other id is a widget tap that started the app.
            currentWidgetId = intent.getIntExtra("temp_id", 0);
            // The widget is looked up before checkFirstEnter runs, so a widget tap opens its
            // configure screen even on a first launch.
            if (currentWidgetId != 0) findAndAddWidget(currentWidgetId);
            Log.e("TAG", "当前进入id：" + currentWidgetId);
            if (null != bundle) {
                // The standard appWidgetId extra is only logged; widget lookup uses "temp_id".
                Log.e("TAG", "看下当前数据：" + bundle.getInt("appWidgetId", 0));
            }
        }
    }

    private ActivityResultLauncher<Intent> unknownSourcesLauncher;
    private String apkPath;

    /**
     * 注册处理器
     */
    private void registerInstallLauncher() {
        // Registered in onCreate, so the launcher exists before requestInstallPermission can
        // launch it.
        unknownSourcesLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleInstallResult
        );
    }

    /**
     * 显示底部导航栏
     */
    private void showHomeView() {
        binding.bottomBar.setVisibility(View.VISIBLE);
    }


    /**
     * 处理用户协议同意结果
     *
     * @param type 用户的选择类型（例如：1 同意，!1 不同意）
     */
    private void handleAgreement(int type) {
        // Accepting logs in, wires the tabs and saves "1" so later launches skip the dialog; only
        // then are the ad SDK and AdConfigHelper set up.
        if (type == 1) {
            loadUserInfo();
            initListeners();
            SharedPrefs.create2().putString("USER_FIRST_ENTER", "1");
            new App().initTtAdSdk(getApplicationContext());
            AdConfigHelper.init(this);
        } else {
            // Declining ends the process instead of only finishing the activity.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 处理安装结果
     *
     * @param result 活动结果
     */
    private void handleInstallResult(ActivityResult result) {
        // On API 26 and above, the result code is ignored and the install permission is checked
        // again. Below 26 the outer test passes only on RESULT_OK, and the inner check then skips
        // the install, so that case ends silently. For example, RESULT_CANCELED on API 25 shows
        // the refusal toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || result.getResultCode() == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mContext.getPackageManager().canRequestPackageInstalls()) {
                    WidgetUtils.installApk(App.appContext, apkPath);
                } else {
                    ToastUtils.showShort("您拒绝了此次安装！");
                }
            }
        } else {
            ToastUtils.showShort("您拒绝了此次安装！");
        }
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(int currentColor) {
        initStatusBarColor(currentColor);
    }

    /**
     * 切换到当前界面
     */
    protected void switchFragment(String className) {
        // Fragments are tagged with their class name, so each tab is created once and reused
        // afterwards.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(className);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                // The fragment is created by reflection with its no-argument constructor; on
                // failure the stack trace is printed and the tab stays unadded.
                transaction.add(R.id.fragment_container, (Fragment) Class.forName(className).newInstance(), className);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A fragment added in this transaction is not in the list until commit; it becomes visible
        // through the add, while every other fragment is hidden.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment frament = fragments.get(i);
                if (frament.getTag().equals(className)) {
                    transaction.show(frament);
                } else {
                    transaction.hide(frament);
                }
            }
        }
        // The transaction is committed even after state has been saved, so a tab switch from an
        // event callback does not throw.
        transaction.commitAllowingStateLoss();
    }

    // 处理安装结果的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 30064 on API 26 and above, the install permission is checked again and
        // apkPath is installed, as in handleInstallResult.
        if (requestCode == 30064) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mContext.getPackageManager().canRequestPackageInstalls()) {
                    WidgetUtils.installApk(App.appContext, apkPath);
                } else {
                    ToastUtils.showShort("您拒绝了此次安装！");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab button maps to one fragment class; other ids are ignored.
        int id = v.getId();
        if (id == R.id.firstTabButton) {
            switchFragment(HomeFragment.class.getName());
        }
        if (id == R.id.thirdTabButton) {
            switchFragment(WidgetFragment.class.getName());
        }
        if (id == R.id.secondTabButton) {
            switchFragment(MineFragment.class.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarColor(Color.WHITE);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registering before readIntentExtras and checkFirstEnter lets any sticky CodeMessageEvent
        // reach updateStick straight away.
        EventBus.getDefault().register(this);
        readIntentExtras();
        checkFirstEnter();
        registerInstallLauncher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Worked example: presses at 0 ms and 2000 ms send the task to the background; presses
            // at 0 ms and 3000 ms show the toast again and restart the timer.
            if (System.currentTimeMillis() - lastBackPressTime <= 2500) {
                moveTaskToBack(true);
                return true;
            } else {
                ToastUtils.showShort("再次操作返回到桌面");
                lastBackPressTime = System.currentTimeMillis();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 安装apk
     */
    public void installApk(String destPath) {
        // apkPath is stored before any permission request, because the result callbacks read it.
        // Below API 26 this method installs nothing.
        apkPath = destPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                requestInstallPermission();
            } else {
                WidgetUtils.installApk(App.appContext, destPath);
            }
        }
    }

    /**
     * 获取小组件配置
     */
    public List<CalenderSmallConfigureInfo> loadWidgetConfigs() {
        // The saved widget list is read as JSON through GsonHelper and parsed into an ArrayList
        // with the deserializing Gson.
        String json = GsonHelper.getPrefString(App.appContext, "widgetConfigureInfo", "small");
        return GsonHelper.getDeserializingGson().fromJson(json, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
        }.getType());
    }


    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread.
     */
    @Subscribe
    public void update(BaseEvent baseEvent) {
        if (baseEvent instanceof MessageEvent) {
            if (((MessageEvent) baseEvent).code == 1008) {
                if (userLoginRetryCount < 2) {
                    loadUserInfo();
                    userLoginRetryCount++;
                }
            }
        } else if (baseEvent instanceof CodeMessageEvent) {//点击事件
            // Code 2 is left to updateStick, which opens the ticket screen.
            if (((CodeMessageEvent) baseEvent).code == 2) {
                return;
            }
            binding.thirdTabButton.performClick();
            String message = ((CodeMessageEvent) baseEvent).message;
            Log.e("TAG", "当前点击的id：" + message + "," + ActivityStack.getInstance().getStack().size());
            // Debounce example: id 17 at 0 ms then id 17 at 400 ms is dropped; id 18 at 400 ms
            // goes ahead.
            if (System.currentTimeMillis() - lastClickTime <= 650 && NumberUtils.parseInt(message) == currentWidgetId) {
                return;
            }
            clearActivityStack();
            currentWidgetId = NumberUtils.parseInt(message);
            // An id of 0 (including an unparsable message, if parseInt returns 0) clears the stack
            // but starts no setup.
            if (NumberUtils.parseInt(message) != 0 && lastWidgetId != NumberUtils.parseInt(message)) {
                findAndAddWidget(currentWidgetId);
                lastClickTime = System.currentTimeMillis();
            }
        } else if (baseEvent instanceof EnabledEvent) {//添加成功事件
            widgetAdded = ((EnabledEvent) baseEvent).enabled;
            ToastUtils2.showImageToast((Activity) mContext, "添加成功，请到桌面查看", R.drawable.toast_success);
            //自动刷新
            binding.thirdTabButton.postDelayed(MainActivity::refreshWidgets, 12000);

        } else if (baseEvent instanceof SignalEvent) {//添加失败，需要进行广告弹窗
            // A failure signal after a success was already recorded is ignored.
            if (!widgetAdded) {
                ToastUtils2.showImageToast((Activity) mContext, "添加到桌面失败，请查看视频后添加", R.drawable.toast_err);
                new BottomAddWidgetDialog(this).setOnVideoSelectedListener((position, videoUrl) -> {
                });
            }
        } else if (baseEvent instanceof TriggerEvent) {
            //不做处理

        } else if (baseEvent instanceof StatusMessageEvent) {
            //点击了小组件
            StatusMessageEvent m = (StatusMessageEvent) baseEvent;
            // The message carries the widget id, and count is passed as the type argument to
            // openWidgetSettings.
            int apppWidgetId = NumberUtils.parseInt(m.message);
            int size = m.count;
            Log.e("TAG", "当前用户点击:" + apppWidgetId + "," + size);
            // A settings list left on top is closed first, so the settings screen opens above
            // MainActivity.
            if (ActivityStack.getInstance().getTopActivity() instanceof WidgetSettingListActivity) {
                ActivityStack.getInstance().finishUntil(MainActivity.class);
            }
            // The 500 ms delay gives the stack unwinding above time to finish before the new
            // screen opens.
            binding.thirdTabButton.postDelayed(() -> applyWidgetOption(apppWidgetId, size), 500);
        }
    }


    /**
     * Sticky and on the main thread, so a code 2 event posted before registration is still
     * delivered once the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateStick(BaseEvent baseEvent) {
        if (baseEvent instanceof CodeMessageEvent) {
            if (((CodeMessageEvent) baseEvent).code == 2) {
                // Removing the sticky event stops it from reopening the ticket screen the next
                // time an activity registers.
                EventBus.getDefault().removeStickyEvent(baseEvent);
                clearActivityStack();
                WidgetNavigator.startActivity(this, TicketActivity.class);
            }
        }
    }

}
