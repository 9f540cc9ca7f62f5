/*
 * Configures a photo carousel widget: the user gathers photos from the device, a network gallery
 * or a recommendation dialog, picks a frame and a rotation interval, and sees a composed preview
 * before saving or pinning. mImageBeanList holds the carousel, with a non-photo entry at index 0
 * that acts as the add button, and selectPosition counts photos from 0, one less than their list
 * position. Each change ends in refreshPreview, which layers backgroundBitmap, frontBitmap and the
 * frame or border in cachedBitmap into one rounded bitmap on persistWidgetRecord. The
 * updatingBackground, remoteImageLoading and useBackgroundOnly flags that callers set around that
 * call steer it. saveWidget writes the layers to files, stores the photo list without its index 0
 * entry, then either updates an existing widget or asks to pin a new one.
 */
package com.syvirio.widget.widgets.configure;

import android.Manifest;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.ui.widget.HintDialog;
import com.syvirio.widget.common.utils.StatusBarUtils;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.PopupTipManager;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.adapter.GalleryAdapter;
import com.syvirio.widget.widgets.adapter.PhotoFrameAdapter;
import com.syvirio.widget.widgets.adapter.UserSelectPhotoAdapter;
import com.syvirio.widget.widgets.bean.CategoryBean;
import com.syvirio.widget.widgets.bean.DefinePhotoBean;
import com.syvirio.widget.widgets.bean.GalleryBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.ImageBean;
import com.syvirio.widget.widgets.databinding.ActivityPhotoConfigureBinding;
import com.syvirio.widget.widgets.dialog.ImageRecommendDialog;
import com.syvirio.widget.widgets.dialog.TypeSelectDialog;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相框配置页面
 */
public class PhotoConfigureActivity extends BaseConfigureActivity implements View.OnClickListener {
    private ActivityPhotoConfigureBinding binding;
    private CalenderSmallConfigureInfo configureInfo5 = new CalenderSmallConfigureInfo();
    /**
     * Empty for the photo template and handed on as labelViews, so the text colour and typeface
     * loops in refreshPreview and applyWeatherStyle touch no views.
     */
    private TextView[] textViews;
    /**
     * Set from onWindowFocusChanged; refreshPreview builds or fills the border layer only while
     * this is true.
     */
    boolean hasWindowFocus;
    private CalenderInitFactory.CalenderWeatherEvent calenderWeatherEvent;
    private UserSelectPhotoAdapter selectPhotoAdapter;
    private GalleryAdapter galleryAdapter;
    private PhotoFrameAdapter photoFrameAdapter;
    /**
     * Carousel list shared with selectPhotoAdapter. Index 0 is the add entry, with a fixed uri and
     * an empty imageUrl; photos follow from index 1, each with a local uri or a remote imageUrl.
     * Eleven entries means ten photos, the cap the add paths check.
     */
    private List<ImageBean> mImageBeanList = new ArrayList<>();
    /**
     * Index of the shown photo counted without the add entry: list position 3 is selectPosition 2.
     * Saved as mSelectPosition.
     */
    private int selectPosition = 0;
    private ImageView[] imageViewImages;
    ViewGroup bodyLayout;
    /**
     * Background captured the first time frame 9 is chosen on widgetType 2, so leaving that frame
     * can put the photo back in place of the frame backdrop.
     */
    private Bitmap savedBitmap;
    /**
     * True only around a refreshPreview call made to show an already listed photo or a frame; with
     * remoteImageLoading false it makes the album branch reload the URI instead of adding it as a
     * new pick.
     */
    private boolean updatingBackground;
    /**
     * True when the shown image was requested by URL through bitmapHandler, whose result lands
     * later; it keeps refreshPreview's album branch from reloading or adding a local URI.
     */
    private boolean remoteImageLoading;
    /**
     * Frame resources for widgetType 1; index 0 is the no-frame entry that onFrameClick treats as
     * clearing the frame.
     */
    private int[] mSmallImarges = new int[]{
            R.mipmap.ic_default_frame, // 请选择框架
            R.mipmap.ic_small_photo_framework_1,
            R.mipmap.ic_small_photo_framework_2,
            R.mipmap.ic_small_photo_framework_3,
            R.mipmap.ic_small_photo_framework_4,
            R.mipmap.ic_small_photo_framework_10,
            R.mipmap.ic_small_photo_framework_11,
            R.mipmap.ic_small_photo_framework_12,
    };


    /**
     * Frame resources for other widget types; index 0 is again the no-frame entry, and index 9 is
     * the frame onFrameClick composes with the photo when widgetType is 2.
     */
    private int[] mBigImages = new int[]{
            R.mipmap.ic_default_frame, // 请选择框架
            R.mipmap.ic_photo_framework_1,
            R.mipmap.ic_photo_framework_2,
            R.mipmap.ic_photo_framework_3,
            R.mipmap.ic_photo_framework_4,
            R.mipmap.ic_photo_framework_5,
            R.mipmap.ic_photo_framework_6,
            R.mipmap.ic_photo_framework_7,
            R.mipmap.ic_photo_framework_8,
            R.mipmap.ic_photo_framework_9,
            R.mipmap.ic_photo_framework_10,
            R.mipmap.ic_photo_framework_11,
            R.mipmap.ic_photo_framework_12,
    };
    /**
     * Frame position last applied, -1 before any. A repeat click on it is ignored, and leaving
     * position 9 restores savedBitmap.
     */
    private int lastPosition = -1;

