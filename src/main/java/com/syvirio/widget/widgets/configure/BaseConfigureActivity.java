/*
 * Drives a shared screen for customising a home-screen widget. Four horizontal pickers write the
 * chosen background, font, font colour and border into a configuration object, and subclasses
 * redraw the preview through the abstract refreshPreview. Background and front bitmaps arrive as
 * handler messages, are scaled to the widget size and merged into the preview view's background.
 * Saving snapshots that view to an image file, stores the whole configuration list as JSON in
 * preferences, and inserts or updates a database row on an RxJava io thread, posting EventBus
 * events when done. In edit mode the configuration comes from a JSON intent extra and the row id
 * is looked up asynchronously by image path, so that lookup must finish before a save, while
 * pinning, interstitial ads and feed ads each run their own asynchronous flow.
 */
package com.syvirio.widget.widgets.configure;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.base.BaseEvent;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.ui.widget.HintDialog;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.view.SpacesItemDecoration;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.activity.PictureCutActivity;
import com.syvirio.widget.widgets.adapter.WidgetBackgroundAdapter;
import com.syvirio.widget.widgets.adapter.WidgetBorderAdapter;
import com.syvirio.widget.widgets.adapter.WidgetFontAdapter;
import com.syvirio.widget.widgets.adapter.WidgetFontColorAdapter;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.callback.WidgetSelectionCallback;
import com.syvirio.widget.widgets.dialog.BottomColorSelectDialog;
import com.syvirio.widget.widgets.event.EmptyEvent;
import com.syvirio.widget.widgets.event.EnabledEvent;
import com.syvirio.widget.widgets.event.SignalEvent;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.WidgetBorderInfo;
import com.syvirio.widget.widgets.info.WidgetFontColorInfo;
import com.syvirio.widget.widgets.info.WidgetFontInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.info.configure.SmallConfigureInfoBase;
import com.syvirio.widget.widgets.provider.ChildBigWidgetCalendarProvider;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;
import com.syvirio.widget.widgets.room.DataBase;
import com.syvirio.widget.widgets.room.bean.WidgetBean;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.syvirio.widget.widgets.view.calendar.CalendarView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseConfigureActivity extends DataConfigureActivity implements WidgetSelectionCallback {
    /**
     * What-codes of the two bitmap messages that bitmapHandler accepts, set in the constructor; a
     * message with any other what is ignored.
     */
    int backgroundMsg;
    int frontMsg;
    SpacesItemDecoration backgroundSpacing;
    SpacesItemDecoration fontSpacing;
    SpacesItemDecoration fontColorSpacing;
    SpacesItemDecoration borderSpacing;
    /**
     * Pixel size of the last background bitmap after scaling, rewritten each time a background
     * message is handled.
     */
    protected int backgroundWidth, backgroundHeight;
    int widgetIndex;
    int pinWidgetId;
    /**
     * When true and both bitmaps are present, composeBackground shows the background alone and
     * skips merging the front bitmap.
     */
    protected boolean useBackgroundOnly;
    /**
     * backgroundLayoutManager drives fontRecycler, while backgroundLayoutManager2 drives
     * backgroundRecycler.
     */
    LinearLayoutManager backgroundLayoutManager;
    LinearLayoutManager backgroundLayoutManager2;
    RecyclerView backgroundRecycler;
    WidgetBackgroundAdapter backgroundAdapter;
    RecyclerView fontRecycler;
    /**
     * Adapter of the font list shown in fontRecycler; onBorderSelected reads its entries as
     * WidgetFontInfo.
     */
    WidgetFontAdapter composePreview;
    LinearLayoutManager fontColorLayoutManager;
    RecyclerView fontColorRecycler;
    WidgetFontColorAdapter fontColorAdapter;
    LinearLayoutManager borderLayoutManager;
    RecyclerView borderRecycler;
    WidgetBorderAdapter borderAdapter;
    /**
     * Gradient colours of the last chosen border, copied by position from
     * DataConfigureActivity.gradientColors.
     */
    int[] borderColors;
    protected TextView saveButton, addToDesktopButton;
    ActivityResultLauncher<Intent> pickImageLauncher;
    ActivityResultLauncher<Intent> cutImageLauncher;
    Handler bitmapHandler;
    /**
     * mergedBitmap is the processed preview set as the record view's background; saveConfigure
     * puts it back after a temporary swap.
     */
    Bitmap backgroundBitmap, frontBitmap, mergedBitmap, cachedBitmap;
    TextView[] labelViews;
    SmallConfigureInfoBase configureInfo;
    /**
     * View whose background shows the preview and whose drawn content is saved as the widget
     * image.
     */
    ViewGroup persistWidgetRecord;
    CalendarView calendarView;
    /**
     * 1 for the small widget, 2 for the big one; onCreate rejects any other value, and this picks
     * both the bitmap scale and the provider class.
     */
    int widgetType;
    protected HomeWidgetInfo.DataDTO widgetData;
    protected ArrayList<CalenderSmallConfigureInfo> configureList;
    /**
     * Set by an EnabledEvent; while it is false, postConfigureEvent still posts its SignalEvent.
     */
    private boolean configureSucceeded;
    HintDialog bottomDialog;
    //是否处于编辑模式
    protected boolean isEditMode;
    protected final int indexNone;
    protected final int indexDefault;
    private String logTag;
    private GMUnifiedNativeAd unifiedNativeAd;
    private GMNativeAd nativeAd;
    protected FrameLayout adContainer;
    private GMInterstitialFullAd interstitialAd;
    private GMInterstitialFullAdListener interstitialAdListener;
    protected NestedScrollView scrollView;
    //广告是否在等待
    private boolean adPending;
    /**
     * Stays -1 until readConfigFromIntent copies the system widget id from the configure extra.
     */
    protected int systemWidgetId;
    /**
     * Database id of the record being edited; stays -1 until loadDataIdByUrl finds a row with the
     * same image path, and saveWidgetInfo passes it to updateWidgetData.
     */
    protected long cachedRecordId;
    /**
     * Loads the feed ad once the SDK reports its config; loadAdWhenConfigReady registers it only
     * when the config was not yet loaded.
     */
    private GMSettingConfigCallback configCallback;

    public BaseConfigureActivity() {
        logTag = getClass().getName();
        backgroundMsg = 4097;
        frontMsg = 4098;
        // Each picker gets its own decoration instance, all built with the same spacing arguments.
        backgroundSpacing = new SpacesItemDecoration(6, 6, 0, 0, true);
        fontSpacing = new SpacesItemDecoration(6, 6, 0, 0, true);
        fontColorSpacing = new SpacesItemDecoration(6, 6, 0, 0, true);
        borderSpacing = new SpacesItemDecoration(6, 6, 0, 0, true);
        indexNone = 0;
        indexDefault = 1;
        // In both ids, -1 means not known yet; edit mode fills them later from the intent and from
        // the database.
        systemWidgetId = -1;
        cachedRecordId = -1;
        //渲染图片
        bitmapHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Both messages carry a Bitmap in obj. It is stored and then scaled to the widget
                // size: 155 by 155 dp for type 1, 329 by 155 dp for type 2. For any other type,
                // width and height stay 0 and the bitmap keeps its own size.
                if (msg.what == backgroundMsg || msg.what == frontMsg) {
                    int width = 0;
                    int height = 0;
                    if (msg.what == backgroundMsg) {
                        backgroundBitmap = (Bitmap) msg.obj;
                        if (widgetType == 1) {
                            width = ScreenAdapter.dpToPx(155);
                            height = ScreenAdapter.dpToPx(155);
                        } else if (widgetType == 2) {
                            width = ScreenAdapter.dpToPx(329);
                            height = ScreenAdapter.dpToPx(155);
                        }
                        if (width != 0 && height != 0) {
                            backgroundBitmap = BitmapUtils.scale(backgroundBitmap, width, height);
                        }
                        // Recorded after scaling, so for a type 2 widget these hold the pixel
                        // equivalents of 329 by 155 dp.
                        backgroundWidth = backgroundBitmap.getWidth();
                        backgroundHeight = backgroundBitmap.getHeight();
                        LogUtils.i("BackgroundBitmap->width:" + backgroundBitmap.getWidth() + ", height:" + backgroundBitmap.getHeight());
                    } else {
                        frontBitmap = (Bitmap) msg.obj;
                        if (widgetType == 1) {
                            width = ScreenAdapter.dpToPx(155);
                            height = ScreenAdapter.dpToPx(155);
                        } else if (widgetType == 2) {
                            width = ScreenAdapter.dpToPx(329);
                            height = ScreenAdapter.dpToPx(155);
                        }
                        if (width != 0 && height != 0) {
                            frontBitmap = BitmapUtils.scale(frontBitmap, width, height);
                        }
                        LogUtils.i("frontBitmap->width:" + frontBitmap.getWidth() + ", height:" + frontBitmap.getHeight());
                    }
                    // The preview is re-composed after every message, so a lone background or
                    // front bitmap is shown before its partner arrives.
                    if (backgroundBitmap != null || frontBitmap != null) {
                        composeBackground();
                    }
                }
            }
        };
        configCallback = new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                Log.e(logTag, "load ad 在config 回调中加载广告");
                loadFeedAd();
            }
        };
    }

    /**
     * Looks up the saved record whose bitmap path equals url on an io thread and keeps its id in
     * cachedRecordId on the main thread. When no row matches, nothing is emitted and
     * cachedRecordId keeps its previous value.
     */
    private void loadDataIdByUrl(String url) {
        io.reactivex.Observable.create(new ObservableOnSubscribe<WidgetBean>() {
            @Override
            public void subscribe(ObservableEmitter<WidgetBean> emitter) throws Exception {
                WidgetBean dao = DataBase.getDatabase().getWidgetDao().findByBitmapPath(url);
                Log.e("TAG", "更新数据：" + url);
                if (dao != null) {
                    emitter.onNext(dao);
                }
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<WidgetBean>() {
            @Override
            public void accept(WidgetBean widgetBean) throws Exception {
                Log.e("TAG", "已搜索到数据" + new Gson().toJson(widgetBean));
                cachedRecordId = widgetBean.getId();
            }
        });
    }

    /**
     * 创建插屏广告监听
     */
    private void createInterstitialListener() {
        // Each callback only logs; showInterstitialAd attaches this listener to the ad.
        interstitialAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullClick() {
                Log.d(logTag, "onInterstitialFullClick");
            }

            @Override
            public void onInterstitialFullShow() {
                Log.d(logTag, "onInterstitialFullShow");
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                Log.d(logTag, "onInterstitialFullShowFail");
            }

            @Override
            public void onInterstitialFullClosed() {
                Log.d(logTag, "onInterstitialFullClosed");
            }

            @Override
            public void onVideoComplete() {
                Log.e(logTag, "onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.e(logTag, "onSkippedVideo");
            }

            @Override
            public void onVideoError() {
                Log.e(logTag, "onVideoError");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                // The custom data map is read only for its "adnName" entry, and only the "gdt"
                // case logs an extra "transId" value.
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    //广告平台不一样，返回的数据也不一样，获取广告平台名称
                    String adPlatForm = (String) customData.get("adnName");

                    switch (adPlatForm) {
                        case "gdt":
                            Logger.d(logTag, "rewardItem gdt: " + customData.get("transId"));
                            break;
                        default:
                            break;
                    }
                }
                Log.d(logTag, "onRewardVerify");
            }

            @Override
            public void onAdOpened() {
                Log.d(logTag, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(logTag, "onAdLeftApplication");
            }

        };
    }

    /**
     * Posts a SignalEvent unless an EnabledEvent has arrived since this activity was created;
     * requestPinWidget schedules this 4000 ms after asking to pin.
     */
    private void postConfigureEvent() {
        if (!configureSucceeded) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new SignalEvent());
        }
    }

    /**
     * Parses the "configure" extra as JSON. A missing or empty extra returns null without touching
     * the UI. A parsed config hides the add button, restyles the save button for editing, and
     * copies the widget id and data into the fields. A null parse result is returned as it is,
     * with no UI change.
     */
    public CalenderSmallConfigureInfo readConfigFromIntent() {
        String extra = getIntent().getStringExtra("configure");
        if (!TextUtils.isEmpty(extra)) {
            CalenderSmallConfigureInfo configInfo = GsonHelper.getDeserializingGson().fromJson(extra, CalenderSmallConfigureInfo.class);
            if (configInfo != null) {
                if (addToDesktopButton != null) {
                    addToDesktopButton.setText("添加到桌面");
                    addToDesktopButton.setVisibility(View.GONE);
                }
                if (saveButton != null) {
                    saveButton.setText("保存组件");
                    saveButton.setTextColor(Color.WHITE);
                    // The layout params are cast to LinearLayout's type, and both side margins
                    // become 45 dp.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) saveButton.getLayoutParams();
                    layoutParams.leftMargin = ScreenAdapter.dpToPx(45);
                    layoutParams.rightMargin = ScreenAdapter.dpToPx(45);
                    saveButton.setLayoutParams(layoutParams);
                    saveButton.setBackgroundResource(R.drawable.wd_bg_black_2e3033_angle_25);
                }
                systemWidgetId = configInfo.getSystemAppWidgetId();
                widgetData = configInfo.getDataDTO();
            }
            return configInfo;
        }
        return null;
    }

    //生成预览
    protected void composeBackground() {
        // Picks what to show. With both bitmaps, it uses their merge, or the background alone when
        // useBackgroundOnly is set. With only one bitmap present, that one is used.
        if (backgroundBitmap != null && frontBitmap != null) {
            if (useBackgroundOnly) {
                mergedBitmap = backgroundBitmap;
            } else {
                mergedBitmap = BitmapUtils.merge(backgroundBitmap, frontBitmap);
            }
        } else if (backgroundBitmap == null) {
            mergedBitmap = frontBitmap;
        } else {
            mergedBitmap = backgroundBitmap;
        }
        // The processed result replaces mergedBitmap, so saveConfigure later restores exactly this
        // image; persistWidgetRecord must exist before the first bitmap message arrives.
        mergedBitmap = BitmapUtils.applyEffect(mergedBitmap, 13);
        persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
    }

    //设置配置信息
    protected void setConfigureInfo(SmallConfigureInfoBase information) {
        this.configureInfo = information;
    }

    /**
     * Returns true and enters edit mode when the intent has a parsable "configure" extra. The
     * extra is parsed a second time here to start the row lookup by its totalBitmapUrl, so
     * cachedRecordId is set only some time after this returns.
     */
    protected boolean initEditMode() {
        if (getIntent() != null) {
            CalenderSmallConfigureInfo config = readConfigFromIntent();
            if (config != null) {
                isEditMode = true;
                String extra = getIntent().getStringExtra("configure");
                if (!TextUtils.isEmpty(extra)) {
                    CalenderSmallConfigureInfo info = GsonHelper.getDeserializingGson().fromJson(extra, CalenderSmallConfigureInfo.class);
                    if (info != null) {
                        loadDataIdByUrl(info.totalBitmapUrl);
                    }
                }
                return true;
            }
        }
        return false;
    }

    protected void requestInterstitialAd() {
        loadInterstitialAd();
    }

    //打开图库选择图片
    protected void launchImagePicker() {
        // Lets the user pick any image from external media; pickImageLauncher receives the result
        // and passes the file on to the crop screen.
        Intent intent2 = new Intent("android.intent.action.PICK", null);
        intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pickImageLauncher.launch(intent2);
    }

    /**
     * Stamps the update time. When creating, it appends the config to configureList; when editing,
     * it replaces every entry with the same system widget id, and an edit with no matching id
     * leaves the list unchanged. configureList must already be loaded, which onResume does.
     */
    protected void saveConfigure(CalenderSmallConfigureInfo config) {
        config.setUpdateTime(System.currentTimeMillis());
        if (!isEditMode) {
            configureList.add(config);
        } else {
            for (int i = 0; i < configureList.size(); i++) {
                if (configureList.get(i).getSystemAppWidgetId() == config.getSystemAppWidgetId()) {
                    configureList.set(i, config);
                }
            }
        }
        WidgetBackgroundInfo widgetBackgroundInfo = configureInfo.getBackgroundInfo();
        // For template 19, the second label is hidden only while the snapshot is taken and is
        // shown again before saving; labelViews needs at least two entries for this.
        if (configureInfo.getDataDTO().getTemplate_id() == 19) {
            labelViews[1].setVisibility(View.INVISIBLE);
        }
        // The preview view is drawn into a bitmap, and this snapshot becomes the saved widget
        // image.
        Bitmap currentBitmap = BitmapUtils.fromView(persistWidgetRecord);
        // With the custom "透明" background, the cached background URL is cleared and the snapshot
        // is retaken with only the front bitmap as background. The merged preview is then put
        // back, so the screen looks unchanged.
        if (widgetBackgroundInfo != null && widgetBackgroundInfo.isCustom() && widgetBackgroundInfo.getCustomInfo().getTitle().equals("透明")) {
            config.cacheBackgroundBitmapUrl = "";
            persistWidgetRecord.setBackground(BitmapUtils.toDrawable(frontBitmap));
            currentBitmap = BitmapUtils.fromView(persistWidgetRecord);
            persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
        }
        if (configureInfo.getDataDTO().getTemplate_id() == 19) {
            labelViews[1].setVisibility(View.VISIBLE);
        }
        saveWidgetInfo(config, currentBitmap);
    }

    //存储视图信息
    private void saveWidgetInfo(CalenderSmallConfigureInfo info, Bitmap currentBitmap) {
        // Falls back to a fresh snapshot when no bitmap was passed, saves the image through
        // WidgetUtils and writes its path into info before the list is serialised, so the stored
        // JSON already holds the new path.
        String path = "";
        if (currentBitmap == null) {
            path = WidgetUtils.savePhoto(BitmapUtils.fromView(persistWidgetRecord));
        } else {
            path = WidgetUtils.savePhoto(currentBitmap);
        }
        info.totalBitmapUrl = path;
        Log.e("TAG", "看下图片地址：" + WidgetUtils.getPhotoPath(path));
        String actionName = "widgetConfigureInfo";
        // The whole configureList is written under the "widgetConfigureInfo"/"small" keys, not
        // just info; info is included because saveConfigure added or set it in the list.
        GsonHelper.saveObject(getApplicationContext(), actionName, "small", configureList);
        //如果组件记录当前处于编辑模式
        if (isEditMode) {
            // In the edit path, only the image path of the row found by loadDataIdByUrl changes.
            updateWidgetData(cachedRecordId, info.totalBitmapUrl);
        } else {
            //全新创建组件
            WidgetBean widgetBean = new WidgetBean();
            widgetBean.setType(widgetType);
            widgetBean.setWidgetId(widgetData.getWidget_sn() + "");
            widgetBean.setWidgetName(TextUtils.isEmpty(widgetData.getWidget_name()) ? "" : widgetData.getWidget_name());
            widgetBean.setWidgetDescribe(TextUtils.isEmpty(widgetData.getWidget_category_name()) ? "" : widgetData.getWidget_category_name());
            widgetBean.setInstallStatus(1);
            widgetBean.setBitmapPath(path);
            // The insert and the read-back run in one subscription on an io thread, so the lookup
            // by widget_sn sees the new row; EmptyEvent is then posted on the main thread.
            io.reactivex.Observable.create(new ObservableOnSubscribe<WidgetBean>() {
                @Override
                public void subscribe(ObservableEmitter<WidgetBean> emitter) throws Exception {
                    DataBase.getDatabase().getWidgetDao().insert(widgetBean);
                    WidgetBean query = DataBase.getDatabase().getWidgetDao().findByWidgetId(widgetData.getWidget_sn() + "");
                    emitter.onNext(query);
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<WidgetBean>() {
                @Override
                public void accept(WidgetBean widgetBean) throws Exception {
                    Log.e("TAG", "插入数据：" + widgetBean.toString());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEvent());
                }
            });
            // This separate subscription only logs all rows. It is not ordered after the insert
            // above, so it may list the rows from before it.
            io.reactivex.Observable.create(new ObservableOnSubscribe<List<WidgetBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<WidgetBean>> emitter) throws Exception {
                    List<WidgetBean> list = DataBase.getDatabase().getWidgetDao().getAll();
                    emitter.onNext(list);
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<List<WidgetBean>>() {
                @Override
                public void accept(List<WidgetBean> widgetBeans) throws Exception {
                    for (int i = 0; i < widgetBeans.size(); i++) {
                        Log.e("TAG", "看下保存的数据" + new Gson().toJson(widgetBeans.get(i)));
                    }
                }
            });
            // Shown immediately, before the database insert finishes.
            ToastUtils2.showImageToast((Activity) mContext, "已添加到我的组件", com.syvirio.widget.common.R.mipmap.ic_add_ok);
        }
    }

    //请求桌面插入组件
    protected void requestPinWidget() {
        // Gets AppWidgetManager by class on API 23 and above, and by service name below.
        AppWidgetManager mAppWidgetManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mAppWidgetManager = getSystemService(AppWidgetManager.class);
        } else {
            mAppWidgetManager = (AppWidgetManager) getSystemService(Context.APPWIDGET_SERVICE);
        }
        ComponentName myProvider;
        // Type 1 uses the small calendar provider; any other value, including 2, uses the big one.
        if (widgetType == 1) {
            myProvider = new ComponentName(getApplicationContext(), ChildSmallWidgetCalendarProvider.class);
        } else {
            myProvider = new ComponentName(getApplicationContext(), ChildBigWidgetCalendarProvider.class);
        }
        // The provider's existing widget ids are only logged.
        int[] ids = AppWidgetManager.getInstance(BaseConfigureActivity.this).getAppWidgetIds(myProvider);
        for (int i = 0; i < ids.length; i++) {
            LogUtils.i("IIII->" + ids[i]);
        }
        // Pinning needs API 26; on older systems this method does nothing and the activity stays
        // open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isSupported = mAppWidgetManager.isRequestPinAppWidgetSupported();
            //如果当前设备支持请求固定组件，则添加之
            if (isSupported) {
                Intent updateIntent;
                if (widgetType == 1) {
                    updateIntent = new Intent(BaseConfigureActivity.this, ChildSmallWidgetCalendarProvider.class);
                } else {
                    updateIntent = new Intent(BaseConfigureActivity.this, ChildBigWidgetCalendarProvider.class);
                }
                // The launcher fires this broadcast, with action "create", at the provider once
                // the user accepts the pin; request code 0 means every call shares one
                // PendingIntent slot.
                updateIntent.setAction("create");
                PendingIntent successCallback = null;
                // API 31 and above require a mutability flag, so FLAG_IMMUTABLE is used there and
                // FLAG_UPDATE_CURRENT below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    successCallback = PendingIntent.getBroadcast(BaseConfigureActivity.this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    successCallback = PendingIntent.getBroadcast(BaseConfigureActivity.this, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Bundle extras = new Bundle();
                extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, pinWidgetId);
                boolean result = mAppWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
                Log.e("TAG", "是否成功:" + result);
                // The delayed check is posted before finish, so 4000 ms later a SignalEvent goes
                // out unless an EnabledEvent arrived meanwhile.
                persistWidgetRecord.postDelayed(() -> postConfigureEvent(), 4000);
                finish();
            } else {
                ToastUtils.showShort("抱歉，您的设备不支持当前操作");
            }
        }
    }

    /**
     * Loads the feed ad now if the SDK config is present. Otherwise it registers configCallback
     * and returns, and the ad loads when the config arrives.
     */
    private void loadAdWhenConfigReady() {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            Log.e(logTag, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config回调
            GMMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }
        Log.e(logTag, "load ad 当前config配置存在，直接加载广告");
        //加载广告
        loadFeedAd();
    }

    //加载插屏广告
    protected void loadInterstitialAd() {

        // An app-wide counter limits interstitials: it is raised each time one is cached, and
        // loading stops once it equals 2. For example, counts 0 and 1 each load and show an ad,
        // taking the count to 2, after which this returns at once. Without adContainer, neither ad
        // kind is requested.
        App application = (App) getApplication();
        Log.e("TAG", "看下广告弹出的次数：" + application.getCacheCount());
        if (application.getCacheCount() == 2) return;
        if (adContainer == null) return;

        // Also starts the feed ad path, so one call here can produce both a feed ad and an
        // interstitial.
        loadAdWhenConfigReady();

        interstitialAd = new GMInterstitialFullAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        Map<String, String> customData = new HashMap<>();
        customData.put("gdt", "gdt custom data");
        // The image size is the full screen width by half the screen height.
        GMAdSlotInterstitialFull adSlotInterstitialFull = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(UIUtils.getScreenWidth(mContext), UIUtils.getScreenHeight(mContext) / 2)
                .setVolume(0.5f)
                .setUserID("user123")
                .setCustomData(customData)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3) // 奖励的数量
                .setOrientation(2)
                .build();

        interstitialAd.loadAd(adSlotInterstitialFull, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                Log.e("TAG", "广告请求失败:" + adError.message + "," + adError.code);
            }

            @Override
            public void onInterstitialFullAdLoad() {
            }

            // The ad is shown as soon as it is cached and only then counted, so a failed load does
            // not use up one of the two slots.
            @Override
            public void onInterstitialFullCached() {
                Log.e("TAG0", "广告请求成功");
                showInterstitialAd();
                App application = (App) getApplication();
                application.setCacheCount(application.getCacheCount() + 1);
            }
        });

        // The listener is created after loadAd is called; showInterstitialAd attaches whatever
        // interstitialAdListener holds when the ad is cached.
        createInterstitialListener();
    }

    private void showInterstitialAd() {
        //设置广告事件监听
        interstitialAd.setAdInterstitialFullListener(interstitialAdListener);
        interstitialAd.showAd(BaseConfigureActivity.this);
        adPending = false;
    }

    /**
     * 信息流广告
     */
    private void loadFeedAd() {
        // Asks for up to three native express ads. The logo params are the full screen width by
        // 150 px, and the image size is the screen width in dp by 150.
        unifiedNativeAd = new GMUnifiedNativeAd(this, "YOUR_NATIVE_AD_UNIT_ID");
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(UIUtils.getScreenWidth(mContext), 150, 53);
        final GMAdSlotGDTOption.Builder gdtOption = GMAdOptionUtil.getGMAdSlotGDTOption()
                .setNativeAdLogoParams(layoutParams);
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtOption.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1)
                .setImageAdSize((int) UIUtils.getScreenWidthDp(getApplicationContext()), 150)
                .setAdCount(3)
                .setScenarioId("test_123")
                .build();

        new AdSlot.Builder().setAdCount(2);
        unifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.e(logTag, "load feed ad error : " + adError.code + ", " + adError.message);
                //获取所有广告的加载信息
                if (unifiedNativeAd != null) {
                    Log.d(logTag, "feed adLoadInfos: " + unifiedNativeAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // Expects at least one ad. Only the first is used: its express view is appended to
                // adContainer and the container is made visible.
                Log.e("TAG", "加载数据：" + ads.size());
                nativeAd = ads.get(0);
                adContainer.addView(ads.get(0).getExpressView());
                adContainer.setVisibility(View.VISIBLE);
                nativeAd.setNativeAdListener(new GMNativeAdListener() {
                    @Override
                    public void onAdClick() {
                        // A click on the feed ad hides the whole container.
                        adContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdShow() {
                    }
                });
                //获取所有广告的加载信息
                if (unifiedNativeAd != null) {
                    Log.d(logTag, "feed adLoadInfos: " + unifiedNativeAd.getAdLoadInfoList().toString());
                }
            }
        });
    }

    //读取本地配置信息
    protected void loadSavedConfigs() {
        // Reads the saved list JSON from preferences under the same keys that saveWidgetInfo
        // writes, replacing configureList.
        String actionName = "widgetConfigureInfo";
        String configJson = GsonHelper.getPrefString(getApplicationContext(), actionName, "small");
        Type type = new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
        }.getType();
        configureList = (ArrayList<CalenderSmallConfigureInfo>) GsonHelper.getDeserializingGson().fromJson(configJson, type);
    }

    /**
     * Finds the row by id on an io thread, sets its image path on the main thread, then writes it
     * back on a new plain thread, which also posts EmptyEvent. If no row has that id, nothing is
     * updated or posted.
     */
    private void updateWidgetData(long cachedRecordId, String path) {
        io.reactivex.Observable.create(new ObservableOnSubscribe<WidgetBean>() {
            @Override
            public void subscribe(ObservableEmitter<WidgetBean> emitter) throws Exception {
                WidgetBean dao = DataBase.getDatabase().getWidgetDao().findById(cachedRecordId);
                Log.e("TAG", "更新数据：" + cachedRecordId);
                if (dao != null) {
                    emitter.onNext(dao);
                }
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<WidgetBean>() {
            @Override
            public void accept(WidgetBean widgetBean) throws Exception {
                Log.e("TAG", "看下保存的数据1" + new Gson().toJson(widgetBean));
                widgetBean.setBitmapPath(path);
                new Thread(() -> {
                    DataBase.getDatabase().getWidgetDao().update(widgetBean);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEvent());
                }).start();
            }
        });
    }

    //设置自定义字体颜色
    private void setCustomFontColor(int customColor) {
        // Writes the picked colour into the custom font-colour entry that onBackgroundSelected
        // stored, then redraws.
        configureInfo.getFontColorInfo().getCustomInfo().setColorValue(customColor);
        refreshPreview();
    }

    //刷新效果
    protected abstract void refreshPreview();

    //刷新桌面组件
    protected void sendWidgetUpdate(int tempId) {
        // Sends an immediate broadcast to the provider matching widgetType, with a different
        // action per size and the template id in "tempId". FLAG_CANCEL_CURRENT drops any earlier
        // matching PendingIntent with request code 0, so the new extra is delivered.
        try {
            Intent intent;
            if (widgetType == 1) {
                intent = new Intent(mContext, ChildSmallWidgetCalendarProvider.class);
                intent.setAction("com.widget_update_one");
            } else {
                intent = new Intent(mContext, ChildBigWidgetCalendarProvider.class);
                intent.setAction("com.widget_update_one.middle");
            }
            intent.putExtra("tempId", tempId);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on the font-colour list. Position -1 is ignored. Position 0 stores the custom entry
     * and opens the colour dialog, whose choice goes to setCustomFontColor. Any other position
     * redraws at once.
     */
    @Override
    public void onBackgroundSelected(int position) {
        if (-1 == position) {
            return;
        }
        WidgetFontColorInfo info = (WidgetFontColorInfo) fontColorAdapter.getInfos().get(position);
        configureInfo.setFontColorInfo(info);
        if (position == 0) {
            new BottomColorSelectDialog(mContext).setOnColorSelectListener(this::setCustomFontColor);
        } else {
            refreshPreview();
        }
    }

    /**
     * Applies the font entry at this position from the font adapter and redraws; -1 is ignored.
     */
    @Override
    public void onBorderSelected(int position) {
        if (position == -1) {
            return;
        }
        WidgetFontInfo info = (WidgetFontInfo) composePreview.getInfos().get(position);
        configureInfo.setFontInfo(info);
        refreshPreview();
    }

    /**
     * Applies an entry from the background list. The custom "相册" entry is not applied here: after
     * a true result from rxPermissions.n with the two storage permissions, the gallery opens, and
     * the entry is applied only when the crop result returns. Any other entry, custom or not, is
     * applied and redrawn at once.
     */
    @Override
    public void onFontSelected(int position) {
        if (position == -1) {
            return;
        }
        List<WidgetBackgroundInfo> infos = backgroundAdapter.getInfos();
        WidgetBackgroundInfo info = infos.get(position);
        if (info.isCustom()) {
            if (info.getCustomInfo().getTitle().equals("相册")) {
                rxPermissions.n(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            BaseConfigureActivity.this.launchImagePicker();
                        }
                    }
                });
            } else {
                configureInfo.setBackgroundInfo(info);
                refreshPreview();
            }
        } else {
            configureInfo.setBackgroundInfo(info);
            refreshPreview();
        }
    }

    /**
     * Applies a border entry and attaches the gradientColors row at the same position, so
     * gradientColors needs at least as many rows as the border list has entries.
     */
    @Override
    public void onFontColorSelected(int position) {
        if (position == -1) {
            return;
        }
        WidgetBorderInfo info = (WidgetBorderInfo) borderAdapter.getInfos().get(position);
        info.borderColors = DataConfigureActivity.gradientColors[position];
        borderColors = info.borderColors;
        configureInfo.setBorderInfo(info);
        refreshPreview();
    }

    /**
     * Both the "widgetType" and "widgetInfo" extras are required, and widgetType must be 1 or 2;
     * otherwise the activity shows a toast and finishes.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent myIntent = getIntent();
        if (!myIntent.hasExtra("widgetType") || !myIntent.hasExtra("widgetInfo")) {

            Toast.makeText(getApplicationContext(), "缺少必要的参数!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //注册事件监听
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        widgetType = myIntent.getIntExtra("widgetType", 0);
        if (widgetType != 1 && widgetType != 2) {
            Toast.makeText(getApplicationContext(), "type参数有误!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        widgetData = (HomeWidgetInfo.DataDTO) getIntent().getSerializableExtra("widgetInfo");
        Log.e("TAG", "传递数据值：" + new Gson().toJson(widgetData));

        // The recycler views are used without being assigned in this class, so they must already
        // be set when super.onCreate returns. Each list scrolls horizontally and gets this
        // activity as its selection callback.
        backgroundLayoutManager2 = new LinearLayoutManager(this);
        backgroundLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        backgroundRecycler.setLayoutManager(backgroundLayoutManager2);
        backgroundRecycler.addItemDecoration(backgroundSpacing);
        backgroundAdapter = new WidgetBackgroundAdapter(this, DataConfigureActivity.createBackgroundInfos(), this);
        backgroundRecycler.setAdapter(backgroundAdapter);

        backgroundLayoutManager = new LinearLayoutManager(this);
        backgroundLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        fontRecycler.setLayoutManager(backgroundLayoutManager);
        fontRecycler.addItemDecoration(fontSpacing);
        composePreview = new WidgetFontAdapter(this, DataConfigureActivity.createFontInfos(), this);
        fontRecycler.setAdapter(composePreview);

        fontColorLayoutManager = new LinearLayoutManager(this);
        fontColorLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        fontColorRecycler.setLayoutManager(fontColorLayoutManager);
        fontColorRecycler.addItemDecoration(fontColorSpacing);
        fontColorAdapter = new WidgetFontColorAdapter(this, DataConfigureActivity.createFontColorInfos(), this);
        fontColorRecycler.setAdapter(fontColorAdapter);

        borderLayoutManager = new LinearLayoutManager(this);
        borderLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        borderRecycler.setLayoutManager(borderLayoutManager);
        borderRecycler.addItemDecoration(borderSpacing);
        borderAdapter = new WidgetBorderAdapter(this, DataConfigureActivity.createBorderInfos(), this);
        borderRecycler.setAdapter(borderAdapter);

        // Both launchers are registered during onCreate, because the Activity Result API needs
        // registration before the activity starts. A picked image is resolved to a file path; an
        // empty path stops here, and otherwise the crop screen opens with that path and
        // widgetType.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null && result.getResultCode() == RESULT_OK && result.getData().getData() != null) {
                    String filePath = UriUtils.getFilePath(getApplicationContext(), result.getData().getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        Intent intent1 = new Intent(BaseConfigureActivity.this, PictureCutActivity.class);
                        intent1.putExtra("imagePath", UriUtils.getFilePath(getApplicationContext(), result.getData().getData()));
                        intent1.putExtra("type", widgetType);
                        cutImageLauncher.launch(intent1);
                    }

                }
            }
        });
        cutImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The cropped image URI goes to the first custom "相册" background entry, which is
                // marked selected, applied and redrawn; no other entry changes.
                if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK && result.getData().getData() != null) {
                    Log.e("TAG", "当前图片路径:" + result.getData().getData());
                    for (WidgetBackgroundInfo info : backgroundAdapter.getInfos()) {
                        if (info.isCustom() && info.getCustomInfo().getTitle().equals("相册")) {
                            info.setSelect(true);
                            info.getCustomInfo().setUri(result.getData().getData());
                            backgroundAdapter.notifyDataSetChanged();
                            configureInfo.setBackgroundInfo(info);
                            refreshPreview();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches any feed ad views.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so configureList matches whatever other screens have saved
        // before the next save.
        loadSavedConfigs();
    }

    /**
     * Only an EnabledEvent matters: it marks the pin as done, so the delayed postConfigureEvent
     * posts nothing.
     */
    @Subscribe
    public void update(BaseEvent baseEvent) {
        if (baseEvent instanceof EnabledEvent) {
            Log.e("TAG", "成功-------");
            configureSucceeded = true;
        }
    }

}
