/*
 * Drives the configuration screen for a zodiac-sign luck widget: it inflates a small or middle
 * preview template chosen by widget size and template id, styles it from the widget data's word
 * colours, fetches today's luck for the selected sign and writes it into the template's views.
 * refreshPreview layers background, front and border bitmaps and sets the result as the preview
 * body's background, while saveWidget stores the bitmaps as files and either updates an existing
 * widget or asks to pin a new one. onCreate must set the binding-backed fields before
 * super.onCreate, inflate a template before applyTemplateStyle, and style before loading the sign,
 * because each step reads views or state set by the one before it. The configuration object
 * configureInfo3 carries the chosen sign, luck result and cached bitmap paths from editing to
 * saving.
 */
package com.syvirio.widget.widgets.configure;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.StatusBarUtils;
import com.syvirio.widget.common.ui.widget.HintDialog;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.PopupTipManager;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.CategoryBean;
import com.syvirio.widget.widgets.bean.ConstellationBean;
import com.syvirio.widget.widgets.bean.DefineTwelveSignBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.SignLuckResult;
import com.syvirio.widget.widgets.databinding.ActivityCalenderConfigureBinding;
import com.syvirio.widget.widgets.dialog.BottomConstellationSelectDialog;
import com.syvirio.widget.widgets.dialog.ImageRecommendDialog;
import com.syvirio.widget.widgets.event.EmptyEvent;
import com.syvirio.widget.widgets.listener.StringResultListener;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.info.helper.CalenderInitFactory;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.syvirio.widget.widgets.view.RatingBar;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ConstellationConfigureActivity extends BaseConfigureActivity implements View.OnClickListener {

    /**
     * Inflated at the start of onCreate; every screen view and the preview host flBody are reached
     * through it.
     */
    private ActivityCalenderConfigureBinding viewBinding;

    /**
     * Used only for template 22 and built lazily in refreshPreview from the first
     * labelViews.length - 8 labels, so font colours reach only those header labels.
     */
    TextView[] headerTextViews;

    /**
     * The config that saveWidget persists. In edit mode onCreate replaces this instance with the
     * one read from the intent, and the luck callback stores the chosen sign and result in its
     * defineTwelveSignBean.
     */
    private CalenderSmallConfigureInfo configureInfo3 = new CalenderSmallConfigureInfo();

    /**
     * The ll_body view of the inflated template, looked up right after inflation; the same view is
     * handed to persistWidgetRecord, which receives the composed preview bitmap.
     */
    ViewGroup bodyContainer;

    /**
     * Set only by templates 73 (small) and 74 (middle), with love at index 0 and summary at index
     * 1; bindSignInfo checks it for null to decide whether to act.
     */
    private SeekBar[] seekBars;

    /**
     * Filled by the small or middle inflate method, and whichever array is filled becomes
     * labelViews.
     */
    private TextView[] smallTemplateTextViews;
    private TextView[] middleTemplateTextViews;

    /**
     * Length depends on the template: 3 for 19, 1 for 20 and 4 for 21 and 22, which is why
     * bindLuckDetails branches on widgetIndex before indexing.
     */
    private RatingBar[] ratingBars;

    /**
     * Each inflate branch puts exactly one icon here, so code reads only index 0; in the fallback
     * branch that icon is iv_weather instead of iv_position.
     */
    private ImageView[] positionIcons;

    /**
     * Obtained from CalenderInitFactory in applyTemplateStyle. Template 19's luck callback calls
     * it, so it must be set before restoreDefaultConstellation triggers the first request.
     */
    private CalenderInitFactory.TwelveSignEvent signEvent;

    /**
     * Updated in onWindowFocusChanged; refreshPreview builds the border layer only while this is
     * true, after flBody has been given its fixed size.
     */
    boolean hasWindowFocus;

    /**
     * 统一设置点击事件
     */
    private void setClickListeners(View... views) {
        // Every view routes to onClick, which tells them apart by view id.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 加载中版模板
     */
    private void inflateMiddleTemplate() {
        // Chooses the layout by template id: 74 uses the _73 layout with two seek bars, 19 and 22
        // use their own layouts with rating bars, and any other id also uses the _73 layout but
        // binds only two labels and the weather icon, with no bars.
        View inflate = null;
        if (widgetIndex == 74) {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_73, null, false);
            middleTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_day_count),
                    inflate.findViewById(R.id.tv_num),
                    inflate.findViewById(R.id.tv_weather),
                    inflate.findViewById(R.id.tv_high)
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_position)
            };
            seekBars = new SeekBar[]{
                    inflate.findViewById(R.id.seek_love),
                    inflate.findViewById(R.id.seek_compre)
            };
        } else if (widgetIndex == 19) {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_19, null, false);
            middleTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_date),
                    inflate.findViewById(R.id.tv_love_title),
                    inflate.findViewById(R.id.tv_money_title),
                    inflate.findViewById(R.id.tv_career_title)
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_position)
            };
            ratingBars = new RatingBar[]{
                    inflate.findViewById(R.id.rb_love),
                    inflate.findViewById(R.id.rb_money),
                    inflate.findViewById(R.id.rb_carrer)
            };
        } else if (widgetIndex == 22) {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_22, null, false);
            // Fourteen labels; bindLuckDetails writes indices 7, 9, 11 and 13 (lucky star,
            // direction, number, colour), and refreshPreview treats the first six as headers.
            middleTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_date),
                    inflate.findViewById(R.id.tv_luck_num_title),
                    inflate.findViewById(R.id.tv_love_title),
                    inflate.findViewById(R.id.tv_money),
                    inflate.findViewById(R.id.tv_career),
                    inflate.findViewById(R.id.tv_luck_title),
                    inflate.findViewById(R.id.tv_luck_star),
                    inflate.findViewById(R.id.tv_luck_position_title),
                    inflate.findViewById(R.id.tv_luck_position),
                    inflate.findViewById(R.id.tv_num_title),
                    inflate.findViewById(R.id.tv_luck_num),
                    inflate.findViewById(R.id.tv_luck_color_title),
                    inflate.findViewById(R.id.tv_color)
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_position)
            };
            ratingBars = new RatingBar[]{
                    inflate.findViewById(R.id.rb_flex),
                    inflate.findViewById(R.id.rb_love),
                    inflate.findViewById(R.id.rb_money),
                    inflate.findViewById(R.id.rb_career)
            };
        } else {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_73, null, false);
            middleTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_day_count)
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_weather)
            };
        }
        // The template is appended to flBody, so onCreate calls exactly one inflate method once; a
        // second call would stack another body.
        viewBinding.flBody.addView(inflate);
        bodyContainer = inflate.findViewById(R.id.ll_body);
        // From here on the template is written through labelViews by index, so the array order
        // above is a contract. bindSignInfo and bindLuckDetails use fixed positions such as 2, 4,
        // 7, 9, 11 and 13.
        labelViews = middleTemplateTextViews;
        // refreshPreview draws the composed bitmap onto this view rather than onto flBody.
        persistWidgetRecord = bodyContainer;
    }

    /**
     * Assumes both seek bars exist and each progress drawable is a LayerDrawable with layers 0
     * (track), 1 (secondary) and 2 (progress). The track and secondary layer take bgColor, the
     * progress layer takes barColor, and SRC mode replaces each layer's pixels with the flat
     * colour. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private void applySeekBarColors(String barColor, String bgColor) {
        //设置第一个SeekBar的进度和背景颜色
        LayerDrawable drawable = (LayerDrawable) seekBars[0].getProgressDrawable();
        Drawable background = drawable.getDrawable(0); // 背景
        Drawable secondaryProgress = drawable.getDrawable(1); // 二级进度
        Drawable progress = drawable.getDrawable(2); // 进度
        // 设置进度和背景颜色
        background.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC);
        secondaryProgress.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC);
        progress.setColorFilter(Color.parseColor(barColor), PorterDuff.Mode.SRC);
        // Redraws the bar so the new filters show without waiting for another change.
        seekBars[0].invalidate();
        //设置第2个SeekBar的进度和背景颜色
        LayerDrawable drawable2 = (LayerDrawable) seekBars[1].getProgressDrawable();
        Drawable background2 = drawable2.getDrawable(0); // 背景
        Drawable secondaryProgress2 = drawable2.getDrawable(1); // 二级进度
        Drawable progress2 = drawable2.getDrawable(2); // 进度
        // 设置进度和背景颜色
        background2.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC);
        secondaryProgress2.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC);
        progress2.setColorFilter(Color.parseColor(barColor), PorterDuff.Mode.SRC);
        seekBars[1].invalidate();
    }

    //加载星座运势
    private void loadSignLuck(String locations, ConstellationBean constellationBean) {
        if (TextUtils.isEmpty(locations)) {
            ToastUtils.showShort("请先选择星座");
            return;
        }
        // 选择框文字超过3个字时不请求运势接口
        if (viewBinding.tvArea.getText().toString().length() > 3) {
            ToastUtils.showShort("请先选择星座");
            return;
        }
        ApiService apiService = ApiServiceProvider.getInstance().createService(ApiService.class);
        RxThreadHelper.getInstance().subscribe(apiService.getStarIndex(locations), new RxSubscriber<Result>(ConstellationConfigureActivity.this) {
            @Override
            public void onNext(Result t) {
                super.onNext(t);
                // Only a non-200 code shows a toast; onFailure below is empty, so transport errors
                // leave the preview unchanged.
                if (t.getCode() == 200) {
                    SignLuckResult signLuckResult = t.getResult(SignLuckResult.class);
                    if (signLuckResult != null) {
                        // Template 19 delegates to signEvent, 20 to 22 use bindLuckDetails, and
                        // 73/74 are handled only by bindSignInfo, which acts when seek bars exist.
                        if (widgetIndex == 19) {
                            signEvent.refreshSignLuck(
                                    positionIcons,
                                    ratingBars,
                                    labelViews,
                                    signLuckResult.today,
                                    constellationBean
                            );
                        } else if (widgetIndex == 20) {

                            bindLuckDetails(signLuckResult.today, constellationBean);

                        } else if (widgetIndex == 21) {
                            bindLuckDetails(signLuckResult.today, constellationBean);
                        } else if (widgetIndex == 22) {
                            bindLuckDetails(signLuckResult.today, constellationBean);

                        }
                        if (signLuckResult.today != null) {
                            bindSignInfo(signLuckResult.today, constellationBean);
                        }
                        //保存数据
                        configureInfo3.defineTwelveSignBean.constellationBean = constellationBean;
                        configureInfo3.defineTwelveSignBean.signLuckResult = signLuckResult;
                    }
                } else {
                    ToastUtils.showShort("星座运势查询失败，请稍后重试！");
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }

        });


    }


    /**
     * 加载小号模板
     */
    private void inflateSmallTemplate() {
        // Same pattern as inflateMiddleTemplate for small widgets: 73 takes seek bars, 19 shares
        // the middle layout, 20 and 21 have their own layouts, and other ids fall back to two
        // labels on the _73 layout. Label order again matches the indices used by bindLuckDetails.
        View inflate = null;
        if (widgetIndex == 73) {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_73, null, false);
            smallTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_day_count),
                    inflate.findViewById(R.id.tv_num),
                    inflate.findViewById(R.id.tv_weather),
                    inflate.findViewById(R.id.tv_high)
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_position)
            };
            seekBars = new SeekBar[]{
                    inflate.findViewById(R.id.seek_love),
                    inflate.findViewById(R.id.seek_compre)
            };
        } else if (widgetIndex == 19) {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_19, null, false);
            smallTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_date),
                    inflate.findViewById(R.id.tv_love_title),
                    inflate.findViewById(R.id.tv_money_title),
                    inflate.findViewById(R.id.tv_career_title)
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_position)
            };
            ratingBars = new RatingBar[]{
                    inflate.findViewById(R.id.rb_love),
                    inflate.findViewById(R.id.rb_money),
                    inflate.findViewById(R.id.rb_carrer)
            };
        } else if (widgetIndex == 20) {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_small_template_id_remote_view_20, null, false);
            // For template 20, index 2 is tv_luck_num and index 4 is tv_luck_position, the two
            // labels bindLuckDetails fills.
            smallTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_luck_num_title),
                    inflate.findViewById(R.id.tv_luck_num),
                    inflate.findViewById(R.id.tv_luck_position_title),
                    inflate.findViewById(R.id.tv_luck_position),
                    inflate.findViewById(R.id.tv_flex),
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_position)
            };
            ratingBars = new RatingBar[]{
                    inflate.findViewById(R.id.rb_flex)
            };
        } else if (widgetIndex == 21) {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_small_template_id_remote_view_21, null, false);
            // Indices 0 and 1 (event type and date) receive the sign name and today's date in
            // bindLuckDetails.
            smallTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_date),
                    inflate.findViewById(R.id.tv_luck_num_title),
                    inflate.findViewById(R.id.tv_luck_position_title),
                    inflate.findViewById(R.id.tv_money),
                    inflate.findViewById(R.id.tv_career),
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_position)
            };
            ratingBars = new RatingBar[]{
                    inflate.findViewById(R.id.rb_flex),
                    inflate.findViewById(R.id.rb_love),
                    inflate.findViewById(R.id.rb_money),
                    inflate.findViewById(R.id.rb_career)
            };
        } else {
            inflate = LayoutInflater.from(this).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_73, null, false);
            smallTemplateTextViews = new TextView[]{
                    inflate.findViewById(R.id.tv_event_type),
                    inflate.findViewById(R.id.tv_day_count)
            };
            positionIcons = new ImageView[]{
                    inflate.findViewById(R.id.iv_weather)
            };
        }
        viewBinding.flBody.addView(inflate);
        bodyContainer = inflate.findViewById(R.id.ll_body);
        labelViews = smallTemplateTextViews;
        persistWidgetRecord = bodyContainer;
    }

    /**
     * Reads the widget's words_color list and returns early if it is null or empty, which also
     * leaves signEvent unset. Entry 0 gives the icon tint, and entry 1 colours the seek bars for
     * templates 73 and 74, so those need at least two entries. With includeBackground it resets
     * typefaces before signEvent applies its fonts, initialises the background and, in edit mode,
     * reloads cached front and border bitmaps.
     */
    private void applyTemplateStyle(int templateIndex, boolean includeBackground) {
        List<HomeWidgetInfo.WordsColorDTO> wordColor = widgetData.getWords_color();
        if (wordColor == null || wordColor.size() < 1) {
            return;
        }
        Log.e("TAG", "看下当前颜色" + wordColor.size());
        for (int i = 0; i < wordColor.size(); i++) {
            Log.e("TAG", "颜色：" + wordColor.get(i).getWord_color() + "," + wordColor.get(i).getWord_bg_color());
        }
        if (templateIndex == 73 || templateIndex == 74) {
            // Reads index 1 without a size check, so for 73 and 74 a one-entry colour list throws
            // IndexOutOfBoundsException.
            applySeekBarColors(wordColor.get(1).getWord_color(), wordColor.get(1).getWord_bg_color());
        }
        int textColor = Color.parseColor(wordColor.get(0).getWord_color());
        setIconTint(textColor);

        // Fetched on every call so the event matches the current template id and config object.
        signEvent = CalenderInitFactory.getSignEvent(templateIndex, configureInfo3);
        //需要时重置字体并初始化背景
        if (includeBackground) {
            // Typefaces go back to the default first so fonts left over from an earlier choice do
            // not survive a reset.
            if (this.labelViews != null && this.labelViews.length > 0) {
                for (TextView textView : this.labelViews) {
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
            signEvent.initFont(wordColor, this.labelViews);
            // In edit mode with a saved background, the stored background is kept by passing a
            // null image, and an album photo is skipped here because refreshPreview loads it from
            // its uri. Without a saved background the widget's default image URL is used.
            if (isEditMode && configureInfo3.getBackgroundInfo() != null) {
                if (!configureInfo3.getBackgroundInfo().isCustom()) {
                    signEvent.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                } else {
                    //判断是否 相册名称
                    if (configureInfo3.getBackgroundInfo().isCustom() && !configureInfo3.getBackgroundInfo().getCustomInfo().getTitle().equals("相册")) {
                        signEvent.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                    }
                }
            } else {
                signEvent.initBackground(widgetData.getWidget_background_image(), backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
            }
            // Edit mode restores the front and border bitmaps from the paths that saveWidget wrote
            // earlier.
            if (isEditMode) {
                if (configureInfo3.cacheFrontBitmapUrl != null) {
                    frontBitmap = WidgetUtils.loadPhotoBitmap(configureInfo3.cacheFrontBitmapUrl);
                }
                if (configureInfo3.cacheBorderBitmapUrl != null) {
                    cachedBitmap = WidgetUtils.loadPhotoBitmap(configureInfo3.cacheBorderBitmapUrl);
                }
            }
        }
    }

    //编辑模式下刷新预览
    private void refreshPreviewIfCustom() {
        // refreshPreview sizes every bitmap from flBody's width and height, which stay zero until
        // layout, so onCreate schedules this 180 ms later and only edit mode, which has saved
        // choices to show, redraws.
        if (isEditMode) {
            refreshPreview();
        }
    }

    /**
     * Hides the time rows and shows the sign picker row. Picking a sign writes its name into
     * tvArea before loadSignLuck runs, because loadSignLuck checks that text's length.
     */
    private void initView() {
        viewBinding.tvTimeTitle.setVisibility(View.GONE);
        viewBinding.linTimeTitle.setVisibility(View.GONE);
        viewBinding.linArea.setVisibility(View.VISIBLE);
        viewBinding.tvFirstTitle.setText("星座选择");
        viewBinding.tvArea.setText("请选择星座");
        viewBinding.tvEnd.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                viewBinding.tvEnd.setVisibility(View.GONE);
                viewBinding.linLayout.setVisibility(View.VISIBLE);
            }
        });
        //星座选择
        viewBinding.linArea.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                new BottomConstellationSelectDialog(mContext, viewBinding.tvArea.getText().toString())
                        .setOnConstellationSelectListener(new BottomConstellationSelectDialog.OnConstellationSelectListener() {
                            @Override
                            public void onConstellationSelected(ConstellationBean bean) {
                                viewBinding.tvArea.setText(bean.sign);
                                loadSignLuck(bean.pinyin, bean);
                            }
                        });

            }
        });
    }

    /**
     * 请求刷新通知
     */
    private static void postRefreshEvent() {
        // Static, so it can be passed as a method reference to postDelayed without holding the
        // activity.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEvent());
    }

    /**
     * 关闭当前页面
     */
    private void closeActivity() {
        finish();
    }

    /**
     * 恢复配置到默认状态
     */
    private void resetConfiguration() {
        // Called only from the create-mode reset button. It restores the default background URL,
        // resets the choice lists and clears every style selection. It then restyles the template.
        // cachedBitmap is cleared after applyTemplateStyle so no border layer survives the reset.
        configureInfo3.widget_background_image = widgetData.getWidget_background_image();
        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
        composePreview.setInfos(DataConfigureActivity.createFontInfos());
        fontColorAdapter.setInfos(DataConfigureActivity.createFontColorInfos());
        borderAdapter.setInfos(DataConfigureActivity.createBorderInfos());
        configureInfo3.setBackgroundInfo(null);
        configureInfo3.setFontInfo(null);
        configureInfo3.setFontColorInfo(null);
        configureInfo3.setBorderInfo(null);
        borderColors = null;
        useBackgroundOnly = false;
        applyTemplateStyle(widgetIndex, true);
        cachedBitmap = null;
    }

    /**
     * type 1 saves as a new widget and any other value updates the current one. For example,
     * tvReload in edit mode calls saveWidget(0) and tvSave calls saveWidget(1). Current bitmaps
     * are written to files and their paths stored in configureInfo3 before saveConfigure.
     */
    private void saveWidget(int type) {
        // The fixed id 142 goes to the app widget id; the widget id keeps the widget_sn.
        configureInfo3.setAppWidgetId(142);

        configureInfo3.width = backgroundWidth;
        configureInfo3.height = backgroundHeight;

        if (backgroundBitmap != null)
            configureInfo3.cacheBackgroundBitmapUrl = WidgetUtils.savePhotoWithName(backgroundBitmap, "background");
        // When only the background is used, the front path is cleared even if a front bitmap
        // exists, so a reload draws no front layer.
        if (frontBitmap != null && !useBackgroundOnly)
            configureInfo3.cacheFrontBitmapUrl = WidgetUtils.savePhotoWithName(frontBitmap, "front");

        if (useBackgroundOnly) {
            configureInfo3.cacheFrontBitmapUrl = null;
        }
        if (cachedBitmap != null)
            configureInfo3.cacheBorderBitmapUrl = WidgetUtils.savePhotoWithName(cachedBitmap, "border");

        // For type 1 the system widget id becomes -1 and the flow goes on to pinning; otherwise
        // the existing system id is kept and updated.
        isEditMode = type != 1;
        if (type == 1) configureInfo3.setSystemAppWidgetId(-1);
        else configureInfo3.setSystemAppWidgetId(systemWidgetId);

        saveConfigure(configureInfo3);

        // The update path updates the widget, then posts the refresh after 300 ms and closes the page
        // after 1600 ms.
        if (isEditMode) {
            sendWidgetUpdate(configureInfo3.getSystemAppWidgetId());
            PopupTipManager.getInstance().show("更新组件中，请去桌面查看！");
            viewBinding.tvArea.postDelayed(ConstellationConfigureActivity::postRefreshEvent, 300);
            // Edit mode is recomputed from initEditMode once the update has been sent.
            isEditMode = initEditMode();
            // 提交时退出
            viewBinding.tvEnd.postDelayed(this::closeActivity, 1600);
            return;
        }

        // Below Android 8.0 (API 26) only a hint dialog is shown, and its callbacks do nothing;
        // pinning is attempted only from API 26 upward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            bottomDialog = new HintDialog(ConstellationConfigureActivity.this, new HintDialog.ActionDialogListener() {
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
        rxPermissions.n(Manifest.permission.INSTALL_SHORTCUT)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // requestPinWidget runs only when the callback receives true. Otherwise
                        // nothing happens.
                        if (granted) {
                            requestPinWidget();
                        }
                    }
                });
    }


    /**
     * 恢复默认星座设置
     */
    private void restoreDefaultConstellation() {
        // Edit mode restores the saved sign if one exists and requests fresh luck for it. Create
        // mode defaults to Cancer ("巨蟹座", key "juxie").
        if (isEditMode) {// 编辑模式
            if (configureInfo3.defineTwelveSignBean.constellationBean != null) {
                // An empty saved sign leaves tvArea blank, which passes the length guard in
                // loadSignLuck.
                viewBinding.tvArea.setText(TextUtils.isEmpty(configureInfo3.defineTwelveSignBean.constellationBean.sign) ? "" : configureInfo3.defineTwelveSignBean.constellationBean.sign);
                loadSignLuck(configureInfo3.defineTwelveSignBean.constellationBean.pinyin, configureInfo3.defineTwelveSignBean.constellationBean);
            }
        } else {//创建模式
            viewBinding.tvArea.setText("巨蟹座");
            //加载巨蟹座运势
            loadSignLuck("juxie", new ConstellationBean(R.mipmap.ic_white_cancer, R.mipmap.ic_cancer, "巨蟹座", "06/22 ~ 07/22", "juxie"));
        }
    }

    /**
     * Only the first icon is tinted; every template binds exactly one.
     */
    private void setIconTint(int tintColor) {
        if (positionIcons != null && positionIcons.length > 0) {
            positionIcons[0].setColorFilter(tintColor);
        }
    }

    // 基础信息绑定
    @SuppressLint("SetTextI18n")
    private void bindSignInfo(SignLuckResult.SignResult details, ConstellationBean bean) {
        // Acts only when seek bars exist (templates 73 and 74). Star ratings are scaled by 20, so
        // a love_star of "4" sets progress 80, and labels 0 and 2 receive the sign name and lucky
        // number.
        if (seekBars != null && seekBars.length > 0) {
            seekBars[0].setProgress(NumberUtils.parseInt(details.luck_star.love_star) * 20);//爱情
            seekBars[1].setProgress(NumberUtils.parseInt(details.luck_star.summary_star) * 20);//综合
            labelViews[2].setText("" + details.info.lucky_num);
            labelViews[0].setText(bean.sign);
            positionIcons[0].setImageResource(bean.defaultIcon);
        }

    }

    @SuppressLint("SetTextI18n")
    private void bindLuckDetails(SignLuckResult.SignResult details, ConstellationBean bean) {
        // Template 20 fills its single rating bar and labels 2 and 4. Templates 21 and 22 fill the
        // sign, date and four rating bars in the order summary, love, money and work, matching
        // rb_flex, rb_love, rb_money and rb_career. Template 22 also fills labels 7, 9, 11 and 13.
        if (details == null) return;

        if (widgetIndex == 20) {
            ratingBars[0].setStartNumber(NumberUtils.parseInt(details.luck_star.summary_star));//总运
            positionIcons[0].setImageResource(bean.defaultIcon);
            labelViews[2].setText(details.info.lucky_num);
            labelViews[4].setText(details.info.lucky_direction);
        } else if (widgetIndex == 21 || widgetIndex == 22) {
            labelViews[0].setText(bean.sign);
            // The "MM/dd" pattern formats 5 July as "07/05".
            labelViews[1].setText(DateUtils.formatTime(System.currentTimeMillis(), "MM/dd"));
            positionIcons[0].setImageResource(bean.defaultIcon);

            ratingBars[0].setStartNumber(NumberUtils.parseInt(details.luck_star.summary_star));//总运
            ratingBars[1].setStartNumber(NumberUtils.parseInt(details.luck_star.love_star));//爱情
            ratingBars[2].setStartNumber(NumberUtils.parseInt(details.luck_star.money_star));//财运
            ratingBars[3].setStartNumber(NumberUtils.parseInt(details.luck_star.work_star));//事业

            if (widgetIndex == 22) {
                labelViews[7].setText(details.info.grxz);
                labelViews[9].setText(details.info.lucky_direction);
                labelViews[11].setText(details.info.lucky_num);
                labelViews[13].setText(details.info.lucky_color);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A fast repeat click is dropped before any branch runs. The branches are independent ifs,
        // so only the id test picks the action.
        int id = v.getId();
        if (UriUtils.isFastClick(getApplicationContext())) return;
        if (id == viewBinding.ivBack.getId()) {
            onBackPressed();
        }
        if (id == viewBinding.ivDown.getId()) {
        }

        if (id == viewBinding.tvPictureRecommend.getId()) { //图片推荐
            // The recommendation dialog opens only when category data has been cached under
            // PHOTO_RECOMMEND_DATA; otherwise the tap does nothing.
            List<CategoryBean> categoryBeans = SharedPrefs.create2().getList("PHOTO_RECOMMEND_DATA", CategoryBean.class);
            if (categoryBeans != null) {
                //屏幕高度 - 状态栏高度 - 44dp - 180dp - 47dp
                float maxHeight = (float) (ScreenAdapter.screenHeight - StatusBarUtils.getStatusBarHeight(mContext)) - ScreenAdapter.dpToPx(44) - ScreenAdapter.dpToPx(180) - ScreenAdapter.dpToPx(47);

                new ImageRecommendDialog(ScreenAdapter.pxToDp(maxHeight), this, mContext, categoryBeans, widgetData.getWidget_sn() + "", widgetType, new StringResultListener() {
                    @Override
                    public void onResult(String str) {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.showShort("图片链接不存在，请选择其他图片");
                            return;
                        }
                        // A recommended image is used as background only. It loads asynchronously
                        // through bitmapHandler, the background selection and its list are reset
                        // so no swatch stays selected, and the URL is kept for saving.
                        useBackgroundOnly = true;
                        BitmapUtils.loadImageInto(Utils.getApp().getApplicationContext(), str, bitmapHandler, backgroundMsg);
                        if (configureInfo3.getBackgroundInfo() != null) {
                            configureInfo3.setBackgroundInfo(null);
                        }
                        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
                        configureInfo3.widget_background_image = str;
                    }
                });
            }
        }

        // In edit mode this button saves an update, and in create mode it resets the
        // configuration.
        if (id == viewBinding.tvReload.getId()) {//编辑：保存更新、创建：重置
            if (isEditMode) {
                saveWidget(0);
            } else {
                resetConfiguration();
            }
        }

        if (id == viewBinding.tvSave.getId()) {//保存为新组件
            saveWidget(1);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding and the four recycler fields are assigned before super.onCreate, so they are
        // already set when the base class's onCreate runs.
        viewBinding = ActivityCalenderConfigureBinding.inflate(getLayoutInflater());
        backgroundRecycler = viewBinding.rvBackground;
        fontRecycler = viewBinding.rvFont;
        fontColorRecycler = viewBinding.rvFontColor;
        borderRecycler = viewBinding.rvBorder;
        super.onCreate(savedInstanceState);
        // If the base onCreate has already called finish, nothing else is set up.
        if (isFinishing()) return;
        setContentView(viewBinding.getRoot());
        // These setters shape the create-mode object; in edit mode configureInfo3 is replaced
        // below by the config read from the intent.
        configureInfo3.setDataDTO(widgetData);
        viewBinding.tvTitle.setText(widgetData.getWidget_name());
        pinWidgetId = widgetData.getWidget_sn();
        widgetIndex = widgetData.getTemplate_id();
        configureInfo3.setWidgetId(pinWidgetId);
        configureInfo3.setTemplateId(widgetIndex);
        //获取创建和保存按钮
        addToDesktopButton = viewBinding.tvSave;
        saveButton = viewBinding.tvReload;
        // 检查配置是否是编辑状态
        isEditMode = initEditMode();
        if (isEditMode) {
            configureInfo3 = readConfigFromIntent();
        } else {
            // 新建配置时，初始化星座数据
            configureInfo3.defineTwelveSignBean = new DefineTwelveSignBean();
        }
        setConfigureInfo(configureInfo3);
        initView();

        setClickListeners(
                viewBinding.ivBack,
                viewBinding.ivDown,
                viewBinding.tvTwelve,
                viewBinding.tvTwentyFour,
                viewBinding.tvPictureRecommend,
                viewBinding.tvReload,
                viewBinding.tvSave
        );

        // widgetType 1 is the small widget; every other value uses the middle template.
        if (widgetType == 1) {
            inflateSmallTemplate();
        } else {
            inflateMiddleTemplate();
        }
        // Must follow inflation because it tints positionIcons, colours seekBars, sets fonts on
        // labelViews and creates signEvent, which the sign restore below needs for template 19.
        applyTemplateStyle(widgetIndex, true);

        //重置默认星座
        restoreDefaultConstellation();

        //编辑模式下刷新预览
        viewBinding.flBody.postDelayed(ConstellationConfigureActivity.this::refreshPreviewIfCustom, 180);
        adContainer = viewBinding.viewAdExpanding;
        scrollView = viewBinding.svView;

        // Runs after adContainer and scrollView are set.
        requestInterstitialAd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The preview gets a fixed size on focus: 155×155 dp for small, 300×155 dp for middle and
        // 329 dp wide for template 22. At density 3, 155 dp is 465 px.
        if (hasFocus) {
            // 获取 viewBinding.flBody 布局参数，修改宽高
            ViewGroup.LayoutParams layoutParams = viewBinding.flBody.getLayoutParams();
            if (widgetType == 1) {//小号 155*155
                layoutParams.width = ScreenAdapter.dpToPx(155);
            } else {//中号 300*155
                layoutParams.width = ScreenAdapter.dpToPx(widgetIndex == 22 ? 329 : 300);
            }

            layoutParams.height = ScreenAdapter.dpToPx(155);
            // 设置新的布局参数
            viewBinding.flBody.setLayoutParams(layoutParams);

        }
        // Recorded after resizing, so refreshPreview builds the border layer only once the new
        // size is requested.
        hasWindowFocus = hasFocus;
    }

    @Override
    protected void refreshPreview() {

        // A background-only image from a previous pass drops the front layer, and the flag is
        // cleared so only the album branch below can set it again.
        if (useBackgroundOnly) {
            frontBitmap = null;
        }
        useBackgroundOnly = false;

        if (configureInfo3.getBackgroundInfo() != null) {//选择
            WidgetBackgroundInfo backgroundInfo1 = configureInfo3.getBackgroundInfo();
            if (backgroundInfo1.isCustom()) {//照片 与自定义
                String str = backgroundInfo1.getCustomInfo().getTitle();
                if (str.equals("相册")) {
                    // A photo that loads becomes the only layer; if loading fails, a transparent
                    // bitmap of the preview size is used instead.
                    Bitmap bitmap1 = BitmapUtils.loadBitmapFromUri(this.getApplicationContext(), configureInfo3.getBackgroundInfo().getCustomInfo().getUri());
                    if (bitmap1 != null) {
                        useBackgroundOnly = true;
                        backgroundBitmap = bitmap1;
                        backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight());
                    } else {
                        backgroundBitmap = BitmapUtils.createTransparentBitmap(viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                }
                if (str.equals("透明")) {
                    backgroundBitmap = BitmapUtils.loadBitmapFromResource(this.getApplicationContext(), R.mipmap.wd_bg_widget_transparent_default);
                    backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight());
                }
                if (str.equals("  ")) {
                    backgroundBitmap = BitmapUtils.createColorBitmap(viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight(), Color.parseColor("#FFFFFF"), Bitmap.Config.ARGB_8888);
                }
            } else {//非自定义
                // For a preset swatch, the selected colour int fills a bitmap of the preview size.
                int colorInt = backgroundInfo1.getDefaultInfo().getSelect();
                backgroundBitmap = BitmapUtils.createColorBitmap(viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight(), colorInt, Bitmap.Config.ARGB_8888);
            }
            // With both layers, each is scaled to the preview before merging; with only a front
            // layer, it is used alone; otherwise the background is used, falling back to the front
            // if scaling returned null.
            if (backgroundBitmap != null && frontBitmap != null) {
                backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight());
                frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight());
                if (useBackgroundOnly) {
                    mergedBitmap = backgroundBitmap;
                } else {
                    mergedBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);
                }
            } else if (backgroundBitmap == null) {
                frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight());
                mergedBitmap = frontBitmap;
            } else {
                backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight());
                mergedBitmap = backgroundBitmap == null ? frontBitmap : backgroundBitmap;
            }
        } else {
            // With no selection, missing layers become transparent bitmaps so the merge always has
            // two inputs.
            if (backgroundBitmap == null) {
                backgroundBitmap = BitmapUtils.createTransparentBitmap(viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
            }
            if (frontBitmap == null) {
                frontBitmap = BitmapUtils.createTransparentBitmap(viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
            }
            backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight());
            frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight());
            if (useBackgroundOnly) {
                mergedBitmap = backgroundBitmap;
            } else {
                mergedBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);
            }
        }
        // With border colours set, a gradient bitmap is cut with SRC_OUT. Without them, a
        // transparent border is created only if none exists, so a border reloaded in
        // applyTemplateStyle is kept.
        if (hasWindowFocus) {
            if (borderColors != null) {
                if (backgroundBitmap != null) {
                    cachedBitmap = BitmapUtils.createGradientBitmap(viewBinding.flBody.getWidth(), viewBinding.flBody.getHeight(), borderColors);
                    cachedBitmap = BitmapUtils.applyXfermode(cachedBitmap, ScreenAdapter.dpToPx(6), ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_OUT);
                }
            } else {
                if (backgroundBitmap != null) {
                    int width = viewBinding.flBody.getWidth();
                    int height = viewBinding.flBody.getHeight();
                    if (cachedBitmap == null) {
                        cachedBitmap = BitmapUtils.createTransparentBitmap(width, height, Bitmap.Config.ARGB_8888);
                    }
                }
            }
        }

        if (mergedBitmap != null) {
            if (cachedBitmap != null) {
                if (useBackgroundOnly) {
                    mergedBitmap = BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
                } else {
                    mergedBitmap = BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
                }
            }
            // SRC_IN with radius argument 13 dp clips the merged image to the preview shape.
            mergedBitmap = BitmapUtils.applyXfermode(mergedBitmap, 0, ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_IN);
            LogUtils.i("debug->bodyBitmapInfo->width:" + mergedBitmap.getWidth() + ", height:" + mergedBitmap.getHeight());
            persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
        }
        if (widgetIndex == 22) { //组件皮肤修改
            if (headerTextViews == null || headerTextViews.length == 0) {
                // For template 22, 14 labels minus 8 gives 6 header labels, indices 0 to 5, and
                // only they take the chosen text colour.
                headerTextViews = new TextView[labelViews.length - 8];
                for (int i = 0; i < headerTextViews.length; i++) {
                    headerTextViews[i] = labelViews[i];
                }
            }
        }
        //文字颜色
        if (configureInfo3.getFontColorInfo() != null) {
            // A custom colour that is selected and has an action is applied. Any other custom
            // choice falls back to white, and a preset swatch applies its selected colour. The
            // same colour tints the icon.
            if (configureInfo3.getFontColorInfo().isCustom()) {
                //textView
                if (configureInfo3.getFontColorInfo().getCustomInfo().isHasAction() && configureInfo3.getFontColorInfo().isSelect()) {
                    TextView[] textViews = widgetIndex == 22 ? headerTextViews : labelViews;
                    for (TextView textView : textViews) {
                        textView.setTextColor(configureInfo3.getFontColorInfo().getCustomInfo().getColorValue());
                    }
                    setIconTint(configureInfo3.getFontColorInfo().getCustomInfo().getColorValue());
                } else {
                    TextView[] textViews = widgetIndex == 22 ? headerTextViews : labelViews;
                    for (TextView textView : textViews) {
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    setIconTint(Color.WHITE);
                    if (calendarView != null) {
                        calendarView.setUnifiedTextColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white), widgetIndex == 23);
                    }
                }
            } else {
                //textView
                {
                    TextView[] textViews = widgetIndex == 22 ? headerTextViews : labelViews;
                    for (TextView textView : textViews) {
                        textView.setTextColor(configureInfo3.getFontColorInfo().getDefaultInfo().getSelect());
                    }
                    setIconTint(configureInfo3.getFontColorInfo().getDefaultInfo().getSelect());
                    if (calendarView != null) {
                        calendarView.setUnifiedTextColor(configureInfo3.getFontColorInfo().getDefaultInfo().getSelect(), widgetIndex == 23);
                    }
                }
            }
        }
        //字体
        if (configureInfo3.getFontInfo() != null) {
            // The chosen font is loaded from assets by path and applied to every label, including
            // template 22's non-header labels.
            Typeface customTypeface = Typeface.createFromAsset(getAssets(), configureInfo3.getFontInfo().getPath());
            for (TextView textView : labelViews) {
                textView.setTypeface(customTypeface);
            }
        }

    }


}
