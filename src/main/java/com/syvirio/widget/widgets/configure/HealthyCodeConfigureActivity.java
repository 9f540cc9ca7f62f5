/*
 * Configures a health-code home-screen widget: the user picks a region from a server-supplied
 * list, adjusts background, font colour, font and border, watches a live preview, then either
 * updates an existing widget or pins a new one. onCreate hands the binding's views to the base
 * class and loads the configuration, reading the stored one from the intent in edit mode. It then
 * fetches the region list, sets up the controls and builds the preview. configureInfo4 holds every
 * choice, while the inherited bitmap fields (backgroundBitmap, frontBitmap, cachedBitmap,
 * mergedBitmap) carry preview layers between refreshPreview, setBodyColor and saveWidget.
 * initPreviewView must run before anything that touches labelViews or persistWidgetRecord.
 */
package com.syvirio.widget.widgets.configure;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.ui.widget.HintDialog;
import com.syvirio.widget.common.utils.StatusBarUtils;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.ImageLoader;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.PopupTipManager;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.CategoryBean;
import com.syvirio.widget.widgets.bean.DefineHealthyBean;
import com.syvirio.widget.widgets.bean.HealthyData;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.databinding.ActivityCalenderConfigureBinding;
import com.syvirio.widget.widgets.dialog.BottomHealthySelectDialog;
import com.syvirio.widget.widgets.dialog.ImageRecommendDialog;
import com.syvirio.widget.widgets.event.EmptyEvent;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.info.helper.CalenderInitFactory;
import com.syvirio.widget.widgets.listener.StringResultListener;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.syvirio.widget.widgets.view.calendar.CalendarView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 健康码配置页
 */
