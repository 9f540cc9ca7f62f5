/*
 * Runs the configuration screen for a calendar or clock home-screen widget: it inflates one
 * preview template into flBody, chosen by widgetType (1 means small) and the template id in
 * widgetIndex, then styles it from widgetData's word colours and the options held in configInfo.
 * onCreate must inflate the template before updateTwentyFourToggle, because applyCalenderStyle and
 * refreshPreview both work on the labelViews and persistWidgetRecord fields that inflation sets.
 * refreshPreview builds background, front and border bitmaps at flBody's size and merges them onto
 * the template's ll_body. saveWidget writes those bitmaps to files, stores configInfo, then either
 * updates an existing widget and closes, or asks to pin a new one.
 */
package com.syvirio.widget.widgets.configure;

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
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.ui.widget.HintDialog;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.StatusBarUtils;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.PopupTipManager;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.CategoryBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.databinding.ActivityCalenderConfigureBinding;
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

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Handles clicks on its own header and bottom controls through onClick, while option lists and
 * bitmap fields come from BaseConfigureActivity.
 */
public class CalenderConfigureActivity extends BaseConfigureActivity implements View.OnClickListener {
	/**
	 * Holds every choice the user makes plus the saved bitmap paths; in edit mode onCreate
	 * replaces this instance with the one read from the intent before handing it to
	 * setConfigureInfo.
	 */
	CalenderSmallConfigureInfo configInfo = new CalenderSmallConfigureInfo();
	ActivityCalenderConfigureBinding binding;
	// 时间视图
	TextView smallTimeView;
	// 大布局显示 时间，日期，星期，以及部分
	TextView[] middleTextViews;
	//二十四小时状态
	boolean is24Hour;
	// 小布局展示
	ViewGroup smallBody;
	// 大布局展示
	ViewGroup middleBody;
	//小布局
	TextView[] smallTextViews;
	/**
	 * Tracks window focus so that refreshPreview creates a border bitmap only while the window is
	 * focused.
	 */
	boolean windowFocused;

