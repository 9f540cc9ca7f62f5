/*
 * Lets the user configure a daily-quote home-screen widget, preview it live, and then either pin
 * it as a new widget or update an existing one. onCreate reads the chosen widget data and inflates
 * a small (widgetType 1) or middle template layout into flBody, and applyTemplate then styles its
 * three labels and starts the template's background loads. In parallel, network calls fill the
 * category row, the paged template row and a random quote for each category. refreshPreview, which
 * overrides the base class, layers background, front and border bitmaps into the body view's
 * background and applies the chosen text color and font. Much of the state lives in fields this
 * class does not declare, such as the bitmaps, labelViews, useBackgroundOnly and isEditMode, and
 * configureInfo7 collects everything saveWidget writes.
 */
package com.syvirio.widget.widgets.configure;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.ui.widget.HintDialog;
import com.syvirio.widget.common.utils.StatusBarUtils;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.AppUtils;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.PopupTipManager;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.adapter.ImageAdapter;
import com.syvirio.widget.widgets.adapter.TopicImageAdapter;
import com.syvirio.widget.widgets.bean.CategoryBean;
import com.syvirio.widget.widgets.bean.DefineWordBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.WordCategoryBean;
import com.syvirio.widget.widgets.bean.WordOneFamousDataBean;
import com.syvirio.widget.widgets.databinding.ActivityCalenderConfigureBinding;
import com.syvirio.widget.widgets.dialog.ImageRecommendDialog;
import com.syvirio.widget.widgets.event.EmptyEvent;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.info.helper.CalenderInitFactory;
import com.syvirio.widget.widgets.listener.StringResultListener;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration screen for the 每日一言 widget: the user picks a word category and a template,
 * previews it in flBody, then adds it to the desktop or saves changes to an existing widget.
 */
public class WordConfigureActivity extends BaseConfigureActivity implements View.OnClickListener {
    /* 每日一言 */
    private ActivityCalenderConfigureBinding binding;
    /**
     * Labels of the current middle template, always bound in the order year, day, content, so
     * index 2 is the quote text.
     */
    private TextView[] middleTextViews;
    /**
     * Labels of the current small template, bound in the same year, day, content order as
     * middleTextViews.
     */
    private TextView[] smallTextViews;
    private TopicImageAdapter topicAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Divider of the 53 layout. Only some template branches reassign it, and applyTemplate colors
     * whatever view it holds whenever it is non-null.
     */
    private View lineView;
    /**
     * Renderer that CalenderInitFactory returns for the current template id. applyTemplate
     * replaces it on every call, and every path that changes currentContent renders through it
     * into labelViews.
     */
    private CalenderInitFactory.OneWordOneDayEvent wordEvent;
    /**
     * Configuration being edited and finally saved. In edit mode onCreate swaps it for the object
     * read from the intent, so any reference to it taken before that swap goes stale.
     */
    private CalenderSmallConfigureInfo configureInfo7 = new CalenderSmallConfigureInfo(); //小组件
    private String categoryId; // 文字分类 ID
    /**
     * Words fetched for each category id. A later click on the same category picks from here
     * instead of the network, but only when the stored list is non-empty.
     */
    private Map<String, List<WordOneFamousDataBean.Word>> wordCache = new HashMap<>();
    /**
     * Quote shown in the preview; saveWidget writes it into defineWordBean.nowContent.
     */
    private String currentContent; //当前的一句话
    /**
     * Becomes true when a page after the first comes back empty. After that, loadWidgetTemplates
     * ignores every request for page 2 or later.
     */
    private boolean noMoreData; //图片分页
    /**
     * Starts at 1. The scroll listener increments it before each next-page request, so page 1 is
     * only the initial load.
     */
    private int page = 1; // 图片分页page
    private int pageSize = 15; // 图片分页page_size
    /**
     * Template position the user last clicked; -1 means none, and clicking the same position again
     * is ignored.
     */
    private int selectedImagePosition = -1;
    /**
     * Adapter position that last triggered a page load, so settling on the same last item twice
     * does not request the same page again.
     */
    private int lastLoadedPosition = -1;

    /**
     * The ll_body view of the current template, also stored in persistWidgetRecord as the target
     * of the preview background.
     */
    ViewGroup bodyLayout;
    /**
     * Last window focus state; refreshPreview rebuilds the border bitmap only while it is true.
     * Template clicks set it by calling onWindowFocusChanged(true) directly.
     */
    boolean hasFocus;