    /**
     * Returns the editor to defaults for a new widget: option adapters get fresh lists, every
     * style choice on configureInfo5 is cleared, and applyWeatherStyle with reset reloads the
     * template's own background and font. Clearing cachedBitmap drops any frame or gradient border
     * from the next preview.
     */
    private void resetState() {
        configureInfo5.widget_background_image = widgetData.getWidget_background_image();  // 恢复默认
        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
        composePreview.setInfos(DataConfigureActivity.createFontInfos());
        fontColorAdapter.setInfos(DataConfigureActivity.createFontColorInfos());
        borderAdapter.setInfos(DataConfigureActivity.createBorderInfos());
        configureInfo5.setBackgroundInfo(null);
        configureInfo5.setFontInfo(null);
        configureInfo5.setFontColorInfo(null);
        configureInfo5.setBorderInfo(null);
        borderColors = null;
        useBackgroundOnly = false;
        applyWeatherStyle(widgetIndex, true);
        cachedBitmap = null; //清除自定义边框缓存图片
    }


    /**
     * Persists configureInfo5 and ends the flow. sign 1 comes from the add-to-desktop button: it
     * stores system widget id -1 and, from API 26, asks for the shortcut permission before
     * requestPinWidget. Any other sign updates the existing widget under systemWidgetId, shows a
     * tip and closes the page.
     */
    private void saveWidget(final int sign) {
        configureInfo5.setAppWidgetId(142);
        configureInfo5.width = backgroundWidth;
        configureInfo5.height = backgroundHeight;
        // Bitmaps are written to files before saveConfigure, so the stored configuration
        // already holds their paths. The front layer is skipped when the preview shows the photo
        // alone.
        if (backgroundBitmap != null) {
            configureInfo5.cacheBackgroundBitmapUrl = WidgetUtils.savePhotoWithName(backgroundBitmap, "background");
        }
        if (frontBitmap != null && !useBackgroundOnly) {
            configureInfo5.cacheFrontBitmapUrl = WidgetUtils.savePhotoWithName(frontBitmap, "front");
        }
        if (cachedBitmap != null) {
            configureInfo5.cacheBorderBitmapUrl = WidgetUtils.savePhotoWithName(cachedBitmap, "border");
        }

        isEditMode = (sign != 1);
        if (sign == 1) {
            configureInfo5.setSystemAppWidgetId(-1);
        } else {
            configureInfo5.setSystemAppWidgetId(systemWidgetId);
        }

        // Stores the photos without the add entry, so a list of 4 entries saves 3 photos;
        // initUserPhotos puts a fresh add entry in front when editing. subList gives a view over
        // mImageBeanList.
        configureInfo5.definePhotoBean.mSelectList = mImageBeanList.subList(1, mImageBeanList.size());
        configureInfo5.definePhotoBean.mSelectPosition = selectPosition;
        saveConfigure(configureInfo5);
        if (isEditMode) {
            sendWidgetUpdate(configureInfo5.getSystemAppWidgetId());
            PopupTipManager.getInstance().show("更新组件中，请去桌面查看！");
            // The 300 ms delay lets the update request and tip go out before the update event is
            // posted. Closing at 1600 ms leaves the tip visible for a while.
            isEditMode = initEditMode();
            binding.ivBack.postDelayed(PhotoConfigureActivity::postWidgetUpdateEvent, 300L);
            binding.tvFirst.postDelayed(this::closeActivity, 1600L);
        } else {
            // Below API 26 the dialog only tells the user to add the widget from the home screen
            // by hand; its confirm and cancel do nothing.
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
                rxPermissions.n(Manifest.permission.INSTALL_SHORTCUT)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // requestPinWidget runs only when the result is true. A false
                                // result does nothing and shows no message.
                                if (granted) {
                                    requestPinWidget();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Counts photos as list size minus the add entry, out of ten: 4 entries show 3/10.
     */
    private void updateSelectCount() {
        binding.tvTitle.setText("选择图片   " + (mImageBeanList.size() - 1) + "/10");
    }

    /**
     * Fills the frame list for the widget type and passes the same datas list to onFrameClick so
     * positions map to resource ids. It also hides the time section, shows linOne, and reveals
     * linTwo once tvFirst is tapped.
     */
    private void initView() {
        List<Integer> datas = new ArrayList<>();
        if (widgetType == 1) {
            for (int i = 0; i < mSmallImarges.length; i++) {
                datas.add(mSmallImarges[i]);
            }
            photoFrameAdapter = new PhotoFrameAdapter(R.layout.item_photo_big_image, datas,widgetType);
        } else {
            for (int i = 0; i < mBigImages.length; i++) {
                datas.add(mBigImages[i]);
            }
            photoFrameAdapter = new PhotoFrameAdapter(R.layout.item_hor_photo_middle_image, datas,widgetType);
        }

        binding.rvBorder.setAdapter(photoFrameAdapter);
        photoFrameAdapter.setOnItemClickListener((adapter, view, position) -> onFrameClick(datas, adapter, view, position));
        binding.tvTimeTitle.setVisibility(View.GONE);
        binding.linThree.setVisibility(View.GONE);
        binding.linOne.setVisibility(View.VISIBLE);
        binding.tvFirst.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                binding.tvFirst.setVisibility(View.GONE);
                binding.linTwo.setVisibility(View.VISIBLE);
            }
        });
        // A saved widget keeps its interval; a new one starts at every hour.
        if (configureInfo5.definePhotoBean == null) {
            configureInfo5.definePhotoBean = new DefinePhotoBean();
            configureInfo5.definePhotoBean.id = 1;
            configureInfo5.definePhotoBean.content = "每隔1小时";
        }
        binding.tvSeventh.setText(configureInfo5.definePhotoBean.content);
    }