	/**
	 * Runs last in onCreate, after updateTwentyFourToggle. In edit mode the two image fields below
	 * are therefore set from widgetData even though configInfo came from the intent.
	 */
	private void setupInitialState() {
		binding.tvEnd.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onSafeClick(@NonNull View v) {
				binding.tvEnd.setVisibility(View.GONE);
				binding.linLayout.setVisibility(View.VISIBLE);
			}
		});
		configInfo.widget_background_image = widgetData.getWidget_background_image();
		configInfo.material_image = widgetData.getMaterial_image();

		// Templates 23 and 25 show a full month grid, so the time-title row and its divider are
		// hidden and the option area is shown directly with 7 dp of top padding.
		if (widgetIndex == 23 || widgetIndex == 25) {
			binding.icLine.setVisibility(View.GONE);
			binding.tvTimeTitle.setVisibility(View.GONE);
			binding.linTimeTitle.setVisibility(View.GONE);
			binding.tvEnd.setVisibility(View.GONE);
			binding.linLayout.setVisibility(View.VISIBLE);
			binding.linLayout.setPadding(0, ScreenAdapter.dpToPx(7), 0, 0);
		}
	}

	/**
	 * Every view passed here is routed to this activity's onClick, which tells them apart by id.
	 */
	private void setClickListeners(View... views) {
		for (View view : views) {
			view.setOnClickListener(this);
		}
	}

	/**
	 * Template ids 27 to 31 each have their own small layout; any other id uses
	 * wd_calender_child_small. The array order is what initFont and initTime receive. For 29 and
	 * 31 the third entry must be a TextClock, or the cast in applyCalenderStyle throws.
	 */
	private void inflateSmallLayout() {
		View child;

		if (widgetIndex == 27) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_model_calender_small_template_27, null, false);
			smallTextViews = new TextView[]{child.findViewById(R.id.tv_time),
					(TextView) child.findViewById(R.id.tv_day),
					(TextView) child.findViewById(R.id.tv_week)
			};
			smallTimeView = child.findViewById(R.id.tv_time);
		} else if (widgetIndex == 28) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_model_calender_small_template_28, null, false);
			smallTextViews = new TextView[]{child.findViewById(R.id.tv_time_hour),
					(TextView) child.findViewById(R.id.tv_time_min),
					(TextView) child.findViewById(R.id.tv_weak),
					(TextView) child.findViewById(R.id.tv_day)
			};
		} else if (widgetIndex == 29) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_calendar_market_small_template_id_29, null, false);
			smallTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_day),
					(TextView) child.findViewById(R.id.tv_week),
					(TextView) child.findViewById(R.id.tv_time),
					(TextView) child.findViewById(R.id.tv_time_twenty_four)
			};
		} else if (widgetIndex == 30) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_model_calender_small_template_30, null, false);
			smallTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_date),
					(TextView) child.findViewById(R.id.tv_day),
					(TextView) child.findViewById(R.id.tv_lunar),
					(TextView) child.findViewById(R.id.tv_time)
			};
		} else if (widgetIndex == 31) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_calendar_market_small_template_id_31, null, false);
			smallTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_day),
					(TextView) child.findViewById(R.id.tv_week),
					(TextView) child.findViewById(R.id.tv_time),
					(TextView) child.findViewById(R.id.tv_time_twenty_four)
			};
		} else {
			child = LayoutInflater.from(this).inflate(R.layout.wd_calender_child_small, null, false);
			smallTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_day),
					(TextView) child.findViewById(R.id.tv_time),
					(TextView) child.findViewById(R.id.tv_week)
			};
		}
		// The inflated template must contain an ll_body view, because that view receives the
		// merged preview bitmap.
		binding.flBody.addView(child);
		smallBody = child.findViewById(R.id.ll_body);
		// refreshPreview recolours and re-fonts labelViews and paints the merged bitmap onto
		// persistWidgetRecord (ll_body).
		labelViews = smallTextViews;
		// prepareSmallLayout has an empty body, so only the assignment that follows completes the
		// small setup.
		prepareSmallLayout();
		persistWidgetRecord = smallBody;
	}



	private void prepareSmallLayout() {
	}

	/**
	 * Middle-size templates 6, 23, 24, 25 and 26 have their own layouts; any other id falls back
	 * to the small template 31 layout with a three-view label array. Only 23 and 25 set
	 * calendarView, which is why later colouring checks it for null.
	 */
	private void inflateMiddleLayout() {
		View child;
		if (widgetIndex == 6) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_calendar_market_middle, null, false);
			middleTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_time),
					(TextView) child.findViewById(R.id.tv_day),
					(TextView) child.findViewById(R.id.tv_partition),
					(TextView) child.findViewById(R.id.tv_week),
			};
		} else if (widgetIndex == 23) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_calendar_market_middle_template_id_23, null, false);
			middleTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_month)
			};
			calendarView = child.findViewById(R.id.calendar_view);
		} else if (widgetIndex == 24) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_model_calender_middle_template_24, null, false);
			middleTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_date),
					(TextView) child.findViewById(R.id.tv_day),
					(TextView) child.findViewById(R.id.tv_lunar_year),
					(TextView) child.findViewById(R.id.tv_lunar_day),
			};
		} else if (widgetIndex == 25) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_calendar_market_middle_template_id_25, null, false);
			middleTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_month)
			};
			calendarView = child.findViewById(R.id.calendar_view);
		} else if (widgetIndex == 26) {
			child = LayoutInflater.from(this).inflate(R.layout.wd_model_calender_middle_template_26, null, false);
			middleTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_week),
					(TextView) child.findViewById(R.id.tv_time),
			};
		} else {
			child = LayoutInflater.from(this).inflate(R.layout.wd_calendar_market_small_template_id_31, null, false);
			middleTextViews = new TextView[]{(TextView) child.findViewById(R.id.tv_day),
					(TextView) child.findViewById(R.id.tv_time),
					(TextView) child.findViewById(R.id.tv_week),
			};
		}
		binding.flBody.addView(child);
		middleBody = child.findViewById(R.id.ll_body);
		labelViews = middleTextViews;
		persistWidgetRecord = middleBody;
	}

	/**
	 * Styles the selected option white on dark and the other gray, stores the choice in
	 * configInfo, then reapplies the style. Example: tapping tvTwelve sets is24Hour to false, so
	 * tvTwelve turns dark, configInfo becomes 12-hour, and applyCalenderStyle(widgetIndex, false)
	 * re-runs only initTime and the calendar colours.
	 */
	private void updateTwentyFourToggle(boolean initColors) {
		if (is24Hour) {
			binding.tvTwelve.setTextColor(Color.parseColor("#8A8F99"));
			binding.tvTwelve.setBackgroundResource(R.drawable.wd_bg_gray_f5f6f7_angle_8);
			binding.tvTwentyFour.setTextColor(Color.parseColor("#FFFFFF"));
			binding.tvTwentyFour.setBackgroundResource(R.drawable.wd_bg_black_2e3033_angle_8);
		} else {
			binding.tvTwelve.setTextColor(Color.parseColor("#FFFFFF"));
			binding.tvTwelve.setBackgroundResource(R.drawable.wd_bg_black_2e3033_angle_8);
			binding.tvTwentyFour.setTextColor(Color.parseColor("#8A8F99"));
			binding.tvTwentyFour.setBackgroundResource(R.drawable.wd_bg_gray_f5f6f7_angle_8);
		}
		configInfo.setTwentyFour(is24Hour);
		applyCalenderStyle(widgetIndex, initColors);
	}

	/**
	 * Returns at once when widgetData has no word colours, so in that case fonts, backgrounds and
	 * time are not initialised at all. initColors true also resets fonts and backgrounds; false
	 * touches only time and calendar colours.
	 */
	private void applyCalenderStyle(int widgetIndex, boolean initColors) {
		final List<HomeWidgetInfo.WordsColorDTO> words_color = widgetData.getWords_color();
		if (null == words_color || 0 >= words_color.size()) return;
		CalenderInitFactory.CalenderInit calender = CalenderInitFactory.getCalender(widgetIndex, configInfo);
		// is24Hour follows the stored 12/24-hour choice, and initTime below receives that value.
		// The toggle's choice reaches configInfo only through setTwentyFour in
		// updateTwentyFourToggle, before this call.
		is24Hour = configInfo.isTwentyFour();
		if (initColors) {
			// Templates 29 and 31 require labelViews[2] to be a TextClock; any other view type
			// makes this cast throw.
			if (widgetIndex == 31 || widgetIndex == 29) {
				TextClock textClock = (TextClock) labelViews[2];
			}
			// Clears any asset font applied earlier by refreshPreview, so a reset back to defaults
			// does not keep the previous typeface.
			if (null != labelViews && labelViews.length > 0) {
				for (TextView textView : labelViews) {
					textView.setTypeface(Typeface.DEFAULT);
				}
			}
			calender.initFont(words_color, labelViews);
			// An edit with a stored background that is not the "相册" custom one passes null as the
			// background image. The "相册" case is decoded from its Uri in refreshPreview instead.
			if (isEditMode && configInfo.getBackgroundInfo() != null) {
				if (!configInfo.getBackgroundInfo().isCustom()) {
					calender.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
				} else if (configInfo.getBackgroundInfo().isCustom() && !configInfo.getBackgroundInfo().getCustomInfo().getTitle().equals("相册")) {
					calender.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
				}
			} else {
				calender.initBackground(widgetData.getWidget_background_image(), backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
			}
			// Reloads the front and border bitmaps from the file paths that saveWidget stored, so
			// an edited widget shows its saved layers again.
			if (isEditMode) {
				String url = configInfo.cacheFrontBitmapUrl;
				if (null != url) {
					frontBitmap = WidgetUtils.loadPhotoBitmap(url);
				}
				url = configInfo.cacheBorderBitmapUrl;
				if (null != url) {
					cachedBitmap = WidgetUtils.loadPhotoBitmap(url);
				}
			}
		}
		calender.initTime(is24Hour, labelViews);
		// The size check allows two entries, but the size-3 lookup needs three. Example: with two
		// colours, week uses index 1, last and next month use 0, select uses 1, then get(-1)
		// throws and the catch leaves the now-month colour and select background unchanged. A
		// malformed colour string is swallowed the same way.
		if (!words_color.isEmpty() && null != calendarView && words_color.size() >= 2) {
			try {
				calendarView.setWeekTextColor(Color.parseColor(words_color.get(1).getWord_color()));
				calendarView.setLastMonthDayTextColor(Color.parseColor(words_color.get(words_color.size() - 2).getWord_color()));
				calendarView.setSelectDayTextColor(Color.parseColor(words_color.get(words_color.size() - 1).getWord_color()));
				calendarView.setNextMonthDayTextColor(Color.parseColor(words_color.get(words_color.size() - 2).getWord_color()));
				calendarView.setNowMonthDayTextColor(Color.parseColor(words_color.get(words_color.size() - 3).getWord_color()));
				calendarView.setSelectBackgroundColor(Color.parseColor(words_color.get(1).getWord_bg_color()), widgetIndex == 23);
			} catch (Exception ignored) {
			}
		}
	}


	/**
	 * The 12/24-hour toggles are handled before the fast-click check, so they respond to every
	 * tap; the other buttons are ignored whenever UriUtils.isFastClick returns true.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();

		if (id == binding.tvTwelve.getId()) {
			is24Hour = false;
			updateTwentyFourToggle(false);

		}
		if (id == binding.tvTwentyFour.getId()) {
			is24Hour = true;
			updateTwentyFourToggle(false);
		}
		if (UriUtils.isFastClick(getApplicationContext())) return;
		if (id == binding.ivBack.getId()) {
			onBackPressed();
		}
		if (id == binding.ivDown.getId()) {
		}
		if (id == binding.tvPictureRecommend.getId()) {
			// The recommendation dialog opens only when a list is stored under
			// PHOTO_RECOMMEND_DATA; a null list makes this tap do nothing.
			List<CategoryBean> listBeans = SharedPrefs.create2().getList("PHOTO_RECOMMEND_DATA", CategoryBean.class);
			if (null != listBeans) {
				// The dialog height is the screen height minus the status bar and 44, 180 and 47
				// dp of fixed bars, converted back to dp. If dpToPx gives 3 px per dp, a 2400 px
				// screen with an 80 px status bar leaves 2400-80-132-540-141 = 1507 px.
				float screenAdapterHeight = (float) (ScreenAdapter.screenHeight - StatusBarUtils.getStatusBarHeight(mContext)) - ScreenAdapter.dpToPx(44) - ScreenAdapter.dpToPx(180) - ScreenAdapter.dpToPx(47);
				new ImageRecommendDialog(ScreenAdapter.pxToDp(screenAdapterHeight), this, mContext, listBeans, widgetData.getWidget_sn() + "", widgetType, new StringResultListener() {
					@Override
					public void onResult(String s) {
						// An empty link from the dialog only shows a toast, and the current
						// background stays as it is.
						if (TextUtils.isEmpty(s)) {
							ToastUtils.showShort("图片链接不存在，请选择其他图片");
							return;
						}
						// The picked image becomes the whole background. refreshPreview drops the
						// front bitmap, and saveWidget stores no front path. Clearing
						// backgroundInfo sends refreshPreview down its no-backgroundInfo branch.
						useBackgroundOnly = true;
						// The image is fetched asynchronously through bitmapHandler with
						// backgroundMsg, so the preview updates only after the load finishes.
						BitmapUtils.loadBitmapAsync(Utils.getApp().getApplicationContext(), s, bitmapHandler, backgroundMsg);
						if (null != configInfo.getBackgroundInfo()) {
							configInfo.setBackgroundInfo(null);
						}
						// Rebuilding the background list keeps the on-screen options in line with
						// configInfo, whose backgroundInfo was just cleared.
						backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
						configInfo.widget_background_image = s;
					}
				});
			}


		}
		// tvReload is the saveButton. In edit mode saveWidget(0) updates the existing widget;
		// otherwise the tap resets every option to its default.
		if (id == binding.tvReload.getId()) {
			if (isEditMode) {
				boolean isSave = false;
				saveWidget(isSave ? 1 : 0);
			} else {
				resetToDefault();
			}
		}
		// tvSave is the addToDesktopButton; saveWidget(1) stores the configuration as a new widget
		// and asks to pin it.
		if (id == binding.tvSave.getId()) {
			saveWidget(1);
		}
	}

	/**
	 * First restores 24-hour mode, then clears every adapter and configInfo selection and
	 * reapplies the full style, so fonts and backgrounds come from widgetData again. Clearing
	 * cachedBitmap lets the next refreshPreview build a fresh empty border.
	 */
	private void resetToDefault() {
		is24Hour = true;
		updateTwentyFourToggle(true);
		configInfo.widget_background_image = widgetData.getWidget_background_image();
		backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
		composePreview.setInfos(DataConfigureActivity.createFontInfos());
		fontColorAdapter.setInfos(DataConfigureActivity.createFontColorInfos());
		borderAdapter.setInfos(DataConfigureActivity.createBorderInfos());
		configInfo.setBackgroundInfo(null);
		configInfo.setFontInfo(null);
		configInfo.setFontColorInfo(null);
		configInfo.setBorderInfo(null);
		borderColors = null;
		applyCalenderStyle(widgetIndex, true);
		useBackgroundOnly = false;
		cachedBitmap = null;
	}


	/**
	 * The four recycler fields are assigned before super.onCreate so they are already set while
	 * the base class's onCreate runs.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		binding = ActivityCalenderConfigureBinding.inflate(getLayoutInflater());
		backgroundRecycler = binding.rvBackground;
		fontRecycler = binding.rvFont;
		fontColorRecycler = binding.rvFontColor;
		borderRecycler = binding.rvBorder;
		super.onCreate(savedInstanceState);
		// The base onCreate may already have finished the activity; in that case the rest of the
		// setup is skipped.
		if (isFinishing()) return;
		setContentView(binding.getRoot());
		configInfo.setDataDTO(widgetData);
		binding.tvTitle.setText(widgetData.getWidget_name());
		pinWidgetId = widgetData.getWidget_sn();
		widgetIndex = widgetData.getTemplate_id();
		configInfo.setWidgetId(pinWidgetId);
		configInfo.setTemplateId(widgetIndex);
		addToDesktopButton = binding.tvSave;
		saveButton = binding.tvReload;
		// In edit mode the stored configuration replaces the default configInfo and supplies the
		// saved 12/24-hour choice.
		isEditMode = initEditMode();
		if (isEditMode) {
			configInfo = readConfigFromIntent();
			is24Hour = configInfo.isTwentyFour();
		}
		// Called after the edit-mode replacement, so the base class receives the configInfo
		// instance that this activity goes on to change.
		setConfigureInfo(configInfo);
		setClickListeners(binding.ivBack, binding.ivDown, binding.tvTwelve, binding.tvTwentyFour,
				binding.tvPictureRecommend, binding.tvReload, binding.tvSave);
		binding.tvTimeTitle.setVisibility(View.GONE);
		binding.linTimeTitle.setVisibility(View.GONE);
		binding.tvEnd.setVisibility(View.GONE);
		binding.linLayout.setVisibility(View.VISIBLE);
		if (widgetType == 1) {
			inflateSmallLayout();
		} else {
			inflateMiddleLayout();
		}
		// A new widget always starts in 24-hour mode; an edited one keeps its stored choice.
		if (!isEditMode) {
			is24Hour = true;
		}
		// Must come after inflation, because applyCalenderStyle uses labelViews and calendarView,
		// which inflation sets.
		updateTwentyFourToggle(true);

		StatusBarUtils.setStatusBar(getWindow(), Color.parseColor("#F5F6F7"), true);

		setupInitialState();

		// refreshPreview sizes every bitmap from flBody's width and height, which are 0 before
		// layout. The 300 ms delay gives the first layout pass time to run.
		binding.flBody.postDelayed(this::refreshPreview, 300L);

		adContainer = binding.viewAd;
		scrollView = binding.svView;

		requestInterstitialAd();
	}

	/**
	 * The preview box is 155 dp tall. It is 155 dp wide for small widgets, 329 dp for calendar
	 * templates 23 and 25, and 300 dp otherwise. windowFocused also gates border creation in
	 * refreshPreview.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			ViewGroup.LayoutParams layoutParams = binding.flBody.getLayoutParams();
			if (widgetType == 1) {
				layoutParams.width = ScreenAdapter.dpToPx(155);
			} else {
				if (widgetIndex == 23 || widgetIndex == 25) {
					layoutParams.width = ScreenAdapter.dpToPx(329);
				} else {
					layoutParams.width = ScreenAdapter.dpToPx(300);
				}
			}

			layoutParams.height = ScreenAdapter.dpToPx(155);
			binding.flBody.setLayoutParams(layoutParams);
		}
		// Stored on both gaining and losing focus, so a border is built only during refreshes that
		// run while the window is focused.
		this.windowFocused = hasFocus;
	}

	@Override
	protected void refreshPreview() {
		// A pending background-only pick, set by the recommendation dialog, drops the front layer.
		// The flag is then cleared and set again below only for an album background that decodes.
		if (useBackgroundOnly) frontBitmap = null;
		useBackgroundOnly = false;
		if (null != configInfo.getBackgroundInfo()) {
			WidgetBackgroundInfo backgroundInfo = configInfo.getBackgroundInfo();
			// Custom backgrounds are matched by title: "相册" decodes the picked Uri, falling back
			// to an empty bitmap if decoding fails; "透明" uses the transparent resource; "  " gives
			// white. Any other custom title leaves backgroundBitmap as it was.
			if (backgroundInfo.isCustom()) {
				String title = backgroundInfo.getCustomInfo().getTitle();
				if (title.equals("相册")) {
					Bitmap bitmap = BitmapUtils.decodeUri(getApplicationContext(), configInfo.getBackgroundInfo().getCustomInfo().getUri());
					if (null != bitmap) {
						useBackgroundOnly = true;
						backgroundBitmap = bitmap;
						backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
					} else {
						backgroundBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
					}
				}
				if (title.equals("透明")) {
					backgroundBitmap = BitmapUtils.decodeResource(getApplicationContext(), R.mipmap.wd_bg_widget_transparent_default);
					backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
				}
				if (title.equals("  ")) {
					backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Color.parseColor("#FFFFFF"), Bitmap.Config.ARGB_8888);
				}
			} else {
				// A preset background is a solid bitmap in the selected colour, sized to flBody.
				int select = backgroundInfo.getDefaultInfo().getSelect();
				backgroundBitmap = BitmapUtils.createColorBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), select, Bitmap.Config.ARGB_8888);
			}

			// With both layers present, each is scaled to flBody; an album background is shown
			// alone, and otherwise the front layer is merged over it.
			if (null != backgroundBitmap && frontBitmap != null) {
				backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
				frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
				if (useBackgroundOnly) {
					mergedBitmap = backgroundBitmap;
				} else {
					mergedBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);
				}
			} else {
				// With only one layer present, that layer is scaled and used as the merged image,
				// preferring the background.
				if (null == backgroundBitmap) {
					frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
				} else {
					backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
				}
				mergedBitmap = null != backgroundBitmap ? backgroundBitmap : frontBitmap;
			}
		} else {
			// Without a background choice, any missing layer is replaced by an empty bitmap, so
			// both layers exist when they are scaled and merged.
			if (null == backgroundBitmap) {
				backgroundBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
			}
			if (null == frontBitmap) {
				frontBitmap = BitmapUtils.createEmptyBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
			}
			backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
			int width = widgetType == 1 ? ScreenAdapter.dpToPx(155) : ScreenAdapter.dpToPx(300);
			int height = ScreenAdapter.dpToPx(155);
			frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
			if (useBackgroundOnly) {
				mergedBitmap = backgroundBitmap;
			} else {
				mergedBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);
			}
		}

		// With border colours, a border bitmap is rebuilt at flBody's size each time. Without
		// them, an empty one is created only if none is cached, which keeps a border reloaded in
		// edit mode.
		if (windowFocused) {
			if (null != borderColors) {
				if (null != backgroundBitmap) {
					cachedBitmap = BitmapUtils.createBorderBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), borderColors);
					cachedBitmap = BitmapUtils.clipRoundCorner(cachedBitmap, ScreenAdapter.dpToPx(6), ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_OUT);
				}
			} else {
				if (null != backgroundBitmap) {
					int width = binding.flBody.getWidth();
					int height = binding.flBody.getHeight();
					if (null == cachedBitmap) {
						cachedBitmap = BitmapUtils.createEmptyBitmap(width, height, Bitmap.Config.ARGB_8888);
					}
				}
			}
		}

		// The border layer is drawn over the merged background and front layers.
		if (null != mergedBitmap && null != cachedBitmap) {
			if (useBackgroundOnly) {
				mergedBitmap = BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
			} else {
				mergedBitmap = BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
			}
		}

		// The final image is clipped to 13 dp rounded corners and set as the background of
		// ll_body, the view held in persistWidgetRecord.
		if (null != mergedBitmap) {
			mergedBitmap = BitmapUtils.clipRoundCorner(mergedBitmap, 0, ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_IN);
			LogUtils.i("debug->bodyBitmapInfo->width:" + (mergedBitmap.getWidth() + ", height:" + mergedBitmap.getHeight()));
			persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
		}
		// A custom colour applies only when it has an action and is selected; any other custom
		// state falls back to white text and a white calendar selection. A preset colour sets both
		// the text and the calendar selection.
		if (null != configInfo.getFontColorInfo()) {
			if (configInfo.getFontColorInfo().isCustom()) {
				if (configInfo.getFontColorInfo().getCustomInfo().isHasAction() && configInfo.getFontColorInfo().isSelect()) {
					for (TextView text : labelViews) {
						text.setTextColor(configInfo.getFontColorInfo().getCustomInfo().getColorValue());
					}
				} else {
					for (TextView text : labelViews) {
						text.setTextColor(Color.parseColor("#FFFFFF"));
					}
					if (null != calendarView) {
						calendarView.setSelectBackgroundColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white), widgetIndex == 23);
					}
				}
			} else {
				for (TextView text : labelViews) {
					text.setTextColor(configInfo.getFontColorInfo().getDefaultInfo().getSelect());
				}
				if (null != calendarView) {
					calendarView.setSelectBackgroundColor(configInfo.getFontColorInfo().getDefaultInfo().getSelect(), widgetIndex == 23);
				}
			}
		}

		// The chosen font is loaded from the app's assets at the stored path and applied to every
		// label, overriding the default set in applyCalenderStyle.
		if (null != configInfo.getFontInfo()) {
			final Typeface typeface = Typeface.createFromAsset(getAssets(), configInfo.getFontInfo().getPath());
			for (TextView text : labelViews) {
				text.setTypeface(typeface);
			}
		}
	}

	/**
	 * Exists so that saveWidget can post finish as a delayed method reference.
	 */
	private void closeActivity() {
		finish();
	}

	/**
	 * Posted 300 ms after an update so that EventBus subscribers receive an EmptyEvent once the
	 * update has been sent.
	 */
	private static void postEmptyEvent() {
		EventBus.getDefault().post(new EmptyEvent());
	}

	/**
	 * The bitmaps are written to files before saveConfigure, so the stored configuration holds
	 * their paths.
	 */
	private void saveWidget(int save) {
		configInfo.setAppWidgetId(142);
		// backgroundWidth and backgroundHeight come from the base class and are stored as the
		// widget's size.
		configInfo.width = backgroundWidth;
		configInfo.height = backgroundHeight;
		if (null != backgroundBitmap) {
			configInfo.cacheBackgroundBitmapUrl = WidgetUtils.savePhotoWithName(backgroundBitmap, "background");
		}
		// No front image is stored for a background-only choice, and any earlier front path is
		// cleared, so the widget shows just the background.
		if (null != frontBitmap && !useBackgroundOnly) {
			configInfo.cacheFrontBitmapUrl = WidgetUtils.savePhotoWithName(frontBitmap, "front");
		}
		if (useBackgroundOnly) {
			configInfo.cacheFrontBitmapUrl = null;
		}
		if (cachedBitmap != null) {
			configInfo.cacheBorderBitmapUrl = WidgetUtils.savePhotoWithName(cachedBitmap, "border");
		}
		// isEditMode temporarily means "update an existing widget". It is restored from
		// initEditMode on that path.
		isEditMode = (save != 1);
		// save 1 means a new widget, so there is no system id yet (-1); any other value targets
		// the existing systemWidgetId.
		if (save == 1) {
			configInfo.setSystemAppWidgetId(-1);
		} else {
			configInfo.setSystemAppWidgetId(systemWidgetId);
		}
		saveConfigure(configInfo);
		// The update path refreshes the existing widget, shows a tip, restores isEditMode, posts
		// an EmptyEvent after 300 ms and closes after 1600 ms; it never reaches the pinning code
		// below.
		if (isEditMode) {
			sendWidgetUpdate(this.configInfo.getSystemAppWidgetId());
			PopupTipManager.getInstance().show("更新组件中，请去桌面查看！");
			isEditMode = initEditMode();
			binding.tvArea.postDelayed(CalenderConfigureActivity::postEmptyEvent, 300L);
			binding.tvEnd.postDelayed(this::closeActivity, 1600L);
			return;
		}
		// Below Android 8.0 (API 26) a widget cannot be pinned from the app, so a dialog tells the
		// user to add it from the home screen.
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
			// requestPinWidget runs only when the Boolean passed to accept is true; false leaves
			// the saved configuration in place without pinning.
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

	/**
	 * Passing 0 and 0 to overridePendingTransition turns off the closing animation for every
	 * finish, including the delayed one after an update.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}
}