public class HealthyCodeConfigureActivity extends BaseConfigureActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before super.onCreate; every view lookup in this class goes through it.
     */
    private ActivityCalenderConfigureBinding binding;
    /**
     * Holds every choice made on this screen and is what saveWidget persists; in edit mode
     * onCreate swaps this fresh instance for the one read from the intent.
     */
    private CalenderSmallConfigureInfo configureInfo4 = new CalenderSmallConfigureInfo();
    /**
     * Built by CalenderInitFactory from the template index and configureInfo4 each time
     * updateWeatherFont finds words colours; it applies those colours and fonts to labelViews.
     */
    private CalenderInitFactory.CalenderWeatherEvent weatherEvent;
    /**
     * Text views of the inflated preview; initPreviewView also exposes this same array as
     * labelViews.
     */
    private TextView[] contentViews;
    /**
     * The preview's ll_body container; setBodyColor and refreshPreview replace its background
     * through persistWidgetRecord.
     */
    ViewGroup bodyLayout;
    /**
     * Set by onWindowFocusChanged; refreshPreview rebuilds the border layer only while it is true.
     */
    boolean hasWindowFocus = false;
    /**
     * Stays null until the region request succeeds; the area picker dialog gets whatever value it
     * holds when opened.
     */
    private List<HealthyData.HealthyBean> healthyList;

    /**
     * Registers this activity as the click listener for each given view, so all of them route
     * through onClick.
     */
    private void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 获取健康码地区列表
     */
    private void loadHealthyCodeList() {
        // Asks for the first page of at most 50 regions; no later page is requested, so entries
        // past the fiftieth never reach the picker.
        HashMap<String, String> args = new HashMap<>(2);
        args.put("limit", "50");
        args.put("page", "1");
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getHealthCodeList(args), new RxSubscriber<Result>(this) {

            @Override
            public void onFailure(String message, int code) {
                // Only code -1 shows a toast; other failure codes end here with no message to the
                // user.
                if (code == -1) {
                    ToastUtils.showShort("获取健康码列表失败，请稍后重试!");
                }
            }

            @Override
            public void onNext(Result nextResult) {
                // Calls the base subscriber first; healthyList is replaced only for code 200 with
                // a non-null payload and list.
                super.onNext(nextResult);
                if (nextResult.getCode() == 200) {
                    HealthyData healthyData = nextResult.getResult(HealthyData.class);
                    if (healthyData != null) {
                        List<HealthyData.HealthyBean> lists = healthyData.data;
                        if (lists != null) {
                            healthyList = lists;
                            for (int i = 0; i < healthyList.size(); i++) {
                                // Picks the region matching the default label set in initView.
                                // If several entries share the name, the first one wins.
                                if ("粤康码".equals(healthyList.get(i).health_name)
                                        && configureInfo4.healthyInfo.healthyData == null) {
                                    // Only fills in a region when none is stored or picked yet.
                                    configureInfo4.healthyInfo.healthyData = healthyList.get(i);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化预览视图
     */
    private void initPreviewView() {
        View view;
        // Both branches inflate the same single-text layout, so template 65 and every other
        // template get an identical preview.
        if (widgetIndex == 65) {
            view = LayoutInflater.from(HealthyCodeConfigureActivity.this).inflate(R.layout.wd_healthy_small_template_id_remote_view_101, null, false);
            contentViews = new TextView[]{view.findViewById(R.id.tv_content)
            };
        } else {
            view = LayoutInflater.from(HealthyCodeConfigureActivity.this).inflate(R.layout.wd_healthy_small_template_id_remote_view_101, null, false);
            contentViews = new TextView[]{view.findViewById(R.id.tv_content)
            };
        }
        // The preview label starts white in a condensed asset font; updateWeatherFont may later
        // reset it to Typeface.DEFAULT and apply the template's fonts.
        contentViews[0].setTextColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/2-Helvetica-Condensed.ttf");
        contentViews[0].setTypeface(typeface);
        // The preview sits inside flBody, the box that onWindowFocusChanged sizes and at whose
        // size every preview bitmap is drawn.
        binding.flBody.addView(view);
        bodyLayout = view.findViewById(R.id.ll_body);
        // labelViews and persistWidgetRecord are the fields the rest of this class styles; they
        // point at this inflated preview.
        labelViews = contentViews;
        persistWidgetRecord = bodyLayout;
    }

    private void updateWeatherFont(int widgetType, boolean toInitFont) {
        // Queued on every call, even when words colours are missing, so the blue body and
        // highlighted rlZhiFuBao option appear 400 ms later regardless; setBodyColor reads
        // flBody's size at that moment.
        binding.ivHealthy.postDelayed(() -> applyDefaultStyle(), 400);
        List<HomeWidgetInfo.WordsColorDTO> wordsColors = widgetData.getWords_color();
        // With no words colours there is no font set-up: the method returns after queuing the
        // default style.
        if (wordsColors == null || wordsColors.size() < 1) {
            return;
        }
        weatherEvent = CalenderInitFactory.getWeatherEvent(widgetType, configureInfo4);
        // With toInitFont, each label is first put back to Typeface.DEFAULT so initFont starts
        // from the default face rather than the condensed asset font.
        if (toInitFont && labelViews != null && labelViews.length > 0) {
            for (TextView tv : labelViews) {
                tv.setTypeface(Typeface.DEFAULT);
            }
        }
        if (toInitFont) weatherEvent.initFont(wordsColors, labelViews);
    }

    /**
     * Gives the preview its default blue body and marks the rlZhiFuBao option selected, matching
     * userSelectType 2 set in initView.
     */
    private void applyDefaultStyle() {
        setBodyColor("#2485FF");
        binding.rlZhiFuBao.setBackgroundResource(R.drawable.shape_2485ff_bg_15);
        binding.ivZhifubaoChecked.setVisibility(View.VISIBLE);
    }

    private void applyBackground() {
        // 小组件加载起来默认选中的背景
        if (isEditMode) {
            // Only an existing widget gets its stored look redrawn: refreshPreview runs first,
            // then any stored background image URL is loaded asynchronously and handed to
            // bitmapHandler with backgroundMsg.
            refreshPreview();
            if (configureInfo4.widget_background_image != null) {
                BitmapUtils.loadBitmapAsync(Utils.getApp().getApplicationContext(),
                        configureInfo4.widget_background_image,
                        bitmapHandler, backgroundMsg);
            }
        }
    }

    /**
     * 通知小组件更新。
     */
    private static void notifyWidgetUpdated() {
        // Posts a bare EmptyEvent on the default bus; saveWidget schedules this 300 ms after
        // sending an update.
        EventBus.getDefault().post(new EmptyEvent());
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Turns the shared calendar layout into the health-code form: time rows hidden, the area row
     * shown with 粤康码 as its default label, the same name loadHealthyCodeList preselects.
     */
    private void initView() {
        binding.tvTimeTitle.setVisibility(View.GONE);
        binding.linTimeTitle.setVisibility(View.GONE);
        binding.tvFirstTitle.setText("选择地区");
        binding.tvArea.setText("粤康码");
        binding.linArea.setVisibility(View.VISIBLE);
        // One-way: tvEnd hides itself and reveals linLayout, and nothing in this class hides
        // linLayout again.
        binding.tvEnd.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                binding.tvEnd.setVisibility(View.GONE);
                binding.linLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.rlWeiXin.setVisibility(View.INVISIBLE);
        binding.ivHealthy.setVisibility(View.VISIBLE);
        binding.tvTitleHealthy.setVisibility(View.VISIBLE);
        binding.linHealthy.setVisibility(View.VISIBLE);
        binding.tvArea.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // The dialog is built with healthyList as it stands when tapped, which is null
                // until loadHealthyCodeList succeeds. A pick updates the area label, icon, preview
                // label and configureInfo4 together; an empty name shows as empty text.
                new BottomHealthySelectDialog(mContext,healthyList).setOnHealthyItemSelectListener(healthyBean -> {
                    binding.tvArea.setText(TextUtils.isEmpty(healthyBean.health_name) ? "" : healthyBean.health_name);
                    ImageLoader.loadImage(healthyBean.health_icon, binding.ivHealthy);
                    labelViews[0].setText(TextUtils.isEmpty(healthyBean.health_name) ? "" : healthyBean.health_name);
                    configureInfo4.healthyInfo.healthyData = healthyBean;
                });
            }
        });
        // 2 is the only userSelectType value this class sets, both here and in the rlZhiFuBao
        // click.
        configureInfo4.healthyInfo.userSelectType = 2;
        binding.rlWeiXin.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                ToastUtils2.showImageToast((Activity) mContext, "微信健康码暂未开放！", com.syvirio.widget.common.R.mipmap.ic_add_failed);
            }
        });
        binding.rlZhiFuBao.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // Reapplies the blue body and moves the highlight from rlWeiXin to rlZhiFuBao.
                setBodyColor("#2485FF");
                binding.rlWeiXin.setBackgroundResource(R.drawable.shape_f5f6f7_bg_8);
                binding.rlZhiFuBao.setBackgroundResource(R.drawable.shape_2485ff_bg_15);
                binding.ivWeixinChecked.setVisibility(View.GONE);
                binding.ivZhifubaoChecked.setVisibility(View.VISIBLE);
                configureInfo4.healthyInfo.userSelectType = 2;
            }
        });
    }

    /**
     * Returns the screen to the widget's defaults: background image URL from widgetData, each
     * option list rebuilt from DataConfigureActivity's factories, each selection cleared, border
     * and background-only flags reset, fonts re-initialised (which also re-queues the default blue
     * style).
     */
    private void resetConfigure() {
        configureInfo4.widget_background_image = widgetData.getWidget_background_image();
        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
        composePreview.setInfos(DataConfigureActivity.createFontInfos());
        fontColorAdapter.setInfos(DataConfigureActivity.createFontColorInfos());
        borderAdapter.setInfos(DataConfigureActivity.createBorderInfos());
        configureInfo4.setBackgroundInfo(null);
        configureInfo4.setFontInfo(null);
        configureInfo4.setFontColorInfo(null);
        configureInfo4.setBorderInfo(null);
        borderColors = null;
        useBackgroundOnly = false;
        updateWeatherFont(widgetIndex,true);
        // Clearing cachedBitmap means saveWidget writes no border image until refreshPreview
        // builds one again.
        cachedBitmap = null;
    }

    /**
     * addMode 1 comes from tvSave and adds a new widget; 0 comes from tvReload in edit mode and
     * updates the current one.
     */
    private void saveWidget(int addMode) {
        // Nothing is written until a region is chosen, either by the preselect in
        // loadHealthyCodeList or through the area dialog.
        if (configureInfo4.healthyInfo == null || configureInfo4.healthyInfo.healthyData == null) {
            ToastUtils.showShort("请先选择你所在的地区的二维码");
            return;
        }
        // The fixed 142 is stored as this configuration's app widget id, separate from the system
        // id set below.
        configureInfo4.setAppWidgetId(142);
        configureInfo4.width = backgroundWidth;
        configureInfo4.height = backgroundHeight;
        // Each present layer is written to a named image file and its path kept on the
        // configuration; the front layer is skipped when the background alone is shown, as
        // refreshPreview does.
        if (backgroundBitmap != null) {
            configureInfo4.cacheBackgroundBitmapUrl = WidgetUtils.savePhotoWithName(backgroundBitmap, "background");
        }
        if (frontBitmap != null && !useBackgroundOnly) {
            configureInfo4.cacheFrontBitmapUrl = WidgetUtils.savePhotoWithName(frontBitmap, "front");
        }
        if (cachedBitmap != null) {
            configureInfo4.cacheBorderBitmapUrl = WidgetUtils.savePhotoWithName(cachedBitmap, "border");
        }
        // isEditMode here means "update an existing widget"; it is recomputed again after pinning.
        isEditMode = addMode != 1;
        // A new widget stores -1 as its system id; an update reuses systemWidgetId.
        if (addMode == 1) {
            configureInfo4.setSystemAppWidgetId(-1);
        } else {
            configureInfo4.setSystemAppWidgetId(systemWidgetId);
        }
        saveConfigure(configureInfo4);
        // For an update: push it to the widget, show the tip, recompute edit mode, then notify at
        // 300 ms and close at 1600 ms. Both are posted on tvArea, so they run on the main thread
        // in that order.
        if (isEditMode) {
            sendWidgetUpdate(configureInfo4.getSystemAppWidgetId());
            PopupTipManager.getInstance().show("更新组件中，请去桌面查看！");
            isEditMode = initEditMode();
            binding.tvArea.postDelayed(() -> notifyWidgetUpdated(), 300);
            binding.tvArea.postDelayed(() -> finishActivity(), 1600);
        } else {
            // Below API 26 the screen only shows a hint to add the widget by hand and stops; the
            // configuration has already been saved above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                bottomDialog = new HintDialog(getApplicationContext(), new HintDialog.ActionDialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                bottomDialog.setMessage("Android 8.0以下请到桌面手动添加小组件");
                bottomDialog.show();
                return;
            }
            // From API 26 on, requestPinWidget runs only once rxPermissions reports the
            // INSTALL_SHORTCUT permission granted; a refusal does nothing.
            rxPermissions
                    .n("com.android.launcher.permission.INSTALL_SHORTCUT")
                    .subscribe(granted -> {
                        if (granted)
                            requestPinWidget();
                    });
        }
    }

    /**
     * Fills the preview body with one colour at flBody's current size, corners rounded with radius
     * 13, and sets it on persistWidgetRecord, which initPreviewView must have assigned.
     * backgroundBitmap keeps the fill, so a later save writes it as the background image. Example:
     * "#2485FF" gives an opaque blue body; Color.parseColor throws IllegalArgumentException on an
     * unparseable string.
     */
    private void setBodyColor(String color) {
        int colorValue = Color.parseColor(color);
        backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(),
                binding.flBody.getHeight(), colorValue, Bitmap.Config.ARGB_8888);
        backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(),
                binding.flBody.getHeight());
        mergedBitmap = BitmapUtils.applyRadius(backgroundBitmap, 13);
        persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The fast-click check comes before every branch, so a rejected tap has no effect at all.
        if (UriUtils.isFastClick(getApplicationContext())) {
            // 不允许快速点击，
            return;
        }
        if (id == binding.ivBack.getId()) {
            onBackPressed();
        }
        if (id == binding.ivDown.getId()) {
        }
        if (id == binding.tvPictureRecommend.getId()) {
            // The picker opens only when recommended pictures are cached under
            // PHOTO_RECOMMEND_DATA; with no cached list the tap does nothing.
            List<CategoryBean> pictureList = SharedPrefs.create2().getList("PHOTO_RECOMMEND_DATA", CategoryBean.class);
            if (pictureList != null) {
                // Dialog height is the screen height minus the status bar and 44, 180 and 47 dp,
                // then converted to dp. Example at density 3: 2400 px screen, 80 px status bar:
                // 2400 - 80 - 132 - 540 - 141 = 1507 px, about 502 dp.
                float pictureRecommendHeight = (ScreenAdapter.screenHeight - StatusBarUtils.getStatusBarHeight(mContext) - ScreenAdapter.dpToPx(44)
                        - ScreenAdapter.dpToPx(180) - ScreenAdapter.dpToPx(47));
                new ImageRecommendDialog(ScreenAdapter.pxToDp(pictureRecommendHeight), this, mContext, pictureList, widgetData.getWidget_sn() + "",
                        widgetType, new StringResultListener() {
                    @Override
                    public void onResult(String result) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.showShort("图片链接不存在，请选择其他图片");
                            return;
                        }
                        // A chosen picture becomes the whole body: useBackgroundOnly drops the
                        // front layer, the preset background selection is cleared and its list
                        // rebuilt, and the URL is kept on configureInfo4 for applyBackground and
                        // saves.
                        useBackgroundOnly = true;
                        BitmapUtils.loadBitmapAsync(Utils.getApp().getApplicationContext(), result, bitmapHandler, backgroundMsg);
                        if (configureInfo4.getBackgroundInfo() != null) {
                            configureInfo4.setBackgroundInfo(null);
                        }
                        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
                        configureInfo4.widget_background_image = result;
                    }
                });
            }
        }
        // tvReload saves in edit mode and resets otherwise; tvSave always adds a new widget.
        if (id == binding.tvReload.getId()) {
            if (isEditMode) {
                saveWidget(0);
            } else {
                resetConfigure();
            }
        }
        if (id == binding.tvSave.getId()) {
            saveWidget(1);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding and the four recyclers are set before super.onCreate so they are in place
        // while the base class's onCreate runs.
        binding = ActivityCalenderConfigureBinding.inflate(getLayoutInflater());
        // 赋值给父类中对应的列表控件
        backgroundRecycler = binding.rvBackground;
        fontRecycler = binding.rvFont;
        fontColorRecycler = binding.rvFontColor;
        borderRecycler = binding.rvBorder;
        super.onCreate(savedInstanceState);
        // The base class may finish the activity during its onCreate; the rest of set-up is
        // skipped then.
        if (isFinishing()) return;
        setContentView(binding.getRoot());
        configureInfo4.setDataDTO(widgetData);
        binding.tvTitle.setText(widgetData.getWidget_name());
        // healthyInfo must be non-null before loadHealthyCodeList and initView write to it.
        configureInfo4.healthyInfo = new DefineHealthyBean();
        // pinWidgetId and widgetIndex come from widgetData and are copied onto configureInfo4;
        // widgetIndex later picks the preview layout and the font event.
        pinWidgetId = widgetData.getWidget_sn();
        widgetIndex = widgetData.getTemplate_id();
        configureInfo4.setWidgetId(pinWidgetId);
        configureInfo4.setTemplateId(widgetIndex);
        // Hands the base class its add and save buttons: tvSave adds, tvReload saves.
        addToDesktopButton = binding.tvSave;
        saveButton = binding.tvReload;
        isEditMode = initEditMode();
        if (isEditMode) {
            // The stored configuration replaces the object built above; every later step works on
            // the stored one.
            configureInfo4 = readConfigFromIntent();
        }
        // 设置配置信息
        setConfigureInfo(configureInfo4);
        // Runs asynchronously; initView and the preview are built without waiting for the region
        // list.
        loadHealthyCodeList();
        initView();
        setClickListeners(binding.ivBack, binding.ivDown,binding.tvTwelve,binding.tvTwentyFour,
                binding.tvPictureRecommend, binding.tvReload, binding.tvSave);
        // 初始化预览视图
        if (widgetType == 1) initPreviewView();
        // Indexing [0] needs labelViews to be non-empty. In this class it is only assigned by
        // initPreviewView, which runs only when widgetType is 1.
        labelViews[0].setText("粤康码");
        // 初始化字体
        updateWeatherFont(widgetIndex, true);
        // Posted 80 ms after the default style queued by updateWeatherFont, so in edit mode the
        // stored background is drawn over the default blue.
        binding.flBody.postDelayed(() -> applyBackground(), 480);
        // The ad container and scroll view are handed to the base class before
        // requestInterstitialAd is called.
        adContainer = binding.viewAd;
        scrollView = binding.svView;
        requestInterstitialAd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On gaining focus flBody is sized to 155 dp square for widgetType 1, otherwise 300 by 155
        // dp; every preview bitmap takes its size from flBody.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams params = binding.flBody.getLayoutParams();
            if (widgetType == 1) {
                params.width = ScreenAdapter.dpToPx(155);
            } else {
                params.width = ScreenAdapter.dpToPx(300);
            }
            params.height = ScreenAdapter.dpToPx(155);
            binding.flBody.setLayoutParams(params);
        }
        hasWindowFocus = hasFocus;
    }

    @Override
    protected void refreshPreview() {
        // A background-only state from the last run discards the front layer; the flag is then
        // cleared and set again only if an album image loads below.
        if (useBackgroundOnly) {
            frontBitmap = null;
        }
        useBackgroundOnly = false;
        if (configureInfo4.getBackgroundInfo() != null) {
            WidgetBackgroundInfo currentBackgroundInfo = configureInfo4.getBackgroundInfo();
            // 自定义对象处理
            if (currentBackgroundInfo.isCustom()) {
                // Custom entries are told apart by title; a title matching none of the three
                // leaves backgroundBitmap as it was.
                String title = currentBackgroundInfo.getCustomInfo().getTitle();
                if (title.equals("相册")) {
                    Bitmap tempBitmap = BitmapUtils.loadBitmapFromUri(getApplicationContext(), configureInfo4.getBackgroundInfo().getCustomInfo().getUri());
                    if (tempBitmap != null) {
                        // An album image that loads fills the whole body, so the front layer is
                        // left out of the merge.
                        useBackgroundOnly = true;
                        backgroundBitmap = tempBitmap;
                        backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                    } else {
                        // 使用空白组件
                        backgroundBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(),
                                binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                }
                if (title.equals("透明")) {
                    Bitmap bitmap = BitmapUtils.loadResourceBitmap(getApplicationContext(), R.mipmap.wd_bg_widget_transparent_default);
                    backgroundBitmap = BitmapUtils.scaleBitmap(bitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                }
                if (title.equals("  ")) {
                    backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(),
                            binding.flBody.getHeight(), Color.parseColor("#FFFFFF"), Bitmap.Config.ARGB_8888);
                }
            } else {
                // Preset entries supply a colour int directly.
                int defaultColor = currentBackgroundInfo.getDefaultInfo().getSelect();
                backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(),
                        binding.flBody.getHeight(), defaultColor, Bitmap.Config.ARGB_8888);
            }
            // With both layers, each is scaled to flBody; background-only shows the background
            // alone, otherwise the front is drawn over the background.
            if (backgroundBitmap != null && frontBitmap != null) {
                backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                if (useBackgroundOnly) {
                    mergedBitmap = backgroundBitmap;
                } else {
                    mergedBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);
                }
            } else {
                // With a layer missing, the other one is scaled and shown alone.
                if (backgroundBitmap == null) {
                    frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                } else {
                    backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                }
                mergedBitmap = backgroundBitmap != null ? backgroundBitmap : frontBitmap;
            }
        } else {
            // No background chosen: missing layers become empty bitmaps at flBody's size so the
            // merge always has two inputs.
            if (backgroundBitmap == null) {
                backgroundBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
            }
            if (frontBitmap == null) {
                frontBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
            }
            backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
            frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
            if (useBackgroundOnly) {
                mergedBitmap = backgroundBitmap;
            } else {
                mergedBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);
            }
        }
        // The border layer is rebuilt only while the window has focus; otherwise cachedBitmap
        // keeps its last value. With border colours it is a border bitmap masked in SRC_OUT mode
        // at 6 dp and 13 dp; without them, an empty bitmap.
        if (hasWindowFocus) {
            if (borderColors != null) {
                if (backgroundBitmap != null) {
                    cachedBitmap = BitmapUtils.createBorderBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), borderColors);
                    cachedBitmap = BitmapUtils.applyMask(cachedBitmap,
                            ScreenAdapter.dpToPx(6), ScreenAdapter.dpToPx(13),
                            PorterDuff.Mode.SRC_OUT);
                }
            } else {
                if (backgroundBitmap != null) {
                    cachedBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
                }
            }
        }
        if (mergedBitmap != null) {
            // The border is drawn over the merged body, then the SRC_IN mask at 13 dp keeps only
            // the pixels inside the mask shape for every layer at once.
            if (cachedBitmap != null) {
                if (useBackgroundOnly) {
                    mergedBitmap = BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
                } else {
                    mergedBitmap = BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
                }
            }
            mergedBitmap = BitmapUtils.applyMask(mergedBitmap, 0, ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_IN);
            LogUtils.i("debug->bodyBitmapInfo->width:" + mergedBitmap.getWidth() + ", height:" + mergedBitmap.getHeight());
            persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
        }
        // A custom font colour applies only when it has an action and is selected; any other
        // custom state falls back to white, and a preset applies its own colour. calendarView,
        // when present, follows except in the custom-colour case, with widgetIndex 23 passed as
        // its flag.
        if (configureInfo4.getFontColorInfo() != null) {
            if (configureInfo4.getFontColorInfo().isCustom()) {
                if (configureInfo4.getFontColorInfo().getCustomInfo().isHasAction() && configureInfo4.getFontColorInfo().isSelect()) {
                    for (TextView tv : labelViews) {
                        tv.setTextColor(configureInfo4.getFontColorInfo().getCustomInfo().getColorValue());
                    }
                } else {
                    for (TextView tv : labelViews) {
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    if (calendarView != null) {
                        calendarView.setUnifiedTextColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white),
                                widgetIndex == 23);
                    }
                }
            } else {
                for (TextView tv : labelViews) {
                    tv.setTextColor(configureInfo4.getFontColorInfo().getDefaultInfo().getSelect());
                }
                if (calendarView != null) {
                    calendarView.setUnifiedTextColor(configureInfo4.getFontColorInfo().getDefaultInfo().getSelect(),
                            widgetIndex == 23);
                }
            }
        }
        if (configureInfo4.getFontInfo() != null) {
            // The font path is an asset path; createFromAsset throws when that asset cannot be
            // loaded.
            Typeface typeface = Typeface.createFromAsset(getAssets(), configureInfo4.getFontInfo().getPath());
            for (TextView tv : labelViews) tv.setTypeface(typeface);
        }
    }
}