    /**
     * Handles clicks from the views registered in initView. The checks are separate ifs, so each
     * view id reaches at most one branch, and ids with no branch do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Rapid repeat taps are dropped here, before any branch runs.
        if (UriUtils.isFastClick(getApplicationContext()))
            return;

        if (id == binding.ivBack.getId()) {
            onBackPressed();
        }

        if (id == binding.tvPictureRecommend.getId()) {
            // The dialog needs the stored recommendation list; when nothing is stored under this
            // key the tap has no effect.
            List<CategoryBean> categoryBeans = SharedPrefs.create2().getList("PHOTO_RECOMMEND_DATA", CategoryBean.class);
            if (categoryBeans != null) {
                // Space for the dialog: screen height minus the status bar, 44 dp, 180 dp and 47
                // dp, converted back to dp. For example, with 3 px per dp, a 2400 px screen and a
                // 90 px status bar: 2400 − 90 − 132 − 540 − 141 = 1497 px, about 499 dp.
                int h = ScreenAdapter.screenHeight - StatusBarUtils.getStatusBarHeight(mContext) - ScreenAdapter.dpToPx(44)
                        - ScreenAdapter.dpToPx(180)
                        - ScreenAdapter.dpToPx(47);
                float screenHigh = ScreenAdapter.pxToDp(h);
                new ImageRecommendDialog(screenHigh, WordConfigureActivity.this,
                        mContext, categoryBeans, widgetData.getWidget_sn() + "", widgetType, new StringResultListener() {
                    @Override
                    public void onResult(String string) {
                        // An empty link from the dialog is rejected with a toast and leaves the
                        // current preview unchanged.
                        if (TextUtils.isEmpty(string)) {
                            ToastUtils.showShort("图片链接不存在，请选择其他图片");
                            return;
                        }
                        // Clearing the background info sends refreshPreview to its
                        // no-background-info branch, where useBackgroundOnly makes the loaded
                        // image the whole preview.
                        useBackgroundOnly = true;
                        // The image is fetched asynchronously, and its result comes back through
                        // bitmapHandler tagged with backgroundMsg.
                        BitmapUtils.loadNetBitmap(Utils.getApp().getApplicationContext(), string, bitmapHandler, backgroundMsg);
                        if (configureInfo7.getBackgroundInfo() != null) {
                            configureInfo7.setBackgroundInfo(null);
                        }
                        // Resets the background list to its default entries so no earlier choice
                        // stays highlighted.
                        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
                        // The URL is kept so that a saved configuration records the chosen
                        // recommended image.
                        configureInfo7.widget_background_image = string;
                    }
                });
            }
        }

        if (id == binding.tvReload.getId()) {
            // tvReload also serves as saveButton. In edit mode it updates the existing widget; for
            // a new widget it restores the template defaults.
            if (isEditMode) {
                saveWidget(0);
            } else {
                resetConfigure();
            }
        }
        if (id == binding.tvSave.getId()) {
            // tvSave is the add-to-desktop button and always takes the add path.
            saveWidget(1);
        }
    }

    /**
     * Builds the screen and its first preview. The order matters: the recycler fields are set
     * before super.onCreate, the config object is settled before setConfigureInfo, and a layout is
     * inflated before applyTemplate because that method styles labelViews.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These four recycler fields are assigned before super.onCreate so they are already set
        // when the base setup runs.
        binding = ActivityCalenderConfigureBinding.inflate(getLayoutInflater());
        backgroundRecycler = binding.rvBackground;
        fontRecycler = binding.rvFont;
        fontColorRecycler = binding.rvFontColor;
        borderRecycler = binding.rvBorder;
        super.onCreate(savedInstanceState);
        // The base onCreate can finish the activity; returning here keeps the code below from
        // using widgetData.
        if (isFinishing()) return;
        setContentView(binding.getRoot());
        configureInfo7.setDataDTO(widgetData);
        // 设置顶部名称
        binding.tvTitle.setText(widgetData.getWidget_name());
        // The widget number and template id are copied both into base-class fields and into
        // configureInfo7.
        pinWidgetId = widgetData.getWidget_sn();
        widgetIndex = widgetData.getTemplate_id();
        configureInfo7.setWidgetId(pinWidgetId);
        configureInfo7.setTemplateId(widgetIndex);
        saveButton = binding.tvReload;
        isEditMode = initEditMode();
        addToDesktopButton = binding.tvSave;
        if (isEditMode) {
            // Replaces the object set up just above with the saved configuration. Only the
            // replacement is passed to setConfigureInfo and edited afterwards.
            configureInfo7 = readConfigFromIntent();
        }
        setConfigureInfo(configureInfo7);
        // A fresh DefineWordBean is attached in both modes. loadWordsByCategory fills its word
        // list and saveWidget fills its current content.
        configureInfo7.defineWordBean = new DefineWordBean();
        // These requests run asynchronously, and their callbacks use labelViews and wordEvent,
        // which the steps below set up.
        loadWordCategories(); // 获取文章数据
        initView(); // 初始化相关布局
        // Any widgetType other than 1 gets the middle layout.
        if (widgetType == 1) { //小尺寸
            inflateSmallLayout();
        } else {
            inflateMiddleLayout();
        }
        // The third argument, true, keeps a saved background choice when editing.
        applyTemplate(widgetIndex, true, true);
        // 编辑模式下延迟刷新背景
        binding.flBody.postDelayed(() -> refreshBackgroundIfEdited(), 180);
        adContainer = binding.viewAdExpanding;
        scrollView = binding.svView;
        requestInterstitialAd();
    }

    /**
     * Sizes the preview container to the widget's shape and records the focus state. It is also
     * called directly after a template click, so flBody follows a size change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Small widgets get a 155×155 dp square and all others 300×155 dp; only the width
            // depends on widgetType.
            ViewGroup.LayoutParams layoutParams = binding.flBody.getLayoutParams();
            if (widgetType == 1) {
                layoutParams.width = ScreenAdapter.dpToPx(155);
            } else {
                layoutParams.width = ScreenAdapter.dpToPx(300);
            }
            layoutParams.height = ScreenAdapter.dpToPx(155);
            binding.flBody.setLayoutParams(layoutParams);
        }
        // Stored even when focus is lost, so refreshPreview skips border drawing while the window
        // is unfocused.
        this.hasFocus = hasFocus;
    }

    /**
     * 重置参数
     */
    private void resetConfigure() {
        // Only reached outside edit mode. Puts the template's own background URL back, resets the
        // four option lists to their defaults and clears the matching choices, so applyTemplate
        // below loads the template background again.
        configureInfo7.widget_background_image = widgetData.getWidget_background_image();
        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos()); // 设置默认选中状态
        composePreview.setInfos(DataConfigureActivity.createFontInfos());
        fontColorAdapter.setInfos(DataConfigureActivity.createFontColorInfos()); // 设置默认选中状态
        borderAdapter.setInfos(DataConfigureActivity.createBorderInfos()); // 设置默认选中状态
        //清除默认状态
        configureInfo7.setBackgroundInfo(null);
        configureInfo7.setFontInfo(null);
        configureInfo7.setFontColorInfo(null);
        configureInfo7.setBorderInfo(null);
        borderColors = null;
        //重置参数
        useBackgroundOnly = false;
        //更换默认背景
        applyTemplate(widgetIndex, true, true);
        // The border bitmap is dropped after applyTemplate. Outside edit mode applyTemplate does
        // not restore a cached border, so this stays null until refreshPreview builds one.
        cachedBitmap = null;
    }

    /** 保存小组件
     * @param addOrSave 增加小组件或者保存 1 add 0 save
     */
    private void saveWidget(int addOrSave) {
        // The fixed id is written to the app widget id of every saved configuration.
        configureInfo7.setAppWidgetId(142);
        // The background size comes from base-class fields, not from flBody.
        configureInfo7.width = backgroundWidth;
        configureInfo7.height = backgroundHeight;
        configureInfo7.defineWordBean.nowContent = currentContent; // 当前文章内容
        // Each bitmap that is present is written to a file under a fixed name, and only its path
        // is stored in the configuration.
        if (backgroundBitmap != null) {
            configureInfo7.cacheBackgroundBitmapUrl = WidgetUtils.savePhotoWithName(backgroundBitmap, "background");
        }
        // With useBackgroundOnly set, the front image path is cleared rather than left over from
        // an earlier save, so the widget draws the background alone.
        if (frontBitmap != null && !useBackgroundOnly) {
            configureInfo7.cacheFrontBitmapUrl = WidgetUtils.savePhotoWithName(frontBitmap, "front");
        }
        if (useBackgroundOnly) {
            configureInfo7.cacheFrontBitmapUrl = null;
        }
        // A null border bitmap leaves any earlier border path in place.
        if (cachedBitmap != null) {
            configureInfo7.cacheBorderBitmapUrl = WidgetUtils.savePhotoWithName(cachedBitmap, "border");
        }
        // 1 (add) leaves isEditMode false and takes the pin branch; 0 (save) sets it true and
        // takes the update branch.
        isEditMode = addOrSave != 1; //addOrSave0不是新增状态
        if (addOrSave == 1) {
            // -1 marks a configuration with no system widget yet. A save reuses the existing
            // systemWidgetId so the update reaches that widget.
            configureInfo7.setSystemAppWidgetId(-1);
        } else {
            configureInfo7.setSystemAppWidgetId(systemWidgetId);
        }
        // The configuration is stored before the update or pin request that follows.
        saveConfigure(configureInfo7);
        if (isEditMode) {
            // The update runs off the main thread. isEditMode is then read again from
            // initEditMode, an event is posted after 300 ms, and the screen closes after 1600 ms.
            new Thread(this::addWidgetInBackground).start();
            PopupTipManager.getInstance().show("更新组件中，请去桌面查看！");
            isEditMode = initEditMode();
            binding.tvArea.postDelayed(() -> {
                postUpdateEvent();
            }, 300);
            binding.tvEnd.postDelayed(() -> {
                closeActivity();
            }, 1600);
        } else {
            // Pinning from the app needs Android 8.0 (API 26). Older versions only get a message,
            // and both dialog buttons do nothing.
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
            } else {
                // requestPinWidget runs only when the subscription delivers true; false leaves the
                // screen unchanged.
                rxPermissions.n("com.android.launcher.permission.INSTALL_SHORTCUT")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    requestPinWidget();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Gives the content label 42 dp side margins. Its only caller passes middleTextViews[2], which
     * is also the view the updated params are set on.
     */
    private void applyHorizontalMargins(TextView textView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.leftMargin = ScreenAdapter.dpToPx(42);  // 设置左边距
        params.rightMargin = ScreenAdapter.dpToPx(42);  // 设置右边距
        middleTextViews[2].setLayoutParams(params);
    }

    /**
     * Picks a font asset by template id and applies it to every label. Ids 33, 50 and 57 share one
     * font, 34 and 51 a second, and 36, 53 and 56 a third; all other ids fall back to the default
     * asset. Example: template 51 takes the 34/51 case and loads that case's file.
     */
    private void applyTypeface() {
        try {
            String fontPath;
            switch (widgetIndex) {
                case 33:
                case 50:
                case 57:
                    fontPath = "fonts/8-maokentangyuan.ttf";
                    break;
                case 34:
                case 51:
                    fontPath = "fonts/4-Helvetica-Condensed.ttf";
                    break;
                case 36:
                case 53:
                case 56:
                    fontPath = "fonts/9-kuaile.ttf";
                    break;
                default:
                    fontPath = "fonts/13-SuCaiJiShiKangKangTi.ttf";
                    break;
            }
            // If the asset cannot be loaded, the exception is swallowed below and the labels keep
            // their current typeface.
            Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);
            // 应用字体到所有 TextView
            for (int i = 0; i < labelViews.length; i++) {
                labelViews[i].setTypeface(typeface);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Sets up the word-category and template rows and their click handling. Clicking a template
     * re-inflates the preview for its size and id, re-renders the current quote and reapplies the
     * font. Reaching the end of the template row loads the next page.
     */
    private void initView() {
        // Hides the time and area sections of the shared layout and shows the word-category row
        // instead.
        binding.tvTimeTitle.setVisibility(View.GONE);
        binding.linTimeTitle.setVisibility(View.GONE);
        binding.linArea.setVisibility(View.GONE);
        binding.linWordCategory.setVisibility(View.VISIBLE);
        // Tapping tvEnd swaps it for the full options panel.
        binding.tvEnd.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                binding.tvEnd.setVisibility(View.GONE);
                binding.linLayout.setVisibility(View.VISIBLE);
            }
        });


        topicAdapter = new TopicImageAdapter(new ArrayList<>());
        binding.rvWordCate.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<WordCategoryBean> wordCategoryBeans = (List<WordCategoryBean>) adapter.getData();
                // Empty adapter data makes the click a no-op.
                if (wordCategoryBeans == null || wordCategoryBeans.isEmpty())
                    return;
                topicAdapter.setSelectedPosition(position);
                // The selected category's quotes are loaded, from the cache or the network, before
                // its id is remembered in categoryId.
                loadWordsByCategory(wordCategoryBeans.get(position).words_cate_id);
                categoryId = wordCategoryBeans.get(position).words_cate_id;
            }
        });

        imageAdapter = new ImageAdapter(R.layout.item_topic_image, new ArrayList<>());
        binding.rvWordTopic.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 如果点击的是当前已选中的项，则不执行任何操作
                if (selectedImagePosition == position) {
                    return;
                }
                //重置参数
                persistWidgetRecord.setBackground(null);
                if (persistWidgetRecord.getChildCount() > 0)
                    persistWidgetRecord.removeAllViews();
                // 清空贴纸
                try {
                    // labelViews may not be set yet; any exception here is ignored so the switch
                    // continues.
                    labelViews[2].setText("");
                } catch (Exception e) {

                }
                List<HomeWidgetInfo.DataDTO> wordBeans = (List<HomeWidgetInfo.DataDTO>) adapter.getData();
                if (wordBeans == null || wordBeans.isEmpty()) {
                    return;
                }

                imageAdapter.setSelectedPosition(position);
                // Size, id and data all come from the clicked item, so the preview can switch
                // between small and middle widgets.
                widgetType = wordBeans.get(position).getWidget_size();
                // Resizes flBody for the new size and sets hasFocus to true.
                onWindowFocusChanged(true);
                widgetIndex = wordBeans.get(position).getTemplate_id();
                widgetData = wordBeans.get(position);
                configureInfo7.setDataDTO(widgetData);
                configureInfo7.setTemplateId(widgetIndex);
                if (widgetType == 1) {
                    inflateSmallLayout();
                    // The border was drawn for the old size, so both the bitmap and its saved path
                    // are cleared for refreshPreview to rebuild.
                    cachedBitmap = null; //把描边切换
                    configureInfo7.cacheBorderBitmapUrl = null;
                    // Passing false drops any saved background choice in edit mode and loads the
                    // new template's background.
                    applyTemplate(widgetIndex, true, false);
                } else {
                    inflateMiddleLayout();
                    cachedBitmap = null; //把描边切换
                    configureInfo7.cacheBorderBitmapUrl = null;
                    applyTemplate(widgetIndex, true, false);
                }
                // Renders the quote already chosen into the new labels without fetching another.
                wordEvent.refreshOneWordOneDay(labelViews, currentContent);
                applyTypeface();
                // Recorded last, so an early return above leaves the old selection in place.
                selectedImagePosition = position; // 更新选中位置
            }
        });

        // Registers this activity as the click listener for all of these views.
        setClickListeners(binding.ivBack, binding.ivDown, binding.tvTwelve, binding.tvTwentyFour, binding.tvPictureRecommend,
                binding.tvReload, binding.tvSave);

        binding.rvWordTopic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态为 空闲
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一个可见条目 == 最后一条数据
                    LinearLayoutManager m = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Uses the last visible item, not the last completely visible one. Example:
                    // with 15 items loaded and item 14 visible when scrolling stops, page becomes
                    // 2 and the next 15 are requested; the next trigger is at position 29.
                    int lastCompletelyVisibleItemPosition = m.findLastVisibleItemPosition();

                    if (lastCompletelyVisibleItemPosition == imageAdapter.getData().size() - 1 && lastCompletelyVisibleItemPosition != lastLoadedPosition) {
                        page++;
                        loadWidgetTemplates();
                        lastLoadedPosition = lastCompletelyVisibleItemPosition; // 更新最后加载的位置
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 加载每日一言模版
     */
    private void loadWidgetTemplates() {
        // Later pages are skipped once noMoreData is set, but page 1 always loads.
        if (noMoreData && page > 1) {
            return;
        }
        HashMap<String, String> mapList = new HashMap<>();
        // Asks for pageSize templates of the current page in category 12, filtered by the current
        // widgetType.
        mapList.put("limit",  pageSize + "");
        mapList.put("page", page + "");
        mapList.put("cateid", "12");
        mapList.put("widget_size", widgetType + "");

        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class)
                .getList(mapList), new RxSubscriber<Result>(this) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                // A non-200 code shows the server message and changes nothing.
                if (result.getCode() != 200) {
                    Toast.makeText(App.appContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                HomeWidgetInfo updatePhonePageInfo = result.getResult(HomeWidgetInfo.class);
                Log.e("TAG", "看下数据：" + new Gson().toJson(updatePhonePageInfo));

                if (updatePhonePageInfo == null || updatePhonePageInfo.getData() == null) return;

                // The first page replaces the list and preselects the first item whose template id
                // equals widgetIndex; with no match, the selection call is skipped.
                if (page == 1) {
                    imageAdapter.setList(updatePhonePageInfo.getData());
                    for (int i = 0; i < updatePhonePageInfo.getData().size(); i++) {
                        if (updatePhonePageInfo.getData().get(i).getTemplate_id() == widgetIndex) {
                            imageAdapter.setSelectedPosition(i);
                            break;
                        }
                    }
                } else {
                    // Later pages are appended, and an empty page marks the end of the list.
                    if (!updatePhonePageInfo.getData().isEmpty()) {
                        imageAdapter.addData(updatePhonePageInfo.getData());
                    } else {
                        noMoreData = true;
                    }
                }
            }

            // Failures are ignored without a message.
            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * 加载每日一言首行分类
     */
    private void loadWordCategories() {
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getCategoryList(),
                new RxSubscriber<Result>(mContext) {
                    @Override
                    public void onNext(Result result) {
                        super.onNext(result);
                        // Only a 200 response with a non-empty list fills the row. A null or empty
                        // list changes nothing, and any other code shows the server message.
                        if (result.getCode() == 200) {
                            List<WordCategoryBean> wordCategoryBeans = result.getListResult(WordCategoryBean.class);
                            if (wordCategoryBeans != null) {
                                if (wordCategoryBeans.isEmpty()) {
                                    return;
                                }
                                topicAdapter.setList(wordCategoryBeans);
                                //首次进入默认选中
                                loadWordsByCategory(wordCategoryBeans.get(0).words_cate_id);
                                categoryId = wordCategoryBeans.get(0).words_cate_id;
                            }
                        } else {
                            ToastUtils.showShort(result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                });
        //获取模版数据
        loadWidgetTemplates();
    }

    /**
     * 中尺寸语录布局
     */
    private void inflateMiddleLayout() {
        LayoutInflater layoutInflater;
        View remoteTemplateView;
        layoutInflater = LayoutInflater.from(this);
        // Chooses a middle layout by template id. 32, 36 and unknown ids use layout 32. 33, 34, 35
        // and 59 reuse the 53 layout with its divider hidden, 15 sp content text and side margins,
        // and 34 also hides the year. 60 and 61 have their own layouts. Every branch binds year,
        // day and content in that order.
        switch (widgetIndex) {
            case 32:
            case 36:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_middle_template_id_remote_view_32, null, false);
                middleTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                break;
            case 35:
            case 33:
            case 34:
            case 59:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_53, null, false);
                middleTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                if (widgetIndex == 34)
                    middleTextViews[0].setVisibility(View.GONE);
                middleTextViews[2].setTextSize(15);
                lineView = remoteTemplateView.findViewById(R.id.view_line);
                lineView.setVisibility(View.GONE);
                applyHorizontalMargins(middleTextViews[2]);
                break;
            case 60:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_middle_template_id_remote_view_60, null, false);
                middleTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                break;
            case 61:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_61, null, false);
                middleTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                break;
            default:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_middle_template_id_remote_view_32, null, false);
                middleTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                break;
        }

        //添加到预览区域
        binding.flBody.addView(remoteTemplateView);
        // The new view's ll_body becomes the preview target for refreshPreview, and labelViews
        // points at the new labels so later styling reaches them.
        bodyLayout = remoteTemplateView.findViewById(R.id.ll_body);
        //赋值预览控件
        labelViews = middleTextViews;
        persistWidgetRecord = bodyLayout;
    }

    /** 小尺寸语录布局
     */
    private void inflateSmallLayout() {
        LayoutInflater layoutInflater;
        View remoteTemplateView;
        layoutInflater = LayoutInflater.from(this);
        // Chooses a small layout by template id. 49 and unknown ids use layout 49, and unknown ids
        // also get 13 sp text. 50 and 51 reuse it with the year hidden, and 51 is centred. 53, 54
        // and 57 use layout 53 with its divider, and 54 and 57 pad the year 6 dp on the right. 55,
        // 56 and 58 have their own layouts, and 58 is left-aligned.
        switch (widgetIndex) {
            case 49:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_49, null, false);
                smallTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                break;
            case 50:
            case 51:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_49, null, false);
                smallTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                smallTextViews[0].setVisibility(View.GONE);
                if (widgetIndex == 51)
                    smallTextViews[2].setGravity(Gravity.CENTER);
                break;
            case 54:
            case 57:
            case 53:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_53, null, false);
                smallTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                lineView = remoteTemplateView.findViewById(R.id.view_line);

                if (widgetIndex == 59) {
                    lineView.setVisibility(View.GONE);
                }
                if (widgetIndex == 57 || widgetIndex == 54) {
                    smallTextViews[0].setPadding(0, 0, ScreenAdapter.dpToPx(6), 0);
                }
                break;
            case 55:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_55, null, false);
                smallTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                break;
            case 56:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_56, null, false);
                smallTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                break;
            case 58:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_58, null, false);
                smallTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                smallTextViews[2].setGravity(Gravity.LEFT);
                break;
            default:
                remoteTemplateView = layoutInflater.inflate(R.layout.wd_word_market_small_template_id_remote_view_49, null, false);
                smallTextViews = new TextView[]{
                        remoteTemplateView.findViewById(R.id.tv_date_year),
                        remoteTemplateView.findViewById(R.id.tv_date_day),
                        remoteTemplateView.findViewById(R.id.tv_content)
                };
                for (int i = 0; i < smallTextViews.length; i++) {
                    smallTextViews[i].setTextSize(13);
                }
                break;
        }

        //添加到预览区域
        binding.flBody.addView(remoteTemplateView);
        // As in the middle layout, ll_body becomes persistWidgetRecord and the small labels become
        // labelViews.
        bodyLayout = remoteTemplateView.findViewById(R.id.ll_body);
        //赋值预览控件
        labelViews = smallTextViews;
        persistWidgetRecord = bodyLayout;
    }

    /**
     * 按模版初始化字体、背景与分隔线颜色
     */
    private void applyTemplate(int templateId, boolean refresh, boolean keepCustomBackground) {
        // Styles the current labels for a template and starts its background loads. A null or
        // empty word-color list leaves everything except wordEvent untouched, and so does refresh
        // set to false; every call in this class passes true. keepCustomBackground decides whether
        // a saved background choice survives in edit mode.
        List<HomeWidgetInfo.WordsColorDTO> wordsColor = widgetData.getWords_color();
        // wordEvent is replaced before the color check, so quote rendering works even when the
        // template has no colors.
        wordEvent = CalenderInitFactory.getWordEvent(templateId, configureInfo7);
        // With no word colors the rest of the method is a no-op.
        if (wordsColor != null && wordsColor.size() >= 1) {
            if (refresh) {
                // Labels are reset to the default typeface before initFont applies the template
                // styling.
                if (labelViews != null && labelViews.length > 0) {
                    for (TextView view : labelViews) {
                        view.setTypeface(Typeface.DEFAULT);
                    }
                }
                wordEvent.initFont(wordsColor, labelViews);
                // A saved background in edit mode keeps its choice: a preset or a non-album custom
                // background loads only the material image (background URL null), and an album
                // background loads nothing here because refreshPreview reads it from its Uri.
                if (isEditMode && configureInfo7.getBackgroundInfo() != null && keepCustomBackground) {
                    if (!configureInfo7.getBackgroundInfo().isCustom()) {
                        wordEvent.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                    } else if (configureInfo7.getBackgroundInfo().isCustom()
                            && !configureInfo7.getBackgroundInfo().getCustomInfo().getTitle().equals("相册")) {
                        wordEvent.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                    }
                } else {
                    // Reached outside edit mode, when there is no saved background, or when
                    // keepCustomBackground is false. It loads both the template background and its
                    // material image.
                    wordEvent.initBackground(widgetData.getWidget_background_image(), backgroundMsg,
                            widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                    // A template switch while editing drops the saved background choice so the new
                    // template's background applies.
                    if (!keepCustomBackground && isEditMode) {
                        configureInfo7.setBackgroundInfo(null);
                    }
                }
                // 编辑模式下恢复缓存的前景与描边
                if (isEditMode) {
                    String cacheFrontBitmapUrl = configureInfo7.cacheFrontBitmapUrl;
                    // Edit mode reloads the front and border images that saveWidget stored, using
                    // their saved paths.
                    if (cacheFrontBitmapUrl != null) {
                        frontBitmap = WidgetUtils.loadPhotoBitmap(cacheFrontBitmapUrl);
                    }
                    String cacheBorderBitmapUrl = configureInfo7.cacheBorderBitmapUrl;
                    if (cacheBorderBitmapUrl != null) {
                        cachedBitmap = WidgetUtils.loadPhotoBitmap(cacheBorderBitmapUrl);
                    }
                }
                if (lineView != null) {
                    // The divider takes the first word color; Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse.
                    lineView.setBackgroundColor(Color.parseColor(wordsColor.get(0).getWord_color()));
                }
                // The template font is applied last, over the default typeface set above.
                applyTypeface();
            }
        }
    }

    /**
     * Runs refreshPreview only in edit mode; it is the target of the delayed call posted in
     * onCreate.
     */
    private void refreshBackgroundIfEdited() {
        if (isEditMode) {
            refreshPreview();
        }
    }

    /**
     * 加载分类下的每日一言
     * @param categoryId 分类id
     */
    public void loadWordsByCategory(String categoryId) {
        // A non-empty cached list for this id is served without a request: a random word becomes
        // currentContent and is rendered at once.
        if (!wordCache.isEmpty()) {
            if (wordCache.containsKey(categoryId)) {
                List<WordOneFamousDataBean.Word> words = wordCache.get(categoryId);
                if (words != null && !words.isEmpty()) {
                    int index = AppUtils.randomInt(words.size());
                    currentContent = words.get(index).contents;
                    //刷新数据
                    wordEvent.refreshOneWordOneDay(labelViews, currentContent);
                    return;
                }
            }
        }
        HashMap<String, String> urlMap = new HashMap<>();
        // Otherwise requests the first 30 words of the category.
        urlMap.put("cate_id", categoryId);
        urlMap.put("limit", "30");
        urlMap.put("page", "1");

        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class)
                .getWordList(urlMap), new RxSubscriber<Result>(this) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getCode() != 200) {
                    Toast.makeText(App.appContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                WordOneFamousDataBean menuInfo = result.getResult(WordOneFamousDataBean.class);
                Log.e("TAG", "看下数据：" + new Gson().toJson(menuInfo));
                if (menuInfo != null) {
                    List<WordOneFamousDataBean.Word> wordOneFamousBean = menuInfo.data;
                    if (wordOneFamousBean != null) {
                        // A random word from the response becomes the current quote.
                        int ar = AppUtils.randomInt(wordOneFamousBean.size());
                        currentContent = wordOneFamousBean.get(ar).contents;
                        //当前文章
                        wordEvent.refreshOneWordOneDay(labelViews, currentContent);
                        //获取本地缓存没有就请求网络
                        wordCache.put(categoryId, menuInfo.data);
                        // The list is cached under the requested id and also stored in
                        // defineWordBean.wordData, so the saved configuration carries the words.
                        configureInfo7.defineWordBean.wordData = menuInfo.data;
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * Rebuilds the preview from the current choices. It picks a background layer from the
     * background info, merges it with the front image, adds the border and rounds the corners, and
     * the result becomes persistWidgetRecord's background. The font color and typeface choices are
     * applied to labelViews last.
     */
    @Override
    protected void refreshPreview() {
        // useBackgroundOnly is consumed here: when set, the front image is dropped, and then the
        // flag is cleared. Only a successfully decoded album image sets it again below.
        if (useBackgroundOnly)
            frontBitmap = null;
        useBackgroundOnly = false;
        //添加背景图
        if (configureInfo7.getBackgroundInfo() != null) {
            WidgetBackgroundInfo widgetBackgroundInfo = configureInfo7.getBackgroundInfo();
            // Custom backgrounds are matched by title. "相册" decodes the stored Uri, "透明" loads the
            // transparent resource, and a two-space title gives a plain white bitmap; any other
            // title keeps the previous backgroundBitmap.
            if (widgetBackgroundInfo.isCustom()) {
                String title = widgetBackgroundInfo.getCustomInfo().getTitle();
                if (title.equals("相册")) {
                    Uri uri = configureInfo7.getBackgroundInfo().getCustomInfo().getUri();
                    Bitmap bitmap = BitmapUtils.getBitmapFromUri(getApplicationContext(), uri);
                    // If the Uri cannot be decoded, a transparent bitmap of flBody's size is used
                    // instead.
                    if (bitmap != null) {
                        useBackgroundOnly = true;
                        backgroundBitmap = bitmap;
                        backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                    } else
                        backgroundBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888); //默认透明
                }
                if (title.equals("透明")) {
                    backgroundBitmap = BitmapUtils.getBitmapFromRes(getApplicationContext(), R.mipmap.wd_bg_widget_transparent_default);
                    backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                }
                if (title.equals("  ")) {
                    int color = Color.parseColor("#FFFFFF");
                    backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), color, Bitmap.Config.ARGB_8888);
                }
            } else {
                // A preset stores its color in getSelect, which is used directly as the fill.
                int select = widgetBackgroundInfo.getDefaultInfo().getSelect();
                backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), select, Bitmap.Config.ARGB_8888); //默认对应颜色
            }
            // When both layers are present they are scaled to flBody's size. An album image is
            // shown alone; otherwise the front is drawn over the background.
            if (backgroundBitmap != null && frontBitmap != null) {
                //对其两张图
                backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                if (useBackgroundOnly) { //没有前景图
                    mergedBitmap = backgroundBitmap;
                } else
                    mergedBitmap = BitmapUtils.mergeBitmap(backgroundBitmap, frontBitmap);
            } else {
                // When one layer is missing, the present one is scaled and used on its own.
                if (backgroundBitmap == null) {
                    frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                } else backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                mergedBitmap = backgroundBitmap != null ? backgroundBitmap : frontBitmap;
            }
        } else {
            // Without background info, missing layers become transparent bitmaps so both can be
            // scaled and merged. useBackgroundOnly is still false here, so they are merged. After
            // a recommended image, the front was dropped above and replaced by a transparent
            // bitmap, which leaves that image as the only visible layer.
            if (backgroundBitmap == null) {
                backgroundBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888); //默认透明
            }
            if (frontBitmap == null)
                frontBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888); //默认透明
            //对其两张图
            backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
            frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
            if (useBackgroundOnly) { //没有前景图
                mergedBitmap = backgroundBitmap;
            } else {
                //混合
                mergedBitmap = BitmapUtils.mergeBitmap(backgroundBitmap, frontBitmap);
            }
        }

        // Border work happens only while the window has focus.
        if (hasFocus) {
            // Chosen border colors produce a new border bitmap sized to flBody, cut with 6 dp and
            // 13 dp arguments.
            if (borderColors != null) {
                if (backgroundBitmap != null) {
                    cachedBitmap = BitmapUtils.createBorderBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), borderColors);
                    cachedBitmap = BitmapUtils.clipRoundBitmap(cachedBitmap, ScreenAdapter.dpToPx(6), ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_OUT);//默认咯13dp
                }
            } else {
                // Without border colors, an existing border is kept, and a transparent one is
                // created only if none exists yet.
                if (backgroundBitmap != null) {
                    int width = binding.flBody.getWidth();
                    int height = binding.flBody.getHeight();
                    if (cachedBitmap == null) {
                        cachedBitmap = BitmapUtils.createEmptyBitmap(width, height, Bitmap.Config.ARGB_8888);
                    }
                }
            }
        }
        // The border is drawn over the merged image in both cases.
        if (mergedBitmap != null && cachedBitmap != null) { // 只添加描边
            if (useBackgroundOnly) {
                mergedBitmap = BitmapUtils.mergeBitmap(mergedBitmap, cachedBitmap);
            } else
                mergedBitmap = BitmapUtils.mergeBitmap(mergedBitmap, cachedBitmap);
        }
        //整体圆角
        if (mergedBitmap != null) {
            // The final image is rounded with a 13 dp argument, the same value the border cut
            // uses.
            mergedBitmap = BitmapUtils.clipRoundBitmap(mergedBitmap, 0, ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_IN);//默认咯13dp
            LogUtils.i("debug->bodyBitmapInfo->width:" + mergedBitmap.getWidth() + ", height:" + mergedBitmap.getHeight());
            persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
        }
        //选择字体颜色
        if (configureInfo7.getFontColorInfo() != null) {
            // Custom colors apply only when the entry has an action and is selected; otherwise the
            // labels and any calendar view fall back to white.
            if (configureInfo7.getFontColorInfo().isCustom()) {
                if (configureInfo7.getFontColorInfo().getCustomInfo().isHasAction() && configureInfo7.getFontColorInfo().isSelect()) {
                    for (TextView view : labelViews) {
                        //设置字体颜色
                        view.setTextColor(configureInfo7.getFontColorInfo().getCustomInfo().getColorValue());
                    }
                } else {
                    for (TextView view : labelViews) {
                        //设置字体颜色
                        view.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    if (calendarView != null) {
                        calendarView.setUnifiedTextColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white), widgetIndex == 23);
                    }
                }
            } else {
                // A preset color from getSelect goes to every label and, when present, to
                // calendarView; the flag passed is true only for template 23.
                for (TextView view : labelViews) {
                    //设置字体颜色
                    view.setTextColor(configureInfo7.getFontColorInfo().getDefaultInfo().getSelect());
                }
                if (calendarView != null) {
                    calendarView.setUnifiedTextColor(configureInfo7.getFontColorInfo().getDefaultInfo().getSelect(), widgetIndex == 23);
                }
            }
        }
        //修改字体
        if (configureInfo7.getFontInfo() != null) {
            // The chosen font file is loaded from assets and applied to every label, after the
            // template font.
            Typeface typeface = Typeface.createFromAsset(getAssets(), configureInfo7.getFontInfo().getPath());
            for (TextView view : labelViews) {
                //设置字体
                view.setTypeface(typeface);
            }
        }
    }

    /**
     * Runs on the thread started by saveWidget and sends the update for the system widget id
     * stored in configureInfo7.
     */
    private void addWidgetInBackground() {
        sendWidgetUpdate(configureInfo7.getSystemAppWidgetId());
    }

    /**
     * Posts an EmptyEvent on the default EventBus; saveWidget calls it 300 ms after starting an
     * update.
     */
    private static void postUpdateEvent() {
        EventBus.getDefault().post(new EmptyEvent());
    }

    /**
     * Ends the screen; saveWidget schedules it 1600 ms after an update starts.
     */
    private void closeActivity() {
        finish();
    }
}
