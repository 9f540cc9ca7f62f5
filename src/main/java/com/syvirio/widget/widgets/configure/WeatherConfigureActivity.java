/*
 * Configures a weather home-screen widget: it inflates a small or middle template preview into
 * flBody, finds a district, fetches weather for it and draws the result into the preview through
 * weatherEvent. The district comes from a saved widget, the stored last position, a location fix
 * or the city dialog, in that order of arrival. Style choices made in the base class are drawn by
 * refreshPreview, which layers body, front and border bitmaps onto the template's ll_body view.
 * Saving copies the bitmaps and the latest weather into configureInfo6, then either updates a
 * placed widget or asks the launcher to pin a new one.
 */
package com.syvirio.widget.widgets.configure;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.ImageLoader;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.PopupTipManager;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.adapter.DailyWeatherAdapter;
import com.syvirio.widget.widgets.bean.CategoryBean;
import com.syvirio.widget.widgets.bean.DefineWeatherBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.WeatherTotalBean;
import com.syvirio.widget.widgets.databinding.ActivityCalenderConfigureBinding;
import com.syvirio.widget.widgets.dialog.HotCityDialog;
import com.syvirio.widget.widgets.dialog.ImageRecommendDialog;
import com.syvirio.widget.widgets.event.EmptyEvent;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.info.helper.CalenderInitFactory;
import com.syvirio.widget.widgets.listener.StringResultListener;
import com.syvirio.widget.widgets.provider.factory.WidgetBitmaps;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeatherConfigureActivity extends BaseConfigureActivity implements View.OnClickListener {
    /**
     * The template's ll_body view. It is also handed to persistWidgetRecord, whose background
     * refreshPreview replaces with the merged bitmap.
     */
    ViewGroup bodyGroup;
    private LocationManager locationManager;
    /**
     * Set to the GPS provider in initLocationManager. locateDevice registers updates on this field
     * even when a different provider supplied the best last known location.
     */
    private String provider;
    /**
     * Label views of a middle template. Their order differs between templates, for example 45 puts
     * the weather text before the day count, and the array reaches weatherEvent as labelViews.
     */
    private TextView[] middleTextViews;
    /**
     * Fallback district, used wherever selectedDistrict is empty. It is filled from a saved
     * widget, the stored last position or the default chosen when location fails.
     */
    private String districtName;
    /**
     * Built by applyTemplateStyle for the current template. Every weather response and the initial
     * font and background set-up go through it.
     */
    private CalenderInitFactory.CalenderWeatherEvent weatherEvent;
    private ActivityCalenderConfigureBinding binding;
    private TextView[] smallTextViews;
    private DailyWeatherAdapter dayAdapter;
    private ListView dayListView;
    /**
     * Set once the default city has been used, so a later locateDevice call with no fix does not
     * repeat the toast and the default fetch.
     */
    private boolean locationFailed;
    private boolean gpsEnabled;
    /**
     * The configuration being built. When editing, onCreate replaces it with the saved one read
     * from the intent.
     */
    private CalenderSmallConfigureInfo configureInfo6 = new CalenderSmallConfigureInfo();
    /**
     * Receives fixes from the GPS updates that locateDevice registers. It stays registered until
     * resolveCityFromLocation succeeds or the activity is destroyed.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            logLocation(location);
            Log.i(logTag2, "时间：" + location.getTime());
            Log.i(logTag2, "经度：" + location.getLongitude());
            Log.i(logTag2, "纬度：" + location.getLatitude());
            Log.i(logTag2, "海拔：" + location.getAltitude());

            // A district picked in the city dialog or resolved earlier wins, so fixes are ignored
            // once selectedDistrict is set.
            if (TextUtils.isEmpty(selectedDistrict)) {
                resolveCityFromLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        // Turning a provider on rescans the last known locations and registers for updates again.
        @Override
        public void onProviderEnabled(String provider) {
            //如果GPS是开着的
            locateDevice();
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private ImageView[] weatherIcons;
    private String logTag2 = getClass().getName();
    /**
     * City and district chosen by the user or resolved from a location. When set, they take
     * priority over districtName and are stored as the last position in onDestroy.
     */
    private String selectedCity;
    private String selectedDistrict;
    /**
     * Holds the latest fetched weather. saveWeatherToWidget fills it, addWidgetToDesktop adds the
     * city and icon bytes, and tvSave checks its forecast list.
     */
    private DefineWeatherBean weatherBean = new DefineWeatherBean();
    /**
     * The hourly forecast row, found only in template 44. fetchWeather rebuilds its children and
     * tintTempItems recolors them.
     */
    private LinearLayout tempLayout;
    /**
     * Position marker icon. Template 45 never assigns it, so tintIcons must handle null.
     */
    private ImageView[] positionIcons;
    /**
     * isEditing is true when an already placed widget is being changed. widgetSaved makes sure
     * that only the first weather response writes into the stored widget list.
     */
    private boolean isEditing, widgetSaved;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The recycler fields are assigned before super.onCreate so they already hold the
        // binding's views when the base onCreate runs.
        binding = ActivityCalenderConfigureBinding.inflate(getLayoutInflater());
        backgroundRecycler = binding.rvBackground;
        fontRecycler = binding.rvFont;
        fontColorRecycler = binding.rvFontColor;
        borderRecycler = binding.rvBorder;

        super.onCreate(savedInstanceState);
        // The base onCreate can finish the activity. Returning here keeps the rest of set-up from
        // touching widgetData.
        if (isFinishing()) return;
        setContentView(binding.getRoot());
        // widgetData is read only after super.onCreate, which is where it becomes available to
        // this class.
        configureInfo6.setDataDTO(widgetData);
        binding.tvTitle.setText(widgetData.getWidget_name());
        pinWidgetId = widgetData.getWidget_sn();
        widgetIndex = widgetData.getTemplate_id();
        configureInfo6.setWidgetId(pinWidgetId);
        configureInfo6.setTemplateId(widgetIndex);
        addToDesktopButton = binding.tvSave;
        saveButton = binding.tvReload;
        isEditing = initEditMode();
        // The saved configuration replaces the fresh one, so the widget and template ids set just
        // above apply only when a new widget is being made.
        if (isEditing) {
            configureInfo6 = readConfigFromIntent();
        }
        setConfigureInfo(configureInfo6);
        // Besides fetching the location service, this restores the last position and may already
        // start a weather request. The response arrives asynchronously, after the template has
        // been inflated.
        initLocationManager();
        initView();
        // A widgetType of 1 is the small size; any other value inflates a middle template.
        if (widgetType == 1) {
            inflateSmallTemplate();
        } else {
            inflateMiddleTemplate();
        }
        // Needs labelViews, which the inflate calls above set. It also creates weatherEvent,
        // which every fetchWeather response uses.
        applyTemplateStyle(widgetIndex, true);
        // Permission is checked after the template exists, so a location fix can fill the preview
        // at once.
        requestLocationPermission();
        // refreshPreview sizes every bitmap to flBody's width and height. The delay lets flBody
        // be laid out first, since a view reports zero size before layout.
        binding.flBody.postDelayed(() -> restoreStyle(), 180);
        adContainer = binding.viewAdExpanding;
        scrollView = binding.svView;
        requestInterstitialAd();
    }

    /**
     * A new widget keeps the template background that applyTemplateStyle requested. Only an edited
     * widget is redrawn from its saved style here.
     */
    private void restoreStyle() {
        if (isEditing) {
            refreshPreview();
        }
    }

    /**
     * Posts an EmptyEvent, which carries no data, on the default EventBus. The update path calls
     * it 300 ms after saving.
     */
    private static void postRefreshEvent() {
        EventBus.getDefault().post(new EmptyEvent());
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Looks up the location service, records whether GPS is on and selects GPS as the provider for
     * later updates. It then restores the last known position.
     */
    private void initLocationManager() {
        //获取定位服务
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常启动
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //使用GPS定位
        provider = LocationManager.GPS_PROVIDER;
        restoreLastPosition();
    }

    /**
     * Returns the preview to the template defaults. The background image is reset from widgetData,
     * every style adapter gets fresh entries and each style choice in configureInfo6 is cleared.
     * applyTemplateStyle then runs with no background info, so it takes the branch that loads the
     * template's own background. The cached border is dropped so the next refreshPreview does not
     * draw it.
     */
    private void resetConfigure() {
        configureInfo6.widget_background_image = widgetData.getWidget_background_image();
        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
        composePreview.setInfos(DataConfigureActivity.createFontInfos());
        fontColorAdapter.setInfos(DataConfigureActivity.createFontColorInfos());
        borderAdapter.setInfos(DataConfigureActivity.createBorderInfos());
        configureInfo6.setBackgroundInfo(null);
        configureInfo6.setFontInfo(null);
        configureInfo6.setFontColorInfo(null);
        configureInfo6.setBorderInfo(null);
        borderColors = null;
        useBackgroundOnly = false;
        applyTemplateStyle(widgetIndex, true);
        cachedBitmap = null;
    }

    //保存天气信息
    private void saveWeatherToWidget(WeatherTotalBean.WeatherBean now, WeatherTotalBean.DailyWeatherBean dailyWeatherBean, List<WeatherTotalBean.HourWeather> hourWeatherList, List<WeatherTotalBean.DailyWeatherBean> dayWeatherList) {
        // fetchWeather always passes today's entry here, so this block runs only when a daily
        // entry for today was found.
        if (dailyWeatherBean != null) {
            // The district falls back to districtName when none is selected. The city falls back
            // to an empty string rather than null.
            weatherBean.cityArea = TextUtils.isEmpty(selectedDistrict) ? districtName : selectedDistrict;
            weatherBean.cityName = TextUtils.isEmpty(selectedCity) ? "" : selectedCity;
            weatherBean.temperature = now.temperature;
            weatherBean.weatherDescribe = now.text;
            weatherBean.imageUrl = now.image;
            weatherBean.hourWeatherList = hourWeatherList;
            weatherBean.dayWeatherList = dayWeatherList;
            weatherBean.now = now;
            weatherBean.dailyWeatherBean = dailyWeatherBean;
            // fetchWeather builds dayWeatherList starting at today's entry, so index 0 supplies
            // today's high and low.
            if (dayWeatherList != null && !dayWeatherList.isEmpty()) {
                weatherBean.maximum = dayWeatherList.get(0).temperature_high;
                weatherBean.minimum = dayWeatherList.get(0).temperature_low;
            }

        }
        // Applies only to an existing widget: a new one still carries system id -1 from
        // addWidgetToDesktop. The stored "small" list is searched for the entry with the same
        // system id, given the new weather, written back and the widget is told to update. The
        // return after the first match means later entries are not checked.
        if (isEditing && configureInfo6.getSystemAppWidgetId() != -1 && !widgetSaved) {
            List<CalenderSmallConfigureInfo> infos = WidgetUtils.loadSmallWidgetConfigs(App.appContext);
            for (CalenderSmallConfigureInfo info : infos) {
                if (configureInfo6.getSystemAppWidgetId() == info.getSystemAppWidgetId()) {
                    info.weatherInfo = weatherBean;
                    GsonHelper.saveObject(getApplicationContext(), "widgetConfigureInfo", "small", infos);
                    WidgetUtils.sendWidgetUpdate(App.appContext, configureInfo6.getSystemAppWidgetId(), widgetType);
                    widgetSaved = true;
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped before any branch runs.
        int id = v.getId();
        if (UriUtils.isFastClick(getApplicationContext())) {
            return;
        }

        if (id == binding.ivBack.getId()) {
            onBackPressed();
        }

        if (id == binding.ivDown.getId()) {

        }

        if (id == binding.tvPictureRecommend.getId()) {
            // The recommend dialog opens only when recommend data has already been cached;
            // otherwise the tap does nothing.
            List<CategoryBean> categoryBeans = SharedPrefs.create2().getList("PHOTO_RECOMMEND_DATA", CategoryBean.class);
            if (categoryBeans != null) {
                // The height left for the dialog is the screen height minus the status bar and 44,
                // 180 and 47 dp. For example, a 2400 px screen with an 80 px status bar, where
                // those dp values give 132, 540 and 141 px, leaves 1507 px. That value is
                // converted to dp before it is passed on.
                float residueHeight = (float) (ScreenAdapter.screenHeight - StatusBarUtils.getStatusBarHeight(mContext)) - ScreenAdapter.dpToPx(44) - ScreenAdapter.dpToPx(180) - ScreenAdapter.dpToPx(47);
                // The callback rejects an empty link with a toast. Otherwise it loads the image
                // into the background slot through bitmapHandler and marks the background as the
                // only layer. It then clears any preset background and rebuilds the background
                // list so no preset stays highlighted.
                ImageRecommendDialog imageRecommendDialog = new ImageRecommendDialog(ScreenAdapter.pxToDp(residueHeight), this, mContext, categoryBeans, widgetData.getWidget_sn() + "", widgetType, (StringResultListener) widget_background_image -> {
                    if (TextUtils.isEmpty(widget_background_image)) {
                        ToastUtils.showShort("图片链接不存在，请选择其他图片");
                        return;
                    }
                    useBackgroundOnly = true;

                    com.syvirio.widget.common.utils.BitmapUtils.loadBackgroundImage(Utils.getApp().getApplicationContext(), widget_background_image, bitmapHandler, backgroundMsg);
                    if (configureInfo6.getBackgroundInfo() != null) {
                        configureInfo6.setBackgroundInfo(null);
                    }
                    backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
                    configureInfo6.widget_background_image = widget_background_image;
                });
            }
        }
        // tvReload is also the base class's saveButton. When editing it saves the changes (pinItem
        // 0); for a new widget it resets the style instead.
        if (id == binding.tvReload.getId()) {
            if (isEditing) {
                addWidgetToDesktop(0);
                return;
            }
            resetConfigure();
        }

        if (id == binding.tvSave.getId()) {
            // A widget is only added once a forecast has arrived, so the saved weatherInfo always
            // has daily data.
            if (weatherBean.dayWeatherList == null || weatherBean.dayWeatherList.isEmpty()) {
                ToastUtils2.showToast((Activity) this, "天气信息获取失败，请稍后重试");
                return;
            }
            addWidgetToDesktop(1);

        }
    }

    //将小组件添加到桌面
    private void addWidgetToDesktop(int pinItem) {
        // Every widget saved from this screen uses app widget id 142.
        configureInfo6.setAppWidgetId(142);
        // Each bitmap is written to a file named after its layer, and the returned path is stored.
        // That lets applyTemplateStyle reload the layers when the widget is edited later.
        configureInfo6.width = backgroundWidth;
        configureInfo6.height = backgroundHeight;
        if (backgroundBitmap != null) {
            configureInfo6.cacheBackgroundBitmapUrl = WidgetUtils.savePhotoWithName(backgroundBitmap, "background");
        }
        // A recommended or album image sets useBackgroundOnly. The front layer is then not saved,
        // and any earlier front path is cleared so the widget shows no front layer.
        if (frontBitmap != null && !useBackgroundOnly) {
            configureInfo6.cacheFrontBitmapUrl = WidgetUtils.savePhotoWithName(frontBitmap, "front");
        }
        if (useBackgroundOnly) {
            configureInfo6.cacheFrontBitmapUrl = null;
        }
        if (cachedBitmap != null) {
            configureInfo6.cacheBorderBitmapUrl = WidgetUtils.savePhotoWithName(cachedBitmap, "border");
        }
        // The city fields are set again here because the user may have picked a new area after the
        // last weather response.
        weatherBean.cityArea = TextUtils.isEmpty(selectedDistrict) ? districtName : selectedDistrict;
        weatherBean.cityName = TextUtils.isEmpty(selectedCity) ? "" : selectedCity;
        // The first weather icon's current drawable is stored as JPEG bytes, so the saved widget
        // shows the icon that is currently in the preview.
        if (weatherIcons != null && weatherIcons.length > 0) {
            weatherBean.weatherBitmapByte = WidgetUtils.bitmapToJpegBytes(BitmapUtils.drawableToBitmap(weatherIcons[0].getDrawable()));
        }
        configureInfo6.weatherInfo = weatherBean;
        // pinItem 1 means a new widget to pin; any other value updates the widget already placed.
        isEditing = pinItem != 1;
        // A new widget gets system id -1 until the launcher places it. saveWeatherToWidget skips
        // configurations with that id.
        if (pinItem == 1) {
            configureInfo6.setSystemAppWidgetId(-1);
        } else {
            configureInfo6.setSystemAppWidgetId(systemWidgetId);
        }
        // The configuration is stored before either path below, so both an update and a pin
        // request find it saved.
        saveConfigure(configureInfo6);
        // Update path: the widget is told to refresh and a tip is shown. A refresh event follows
        // 300 ms later and the activity closes after 1600 ms, with isEditing re-read from the
        // intent in between.
        if (isEditing) {
            sendWidgetUpdate(configureInfo6.getSystemAppWidgetId());
            PopupTipManager.getInstance().show("更新组件中，请去桌面查看！");
            binding.tvArea.postDelayed(() -> postRefreshEvent(), 300);
            isEditing = initEditMode();
            binding.tvEnd.postDelayed(() -> closeActivity(), 1600);
        } else {
            // Launcher pin requests exist only from API 26 (Android 8.0), so older systems get a
            // dialog telling the user to add the widget by hand.
            if (Build.VERSION.SDK_INT < 26) {
                bottomDialog = new HintDialog(this, new HintDialog.ActionDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                });
                bottomDialog.setMessage("Android 8.0以下请到桌面手动添加小组件");
                bottomDialog.show();
                return;
            }
            // requestPinWidget runs only when the permission result is granted. A denial does
            // nothing further.
            rxPermissions.n("com.android.launcher.permission.INSTALL_SHORTCUT").subscribe(granted -> {
                if (granted) {
                    requestPinWidget();
                }
            });
        }
    }

    /**
     * Acts only when the template defines word colors. An edited widget with a saved font color
     * uses that color; otherwise the last template color is used, for example index 2 of a list of
     * three.
     */
    private void applyWordsColor(TextView textView) {
        List<HomeWidgetInfo.WordsColorDTO> wordsColors = widgetData.getWords_color();
        if (wordsColors != null && wordsColors.size() >= 1) {
            if (isEditing && configureInfo6.getFontColorInfo() != null) {
                textView.setTextColor(WidgetBitmaps.getFontColor(configureInfo6));
            } else {
                textView.setTextColor(Color.parseColor(wordsColors.get(wordsColors.size() - 1).getWord_color()));
            }
        }
    }

    /**
     * Serves two callers. fetchWeather passes null to inflate a new hourly item with data.
     * tintTempItems passes an existing child and no bean, so only its colors change. A color of 0
     * means use the template or saved color, so a fully transparent color cannot be passed in.
     */
    private View bindHourView(View rootView, int index, WeatherTotalBean.HourWeather weatherBean, int color) {
        if (rootView == null) {
            rootView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_weather_ver, null, false);
        }
        TextView tvTitle = rootView.findViewById(R.id.tv_title); // 时间
        ImageView ivWeather = rootView.findViewById(R.id.iv_weather); // 天气图标
        TextView tvAgree = rootView.findViewById(R.id.tv_agree); // 温度
        if (color == 0) {

            applyWordsColor(tvTitle);
            applyWordsColor(tvAgree);
        } else {
            tvTitle.setTextColor(color);
            tvAgree.setTextColor(color);
        }
        if (weatherBean != null) {
            // The first item is labelled as now. Later items show the hour part of their "HH:mm"
            // time, so "14:00" becomes "14" plus the hour suffix.
            if (index == 0) {
                tvTitle.setText("现在");
            } else {
                tvTitle.setText(weatherBean.time.split(":")[0] + "点");
            }

            ImageLoader.loadImage(weatherBean.image, ivWeather);
            tvAgree.setText(weatherBean.temperature);
        }
        return rootView;
    }

    /**
     * Only the first position icon is tinted. Templates that never set positionIcons are skipped.
     */
    private void tintIcons(int color) {
        if (positionIcons != null && positionIcons.length > 0) {
            positionIcons[0].setColorFilter(color);
        }
    }

    /**
     * Recolors each hourly item already in the row, without reloading its data.
     */
    private void tintTempItems(int color) {
        if (tempLayout != null) {
            int childCount = tempLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                bindHourView(tempLayout.getChildAt(i), i, null, color);
            }
        }
    }

    /**
     * The address is expected as "district,city"; "Haidian,Beijing", for example, gives Haidian as
     * the district and Beijing as the city. On success the area is shown, weather is fetched for
     * selectedDistrict and GPS updates stop. Otherwise a default city and district are used.
     * selectedDistrict then stays empty, so later fixes still reach this method.
     */
    private void resolveCityFromLocation(Location location) {
        String address = WidgetUtils.getAddressFromLocation(mContext, location);
        if (address != null && address.contains(",")) {
            selectedDistrict = address.split(",")[0];
            selectedCity = address.split(",")[1];
            binding.tvArea.setText(selectedDistrict);
            fetchWeather("");
            //移除定位监听
            locationManager.removeUpdates(locationListener);
        } else {
            ToastUtils.showShort("获取具体位置信息失败，请自行选择位置信息！");
            selectedCity = "北京市";
            districtName = "海淀区";
            binding.tvArea.setText(districtName);
            fetchWeather(districtName);
            locationFailed = true;
        }
    }

    private void logLocation(Location location) {
        String reiString = "当前经度：" + location.getLongitude() + "\n当前纬度：" + location.getLatitude();
        Log.e("TAG", reiString);
    }

    /**
     * Hides the time title rows and shows the area row, since this screen picks a place instead of
     * a time. Tapping tvEnd swaps it for linLayout.
     */
    private void initView() {
        binding.tvTimeTitle.setVisibility(View.GONE);
        binding.linTimeTitle.setVisibility(View.GONE);
        binding.linArea.setVisibility(View.VISIBLE);
        binding.tvEnd.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                binding.tvEnd.setVisibility(View.GONE);
                binding.linLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.linArea.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // The city dialog needs the cached hot city list; without it the area row does
                // nothing. The dialog title shows the current city and district, or a prompt when
                // no city is set.
                List<String> cityGson = SharedPrefs.create2().getList("HOT_CITY_LIST", String.class);
                if (cityGson != null && !cityGson.isEmpty()) {
                    new HotCityDialog(mContext, cityGson, 1, TextUtils.isEmpty(selectedCity) ? "请选择城市 区域" : selectedCity + " " + (TextUtils.isEmpty(selectedDistrict) ? districtName : selectedDistrict)).setCityPickListener((cityName, district) -> {
                        // Both a city and a district are needed. A valid pick replaces the
                        // selection and fetches weather for the new district.
                        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(district)) {
                            return;
                        }
                        selectedCity = cityName;
                        selectedDistrict = district;
                        binding.tvArea.setText(TextUtils.isEmpty(selectedDistrict) ? "" : selectedDistrict);
                        fetchWeather("");
                    });
                }
            }
        });
        // These views share the activity as their handler, and onClick tells them apart by id.
        setClickListeners(binding.ivBack, binding.ivDown, binding.tvTwelve, binding.tvTwentyFour, binding.tvPictureRecommend, binding.tvReload, binding.tvSave);
    }

    private void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * An edited widget restores its saved area, and its weather is fetched only when a city name
     * was saved. A new widget reads the "city district" string that onDestroy stores; "Beijing
     * Haidian", for example, splits into city and district at the space. Only districtName is
     * filled, so selectedDistrict stays empty and a later location fix can still replace this
     * position.
     */
    private void restoreLastPosition() {
        if (isEditing) {
            districtName = configureInfo6.weatherInfo.cityArea;
            binding.tvArea.setText(districtName);
            selectedCity = TextUtils.isEmpty(configureInfo6.weatherInfo.cityName) ? "" : configureInfo6.weatherInfo.cityName;
            if (!TextUtils.isEmpty(selectedCity)) {
                fetchWeather(districtName);
            }
        } else {
            String position = SharedPrefs.create2().getString("USER_LAST_POSITION");
            if (!TextUtils.isEmpty(position) && position.contains(" ")) {
                selectedCity = position.split(" ")[0];
                districtName = position.split(" ")[1];
                binding.tvArea.setText(districtName);
                if (!TextUtils.isEmpty(districtName)) {
                    fetchWeather(districtName);
                }
            }
        }
    }

    /**
     * 遍历当前所有定位方式，查找最优方式
     */
    @SuppressLint("MissingPermission")
    private void locateDevice() {
        // Among the enabled providers, the last known location with the smallest accuracy value,
        // that is the tightest radius, wins. A 20 m GPS fix beats a 50 m network fix, for example.
        // Providers with no last location are skipped.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        /**
         * 遍历每一种定位方式
         */
        for (String provider : providers) {
            //获取该定位方式最后一次定位信息
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                if (bestLocation == null) {
                    bestLocation = location;
                } else {
                    if (location.getAccuracy() < bestLocation.getAccuracy()) {
                        bestLocation = location;
                    }
                }
            }
        }
        if (bestLocation != null) {
            //当经纬度不为空的时候
            logLocation(bestLocation);
            resolveCityFromLocation(bestLocation);
        } else {
            // When no provider has a last location, the default district is fetched once.
            // locationFailed stops repeats.
            if (!locationFailed) {
                ToastUtils.showShort("获取当前位置失败，请手动选择你所在的位置");
                selectedCity = "北京市";
                districtName = "海淀区";
                binding.tvArea.setText(districtName);
                fetchWeather(districtName);
                locationFailed = true;
            }

        }
        //绑定监听状态（参数：监听方式，刷新的最小时间，间隔距离，listener）
        locationManager.requestLocationUpdates(provider, 100, 0, locationListener);
    }

    //中组件填充
    private void inflateMiddleTemplate() {
        // The template id picks the layout and which views are gathered. Ids not listed fall back
        // to the template 37 layout.
        View inflateView;
        if (widgetIndex == 3) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_37, null, false);
            middleTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_weather), // 天气
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low)// 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
        } else if (widgetIndex == 45) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_45, null, false);
            middleTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_weather), // 天气
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_high)// 高温

            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
        }else if (widgetIndex == 47) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_47, null, false);
            middleTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low)// 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
        }else if (widgetIndex == 71) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_71, null, false);
            middleTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low)// 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
            // Template 71 keeps the weather icon in the array for saving and updates but hides it
            // in the preview.
            weatherIcons[0].setVisibility(View.GONE);
        }   else if (widgetIndex == 43) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_43, null, false);
            middleTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_weather_text), // 天气描述
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low)// 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
            // Only template 43 has a daily list; fetchWeather fills it with the days after today.
            dayListView = inflateView.findViewById(R.id.list_view);
        }   else if (widgetIndex == 44) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_44, null, false);
            middleTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_weather_text), // 天气描述
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low)// 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
            // Only template 44 has the hourly row, which fetchWeather rebuilds on each response.
            tempLayout = inflateView.findViewById(R.id.lin_temp_layout);
        } else {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_37, null, false);
            middleTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_weather), // 天气
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low)// 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
        }
        // After the template is added, the base class's labelViews and persistWidgetRecord point
        // at its views, so style changes and refreshPreview act on this template.
        binding.flBody.addView(inflateView);
        bodyGroup = inflateView.findViewById(R.id.ll_body);
        labelViews = middleTextViews;
        persistWidgetRecord = bodyGroup;
    }

    //小组件填充
    private void inflateSmallTemplate() {
        // Same pattern as the middle templates. The small template 37 and unknown ids reuse the
        // middle 37 layout, while 38 and 39 have layouts with extra labels and several weather
        // icons.
        View inflateView;
        if (widgetIndex == 37) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_37, null, false);
            smallTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_weather), // 天气
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low)// 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
        } else if (widgetIndex == 38) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_small_template_id_remote_view_38, null, false);
            smallTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low), // 低温
                    inflateView.findViewById(R.id.tv_now_title), // 现在
                    inflateView.findViewById(R.id.tv_today_temperature), // 今日气温
                    inflateView.findViewById(R.id.tv_next_time), // 下个时间点
                    inflateView.findViewById(R.id.tv_yesterday_temperature), // 昨日气温
            };
            // Template 38 has two weather icons. The first one is the icon that addWidgetToDesktop
            // stores as bytes.
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_now_weather), inflateView.findViewById(R.id.iv_yesterday_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
        } else if (widgetIndex == 70) {

            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_70, null, false);
            smallTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_weather_title), // 天气描述
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low), // 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
        } else if (widgetIndex == 39) {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_small_template_id_remote_view_39, null, false);
            smallTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_weather_title), // 天气描述
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_now), // 现在
                    inflateView.findViewById(R.id.tv_yesterday), // 昨天
                    inflateView.findViewById(R.id.tv_now_range), // 当天温度
                    inflateView.findViewById(R.id.tv_yesterday_range),
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather), inflateView.findViewById(R.id.iv_today_weather), inflateView.findViewById(R.id.iv_tomorrow_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
        } else {
            inflateView = LayoutInflater.from(this)
                    .inflate(R.layout.wd_weather_market_middle_template_id_remote_view_37, null, false);
            smallTextViews = new TextView[]{
                    inflateView.findViewById(R.id.tv_event_type), // 日期
                    inflateView.findViewById(R.id.tv_day_count), // 日期
                    inflateView.findViewById(R.id.tv_weather), // 天气
                    inflateView.findViewById(R.id.tv_high), // 高温
                    inflateView.findViewById(R.id.tv_low)// 低温
            };
            weatherIcons = new ImageView[]{inflateView.findViewById(R.id.iv_weather)};
            positionIcons = new ImageView[]{inflateView.findViewById(R.id.iv_position)};
        }
        binding.flBody.addView(inflateView);
        bodyGroup = inflateView.findViewById(R.id.ll_body);
        labelViews = smallTextViews;
        persistWidgetRecord = bodyGroup;
    }

    /**
     * Without template word colors nothing happens, including the creation of weatherEvent. The
     * first template color tints the position icon.
     */
    private void applyTemplateStyle(int templateId, boolean apply) {
        List<HomeWidgetInfo.WordsColorDTO> wordsColors = widgetData.getWords_color();
        if (wordsColors != null && wordsColors.size() >= 1) {
            HomeWidgetInfo.WordsColorDTO colorBean = wordsColors.get(0);
            tintIcons(Color.parseColor(colorBean.getWord_color()));
            weatherEvent = CalenderInitFactory.getWeatherEvent(templateId, configureInfo6);
            if (apply) {
                // Typefaces are reset to the default before initFont, so a font chosen earlier
                // does not stay on the labels.
                TextView[] views = labelViews;
                if (views != null && views.length > 0) {
                    for (TextView textView : views) {
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                }
                weatherEvent.initFont(wordsColors, labelViews);
                // When editing with a saved background, null replaces the template image. An album
                // background skips initBackground entirely, because refreshPreview decodes it.
                if (isEditing && configureInfo6.getBackgroundInfo() != null) {
                    if (!configureInfo6.getBackgroundInfo().isCustom()) {
                        weatherEvent.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                    } else if (configureInfo6.getBackgroundInfo().isCustom() && !configureInfo6.getBackgroundInfo().getCustomInfo().getTitle().equals("相册")) {
                        weatherEvent.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                    }
                } else {
                    weatherEvent.initBackground(widgetData.getWidget_background_image(), backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                }
                // An edited widget reloads its saved front and border layers from their file
                // paths, so refreshPreview can merge them again.
                if (isEditing) {
                    String cacheFrontBitmapUrl = configureInfo6.cacheFrontBitmapUrl;
                    if (cacheFrontBitmapUrl != null) {
                        frontBitmap = WidgetUtils.loadPhotoBitmap(cacheFrontBitmapUrl);
                    }
                    String cacheBorderBitmapUrl = configureInfo6.cacheBorderBitmapUrl;
                    if (cacheBorderBitmapUrl != null) {
                        cachedBitmap = WidgetUtils.loadPhotoBitmap(cacheBorderBitmapUrl);
                    }
                }
            }
        }
    }

    private void requestLocationPermission() {
        String[] perms;
        // Both branches request the same fine and coarse location pair.
        if (Build.VERSION.SDK_INT > 28) {
            perms = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
        } else {
            perms = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
        }
        String[] finalPerms = perms;
        // Posting the check defers it until after onCreate has returned, when the preview is
        // attached.
        binding.flBody.post(() -> checkLocationPermission(finalPerms));
    }

    private void checkLocationPermission(String[] perms) {
        // The request goes out only when neither location permission is held. Holding either one
        // is enough to locate at once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, perms, 1050);

        } else {
            locateDevice();
        }
    }

    /**
     * An empty area means the selected district. Only a response with code 200 is used; any other
     * code shows a toast, and onFailure does nothing.
     */
    public void fetchWeather(String area) {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getWeatherIndex(TextUtils.isEmpty(area) ? selectedDistrict : area),
                new RxSubscriber<Result>(this) {
                    @Override
                    public void onNext(Result model) {
                        super.onNext(model);
                        if (model.getCode() == 200) {
                            WeatherTotalBean totalMsg = model.getResult(WeatherTotalBean.class);
                            if (totalMsg != null) {
                                Log.e("TAG", "看下当前的天气：" + new Gson().toJson(totalMsg));
                                // Entries are matched by string. At 14:37, for example,
                                // currentTime is "14:00" and currentDate is the "MM/dd" form of
                                // today, so the API's hourly times and daily dates must use these
                                // formats.
                                String currentDate = DateUtils.formatTime(System.currentTimeMillis(), "MM/dd");
                                String currentTime = DateUtils.formatTime(System.currentTimeMillis(), "HH:00");
                                List<WeatherTotalBean.HourWeather> hourWeatherList = new ArrayList<>();
                                List<WeatherTotalBean.DailyWeatherBean> dailyWeatherBeans = new ArrayList<>();
                                List<WeatherTotalBean.DailyWeatherBean> currentDayList = new ArrayList<>();
                                List<WeatherTotalBean.HourWeather> hourWeathers = new ArrayList<>();
                                Log.e("TAG", "看下当前时间:" + new Gson().toJson(totalMsg.hourly));
                                int size = totalMsg.hourly.size();
                                // The loop does not stop at the first match. Each matching hour,
                                // plus the hour after it, is added to hourWeatherList, and
                                // hourWeathers keeps the last match's slice.
                                for (int i = 0; i < size; i++) {
                                    if (totalMsg.hourly.get(i).time.equals(currentTime)) {
                                        hourWeatherList.add(totalMsg.hourly.get(i));
                                        Log.e("TAG", "看下当前时间:" + currentTime);
                                        if (i < size - 1) {
                                            hourWeatherList.add(totalMsg.hourly.get(i + 1));
                                        }
                                        //取出其接下来的六个
                                        hourWeathers = totalMsg.hourly.subList(i, Math.min(i + 6, totalMsg.hourly.size()));
                                    }
                                }

                                // The hourly row is rebuilt from scratch on each response. If no
                                // hour matched, it is left empty.
                                if (tempLayout != null) {
                                    tempLayout.removeAllViews();
                                    for (int i = 0; i < hourWeathers.size(); i++) {
                                        View rootView = bindHourView(null, i, hourWeathers.get(i), 0);
                                        tempLayout.addView(rootView);
                                    }
                                }
                                for (int i = 0; i < totalMsg.daily.size(); i++) {
                                    if (totalMsg.daily.get(i).date.equals(currentDate)) {
                                        WeatherTotalBean.DailyWeatherBean dailyWeatherBean = totalMsg.daily.get(i);
                                        // The preview's location label uses the same district
                                        // fallback as the saved weather.
                                        totalMsg.now.location_name = TextUtils.isEmpty(selectedDistrict) ? districtName : selectedDistrict;
                                        weatherEvent.refreshWeather(totalMsg.now, dailyWeatherBean, labelViews, weatherIcons);
                                        // currentDayList holds today and, when present, tomorrow
                                        // for the templates that show more than today.
                                        currentDayList.add(dailyWeatherBean);
                                        if (i < totalMsg.daily.size() - 1) {
                                            currentDayList.add(totalMsg.daily.get(i + 1));
                                        }
                                        if (widgetIndex == 38 || widgetIndex == 39 || widgetIndex == 43 || widgetIndex ==44) {
                                            weatherEvent.refreshTodayMoreTime(weatherIcons, labelViews, hourWeatherList, currentDayList);
                                        }
                                        // Up to four days after today for the daily list. With
                                        // seven entries and today at index 0, that is indices 1 to
                                        // 4.
                                        List<WeatherTotalBean.DailyWeatherBean> listDailyWeatherBeans = totalMsg.daily.subList(i + 1, Math.min(i + 1 + 4, totalMsg.daily.size()));
                                        if (dayListView != null) {
                                            dayAdapter = new DailyWeatherAdapter(mContext, R.layout.item_day_weather, listDailyWeatherBeans, configureInfo6.getDataDTO().getWords_color());
                                            dayListView.setAdapter(dayAdapter);
                                        }
                                        //存放当天的天气信息
                                        saveWeatherToWidget(totalMsg.now, dailyWeatherBean, totalMsg.hourly, new ArrayList<>(totalMsg.daily.subList(i, Math.min(i + 5, totalMsg.daily.size()))));
                                        break;
                                    }
                                }

                            }
                        } else {
                            ToastUtils.showShort("获取天气异常，请检查网络连接或重试！");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores the position as "city district", the format restoreLastPosition splits on a
        // space. Nothing is written unless a district was selected or resolved.
        if (!TextUtils.isEmpty(selectedDistrict)) {
            SharedPrefs.create2().putString("USER_LAST_POSITION", selectedCity + " " + selectedDistrict);
        }
        //移除定位监听
        if (locationManager != null) {
            // Updates are removed here because locationListener is nulled right after and would
            // otherwise stay registered with the location service.
            locationManager.removeUpdates(locationListener);
        }
        locationListener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1050 is the request code used by checkLocationPermission. Either result granted is enough,
        // in request order: fine, then coarse. For 1055 only the first result is checked.
        if (requestCode == 1050) {
            // Either of the two results being granted is enough to locate; the toast appears only
            // when both are denied or the results are empty.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                // 权限请求成功，在这里可以进行需要权限的操作
                if (Build.VERSION.SDK_INT > 28) {
                    locateDevice();
                } else {
                    locateDevice();
                }
            } else {
                // 权限被拒绝，你可以提示用户或者禁用相关功能。
                ToastUtils2.showImageToast((Activity) mContext, "获取位置权限失败，请前往设置-权限 开启位置权限", com.syvirio.widget.common.R.mipmap.ic_add_failed);
            }
        } else if (requestCode == 1055) {
            // Only the first result is read here; the array is not length-checked first.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限请求成功，在这里可以进行需要权限的操作
                locateDevice();
            } else {
                // 权限被拒绝，你可以提示用户或者禁用相关功能。
                ToastUtils2.showImageToast((Activity) mContext, "获取位置权限失败，请前往设置-权限 开启位置权限", com.syvirio.widget.common.R.mipmap.ic_add_failed);
            }
        }
    }

    /**
     * Preview size: small 155×155 dp, middle 300×155 dp, template 43 329×155 dp. focused gates
     * border creation in refreshPreview.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = binding.flBody.getLayoutParams();
            if (widgetType == 1) {
                layoutParams.width = ScreenAdapter.dpToPx(155);
            } else {
                layoutParams.width = ScreenAdapter.dpToPx(widgetIndex == 43 ? 329 : 300);
            }
            layoutParams.height = ScreenAdapter.dpToPx(155);
            // New layout params trigger a relayout, so flBody's size is final before the next
            // refreshPreview. With dpToPx giving 3 px per dp, a middle template becomes 900 by 465
            // px.
            binding.flBody.setLayoutParams(layoutParams);
        }
        // Set on every focus change, including loss, so borders are built only while the window
        // has focus.
        focused = hasFocus;
    }

    boolean focused;

    /**
     * Rebuilds the preview background in three layers, bottom to top: body, front, border. A
     * useBackgroundOnly left by a recommended image drops the front layer once, then the flag is
     * reset. It is set again only when an album image decodes, so that image replaces the body and
     * front merge.
     */
    @Override
    protected void refreshPreview() {
        // The front layer is dropped only for the one pass that follows a recommended image. The
        // flag is then cleared.
        if (useBackgroundOnly) {
            frontBitmap = null;
        }
        useBackgroundOnly = false;
        if (configureInfo6.getBackgroundInfo() != null) {
            WidgetBackgroundInfo backgroundInfo = configureInfo6.getBackgroundInfo();
            // Custom backgrounds are chosen by their title. The album entry decodes its uri and
            // scales the image to flBody; if decoding fails, a blank bitmap of that size is used.
            if (backgroundInfo.isCustom()) {
                String title = backgroundInfo.getCustomInfo().getTitle();
                if (title.equals("相册")) {
                    Bitmap bitmap = com.syvirio.widget.common.utils.BitmapUtils.decodeUri(getApplicationContext(), configureInfo6.getBackgroundInfo().getCustomInfo().getUri());
                    if (bitmap != null) {
                        useBackgroundOnly = true;
                        backgroundBitmap = bitmap;
                        backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.scaleBitmap(bitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                    } else {
                        backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.createBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                }
                if (title.equals("透明")) {
                    backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.loadResourceBitmap(getApplicationContext(), com.syvirio.widget.widgets.R.mipmap.wd_bg_widget_transparent_default);
                    backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                }
                // A custom entry titled with two spaces gives a solid white body.
                if (title.equals("  ")) {
                    backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.createSolidBitmap(
                            binding.flBody.getWidth(), binding.flBody.getHeight(),
                            Color.parseColor("#FFFFFF"), Bitmap.Config.ARGB_8888
                    );
                }
            } else {
                // A preset background is a solid bitmap filled with its select value used as the
                // color.
                int select = backgroundInfo.getDefaultInfo().getSelect();
                backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.createSolidBitmap(
                        binding.flBody.getWidth(), binding.flBody.getHeight(),
                        select, Bitmap.Config.ARGB_8888
                );
            }
            // With both layers, each is scaled to flBody and merged, unless an album image set
            // useBackgroundOnly, in which case the background stands alone. With only a background
            // it is used directly; otherwise the front layer becomes the whole body.
            if (backgroundBitmap != null && frontBitmap != null) {
                backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                frontBitmap = com.syvirio.widget.common.utils.BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                mergedBitmap = useBackgroundOnly ? backgroundBitmap : com.syvirio.widget.common.utils.BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);

            } else if (backgroundBitmap != null) {
                backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                mergedBitmap = backgroundBitmap;
            } else {
                frontBitmap = com.syvirio.widget.common.utils.BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
                mergedBitmap = frontBitmap;
            }
        } else {
            // With no background choice, any missing layer is filled with a blank bitmap of
            // flBody's size, so the merge below always has two inputs.
            if (backgroundBitmap == null) {
                backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.createBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
            }
            if (frontBitmap == null) {
                frontBitmap = com.syvirio.widget.common.utils.BitmapUtils.createBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), Bitmap.Config.ARGB_8888);
            }
            backgroundBitmap = com.syvirio.widget.common.utils.BitmapUtils.scaleBitmap(backgroundBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
            frontBitmap = com.syvirio.widget.common.utils.BitmapUtils.scaleBitmap(frontBitmap, binding.flBody.getWidth(), binding.flBody.getHeight());
            mergedBitmap = useBackgroundOnly ? backgroundBitmap : com.syvirio.widget.common.utils.BitmapUtils.mergeBitmaps(backgroundBitmap, frontBitmap);
        }
        if (focused) {
            // Border colors build a new border bitmap each pass. Without them an existing border
            // is kept, or a blank one is created when there is none. Both cases need a background
            // bitmap.
            if (borderColors != null) {
                if (backgroundBitmap != null) {
                    cachedBitmap = com.syvirio.widget.common.utils.BitmapUtils.createBorderBitmap(binding.flBody.getWidth(), binding.flBody.getHeight(), borderColors);
                    cachedBitmap = com.syvirio.widget.common.utils.BitmapUtils.applyShadow(cachedBitmap, ScreenAdapter.dpToPx(6), ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_OUT);
                }
            } else {

                if (backgroundBitmap != null) {
                    int borderWidth = binding.flBody.getWidth();
                    int borderHeight = binding.flBody.getHeight();
                    if (cachedBitmap == null) {
                        cachedBitmap = com.syvirio.widget.common.utils.BitmapUtils.createBitmap(borderWidth, borderHeight, Bitmap.Config.ARGB_8888);
                    }
                }
            }
        }
        // The border is drawn over the body, then a final applyShadow pass with SRC_IN is applied,
        // and the result becomes the template body's background.
        if (mergedBitmap != null) {
            if (cachedBitmap != null) {
                if (useBackgroundOnly) {
                    mergedBitmap = com.syvirio.widget.common.utils.BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
                } else {
                    mergedBitmap = com.syvirio.widget.common.utils.BitmapUtils.mergeBitmaps(mergedBitmap, cachedBitmap);
                }
            }
            mergedBitmap = com.syvirio.widget.common.utils.BitmapUtils.applyShadow(mergedBitmap, 0, ScreenAdapter.dpToPx(13), PorterDuff.Mode.SRC_IN);

            LogUtils.i("debug->bodyBitmapInfo->width:" + mergedBitmap.getWidth() + ", height:" + mergedBitmap.getHeight());
            persistWidgetRecord.setBackground(com.syvirio.widget.common.utils.BitmapUtils.toDrawable(mergedBitmap));
        }
        // A custom font color applies only when it has an action and is selected; otherwise every
        // colored item falls back to white. A preset color uses its select value. Each case
        // recolors the labels, the daily list, the hourly row and the position icon.
        if (configureInfo6.getFontColorInfo() != null) {
            if (configureInfo6.getFontColorInfo().isCustom()) {
                if (configureInfo6.getFontColorInfo().getCustomInfo().isHasAction() && configureInfo6.getFontColorInfo().isSelect()) {
                    for (TextView textView : labelViews) {
                        textView.setTextColor(configureInfo6.getFontColorInfo().getCustomInfo().getColorValue());
                    }
                    if (dayAdapter != null) {
                        dayAdapter.setSelectedColor(configureInfo6.getFontColorInfo().getCustomInfo().getColorValue());
                    }
                    tintIcons(configureInfo6.getFontColorInfo().getCustomInfo().getColorValue());
                    tintTempItems(configureInfo6.getFontColorInfo().getCustomInfo().getColorValue());
                } else {
                    for (TextView textView : labelViews) {
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    if (dayAdapter != null) {
                        dayAdapter.setSelectedColor(Color.WHITE);
                    }
                    tintTempItems(Color.WHITE);
                    tintIcons(Color.WHITE);
                    if (calendarView != null) {
                        // calendarView is null-checked because this screen never assigns it;
                        // template 23 passes true as the second argument.
                        calendarView.setUnifiedTextColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white), widgetIndex == 23 ? true : false);
                    }
                }
            } else {
                for (TextView textView : labelViews) {
                    textView.setTextColor(configureInfo6.getFontColorInfo().getDefaultInfo().getSelect());
                }
                if (dayAdapter != null) {
                    dayAdapter.setSelectedColor(configureInfo6.getFontColorInfo().getDefaultInfo().getSelect());
                }
                tintTempItems(configureInfo6.getFontColorInfo().getDefaultInfo().getSelect());
                tintIcons(configureInfo6.getFontColorInfo().getDefaultInfo().getSelect());
                if (calendarView != null) {
                    calendarView.setUnifiedTextColor(configureInfo6.getFontColorInfo().getDefaultInfo().getSelect(), widgetIndex == 23 ? true : false);
                }
            }
        }
        if (configureInfo6.getFontInfo() != null) {
            // The saved font is loaded from the app assets by its path and applied to every label,
            // replacing the default set by applyTemplateStyle.
            Typeface typeface = Typeface.createFromAsset(getAssets(), configureInfo6.getFontInfo().getPath());
            for (TextView textView : labelViews) {
                textView.setTypeface(typeface);
            }
        }
    }

}