    private void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Builds the carousel list, hooks up its adapter and delete handling, and requests the first
     * page of gallery images. It must run after edit mode has replaced configureInfo5, because the
     * saved photo list comes from it.
     */
    private void initUserPhotos() {
        mImageBeanList.add(new ImageBean(Uri.parse("http://www.baidu.com"), ""));//设置无效url 空
        // A new widget starts with the widget's own preview image as its single remote photo;
        // editing restores the saved list after the add entry.
        if (!isEditMode) {
            mImageBeanList.add(new ImageBean(null, widgetData.getWidget_preview_image()));
            updateSelectCount();
        } else {

            if (configureInfo5.definePhotoBean != null && configureInfo5.definePhotoBean.mSelectList != null) {
                for (int i = 0; i < configureInfo5.definePhotoBean.mSelectList.size(); i++) {
                    mImageBeanList.add(configureInfo5.definePhotoBean.mSelectList.get(i));
                }
            }
            updateSelectCount();
        }
        selectPosition = 0;
        selectPhotoAdapter = new UserSelectPhotoAdapter(widgetType == 1 ? R.layout.item_photo_image : R.layout.item_photo_ver_image, mImageBeanList,widgetType);


        selectPhotoAdapter.setOnItemClickListener((adapter1, view, position) -> {
            onUserPhotoClick(adapter1, view, position);
        });
        binding.rvFontColor.setAdapter(selectPhotoAdapter);
        selectPhotoAdapter.setList(mImageBeanList);

        // Receives the list position of the removed photo. When it was the shown photo the view
        // moves to a neighbour: position 3 with selectPosition 2 gives index 2 and selectPosition
        // 1, while position 1 keeps index 1. Position 1 with no photos left falls back to the
        // default background. Deleting another photo only shifts selectPosition down when the
        // shown one sat after it.
        selectPhotoAdapter.setOnDeleteListener(new UserSelectPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                updateSelectCount();
                if (position == selectPosition + 1) {
                    //选中删除了
                    int index = position;
                    if (position > 1) {
                        index = position - 1;
                    } else if (mImageBeanList.size() <= 1) {
                        position = 0;
                    }
                    if(position == 0){
                        backgroundBitmap = null;//恢复默认
                        configureInfo5.setBackgroundInfo(null);
                        refreshPreview();
                        return;
                    }
                    // Loads the neighbour with the same local and remote rules as
                    // onUserPhotoClick, including the 200 ms delay before redrawing a remote
                    // image.
                    if (mImageBeanList.get(index).uri != null) { //本地图片
                        remoteImageLoading = false;
                        if (configureInfo5.getBackgroundInfo() != null) {
                            configureInfo5.getBackgroundInfo().getCustomInfo().setUri(mImageBeanList.get(index).uri);
                        } else {
                            backgroundBitmap = BitmapUtils.loadBitmapFromUri(Utils.getApp().getApplicationContext(), mImageBeanList.get(index).uri);
                            useBackgroundOnly = backgroundBitmap != null;
                        }
                    } else {
                        remoteImageLoading = true;
                        BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), mImageBeanList.get(index).imageUrl, bitmapHandler, backgroundMsg);
                    }
                    selectPosition = index - 1;
                    updatingBackground = true;
                    if (remoteImageLoading) {
                        binding.ivBack.postDelayed(this::refreshPreview, 200L);
                    } else {
                        refreshPreview();
                    }
                    updatingBackground  = false;
                } else {
                    if (selectPosition >= position) {
                        selectPosition--;
                    }
                }
            }

            // Inside this anonymous listener this::refreshPreview binds to this helper, so it
            // forwards to the activity's refreshPreview.
            private void refreshPreview() {
                PhotoConfigureActivity.this.refreshPreview();
            }
        });
        galleryAdapter = new GalleryAdapter(R.layout.item_photo_big_image, new ArrayList<>());

        binding.rvWordCate.setAdapter(galleryAdapter);
        // The gallery request uses the first cached recommendation category, or an empty
        // CategoryBean when none is cached, and asks for page 1 with 10 images for this widget and
        // size type.
        List<CategoryBean> lists = SharedPrefs.create2().getList("PHOTO_RECOMMEND_DATA", CategoryBean.class);
        galleryAdapter.setOnItemClickListener((adapter1, view, position) -> {
            onGalleryItemClick(adapter1, view, position);
        });

        CategoryBean bean = new CategoryBean();
        if (lists != null && !lists.isEmpty()) {
            bean = lists.get(0);
        }
        Map<String, String> map = new HashMap<>(5);
        Map<String, String> param = new HashMap<>(5);
        param.put("limit", "10");
        param.put("page", "1");
        param.put("widget_sn", widgetData.getWidget_sn() + "");
        param.put("gallery_category_id", bean.getCategory_id());
        param.put("gallery_size", widgetType +"");
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getGalleryList(param), new RxSubscriber<Result>(this) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                // Only code 200 fills the gallery; other codes show the server message, and
                // onFailure does nothing.
                if (result.getCode() == 200) {

                    GalleryBean resultData = result.getResult(GalleryBean.class);
                    if (resultData != null) {
                        if (resultData.getData() != null) {
                            galleryAdapter.setList(resultData.getData());
                        }
                    }
                } else {
                    Toast.makeText(App.appContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onFailure(String message, int errorType) {

            }
        });


    }

    /**
     * Inflates the preview template into flBody and takes iv_bg and ll_body from it. ll_body
     * becomes persistWidgetRecord, the view whose background refreshPreview replaces.
     */
    private void initPreviewView() {
        View adddedView;
        if(widgetIndex == 72){
            adddedView = LayoutInflater.from(this).inflate(R.layout.wd_photo_market_middle_template_id_remote_view_72, null, false);
            imageViewImages = new ImageView[]{
                    (ImageView) adddedView.findViewById(R.id.iv_bg),
            };
        }else {
            adddedView = LayoutInflater.from(this).inflate(R.layout.wd_photo_market_middle_template_id_remote_view_72, null, false);
            imageViewImages = new ImageView[]{
                    (ImageView) adddedView.findViewById(R.id.iv_bg),
            };
        }
        binding.flBody.addView(adddedView);

        bodyLayout = (ViewGroup)adddedView.findViewById(R.id.ll_body);
        textViews = new TextView[]{}; // the photo template holds no text
        // The preview image is requested through bitmapHandler with message code 4097, so it
        // arrives asynchronously.
        BitmapUtils.loadImage(Utils.getApp().getApplicationContext(),widgetData.getWidget_preview_image(), bitmapHandler, 4097);
        // refreshPreview paints into persistWidgetRecord and colours the views in labelViews, so
        // both are set here.
        labelViews = textViews;
        persistWidgetRecord = bodyLayout;
    }

    /**
     * Does nothing when the template has no word colours, which leaves calenderWeatherEvent unset.
     * With reset it restores default label typefaces, applies the template font colours, and has
     * the event load the background and material images through bitmapHandler under backgroundMsg
     * and frontMsg. Without reset it only refreshes calenderWeatherEvent.
     */
    private void applyWeatherStyle(int widgetIndex, boolean reset) {
        List<HomeWidgetInfo.WordsColorDTO> words_color = widgetData.getWords_color();
        if (words_color == null || words_color.size() < 1) {
            return;
        }
        calenderWeatherEvent = CalenderInitFactory.getWeatherEvent(widgetIndex, configureInfo5);
        if (reset) {

            if (labelViews != null && labelViews.length > 0) {
                for (TextView textView : labelViews) {
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
            calenderWeatherEvent.initFont(words_color, labelViews);

            calenderWeatherEvent.initBackground(widgetData.getWidget_background_image(), backgroundMsg, widgetData.getMaterial_image(),
                    frontMsg, bitmapHandler);
        }
    }

    /**
     * Named target for the delayed refreshPreview posted after a remote photo is requested.
     */
    private void refreshBackground() {
        refreshPreview();
    }

    /**
     * Position 0 opens the image picker once the storage permissions are granted, unless ten
     * photos are already listed; any other position shows that photo.
     */
    private void onUserPhotoClick(BaseQuickAdapter adapter, View view, int position) {
        //0代表 上传图片
        if (position == 0) {
            if (mImageBeanList.size() >= 11) {
                ToastUtils.showShort("轮播图片已超过上限！");
            } else {
                rxPermissions.n(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    launchImagePicker();
                                }
                            }
                        });
            }
        } else {
            selectPosition = position - 1;
            if (mImageBeanList.get(position) == null) {
                ToastUtils.showShort("当前地址不可用，请更换视图");
                return;
            }
            // updatingBackground set to true before refreshPreview makes the album branch load this
            // existing URI.
            updatingBackground = true;
            // A local photo either updates the album background's URI, which refreshPreview then
            // reloads, or, with no background choice, is loaded now with useBackgroundOnly set so
            // refreshPreview drops the front layer.
            if (mImageBeanList.get(position).uri != null) { //本地图片
                remoteImageLoading = false;
                if (configureInfo5.getBackgroundInfo() != null) {
                    configureInfo5.getBackgroundInfo().getCustomInfo().setUri(mImageBeanList.get(position).uri);
                } else {
                    backgroundBitmap = BitmapUtils.loadBitmapFromUri(getApplicationContext(), mImageBeanList.get(position).uri);
                    useBackgroundOnly = backgroundBitmap != null;
                }
            } else {
                remoteImageLoading = true;
                BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), mImageBeanList.get(position).imageUrl, bitmapHandler, backgroundMsg);
            }
            updatingBackground = true;
            // Remote images arrive through bitmapHandler, so the redraw is delayed 200 ms. By the
            // time it runs, updatingBackground is already false again and remoteImageLoading is
            // still true, so refreshPreview skips both album branches.
            if (remoteImageLoading) {
                binding.ivBack.postDelayed(this::refreshBackground, 200L);
            } else {
                refreshPreview();
            }
            updatingBackground = false;

        }
    }

    /**
     * Named target for the delayed redraw after a gallery image is requested.
     */
    private void refreshBackgroundDelayed() {
        refreshPreview();
    }

    /**
     * Adds the tapped gallery image as the newest photo and shows it. The list is rebuilt by
     * removing the add entry, undoing an earlier reversal, appending the photo and a new add
     * entry, then reversing: [add, A, B] plus C gives [A, B], then [A, B, C, add], then [add, C,
     * B, A]. listReversed then records that the list is stored newest first.
     */
    private void onGalleryItemClick(BaseQuickAdapter adapter, View view, int position) {

        galleryAdapter.setSelectedPosition(position);
        List<GalleryBean.Gallery> mall = adapter.getData();
        //先判断数量，然后判断对应的图片是否存在
        if (mImageBeanList.size() == 11) {
            ToastUtils2.showToast((Activity) mContext, "轮播图片已超上限!");
        } else {
            if (mall != null && !mall.isEmpty()) {
                for (ImageBean bean : mImageBeanList) {
                    if (mall.get(position).image.equals(bean.imageUrl)) {
                        ToastUtils2.showToast((Activity) mContext, "已经添加过该图片了!");
                        return;
                    }
                }
                mImageBeanList.remove(0);
                if (listReversed) {
                    Collections.reverse(mImageBeanList);
                }

                mImageBeanList.add(new ImageBean(null, mall.get(position).image));
                mImageBeanList.add(new ImageBean(Uri.parse("http://www.baidu.com"), ""));//设置无效url 空
                Collections.reverse(mImageBeanList);
                selectPhotoAdapter.notifyDataSetChanged();
                listReversed = true;

                updateSelectCount();
                selectPosition = 0;
                // The new photo sits at index 1, hence selectPosition 0; its bitmap arrives
                // through bitmapHandler, so the redraw waits 200 ms.
                BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), mall.get(position).image, bitmapHandler, backgroundMsg);
                binding.ivBack.postDelayed(this::refreshBackgroundDelayed, 200L);
            }
        }
    }

    /**
     * Set after the first newest-first rebuild; later rebuilds reverse the list back before
     * appending.
     */
    private boolean listReversed;

    /**
     * Matches by local uri only; remote entries have a null uri and never match.
     */
    private boolean isListed(Uri uri) {
        for (ImageBean bean : mImageBeanList) {
            if (uri.equals(bean.uri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies a frame as the border layer in cachedBitmap; position 0 removes it. Other frames are
     * scaled to the preview box, 155 x 155 dp for widgetType 1 and 329 x 155 dp otherwise. Frame 9
     * on widgetType 2 is rescaled to 230 x 149 dp, merged with the photo scaled to 205 x 123 dp
     * into the border layer, and backgroundBitmap becomes the frame 9 backdrop image.
     */
    private void onFrameClick(List<Integer> datas, BaseQuickAdapter adapter, View view, int position) {

        if (lastPosition == position) {
            return;
        }
        Drawable drawable = null;
        if (position == 0) {
            photoFrameAdapter.setSelectedPosition(-1);
            cachedBitmap = null;
            // Leaving frame 9 on widgetType 2 puts the photo held in savedBitmap back as the
            // background.
            if (lastPosition == 9 && widgetType == 2) {
                backgroundBitmap = savedBitmap;
            }

        } else {
            Drawable drawable1 = ResourceUtils.getDrawable(datas.get(position));
            boolean isEdge = false;

            if (position == 9 && widgetType == 2) {
                isEdge = true;
            }
            cachedBitmap = BitmapUtils.drawableToBitmap(drawable1);
            int w = widgetType == 1 ? ScreenAdapter.dpToPx(155) : ScreenAdapter.dpToPx(329);
            int h = ScreenAdapter.dpToPx(155);

            cachedBitmap = BitmapUtils.scaleBitmap(cachedBitmap, w, h);


            photoFrameAdapter.setSelectedPosition(position);

            if (isEdge) {
                // Captured only while savedBitmap is still null, so it keeps the background from
                // the first time this frame was chosen.
                if (savedBitmap == null) {
                    savedBitmap = backgroundBitmap;
                }

                cachedBitmap = BitmapUtils.scaleBitmap(cachedBitmap, ScreenAdapter.dpToPx(230), ScreenAdapter.dpToPx(149));

                Bitmap scaledBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, ScreenAdapter.dpToPx(205), ScreenAdapter.dpToPx(123));

                Bitmap mergeContentBitmap = BitmapUtils.mergeBitmaps(cachedBitmap, scaledBitmap);

                if (position == 9) {
                    drawable = ResourceUtils.getDrawable(R.mipmap.ic_photo_framework_9_bg);
                } else if (position == 5) {
                    drawable = ResourceUtils.getDrawable(R.mipmap.ic_photo_framework_bg_5);
                }
                cachedBitmap = mergeContentBitmap;
                backgroundBitmap = BitmapUtils.drawableToBitmap(drawable);

            } else {
                if (lastPosition == 9 && widgetType == 2) {
                    backgroundBitmap = savedBitmap;
                }
            }
        }
        // updatingBackground is raised for this redraw so an album background reloads its URI
        // instead of being treated as a new pick.
        updatingBackground = true;
        refreshPreview();
        updatingBackground = false;
        lastPosition = position;

    }

    /**
     * In edit mode shows the saved composite from totalBitmapUrl on the preview until the next
     * refreshPreview replaces it.
     */
    private void applyPreviewBackground() {
        if (isEditMode) {
            persistWidgetRecord.setBackground(BitmapUtils.toDrawable(WidgetUtils.loadPhotoBitmap(configureInfo5.totalBitmapUrl)));
        }
    }

    /**
     * Posts an EmptyEvent on the default EventBus for any registered subscribers.
     */
    private static void postWidgetUpdateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEvent());
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Dispatches the page's buttons; a click that UriUtils.isFastClick reports as too fast is
     * dropped before any of them.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (UriUtils.isFastClick(getApplicationContext())) {
            return;
        }
        if (id == binding.tvSeventh.getId()) {


            // A chosen interval updates the label and definePhotoBean, which saveWidget stores
            // with the configuration.
            TypeSelectDialog typeSelectDialog = new TypeSelectDialog(mContext, 2);
            typeSelectDialog.setTypeSelectListener(new TypeSelectDialog.TypeSelectListener() {
                @Override
                public void onTypeSelected(int id, String content) {
                    binding.tvSeventh.setText(content);
                    configureInfo5.definePhotoBean.id = id;
                    configureInfo5.definePhotoBean.content = content;
                }
            });
        }
        //返回关闭
        if (id == binding.ivBack.getId()) {
            onBackPressed();
        }
        //点击图片
        if (id == binding.ivBg.getId()) {


        }

        //推荐
        if (id == binding.tvThird.getId() || id == binding.tvSecond.getId()) {
            // Acts only when recommendation categories are cached. The dialog height in dp is
            // screen height minus status bar, a 44 dp bar, 180 dp and 47 dp: with a 2400 px
            // screen, an 80 px status bar and 3 px per dp, 2400 - 80 - 132 - 540 - 141 = 1507 px,
            // about 502 dp.
            List<CategoryBean> lists = SharedPrefs.create2().getList("PHOTO_RECOMMEND_DATA", CategoryBean.class);
            if (lists != null) {
                float contentHeight = ScreenAdapter.screenHeight - StatusBarUtils.getStatusBarHeight(mContext) - ScreenAdapter.dpToPx(44);
                float dialogHeight = contentHeight - ScreenAdapter.dpToPx(180) - ScreenAdapter.dpToPx(47);
                float newHeight = ScreenAdapter.pxToDp(dialogHeight);
                ImageRecommendDialog imageRecommendDialog = new ImageRecommendDialog(newHeight, this, mContext, lists,
                        widgetData.getWidget_sn() + "", widgetType, new StringResultListener() {
                    @Override
                    public void onResult(String result) {
                        if (TextUtils.isEmpty(result)) {
                            //如果地址不存在就提示了。
                            ToastUtils.showShort("图片链接不存在，请选择其他图片");
                            return;
                        }
                        // The recommended image is requested as the background and recorded in
                        // widget_background_image before the list checks, so a full or duplicate
                        // list still gets those changes but does not add the photo.
                        useBackgroundOnly = true;

                        BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), result, bitmapHandler, backgroundMsg);
                        if (configureInfo5.getBackgroundInfo() != null) {
                            configureInfo5.setBackgroundInfo(null);
                        }
                        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
                        configureInfo5.widget_background_image = result;


                        if (mImageBeanList.size() == 11) {
                            ToastUtils2.showToast((Activity) mContext, "轮播图片已超上限!");
                        } else {
                            for (ImageBean bean : mImageBeanList) {
                                if (result.equals(bean.imageUrl)) {
                                    ToastUtils2.showToast((Activity) mContext, "已经添加过该图片了!");
                                    return;
                                }
                            }
                            // Same rebuild as onGalleryItemClick: the newest photo ends at index 1
                            // behind a fresh add entry.
                            mImageBeanList.remove(0);
                            if (listReversed) {
                                Collections.reverse(mImageBeanList);
                            }

                            mImageBeanList.add(new ImageBean(null, result));
                            mImageBeanList.add(new ImageBean(Uri.parse("http://www.baidu.com"), ""));//设置无效url 空

                            Collections.reverse(mImageBeanList);
                            selectPhotoAdapter.notifyDataSetChanged();
                            listReversed = true;
                            updateSelectCount();
                            selectPosition = 0;
                        }

                    }
                });
            }
        }

        // In edit mode this button saves the change to the existing widget; for a new widget it
        // resets every style choice instead.
        if (id == binding.tvFourth.getId()) {
            if (isEditMode) {
                saveWidget(0);
                return;
            }
            resetState();
        }
        if (id == binding.tvFifth.getId()) {//提交数据
            saveWidget(1);
        }
    }

    /**
     * Order matters here. The recyclers are set before super.onCreate so they are in place while
     * the base onCreate runs. initUserPhotos reads the saved photo list, and initView keeps a saved
     * definePhotoBean.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = ActivityPhotoConfigureBinding.inflate(getLayoutInflater());
        backgroundRecycler = binding.rvCategory;
        fontRecycler = binding.rvBackground;
        fontColorRecycler = binding.rvFont;
        borderRecycler = binding.rvTopic;
        super.onCreate(savedInstanceState);
        // Stops here if the base onCreate has already finished the activity.
        if (isFinishing()) return;
        setContentView(binding.getRoot());
        configureInfo5.setDataDTO(widgetData);

        binding.tvEighth.setText(widgetData.getWidget_name());
        pinWidgetId = widgetData.getWidget_sn();
        widgetIndex = widgetData.getTemplate_id();
        configureInfo5.setWidgetId(pinWidgetId);
        configureInfo5.setTemplateId(widgetIndex);
        saveButton = binding.tvFourth;
        addToDesktopButton = binding.tvFifth;

        // Edit mode replaces configureInfo5 with the configuration read from the intent before it
        // is handed to setConfigureInfo.
        isEditMode = initEditMode();
        if (isEditMode) {
            configureInfo5 = readConfigFromIntent();
        }
        setConfigureInfo(configureInfo5);

        initUserPhotos();
        initView();
        setClickListeners(binding.ivBack, binding.ivBg, binding.tvNinth,
                binding.tvTenth, binding.tvThird, binding.tvFourth, binding.tvFifth,
                binding.tvSeventh, binding.tvSecond);

        if (widgetType == 1) {
            initPreviewView();
        } else {
            initPreviewView();
        }
        applyWeatherStyle(widgetIndex, true);
        // applyPreviewBackground runs 180 ms later, after onCreate returns, and acts only in edit
        // mode.
        binding.flBody.postDelayed(this::applyPreviewBackground, 180L);
        adContainer = binding.viewAd;
        scrollView = binding.svView;
        requestInterstitialAd();
    }

    /**
     * Fixes the preview size at 155 x 155 dp for widgetType 1 and 300 x 155 dp otherwise.
     * refreshPreview scales every layer to this size.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = binding.flBody.getLayoutParams();
            if (widgetType == 1) {
                layoutParams.width = ScreenAdapter.dpToPx(155);
            } else {
                layoutParams.width = ScreenAdapter.dpToPx(300);
            }
            layoutParams.height = ScreenAdapter.dpToPx(155);
            binding.flBody.setLayoutParams(layoutParams);

        }
        hasWindowFocus = hasFocus;
    }

    /**
     * 更新预览背景
     */
    @Override
    protected void refreshPreview() {
        // A true flag on entry, set by the caller, drops the front layer. The flag is then cleared
        // and set again below only when an album photo loads.
        if (useBackgroundOnly) {
            frontBitmap = null;
        }
        useBackgroundOnly = false;
        // With a background choice, a custom title picks the source: album photo, the transparent
        // resource, or plain white for a two-space title. A default choice becomes a solid bitmap
        // of its selected colour.
        if (configureInfo5.getBackgroundInfo() != null) {
            WidgetBackgroundInfo backgroundInfo = configureInfo5.getBackgroundInfo();
            if (backgroundInfo.isCustom()) {
                String title = backgroundInfo.getCustomInfo().getTitle();
                if (title.equals("相册")) {
                    // Album background rules: updatingBackground set without a remote load reloads
                    // an already listed local URI. A URI not listed yet is a photo just picked, so
                    // it is added to the list at index 1, capped at 10 photos, and is no longer a
                    // remote load. Otherwise neither branch runs and the bitmap shown is kept.
                    if (updatingBackground && !remoteImageLoading) {
                        Bitmap loadBitmap = BitmapUtils.loadBitmapFromUri(getApplicationContext(), configureInfo5.getBackgroundInfo().getCustomInfo().getUri());

                        if (loadBitmap != null) {
                            useBackgroundOnly = true;
                            backgroundBitmap = BitmapUtils.scaleBitmap(loadBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                        } else {
                            backgroundBitmap = BitmapUtils.createBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
                        }
                    } else {
                        if (!updatingBackground && !isListed(backgroundInfo.getCustomInfo().getUri())) {
                            if (mImageBeanList.size() >= 11) {
                                ToastUtils.showShort("轮播图片已超过上限！");
                                // Returning here skips the whole redraw, so the preview keeps its
                                // previous bitmap.
                                return;
                            }
                            remoteImageLoading = false;
                            // Adds the picked URI at the end, removes the add entry, appends a new
                            // one and reverses, which puts the pick at index 1: [add, A] becomes
                            // [A, P, add], then [add, P, A].
                            mImageBeanList.add(new ImageBean(backgroundInfo.getCustomInfo().getUri(), ""));
                            mImageBeanList.remove(0);
                            mImageBeanList.add(new ImageBean(Uri.parse("http://www.baidu.com"), ""));//设置无效url 空
                            Collections.reverse(mImageBeanList);
                            selectPhotoAdapter.notifyDataSetChanged();
                            selectPosition = 0;
                            updateSelectCount();
                            if (configureInfo5.getBackgroundInfo().getCustomInfo() != null) {
                                Bitmap loadBitmap = BitmapUtils.loadBitmapFromUri(getApplicationContext(), configureInfo5.getBackgroundInfo().getCustomInfo().getUri());
                                if (loadBitmap != null) {
                                    useBackgroundOnly = true;
                                    backgroundBitmap = BitmapUtils.scaleBitmap(loadBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                                } else {
                                    backgroundBitmap = BitmapUtils.createBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
                                }
                            }
                        }
                    }
                }
                if (title.equals("透明")) {
                    backgroundBitmap = BitmapUtils.loadBitmapResource(getApplicationContext(), R.mipmap.wd_bg_widget_transparent_default);
                    backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                }
                if (title.equals("  ")) {
                    backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Color.parseColor("#FFFFFF"), Bitmap.Config.ARGB_8888);
                }
            } else {
                int themeColor = backgroundInfo.getDefaultInfo().getSelect();
                backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), themeColor, Bitmap.Config.ARGB_8888);
            }

            // When both layers exist they are scaled to the preview box and merged, unless
            // useBackgroundOnly keeps the photo alone; with one layer missing, the other is used
            // by itself.
            if (backgroundBitmap != null && frontBitmap != null) {
                backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                if (useBackgroundOnly) { //只使用图片
                    mergedBitmap = backgroundBitmap;
                } else {
                    mergedBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);//凑一块
                }
            } else {

                if (backgroundBitmap == null) {
                    frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                } else {
                    backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                }
                mergedBitmap = backgroundBitmap != null ? backgroundBitmap : frontBitmap;
            }
        } else {
            // Without a background choice, missing layers become new bitmaps of the preview size.
            // useBackgroundOnly is still false here from the reset above, so the two layers are
            // always merged.
            if (backgroundBitmap == null) { //默认背景图
                backgroundBitmap = BitmapUtils.createBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
            }
            if (frontBitmap == null) {
                frontBitmap = BitmapUtils.createBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
            }
            backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
            frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());


            if (useBackgroundOnly) {
                mergedBitmap = backgroundBitmap;
            } else {
                mergedBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);//凑一块
            }
        }

        //渐变边框
        if (hasWindowFocus) {
            if (null != borderColors) {

                if (backgroundBitmap != null) {
                    Bitmap gradientBitmap = BitmapUtils.createGradientBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), borderColors);

                    cachedBitmap = gradientBitmap;
                    cachedBitmap = BitmapUtils.applyPorterDuffMode(cachedBitmap, ScreenAdapter.dpToPx(6), ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_OUT);
                }
            } else {
                if (backgroundBitmap != null) {
                    if (cachedBitmap == null) {
                        cachedBitmap = BitmapUtils.createBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
                    }

                }
            }
        }

        // The border layer, frame or gradient, is merged with the composed image whenever both
        // exist.
        if (mergedBitmap != null && cachedBitmap != null) {
            if(useBackgroundOnly){
                mergedBitmap = BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
            }else {
                mergedBitmap = BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
            }
        }


        if (mergedBitmap != null) {
            // 适配圆角
            mergedBitmap = BitmapUtils.applyPorterDuffMode(mergedBitmap, 0, ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_IN);
            LogUtils.i("debug->bodyBitmapInfo->width:" + mergedBitmap.getWidth() + ", height:" + mergedBitmap.getHeight());
            persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
        }

        // Text colour goes to labelViews, which is empty for this template, and to calendarView
        // when one exists. A custom colour is used only when it has an action and is selected;
        // otherwise the colour is white.
        if ((configureInfo5.getFontColorInfo() != null)) {
            if (configureInfo5.getFontColorInfo().isCustom()) {
                if (configureInfo5.getFontColorInfo().getCustomInfo().isHasAction() && configureInfo5.getFontColorInfo().isSelect()) {
                    for (TextView textView : labelViews) {
                        textView.setTextColor(configureInfo5.getFontColorInfo().getCustomInfo().getColorValue());
                    }
                } else {
                    for (TextView textView : labelViews) {
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    if (calendarView != null) {
                        calendarView.setUnifiedTextColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white), widgetIndex == 23);
                    }
                }
            } else {
                for (TextView textView : labelViews) {
                    textView.setTextColor(configureInfo5.getFontColorInfo().getDefaultInfo().getSelect());
                }
                if (calendarView != null) {
                    calendarView.setUnifiedTextColor(configureInfo5.getFontColorInfo().getDefaultInfo().getSelect(), widgetIndex == 23);
                }
            }
        }

        // Loads the chosen font from the app's assets on every redraw.
        if (configureInfo5.getFontInfo() != null) {
            AssetManager fontAsset = getAssets();
            Typeface mTypeface1 = Typeface.createFromAsset(fontAsset, configureInfo5.getFontInfo().getPath());
            for (TextView textView : labelViews) {
                textView.setTypeface(mTypeface1);
            }
        }
    }
}
