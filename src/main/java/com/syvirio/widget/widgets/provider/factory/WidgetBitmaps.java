package com.syvirio.widget.widgets.provider.factory;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.App;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.utils.AppUtils;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.ImageLoader;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.adapter.DailyWeatherAdapter;
import com.syvirio.widget.widgets.bean.ConstellationBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.ImageBean;
import com.syvirio.widget.widgets.bean.SignLuckResult;
import com.syvirio.widget.widgets.bean.WeatherTotalBean;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.info.helper.CalenderInitFactory;
import com.syvirio.widget.widgets.layout.WidgetBitmapComposer;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.syvirio.widget.widgets.view.RatingBar;
import com.syvirio.widget.widgets.view.calendar.CalendarView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:  生成动态原件工厂
 */
public class WidgetBitmaps {

    /**
     * Latest snapshot per system app widget id for the weather, daily-word, zodiac and countdown
     * builders, and the photo results. It is a plain static HashMap with no locking in this class,
     * and a later put for the same id simply replaces the value; the replaced bitmap is dropped
     * from the map but nothing here recycles it.
     */
    public static Map<Integer, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Same per-widget-id store, but written only by buildCalendarBitmap, so a calendar snapshot
     * never overwrites or is overwritten by another widget kind stored under the same id in
     * bitmapCache.
     */
    public static Map<Integer, Bitmap> calendarBitmapCache = new HashMap<>();

    /***
     * 生成天气的bitmap
     * @param context
     * @param widgetType
     * @param templateId
     * @param data
     * @param bitmapFromCache
     * @return
     */
    public static Bitmap buildWeatherBitmap(Context context, int widgetType, int templateId, CalenderSmallConfigureInfo data, boolean bitmapFromCache) {
        // Only widgetType 11 with templates 37, 47, 70, 71, 38, 39, 43, 44 or 45 inflates a
        // layout; anything else leaves weatherView null and the method returns null. The result is
        // the captured view, or null when capture fails; bitmapFromCache only changes how long the
        // method waits before capturing.
        View weatherView = null;
        //确保当前天气的城市
        if (TextUtils.isEmpty(data.weatherInfo.now.location_name)){
            // Runs before any null check or try block, so data.weatherInfo and
            // data.weatherInfo.now must both be non-null on entry; an empty location name falls
            // back to the area name so the city label is never blank when cityArea is set.
            data.weatherInfo.now.location_name = data.weatherInfo.cityArea;
        }
        // Empty arrays rather than null, so the coloring helpers called later simply loop over
        // nothing for a template that adds no views of that kind.
        TextView[] weatherTexts = {};
        ImageView[] weatherImages = {};
        ImageView[] weatherPositionImages = {};
        ImageView weatherBg = null;
        ListView listView = null;
        LinearLayout linearLayout = null;
        //尺寸大小
        int mWeatherW = 0;
        int mWeatherH = 0;
        // Height is fixed; widget_size 1 gives a square 155 by 155 dp snapshot, any other value a
        // wide 329 by 155 dp one. The same pair is used for ll_body, the root view, the background
        // image and the measure call, so all four stay in step.
        mWeatherH = ScreenAdapter.dpToPx(155);
        if (data.getDataDTO().getWidget_size() == 1) {
            mWeatherW = ScreenAdapter.dpToPx(155);
        } else {
            mWeatherW = ScreenAdapter.dpToPx(329);
        }
        // Never shown; it is passed to inflate with attachToRoot false only so the inflated root
        // receives RelativeLayout.LayoutParams from its XML attributes.
        RelativeLayout relativeLayout = new RelativeLayout(context);
                //根据模板id，填充布局
        if (widgetType == 11) {
            if (templateId == 37) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_middle_template_id_remote_view_37, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_weather),
                        weatherView.findViewById(R.id.tv_high),
                        weatherView.findViewById(R.id.tv_low)};
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_weather)};
                weatherPositionImages = new ImageView[]{weatherView.findViewById(R.id.iv_position)};
                weatherBg = weatherView.findViewById(R.id.iv_bg);
            } else if (templateId == 47) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_middle_template_id_remote_view_47, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_high),
                        weatherView.findViewById(R.id.tv_low)};
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_weather)};
                weatherBg = weatherView.findViewById(R.id.iv_bg);
                weatherPositionImages = new ImageView[]{weatherView.findViewById(R.id.iv_position)};
            } else if (templateId == 70) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_middle_template_id_remote_view_70, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_weather_title),
                        weatherView.findViewById(R.id.tv_high),
                        weatherView.findViewById(R.id.tv_low)};
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_weather)};
                weatherBg = weatherView.findViewById(R.id.iv_bg);
                weatherPositionImages = new ImageView[]{weatherView.findViewById(R.id.iv_position)};
            } else if (templateId == 71) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_middle_template_id_remote_view_71, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_high),
                        weatherView.findViewById(R.id.tv_low)};
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_weather)};
                // Template 71 hides the weather icon but still passes it in weatherImages, so the
                // refresh code can reach index 0 without special-casing this template.
                weatherImages[0].setVisibility(View.GONE);
                weatherBg = weatherView.findViewById(R.id.iv_bg);
                weatherPositionImages = new ImageView[]{weatherView.findViewById(R.id.iv_position)};
            } else if (templateId == 38) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_small_template_id_remote_view_38, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_high),
                        weatherView.findViewById(R.id.tv_low),
                        weatherView.findViewById(R.id.tv_now_title),
                        weatherView.findViewById(R.id.tv_today_temperature),
                        weatherView.findViewById(R.id.tv_next_time),
                        weatherView.findViewById(R.id.tv_yesterday_temperature)};
                // Template 38 carries two icons and eight text views, the largest set here,
                // because it also shows the current hour and the previous period's temperature
                // handed to refreshTodayMoreTime.
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_now_weather), weatherView.findViewById(R.id.iv_yesterday_weather)};
                weatherBg = weatherView.findViewById(R.id.iv_bg);
                weatherPositionImages = new ImageView[]{weatherView.findViewById(R.id.iv_position)};
            } else if (templateId == 39) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_small_template_id_remote_view_39, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_weather_title),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_now),
                        weatherView.findViewById(R.id.tv_yesterday),
                        weatherView.findViewById(R.id.tv_now_range),
                        weatherView.findViewById(R.id.tv_yesterday_range)};
                // Template 39 has three icons, for the current weather and the two day rows filled
                // by refreshTodayMoreTime.
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_weather), weatherView.findViewById(R.id.iv_today_weather), weatherView.findViewById(R.id.iv_tomorrow_weather)};
                weatherBg = weatherView.findViewById(R.id.iv_bg);
                weatherPositionImages = new ImageView[]{weatherView.findViewById(R.id.iv_position)};
            } else if (templateId == 43) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_middle_template_id_remote_view_43, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_weather_text),
                        weatherView.findViewById(R.id.tv_high),
                        weatherView.findViewById(R.id.tv_low)};
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_weather)};
                weatherBg = weatherView.findViewById(R.id.iv_bg);
                // Template 43 keeps the list view so the block after the try can attach an adapter
                // of upcoming days.
                listView = weatherView.findViewById(R.id.list_view);
                weatherPositionImages = new ImageView[]{weatherView.findViewById(R.id.iv_position)};
            } else if (templateId == 44) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_middle_template_id_remote_view_44, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_weather_text),
                        weatherView.findViewById(R.id.tv_high),
                        weatherView.findViewById(R.id.tv_low)};
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_weather)};
                // Template 44 keeps the horizontal container so the hour items built by
                // createHourItem can be added to it after the try.
                linearLayout = weatherView.findViewById(R.id.lin_temp_layout);
                weatherBg = weatherView.findViewById(R.id.iv_bg);
                weatherPositionImages = new ImageView[]{weatherView.findViewById(R.id.iv_position)};
            } else if (templateId == 45) {
                weatherView = LayoutInflater.from(context).inflate(R.layout.wd_weather_market_middle_template_id_remote_view_45, relativeLayout, false);
                weatherTexts = new TextView[]{weatherView.findViewById(R.id.tv_event_type),
                        weatherView.findViewById(R.id.tv_weather),
                        weatherView.findViewById(R.id.tv_day_count),
                        weatherView.findViewById(R.id.tv_high)};
                weatherImages = new ImageView[]{weatherView.findViewById(R.id.iv_weather)};
                weatherBg = weatherView.findViewById(R.id.iv_bg);
                // Only template 45 sets this to null; the tint steps below test for null and
                // otherwise assume index 0 exists, which holds for every other template because
                // each builds a one-element array.
                weatherPositionImages = null;
            }
        }
        if (weatherView == null) {
            return null;
        }
        // Every weather layout above must contain a RelativeLayout with id ll_body whose params
        // are RelativeLayout.LayoutParams, otherwise this cast or the next one throws before the
        // try is reached.
        RelativeLayout llBody = (RelativeLayout) weatherView.findViewById(R.id.ll_body);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llBody.getLayoutParams();
        params1.width = mWeatherW;
        params1.height = mWeatherH;
        llBody.setLayoutParams(params1);
        // The root gets explicit pixel params as well as its body, so the later measure and layout
        // work from the widget size and not from the XML sizes.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(mWeatherW, mWeatherH);
        weatherView.setLayoutParams(params);
        // The event object is chosen by template id and receives the same text and image arrays
        // built above, so it fills exactly the views this template collected.
        CalenderInitFactory.CalenderWeatherEvent calenderEvent = CalenderInitFactory.getWeatherEvent(templateId, data);
        // Any exception inside this block is swallowed; an error part way through leaves the
        // remaining views as inflated, and the view is still captured and cached in that state.
        try {
            //定义数据，初始化UI
            if (data.getFontColorInfo() != null) {
                // With a font color setting, text colors come from applyFontColor and the position
                // icon gets the same color from getFontColor, which follows the identical custom,
                // select and default decision; a color of 0 leaves the icon untinted.
                WidgetBitmaps.applyFontColor(data, weatherTexts, null, templateId);
                int wordSelectColor = getFontColor(data);
                if (wordSelectColor != 0) {
                    if (weatherPositionImages != null) {
                        weatherPositionImages[0].setColorFilter(wordSelectColor);
                    }
                }
            } else {
                // Without a setting, the server colour list drives the fonts and its first entry
                // tints the position icon; a malformed colour string makes parseColor throw, which
                // jumps to the catch and also skips the weather refresh below.
                calenderEvent.initFont(data.getDataDTO().getWords_color(), weatherTexts);
                if (data.getDataDTO().getWords_color().get(0).getWord_color() != null) {
                    if (weatherPositionImages != null) {
                        weatherPositionImages[0].setColorFilter(Color.parseColor(data.getDataDTO().getWords_color().get(0).getWord_color()));
                    }
                }
            }
            //数据。填充UI
            if (data.weatherInfo.now != null) {
                // Current conditions are drawn only when now is present; the daily bean passed
                // alongside may still be null and is handed on as it is.
                calenderEvent.refreshWeather(data.weatherInfo.now, data.weatherInfo.dailyWeatherBean, weatherTexts, weatherImages);
            }
            // Only these four templates have hourly or multi-day rows, so only they receive the
            // hour and day lists.
            if (templateId == 38 || templateId == 39 || templateId == 43 || templateId == 44) {
                //渲染小时天气和多日天气
                calenderEvent.refreshTodayMoreTime(weatherImages, weatherTexts, data.weatherInfo.hourWeatherList, data.weatherInfo.dayWeatherList);
            }
        } catch (Exception e) {

        }
        // Finds the entry whose date equals today's MM/dd and shows up to four days after it. With
        // 7 days and today at index 0, 7 > 5 so subList(1, 5) gives four days; with today at index
        // 3, 7 > 8 fails and subList(4, 7) gives three; today as the last entry gives an empty
        // list; no match also leaves it empty. The loop does not stop, so a repeated date uses the
        // later match.
        if (templateId == 43) {
            if (listView != null) {
                List<WeatherTotalBean.DailyWeatherBean> dayWeatherList = new ArrayList<>();
                //过滤出当前日期天气
                String todayDay = DateUtils.formatTime(System.currentTimeMillis(), "MM/dd");
                // This runs outside the try, so the day list must be non-null for template 43; the
                // sublists taken from it are views of the configuration's own list, not copies.
                List<WeatherTotalBean.DailyWeatherBean> weatherList = data.weatherInfo.dayWeatherList;
                for (int i = 0; i < weatherList.size(); i++) {
                    //当前天之后的数据
                    if (weatherList.get(i).date.equals(todayDay)) {
                        Log.e("TAG", "截取四天的预报了---" + new Gson().toJson(weatherList));
                        if (weatherList.size() > i + 5) {
                            //从当前日期的下一天开始截取后面4天的数据
                            List<WeatherTotalBean.DailyWeatherBean> subDataList = weatherList.subList(i + 1, i + 5);
                            dayWeatherList = subDataList;
                        } else {
                            List<WeatherTotalBean.DailyWeatherBean> subDataList = weatherList.subList(i + 1, weatherList.size());
                            dayWeatherList = subDataList;
                        }
                    }
                }
                // The adapter also receives the server colour list, while a font color setting
                // overrides it through setSelectedColor below; the list height is fixed at 112 dp
                // and its width wraps its content.
                DailyWeatherAdapter adapter = new DailyWeatherAdapter(context, R.layout.item_day_weather, dayWeatherList, data.getDataDTO().getWords_color());
                listView.setAdapter(adapter);
                RelativeLayout.LayoutParams rflp = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                rflp.height = ScreenAdapter.dpToPx(112);
                rflp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rflp.setLayoutDirection(Gravity.CENTER_VERTICAL);
                listView.setLayoutParams(rflp);
                if (data.getFontColorInfo() != null) {
                    int selectColor = getFontColor(data);
                    adapter.setSelectedColor(selectColor);
                }
            }
        }
        // Finds the entry whose time equals the current HH:00 and keeps it plus up to five later
        // hours. With 24 entries and a match at 10, 24 > 16 so subList(10, 16) gives six; a match
        // at 20 gives subList(20, 24), four; when size equals i + 6 the else branch still yields
        // six. No match leaves the row empty; like the day list this runs outside the try, so the
        // hour list must be non-null for template 44.
        if (templateId == 44) {
            List<WeatherTotalBean.HourWeather> hourWeatherList = new ArrayList<>();
            //过滤出当前小时天气
            String todayDay = DateUtils.formatTime(System.currentTimeMillis(), "HH:00");
            List<WeatherTotalBean.HourWeather> weatherList = data.weatherInfo.hourWeatherList;
            for (int i = 0; i < weatherList.size(); i++) {
                if (weatherList.get(i).time.equals(todayDay)) {
                    Log.e("TAG", "截取6小时的预报了---" + new Gson().toJson(weatherList));
                    if (weatherList.size() > i + 6) {
                        //从当前小时的下标开始截取后面6小时的数据
                        List<WeatherTotalBean.HourWeather> subDataList = weatherList.subList(i, i + 6);
                        hourWeatherList = subDataList;
                    } else {
                        List<WeatherTotalBean.HourWeather> subDataList = weatherList.subList(i, weatherList.size());
                        hourWeatherList = subDataList;
                    }
                }
            }
            if (linearLayout != null) {
                // Old children are cleared first so repeated builds do not stack rows; each
                // createHourItem call waits 300 ms, so six items add 1.8 s to this build.
                linearLayout.removeAllViews();
                for (int i = 0; i < hourWeatherList.size(); i++) {
                    // A text color of 0 tells createHourItem to fall back to the last entry of the
                    // server colour list instead of a user-chosen color.
                    int textColor = 0;
                    if (data.getFontColorInfo() != null) {
                        textColor = getFontColor(data);
                    }
                    View hourView = WidgetBitmaps.createHourItem(context, null, i, hourWeatherList.get(i), textColor, data);
                    linearLayout.addView(hourView);
                }
            }
        }
        // The three cached images are loaded and combined on every call; the composite is recycled
        // after the capture, so it lives only as long as this snapshot is being made.
        Bitmap bitmapTemp = WidgetBitmapComposer.composeAndBlur(
                WidgetUtils.loadPhotoBitmap(data.cacheBackgroundBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheFrontBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl)
        );
        Bitmap weatherBitmap = null;
        // The background image view is stretched to the full widget size so the composite covers
        // the whole snapshot.
        if (weatherBg != null) {
            weatherBg.setLayoutParams(new RelativeLayout.LayoutParams(mWeatherW, mWeatherH));
            weatherBg.setImageBitmap(bitmapTemp);
        }
        Log.e("TAG", "天气：" + 1);
        if (weatherView != null) {
            //重新测量
            weatherView.measure(mWeatherW, mWeatherH);
            //重新布局
            weatherView.layout(0, 0, weatherView.getMeasuredWidth(), weatherView.getMeasuredHeight());
            //获取bitmap
            try {
                // The calling thread blocks 1.6 s on the cache path and 1.8 s otherwise before the
                // snapshot is taken; an interrupt or a capture error is swallowed and leaves
                // weatherBitmap null.
                if (bitmapFromCache){
                    Thread.sleep(1600);
                }else {
                    Thread.sleep(1800);
                }
                weatherBitmap = BitmapUtils.captureView(weatherView);
            } catch (Exception e) {
            }
            Log.e("TAG", "天气：" + 2);
            // Recycled only after the capture; the inflated view still references it but is
            // discarded when the method returns.
            if (bitmapTemp != null) {
                bitmapTemp.recycle();
            }
            if (weatherBitmap != null) {
                // replaceCachedBitmap waits 2 s whenever the map already holds any entry, so with
                // a non-empty cache this build blocks about 3.6 to 3.8 s in total; the put that
                // follows stores the same bitmap under the same id either way, and it is the only
                // store when the map starts empty.
                replaceCachedBitmap(bitmapCache, data.getSystemAppWidgetId(), weatherBitmap);
                //添加缓存
                bitmapCache.put(data.getSystemAppWidgetId(), weatherBitmap);
            }
        }
        return weatherBitmap;
    }

    /***
     * 生成一言一日的bitmap
     * @param context
     * @param widgetType
     * @param templateId
     * @param data
     * @param isChanged
     * @return
     */
    public static Bitmap buildWordBitmap(Context context, int widgetType, int templateId, CalenderSmallConfigureInfo data, boolean isChanged) {
        // Only widgetType 12 inflates a layout, but inside it the switch has a default, so every
        // template id yields a view; other widget types, or a missing defineWordBean, return null.
        View wordView = null;
        TextView[] wordTexts = {};
        ImageView wordBg = null;
        View viewLine = null;
        if (data.defineWordBean == null) {
            return null;
        }
        int mWordW = 0;
        int mWordH = 0;
        // Same sizing rule as the other builders: 155 dp high, and 155 or 329 dp wide depending on
        // whether widget_size is 1.
        mWordH = ScreenAdapter.dpToPx(155);
        if (data.getDataDTO().getWidget_size() == 1) {
            mWordW = ScreenAdapter.dpToPx(155);
        } else {
            mWordW = ScreenAdapter.dpToPx(329);
        }
        RelativeLayout relativeLayout = new RelativeLayout(context);
        if (widgetType == 12) {
            switch (templateId) {
                case 32:
                case 35:
                case 36:
                    // Templates 32, 35 and 36 share one layout; View.inflate with a null parent
                    // drops the root's XML layout params, which is acceptable because the size is
                    // forced by the measure call below.
                    wordView = View.inflate(context, R.layout.layout_word_middle_temp_id_35, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    if (templateId == 36 || templateId == 32) {
                        // setTextSize with a plain number is in scaled pixels, so 32 and 36 show
                        // the year at 15 sp while 35 keeps the layout's size.
                        wordTexts[0].setTextSize(15);
                    }
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                case 33:
                case 34:
                    wordView = View.inflate(context, R.layout.layout_word_middle_temp_id_34, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    if (templateId == 34) {
                        // Template 34 hides the year line; 33 shows it with the same layout.
                        wordTexts[0].setVisibility(View.GONE);
                    }
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                case 49:
                case 56:
                    wordView = View.inflate(context, R.layout.layout_word_temp_id_56, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    if (templateId == 49) {
                        wordTexts[0].setTextSize(15);
                    }
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                case 50:
                case 51:
                    wordView = View.inflate(context, R.layout.layout_word_temp_id_51, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    // Both 50 and 51 hide the year line, so here the template id only changes the
                    // font chosen by applyFont.
                    wordTexts[0].setVisibility(View.GONE);
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                case 53:
                case 54:
                case 57:
                    wordView = View.inflate(context, R.layout.layout_word_temp_id_57, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)

                    };
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    // Only 53, 54 and 57 have a divider; it is tinted after the fonts are colored.
                    viewLine = wordView.findViewById(R.id.view_line);
                    break;
                case 55:
                    wordView = View.inflate(context, R.layout.layout_word_temp_id_55, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                case 58:
                    wordView = View.inflate(context, R.layout.layout_word_temp_id_58, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                case 59:
                    wordView = View.inflate(context, R.layout.layout_word_middle_temp_id_59, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                case 60:
                    wordView = View.inflate(context, R.layout.layout_word_middle_temp_id_60, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                case 61:
                    wordView = View.inflate(context, R.layout.layout_word_middle_temp_id_61, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
                default:
                    // Unlisted word templates reuse template 56's layout, but applyFont still
                    // receives the real id, so they get the fallback font rather than 56's.
                    wordView = View.inflate(context, R.layout.layout_word_temp_id_56, null);
                    wordTexts = new TextView[]{wordView.findViewById(R.id.tv_date_year),
                            wordView.findViewById(R.id.tv_date_day),
                            wordView.findViewById(R.id.tv_content)
                    };
                    wordBg = wordView.findViewById(R.id.iv_bg);
                    break;
            }
        }
        if (wordView == null) {
            return null;
        }
        try {
            //设置字体
            applyFont(templateId, wordTexts);
        } catch (Exception e) {

        }
        //定义数据，初始化UI
        CalenderInitFactory.OneWordOneDayEvent wordEvent = CalenderInitFactory.getWordEvent(templateId, data);
        if (data.getFontColorInfo() != null) {
            WidgetBitmaps.applyFontColor(data, wordTexts, null, templateId);
        }else {
            wordEvent.initFont(data.getDataDTO().getWords_color(), wordTexts);
        }
        if (viewLine != null) {
            // Runs outside any try and ignores a font color setting, so the divider always takes
            // the first server colour entry; a missing list or malformed string throws to the
            // caller.
            viewLine.setBackgroundColor(Color.parseColor(data.getDataDTO().getWords_color().get(0).getWord_color()));
        }
        //数据。填充UI
        int size = data.defineWordBean.wordData.size();
        //切换时或没有当前内容时随机取一条
        String result = "";
        // A fresh random line is drawn when the caller signals a change or no current text is
        // stored; the pick is not written back to nowContent here, so the next unchanged build
        // shows nowContent again.
        if (isChanged || TextUtils.isEmpty(data.defineWordBean.nowContent)){
            result = data.defineWordBean.wordData.get(AppUtils.randomInt(size)).contents;
        }else {
            result = data.defineWordBean.nowContent;
        }
        wordEvent.refreshOneWordOneDay(wordTexts, result);
        // Built after the texts are filled but before measuring, and recycled after the capture,
        // so the view holds it only while the snapshot is made.
        final Bitmap bitmapTemp = WidgetBitmapComposer.composeAndBlur(WidgetUtils.loadPhotoBitmap(data.cacheBackgroundBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheFrontBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl));
        Bitmap wordBitmap = null;
        if (wordBg != null) {
            wordBg.setLayoutParams(new RelativeLayout.LayoutParams(mWordW, mWordH));
            wordBg.setImageBitmap(bitmapTemp);
        }
        Log.e("TAG", "每日一言：" + 1);
        if (wordView != null) {
            //重新测量
            wordView.measure(mWordW, mWordH);
            //重新布局
            wordView.layout(0, 0, wordView.getMeasuredWidth(), wordView.getMeasuredHeight());
            //获取bitmap
            try {
                // Waits a flat 1.2 s before capturing; a failure or interrupt leaves wordBitmap
                // null, which skips the cache store and is returned as is.
                Thread.sleep(1200);
                wordBitmap = BitmapUtils.captureView(wordView);
            } catch (Exception e) {
            }
            Log.e("TAG", "每日一言：" + 2);
            if (bitmapTemp != null) {
                bitmapTemp.recycle();
            }
            if (wordBitmap != null) {
                replaceCachedBitmap(bitmapCache, data.getSystemAppWidgetId(), wordBitmap);
                //添加缓存
                bitmapCache.put(data.getSystemAppWidgetId(), wordBitmap);
            }
        }
        return wordBitmap;
    }

    //缓存不为空时，等待后替换该小部件已缓存的位图
    private static void replaceCachedBitmap(Map<Integer, Bitmap> bitmapCache, int appWidgetId, Bitmap bitmap) {
        // A null map is ignored, and an empty map returns at once without storing, so callers that
        // want the first entry stored must put it themselves. Otherwise the thread sleeps 2 s,
        // then stores the bitmap when the id is absent, or replaces the value of an existing entry
        // whose old bitmap is non-null; an existing null value is left unchanged.
        if (bitmapCache != null) {
            try {
                if (!bitmapCache.isEmpty()) {
                    // The sleep happens before the key check, so every call with a non-empty map
                    // costs 2 s even when it ends up adding a new entry; an interrupt is printed
                    // and skips the store.
                    Thread.sleep(2000);
                    if (!bitmapCache.containsKey(Integer.valueOf(appWidgetId))) {
                        //添加缓存
                        bitmapCache.put(appWidgetId, bitmap);
                        return;
                    }
                    // 替换之前的缓存
                    for (Map.Entry<Integer, Bitmap> entry : bitmapCache.entrySet()) {
                        Integer key = entry.getKey();
                        if (key != null && key.equals(appWidgetId)) {
                            Bitmap oldBitmap = entry.getValue();
                            if (oldBitmap != null) {
                                Log.e("TAG", "删除之前的位图：" + appWidgetId);
                                //添加缓存
                                bitmapCache.put(appWidgetId, bitmap);
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 生成日历的bitmap
     * @param context
     * @param widgetType
     * @param templateId
     * @param data
     * @return
     */
    public static Bitmap buildCalendarBitmap(Context context, int widgetType, int templateId, CalenderSmallConfigureInfo data) {
        // Renders the middle calendar widget for widgetType 9, templates 23 to 26 only; anything
        // else returns null. The calendar shows the date current at build time.
        TextView[] items = {};
        ImageView bg = null;
        CalendarView calendarView = null;
        int calendarW = 0;
        int calendarH = 0;
        // Same sizing rule as the other builders: 155 dp high, and 155 or 329 dp wide depending on
        // whether widget_size is 1.
        calendarH = ScreenAdapter.dpToPx(155);
        if (data.getDataDTO().getWidget_size() == 1) {
            calendarW = ScreenAdapter.dpToPx(155);
        } else {
            calendarW = ScreenAdapter.dpToPx(329);
        }
        View calendarView1 = null;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        if (widgetType == 9) {
            //日历
            if (templateId == 25) {
                calendarView1 = LayoutInflater.from(context).inflate(R.layout.wd_calendar_market_middle_template_id_25, relativeLayout, false);
                items = new TextView[]{calendarView1.findViewById(R.id.tv_month)};
                bg = calendarView1.findViewById(R.id.iv_bg);
                calendarView = calendarView1.findViewById(R.id.calendar_view);
            } else if (templateId == 23) {
                calendarView1 = LayoutInflater.from(context).inflate(R.layout.wd_calendar_market_middle_template_id_23, relativeLayout, false);
                items = new TextView[]{calendarView1.findViewById(R.id.tv_month)};
                bg = calendarView1.findViewById(R.id.iv_bg);
                calendarView = calendarView1.findViewById(R.id.calendar_view);
            } else if (templateId == 24) {
                calendarView1 = LayoutInflater.from(context).inflate(R.layout.wd_model_calender_middle_template_24, relativeLayout, false);
                items = new TextView[]{calendarView1.findViewById(R.id.tv_date), calendarView1.findViewById(R.id.tv_day),
                        calendarView1.findViewById(R.id.tv_lunar_year), calendarView1.findViewById(R.id.tv_lunar_day)};
                bg = calendarView1.findViewById(R.id.iv_bg);
            } else if (templateId == 26) {
                calendarView1 = LayoutInflater.from(context).inflate(R.layout.wd_model_calender_middle_template_26, relativeLayout, false);
                items = new TextView[]{calendarView1.findViewById(R.id.tv_week), calendarView1.findViewById(R.id.tv_time)};
                bg = calendarView1.findViewById(R.id.iv_bg);
            }
        }
        if (calendarView1 == null)
            return null;
        // Each calendar layout must provide a RelativeLayout ll_body with RelativeLayout params,
        // otherwise this cast throws to the caller since no try surrounds it.
        RelativeLayout llBody = (RelativeLayout) calendarView1.findViewById(R.id.ll_body);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llBody.getLayoutParams();
        params1.width = calendarW;
        params1.height = calendarH;
        llBody.setLayoutParams(params1);
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(calendarW, calendarH);
        calendarView1.setLayoutParams(params);
        // applyFontColor is given null for the calendar view, so only the text items are colored
        // here and the grid is colored by the branches below.
        CalenderInitFactory.CalenderInit calender = CalenderInitFactory.getCalender(templateId, data);
        if (data.getFontColorInfo() != null) {
            WidgetBitmaps.applyFontColor(data, items, null, templateId);
        } else {
            calender.initFont(data.getDataDTO().getWords_color(), items);
        }
        //数据。填充UI
        //定义初始化
        List<HomeWidgetInfo.WordsColorDTO> fontList = data.getDataDTO().getWords_color();
        if (calendarView != null) {
            calendarView.setDate(new Date());
        }
        if (data.getFontColorInfo() != null) {
            // With a font color setting, the whole grid takes the single color from getFontColor;
            // the boolean is true only for template 23, matching the flag applyFontColor would
            // pass.
            int wordSelectColor = getFontColor(data);
            //日历
            if (calendarView != null && templateId == 23) {
                calendarView.setUnifiedTextColor(wordSelectColor, true);
            } else if (calendarView != null) {
                calendarView.setUnifiedTextColor(wordSelectColor, false);
            }
        } else {
            // Colours are read by position from the server list: the last entry gives the selected
            // day's text and background, the second-to-last the days of the neighbouring months,
            // the third-to-last the current month's days, and index 1 the week labels and day
            // background. With four entries the current month and the week labels both read index
            // 1. Fewer than three entries makes get throw; the catch then skips every setter not
            // yet applied.
            if (fontList != null && !fontList.isEmpty()) {
                if (calendarView != null) {
                    try {
                        Log.e("TAG", "看下当前颜色值：" + new Gson().toJson(fontList));
                        calendarView.setSelectDayTextColor(Color.parseColor(fontList.get(fontList.size() - 1).getWord_color()));
                        calendarView.setLastMonthDayTextColor(Color.parseColor(fontList.get(fontList.size() - 2).getWord_color()));
                        calendarView.setNextMonthDayTextColor(Color.parseColor(fontList.get(fontList.size() - 2).getWord_color()));
                        calendarView.setNowMonthDayTextColor(Color.parseColor(fontList.get(fontList.size() - 3).getWord_color()));
                        calendarView.setWeekTextColor(Color.parseColor(fontList.get(1).getWord_color()));
                        int dayColor = Color.parseColor(fontList.get(1).getWord_bg_color());
                        //日历
                        if (templateId == 23) {
                            // Template 23 passes true where the others pass false, the same
                            // template 23 distinction the custom color path makes.
                            calendarView.setDayColors(dayColor, true, Color.parseColor(fontList.get(fontList.size() - 1).getWord_bg_color()), Color.parseColor(fontList.get(fontList.size() - 1).getWord_color()));
                        } else {
                            calendarView.setDayColors(dayColor, false, Color.parseColor(fontList.get(fontList.size() - 1).getWord_bg_color()), Color.parseColor(fontList.get(fontList.size() - 1).getWord_color()));
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        final Bitmap bitmapTemp = WidgetBitmapComposer.composeAndBlur(WidgetUtils.loadPhotoBitmap(data.cacheBackgroundBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheFrontBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl));
        Bitmap calendarBitmap = null;
        if (bg != null) {
            //根据生成的图片大小来设置
            bg.setLayoutParams(new RelativeLayout.LayoutParams(bitmapTemp.getWidth(), bitmapTemp.getHeight()));
            bg.setImageBitmap(bitmapTemp);
        }
        Log.e("TAG", "日历：" + 1);
        if (calendarView1 != null) {
            //重新测量
            calendarView1.measure(calendarW, calendarH);
            //重新布局
            calendarView1.layout(0, 0, calendarView1.getMeasuredWidth(), calendarView1.getMeasuredHeight());
            //获取bitmap
            try {
                // Waits 1.2 s before capturing; a failure leaves calendarBitmap null, which skips
                // caching and is returned.
                Thread.sleep(1200);
                calendarBitmap = BitmapUtils.captureView(calendarView1);
            } catch (Exception e) {
            }
            Log.e("TAG", "日历：" + 2);
            if (bitmapTemp != null) {
                bitmapTemp.recycle();
            }
            if (calendarBitmap != null) {
                // Calendars use their own cache map, so the 2 s wait in replaceCachedBitmap
                // depends only on whether another calendar snapshot is already stored.
                replaceCachedBitmap(calendarBitmapCache, data.getSystemAppWidgetId(), calendarBitmap);
                //添加缓存
                calendarBitmapCache.put(data.getSystemAppWidgetId(), calendarBitmap);
            }
        }
        return calendarBitmap;
    }

    /****
     * 获取当前字体颜色
     * @param data
     * @return
     */
    public static int getFontColor(CalenderSmallConfigureInfo data) {
        // Custom color info returns the user's color only when the custom color has an action and
        // is selected, and white otherwise; non-custom info returns the default's selected color.
        // This mirrors applyFontColor, so icons tinted with it match the text. getFontColorInfo
        // must be non-null, which every caller checks first, and callers treat a result of 0 as no
        // tint.
        int wordSelectColor = 0;
        if (data.getFontColorInfo().isCustom()) {
            if (data.getFontColorInfo().getCustomInfo().isHasAction() && data.getFontColorInfo().isSelect()) {
                wordSelectColor = data.getFontColorInfo().getCustomInfo().getColorValue();
            } else {
                wordSelectColor = Color.parseColor("#FFFFFF");
            }
        } else {
            wordSelectColor = data.getFontColorInfo().getDefaultInfo().getSelect();
        }
        return wordSelectColor;
    }

    /***
     * 生成照片bitmap
     * @param context
     * @param templateId
     * @param data
     * @param views
     * @param appWidgetId
     * @param startViews
     * @param isAutoRotate
     * @return
     */
    public static Bitmap buildPhotoBitmap(Context context, int templateId, CalenderSmallConfigureInfo data, RemoteViews views, int appWidgetId,RemoteViews startViews,boolean isAutoRotate) {
        // Always returns null: the picture reaches the home screen through startViews and
        // updateAppWidget instead, either right away for a local uri or later from the network
        // callback. Any exception in the outer try is swallowed, which also returns null with the
        // widget unchanged.
        int mPhotoH = ScreenAdapter.dpToPx(155);
        int mPhotoW = data.getDataDTO().getWidget_size() == 1 ? ScreenAdapter.dpToPx(155) : ScreenAdapter.dpToPx(329);
        Log.e("TAG", "进入生成图片1");
        try {
            // Rotation with a single picture stops here before any update. This check reads
            // mSelectList before the null checks below, so a null bean or list throws and the
            // outer catch gives the same null result.
            if (isAutoRotate) {
                if (data.definePhotoBean.mSelectList.size() == 1) {
                    return null;
                }
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (data.definePhotoBean == null || data.definePhotoBean.mSelectList == null || data.definePhotoBean.mSelectList.isEmpty()) {
                return null;
            }
            if (isAutoRotate) {
                Log.e("TAG", "看下当前图片数值:" + data.definePhotoBean.mSelectPosition + "," + data.definePhotoBean.mSelectList.size());
                int rotatePosition = 0;
                // Advances to the next picture and wraps to the first. With 3 pictures, positions
                // 0, 1 and 2 become 1, 2 and 0; any position at or beyond the last index, or below
                // it by being negative and then incremented past the end, resets accordingly, for
                // example 5 becomes 0 and -1 becomes 0. The new position is stored back into data
                // in memory only.
                if (data.definePhotoBean.mSelectPosition >= data.definePhotoBean.mSelectList.size() - 1) {
                    rotatePosition = 0;
                }else {
                    rotatePosition = data.definePhotoBean.mSelectPosition + 1;
                }
                ImageBean imageBean = data.definePhotoBean.mSelectList.get(rotatePosition);
                data.definePhotoBean.mSelectPosition = rotatePosition;
                if (imageBean != null) {
                    Log.e("TAG", "进入生成图片2");
                    if (imageBean.uri != null) {
                        // A local picture is decoded, scaled to the widget size, optionally
                        // overlaid with the border image, and blurred with the fixed argument 13
                        // before being set on startViews.
                        Bitmap bitmap = BitmapUtils.loadBitmapFromUri(context, imageBean.uri);
                        if (bitmap != null) {
                            Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, mPhotoW, mPhotoH);
                            Bitmap result = null;
                            if (data.cacheBorderBitmapUrl != null) {
                                //添加边框,应用模糊
                                Bitmap borderBitmap = WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl);
                                Bitmap borderedBitmap = BitmapUtils.overlay(scaledBitmap, borderBitmap);
                                result = BitmapUtils.blur(borderedBitmap, 13);
                            } else {
                                //添加模糊
                                result = BitmapUtils.blur(scaledBitmap, 13);
                            }
                            startViews.setImageViewBitmap(R.id.iv_bg, result);
                            Log.e("TAG", "看下当前bitmap的内存" + " 本地" + result.getByteCount());
                            try {
                                // The widget is updated with views while the bitmap was set on
                                // startViews; an update error is swallowed and the result is still
                                // passed to the cache.
                                appWidgetManager.updateAppWidget(appWidgetId, views);
                            } catch (Exception e) {

                            }
                            // No plain put follows here, so when bitmapCache is empty the photo
                            // result is not stored at all; it is keyed by the appWidgetId
                            // parameter rather than data.getSystemAppWidgetId().
                            replaceCachedBitmap(bitmapCache,appWidgetId,result);
                        }
                    } else {
                        if (!TextUtils.isEmpty(imageBean.imageUrl)) {
                            // The network load finishes after this method has already returned
                            // null; the callback repeats the local scale, border, blur and update
                            // steps. No failure callback is overridden, so a failed download
                            // leaves the widget unchanged, and the callback's replaceCachedBitmap
                            // blocks its thread 2 s when the cache is non-empty.
                            Glide.with(context).asBitmap()
                                    .load(imageBean.imageUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                            Bitmap result = null;
                                            if (bitmap != null) {
                                                //加载了网络图片
                                                Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, mPhotoW, mPhotoH);
                                                if (data.cacheBorderBitmapUrl != null) {
                                                    //添加边框,应用模糊
                                                    Bitmap borderBitmap = WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl);
                                                    Bitmap borderedBitmap = BitmapUtils.overlay(scaledBitmap, borderBitmap);
                                                    result = BitmapUtils.blur(borderedBitmap, 13);
                                                } else {
                                                    //添加模糊
                                                    result = BitmapUtils.blur(scaledBitmap, 13);
                                                }
                                                startViews.setImageViewBitmap(R.id.iv_bg, result);
                                                Log.e("TAG", "看下当前bitmap的内存" + result.getByteCount());
                                                try {
                                                    appWidgetManager.updateAppWidget(appWidgetId, views);
                                                } catch (Exception e) {
                                                    Log.e("TAG","加载图片失败："+e.getMessage().toString());
                                                }
                                                replaceCachedBitmap(bitmapCache,appWidgetId,result);
                                            }
                                        }
                                    });
                        }
                    }
                }
            } else {
                // Without rotation the stored position is used as it is; an out-of-range position
                // throws, the outer catch returns null and the widget is not updated.
                ImageBean imageBean = data.definePhotoBean.mSelectList.get(data.definePhotoBean.mSelectPosition);
                if (imageBean != null) {
                    Log.e("TAG", "进入生成图片2");
                    if (imageBean.uri != null) {
                        //加载本地图片
                        Bitmap bitmap = BitmapUtils.loadBitmapFromUri(context, imageBean.uri);
                        if (bitmap != null) {
                            Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, mPhotoW, mPhotoH);
                            Bitmap result = null;
                            if (data.cacheBorderBitmapUrl != null) {
                                //添加边框,应用模糊
                                Bitmap borderBitmap = WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl);
                                Bitmap borderedBitmap = BitmapUtils.overlay(scaledBitmap, borderBitmap);
                                result = BitmapUtils.blur(borderedBitmap, 13);
                            } else {
                                //添加模糊
                                result = BitmapUtils.blur(scaledBitmap, 13);
                            }
                            startViews.setImageViewBitmap(R.id.iv_bg, result);
                            Log.e("TAG", "看下当前bitmap的内存" + " 本地" + result.getByteCount());
                            try {
                                appWidgetManager.updateAppWidget(appWidgetId, views);
                            } catch (Exception e) {

                            }
                            replaceCachedBitmap(bitmapCache,appWidgetId,result);
                        }
                    } else {
                        if (!TextUtils.isEmpty(imageBean.imageUrl)) {
                            // Same network path as the rotating branch, except that the picture
                            // shown is the stored selection rather than the next one.
                            Glide.with(context).asBitmap()
                                    .load(imageBean.imageUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                            Bitmap result = null;
                                            if (bitmap != null) {
                                                //加载了网络图片
                                                Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, mPhotoW, mPhotoH);
                                                if (data.cacheBorderBitmapUrl != null) {
                                                    //添加边框,应用模糊
                                                    Bitmap borderBitmap = WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl);
                                                    Bitmap borderedBitmap = BitmapUtils.overlay(scaledBitmap, borderBitmap);
                                                    result = BitmapUtils.blur(borderedBitmap, 13);
                                                } else {
                                                    //添加模糊
                                                    result = BitmapUtils.blur(scaledBitmap, 13);
                                                }
                                                startViews.setImageViewBitmap(R.id.iv_bg, result);
                                                Log.e("TAG", "看下当前bitmap的内存" + result.getByteCount());
                                                try {
                                                    appWidgetManager.updateAppWidget(appWidgetId, views);
                                                } catch (Exception e) {
                                                    Log.e("TAG","加载图片失败："+e.getMessage().toString());
                                                }
                                                replaceCachedBitmap(bitmapCache,appWidgetId,result);
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /***
     * 生成星座bitmap
     * @param context
     * @param widgetType
     * @param templateId
     * @param data
     * @return
     */
    public static Bitmap buildZodiacBitmap(Context context, int widgetType, int templateId, CalenderSmallConfigureInfo data) {
        // Only widgetType 13 with templates 19 to 22, 73 or 74 inflates a layout, and 74 reuses
        // 73's layout; a missing defineTwelveSignBean or any other type or template returns null.
        // Height is fixed at 155 dp, width 155 or 329 dp depending on widget_size.
        TextView[] starTexts = {};
        ImageView[] starImages = null;
        SeekBar[] starSeeks = null;
        RatingBar[] starBars = null;
        ImageView starBg = null;
        View starView = null;
        int mStarW = ScreenAdapter.dpToPx(155);
        int mStarH = ScreenAdapter.dpToPx(155);
        if (data.getDataDTO().getWidget_size() == 1) {
            mStarW = ScreenAdapter.dpToPx(155);
        } else {
            mStarW = ScreenAdapter.dpToPx(329);
        }
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        if (data.defineTwelveSignBean == null) {
            return null;
        }
        if (widgetType == 13) {
            //星座
            if (templateId == 19) {
                starView = LayoutInflater.from(context).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_19, relativeLayout, false);
                starTexts = new TextView[]{starView.findViewById(R.id.tv_event_type),
                        starView.findViewById(R.id.tv_date),
                        starView.findViewById(R.id.tv_love_title),
                        starView.findViewById(R.id.tv_money_title),
                        starView.findViewById(R.id.tv_career_title)
                };
                starImages = new ImageView[]{starView.findViewById(R.id.iv_position)};
                starBars = new RatingBar[]{starView.findViewById(R.id.rb_love),
                        starView.findViewById(R.id.rb_money),
                        starView.findViewById(R.id.rb_carrer)};
                starBg = starView.findViewById(R.id.iv_bg);
            } else if (templateId == 20) {
                starView = LayoutInflater.from(context).inflate(R.layout.wd_sign_market_small_template_id_remote_view_20, relativeLayout, false);
                starTexts = new TextView[]{starView.findViewById(R.id.tv_event_type),
                        starView.findViewById(R.id.tv_luck_num_title),
                        starView.findViewById(R.id.tv_luck_num),
                        starView.findViewById(R.id.tv_luck_position_title),
                        starView.findViewById(R.id.tv_luck_position),
                        starView.findViewById(R.id.tv_flex)};
                starImages = new ImageView[]{starView.findViewById(R.id.iv_position)};
                starBars = new RatingBar[]{starView.findViewById(R.id.rb_flex)};
                starBg = starView.findViewById(R.id.iv_bg);
            } else if (templateId == 21) {
                starView = LayoutInflater.from(context).inflate(R.layout.wd_sign_market_small_template_id_remote_view_21, relativeLayout, false);
                starTexts = new TextView[]{starView.findViewById(R.id.tv_event_type),
                        starView.findViewById(R.id.tv_date),
                        starView.findViewById(R.id.tv_luck_num_title),
                        starView.findViewById(R.id.tv_luck_position_title),
                        starView.findViewById(R.id.tv_money),
                        starView.findViewById(R.id.tv_career)};
                starImages = new ImageView[]{starView.findViewById(R.id.iv_position)};
                starBars = new RatingBar[]{starView.findViewById(R.id.rb_flex),
                        starView.findViewById(R.id.rb_love),
                        starView.findViewById(R.id.rb_money),
                        starView.findViewById(R.id.rb_career)};
                starBg = starView.findViewById(R.id.iv_bg);
            } else if (templateId == 22) {
                starView = LayoutInflater.from(context).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_22, relativeLayout, false);
                starTexts = new TextView[]{starView.findViewById(R.id.tv_event_type),
                        starView.findViewById(R.id.tv_date),
                        starView.findViewById(R.id.tv_luck_num_title),
                        starView.findViewById(R.id.tv_love_title),
                        starView.findViewById(R.id.tv_money),
                        starView.findViewById(R.id.tv_career),
                        starView.findViewById(R.id.tv_luck_title),
                        starView.findViewById(R.id.tv_luck_star),
                        starView.findViewById(R.id.tv_luck_position_title),
                        starView.findViewById(R.id.tv_luck_position),
                        starView.findViewById(R.id.tv_num_title),
                        starView.findViewById(R.id.tv_luck_num),
                        starView.findViewById(R.id.tv_luck_color_title),
                        starView.findViewById(R.id.tv_color),
                };
                starImages = new ImageView[]{starView.findViewById(R.id.iv_position)};
                starBars = new RatingBar[]{starView.findViewById(R.id.rb_flex),
                        starView.findViewById(R.id.rb_love),
                        starView.findViewById(R.id.rb_money),
                        starView.findViewById(R.id.rb_career)};
                starBg = starView.findViewById(R.id.iv_bg);
            } else if (templateId == 73) {
                starView = LayoutInflater.from(context).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_73, relativeLayout, false);
                starTexts = new TextView[]{starView.findViewById(R.id.tv_event_type),
                        starView.findViewById(R.id.tv_day_count),
                        starView.findViewById(R.id.tv_num),
                        starView.findViewById(R.id.tv_weather),
                        starView.findViewById(R.id.tv_high)};
                starImages = new ImageView[]{starView.findViewById(R.id.iv_position)};
                // Templates 73 and 74 show their scores on two seek bars instead of rating bars,
                // so starBars stays null for them and starSeeks is null for the others.
                starSeeks = new SeekBar[]{starView.findViewById(R.id.seek_love), starView.findViewById(R.id.seek_compre)};
                starBg = starView.findViewById(R.id.iv_bg);
            } else if (templateId == 74) {
                starView = LayoutInflater.from(context).inflate(R.layout.wd_sign_market_middle_template_id_remote_view_73, relativeLayout, false);
                starTexts = new TextView[]{starView.findViewById(R.id.tv_event_type),
                        starView.findViewById(R.id.tv_day_count),
                        starView.findViewById(R.id.tv_num),
                        starView.findViewById(R.id.tv_weather),
                        starView.findViewById(R.id.tv_high)};
                starImages = new ImageView[]{starView.findViewById(R.id.iv_position)};
                starSeeks = new SeekBar[]{starView.findViewById(R.id.seek_love), starView.findViewById(R.id.seek_compre)};
                starBg = starView.findViewById(R.id.iv_bg);
            }
        }
        if (starView == null) {
            return null;
        }
        RelativeLayout llBody = (RelativeLayout) starView.findViewById(R.id.ll_body);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llBody.getLayoutParams();
        params1.width = mStarW;
        params1.height = mStarH;
        llBody.setLayoutParams(params1);
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(mStarW, mStarH);
        starView.setLayoutParams(params);
        CalenderInitFactory.TwelveSignEvent calenderEvent = CalenderInitFactory.getSignEvent(templateId, data);
        // Every template sets a one-element starImages array, so index 0 is always present here.
        // None of this is in a try, so a malformed server colour string throws out of the method.
        if (data.getFontColorInfo() != null) {
            WidgetBitmaps.applyFontColor(data, starTexts, null, templateId);
            int wordSelectColor = getFontColor(data);
            if (wordSelectColor != 0) {
                starImages[0].setColorFilter(wordSelectColor);
            }
        } else {
            calenderEvent.initFont(data.getDataDTO().getWords_color(), starTexts);
            // Without a font color setting, the first server colour entry tints the sign icon, and
            // for 73 and 74 the second entry colors the seek bars, so the list needs at least two
            // entries for those templates.
            starImages[0].setColorFilter(Color.parseColor(data.getDataDTO().getWords_color().get(0).getWord_color()));
            if (templateId == 73 || templateId == 74){
                //进度条
                tintSeekBars(data.getDataDTO().getWords_color().get(1).getWord_color(), data.getDataDTO().getWords_color().get(1).getWord_bg_color(), starSeeks);
            }
        }
        //数据。填充UI
        SignLuckResult signLuckResult = data.defineTwelveSignBean.signLuckResult;
        // Template 19 is filled by the factory event, 20 to 22 by refreshSignStars;
        // refreshSignBars then runs for every template with today's result but only acts when seek
        // bars exist, that is for 73 and 74.
        if (signLuckResult != null) {
            //星座
            ConstellationBean constellationBean = data.defineTwelveSignBean.constellationBean;
            if (templateId == 19) {
                calenderEvent.refreshSignLuck(starImages, starBars, starTexts, signLuckResult.today, constellationBean);
            } else if (templateId == 20) {
                refreshSignStars(starTexts, starImages, starBars, templateId, signLuckResult.today, constellationBean);
            } else if (templateId == 21) {
                refreshSignStars(starTexts, starImages, starBars, templateId, signLuckResult.today, constellationBean);
            } else if (templateId == 22) {
                refreshSignStars(starTexts, starImages, starBars, templateId, signLuckResult.today, constellationBean);
            }
            if (signLuckResult.today != null) {
                refreshSignBars(starSeeks, starTexts, starImages, signLuckResult.today, constellationBean);
            }
            data.defineTwelveSignBean.constellationBean = constellationBean;
            data.defineTwelveSignBean.signLuckResult = signLuckResult;
        }
        // The composite is built after the views are filled and recycled after the capture.
        final Bitmap bitmapTemp = WidgetBitmapComposer.composeAndBlur(WidgetUtils.loadPhotoBitmap(data.cacheBackgroundBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheFrontBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl));
        Bitmap constellationBitmap = null;
        if (starBg != null) {
            starBg.setLayoutParams(new RelativeLayout.LayoutParams(mStarW, mStarH));
            starBg.setImageBitmap(bitmapTemp);
        }
        Log.e("TAG", "星座：" + 1);
        if (starView != null) {
            //重新测量
            starView.measure(mStarW, mStarH);
            //重新布局
            starView.layout(0, 0, starView.getMeasuredWidth(), starView.getMeasuredHeight());
            //获取bitmap
            try {
                // Waits 1.2 s before capturing; an interrupt or capture error leaves the result
                // null, skipping the cache store.
                Thread.sleep(1200);
                constellationBitmap = BitmapUtils.captureView(starView);
            } catch (Exception e) {
            }
            Log.e("TAG", "星座：" + 2);
            if (bitmapTemp != null) {
                bitmapTemp.recycle();
            }
            if (constellationBitmap != null) {
                replaceCachedBitmap(bitmapCache, data.getSystemAppWidgetId(), constellationBitmap);
                //添加缓存
                bitmapCache.put(data.getSystemAppWidgetId(), constellationBitmap);
            }
        }
        return constellationBitmap;
    }

    /***
     * 生成倒计时的bitmap
     * @param context
     * @param widgetType
     * @param templateId
     * @param data
     * @return
     */
    public static Bitmap buildCountdownBitmap(Context context, int widgetType, int templateId, CalenderSmallConfigureInfo data) {
        // Only widgetType 10 with templates 3, 9, 13, 18, 15 or 16 inflates a layout; template 15
        // reuses 18's layout and additionally looks up tv_year. Everything else returns null.
        TextView[] countTexts = {};
        ImageView eventBgImage = null;
        int eventW = 0;
        int eventH = 0;
        eventH = ScreenAdapter.dpToPx(155);
        if (data.getDataDTO().getWidget_size() == 1) {
            eventW = ScreenAdapter.dpToPx(155);
        } else {
            eventW = ScreenAdapter.dpToPx(329);
        }
        View eventView = null;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        if (widgetType == 10) {

            if (templateId == 3) {
                // Countdown layouts are inflated without a parent, so their root gets its params
                // only from the explicit setLayoutParams call below.
                eventView = View.inflate(context, R.layout.wd_counter_day_market_middle_template_id_remote_view_3, null);
                countTexts = new TextView[]{eventView.findViewById(R.id.tv_event_type),
                        eventView.findViewById(R.id.tv_day_count),
                        eventView.findViewById(R.id.tv_year),
                        eventView.findViewById(R.id.tv_month_day)
                };
                eventBgImage = eventView.findViewById(R.id.iv_bg);
            } else if (templateId == 9) {
                eventView = View.inflate(context, R.layout.wd_counter_day_market_middle_template_id_remote_view_9, null);
                countTexts = new TextView[]{eventView.findViewById(R.id.tv_event_type),
                        eventView.findViewById(R.id.tv_day_count),
                        eventView.findViewById(R.id.tv_day),
                        eventView.findViewById(R.id.tv_year),
                        eventView.findViewById(R.id.tv_month_day)
                };
                eventBgImage = eventView.findViewById(R.id.iv_bg);
            } else if (templateId == 13) {
                eventView = View.inflate(context, R.layout.wd_counter_day_small_middle_template_id_remote_view_13, null);
                countTexts = new TextView[]{eventView.findViewById(R.id.tv_event_type),
                        eventView.findViewById(R.id.tv_day_count),
                        eventView.findViewById(R.id.tv_day),
                        eventView.findViewById(R.id.tv_month_day)
                };
                eventBgImage = eventView.findViewById(R.id.iv_bg);
            } else if (templateId == 18) {
                eventView = View.inflate(context, R.layout.wd_counter_day_market_middle_template_id_remote_view_18, null);
                countTexts = new TextView[]{eventView.findViewById(R.id.tv_event_type),
                        eventView.findViewById(R.id.tv_day_count),
                        eventView.findViewById(R.id.tv_day),
                        eventView.findViewById(R.id.tv_month_day)
                };
                eventBgImage = eventView.findViewById(R.id.iv_bg);
            } else if (templateId == 15) {
                eventView = View.inflate(context, R.layout.wd_counter_day_market_middle_template_id_remote_view_18, null);
                countTexts = new TextView[]{eventView.findViewById(R.id.tv_event_type),
                        eventView.findViewById(R.id.tv_day_count),
                        eventView.findViewById(R.id.tv_day),
                        eventView.findViewById(R.id.tv_year),
                        eventView.findViewById(R.id.tv_month_day)
                };
                eventBgImage = eventView.findViewById(R.id.iv_bg);
            } else if (templateId == 16) {
                eventView = View.inflate(context, R.layout.wd_counter_day_market_middle_template_id_remote_view_16, null);
                countTexts = new TextView[]{eventView.findViewById(R.id.tv_event_type),
                        eventView.findViewById(R.id.tv_day_count),
                        eventView.findViewById(R.id.tv_day),
                        eventView.findViewById(R.id.tv_month_day)
                };
                eventBgImage = eventView.findViewById(R.id.iv_bg);
            }
        }
        if (eventView == null) {
            return null;
        }
        ViewGroup.LayoutParams params = null;
        // Only the root is sized here; ll_body is looked up but keeps the size from its XML,
        // unlike the other builders that resize it.
        if (eventView != null) {
            params = new RelativeLayout.LayoutParams(eventW, eventH);
            eventView.setLayoutParams(params);
            RelativeLayout llBody = (RelativeLayout) eventView.findViewById(R.id.ll_body);
        }
        final Bitmap bitmapTemp = WidgetBitmapComposer.composeAndBlur(WidgetUtils.loadPhotoBitmap(data.cacheBackgroundBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheFrontBitmapUrl),
                WidgetUtils.loadPhotoBitmap(data.cacheBorderBitmapUrl));
        //定义数据，初始化UI
        CalenderInitFactory.CalenderInitEvent backCalenderEvent = CalenderInitFactory.getBackCalenderEvent(templateId, data);
        // Colors are applied before the event data is filled in, through initEvent further down.
        if (data.getFontColorInfo() != null) {
            WidgetBitmaps.applyFontColor(data, countTexts, null, templateId);
        } else {
            backCalenderEvent.initFont(data.getDataDTO().getWords_color(), countTexts);
        }
        Bitmap bitmap = null;
        if (eventBgImage != null) {
            eventBgImage.setLayoutParams(new RelativeLayout.LayoutParams(eventW, eventH));
            eventBgImage.setImageBitmap(bitmapTemp);
        }
        Log.e("TAG", "倒计日刷新：" + 1);
        if (eventView != null) {
            //数据。填充UI
            backCalenderEvent.initEvent(data.eventDataBean, countTexts);
            //重新测量
            eventView.measure(eventW, ViewGroup.LayoutParams.WRAP_CONTENT);
            //重新布局
            eventView.layout(0, 0, eventView.getMeasuredWidth(), eventView.getMeasuredHeight());
            //获取bitmap
            try {
                // Unlike the other builders this captures immediately with no wait; a capture
                // error is swallowed and leaves bitmap null.
                bitmap = BitmapUtils.captureView(eventView);
            } catch (Exception e) {
            }
            Log.e("TAG", "倒计日刷新：" + 2);
            if (bitmapTemp != null) {
                bitmapTemp.recycle();
            }
            if (bitmap != null) {
                // With an empty cache the plain put below is what stores the first snapshot; with
                // a non-empty one replaceCachedBitmap blocks 2 s first.
                replaceCachedBitmap(bitmapCache, data.getSystemAppWidgetId(), bitmap);
                //添加缓存
                bitmapCache.put(data.getSystemAppWidgetId(), bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Requests weather for weather_id, or an empty id when it is null or empty. On code 200 it
     * keeps the current hour plus up to five later hours and today plus up to four later days,
     * writes them into configureInfo.weatherInfo and saves the whole data list, so configureInfo
     * is persisted only if it belongs to data. Other codes show a toast, and onFailure does
     * nothing.
     */
    public static void fetchWeather(Context context, String weather_id, List<CalenderSmallConfigureInfo> data, CalenderSmallConfigureInfo configureInfo) {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getWeatherIndex(TextUtils.isEmpty(weather_id) ? "" : weather_id),
                new RxSubscriber<Result>(null) {
                    @Override
                    public void onNext(Result result) {
                        super.onNext(result);
                        if (result.getCode() == 200) {
                            WeatherTotalBean dataCallback = result.getResult(WeatherTotalBean.class);
                            if (dataCallback != null) {
                                Log.e("TAG", "保存接口天气 1");
                                Log.e("TAG", "看下当前的天气："+new Gson().toJson(dataCallback.now));
                                //过滤出当前日期天气
                                String todayDay = DateUtils.formatTime(System.currentTimeMillis(), "MM/dd");
                                // Both strings come from the device clock, so matching depends on
                                // the server using the same MM/dd and HH:00 formats and the same
                                // local time.
                                String todayHour = DateUtils.formatTime(System.currentTimeMillis(), "HH:00");
                                WeatherTotalBean.DailyWeatherBean dailyWeatherBean = null;
                                List<WeatherTotalBean.HourWeather> hourWeatherList = new ArrayList<>();
                                List<WeatherTotalBean.DailyWeatherBean> dayWeatherList = new ArrayList<>();

                                //过滤出小时天气
                                Log.e("TAG", "看下当前时间:"+new Gson().toJson(dataCallback.hourly));
                                // hourWeatherList gets the current hour and up to five hours
                                // after it. The loop does not stop, so a repeated time string
                                // replaces them with the entries from the later match.
                                for (int i = 0; i < dataCallback.hourly.size(); i++) {
                                    //当前小时及之后几小时的数据
                                    if (dataCallback.hourly.get(i).time.equals(todayHour)) {
                                        Log.e("TAG", "看下当前时间:" + todayHour);
                                        // Copied into a new list, so the stored hours do not
                                        // depend on the response object, unlike the sublist views
                                        // the weather builder takes.
                                        hourWeatherList = new ArrayList<>(dataCallback.hourly.subList(i, Math.min(i + 6, dataCallback.hourly.size())));
                                    }
                                }
                                Log.e("TAG", "保存接口天气 2");
                                //日期天气
                                for (int i = 0; i < dataCallback.daily.size(); i++) {
                                    //当前天及之后几天的数据
                                    if (dataCallback.daily.get(i).date.equals(todayDay)) {
                                        // Today and up to four later days are kept: with 15 daily
                                        // entries and today at index 0 that is subList(0, 5); with
                                        // today at 12, min(17, 15) gives three entries. If no date
                                        // matches, nothing is written or saved, even though the
                                        // hour list was computed.
                                        dailyWeatherBean = dataCallback.daily.get(i);
                                        dayWeatherList = new ArrayList<>(dataCallback.daily.subList(i, Math.min(i + 5, dataCallback.daily.size())));
                                        Log.e("TAG", "保存接口天气 3"+new Gson().toJson(dataCallback));
                                        configureInfo.weatherInfo.now = dataCallback.now;
                                        configureInfo.weatherInfo.dailyWeatherBean = dailyWeatherBean;
                                        configureInfo.weatherInfo.hourWeatherList = hourWeatherList;
                                        // The image URL is copied from the new current conditions,
                                        // so it changes together with now.
                                        configureInfo.weatherInfo.imageUrl = configureInfo.weatherInfo.now.image;
                                        configureInfo.weatherInfo.dayWeatherList = dayWeatherList;
                                        // The first matching day ends the loop, so a repeated date
                                        // cannot overwrite the stored values again.
                                        GsonHelper.saveObject(context, "widgetConfigureInfo", "small", data);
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
                });
    }

    /*
     * 获取当前图片 */
    private static Bitmap loadAssetBitmap(Context context, String name) {
        // Returns null when the asset cannot be opened, after logging, and also when the stream
        // cannot be decoded as an image, since decodeStream returns null in that case.
        AssetManager assetManager = context.getResources().getAssets();
        Bitmap image = null;
        try {
            InputStream is = assetManager.open(name);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            Log.e("TAG", "获取当前图片失败");
            e.printStackTrace();
        }
        return image;
    }

    /****
     * 根据模板id创建RemoteViews
     * @param packageName
     * @param templateId
     * @return
     */
    public static RemoteViews createRemoteViews(String packageName, int templateId) {
        // Maps each template id to the host layout that will carry the generated bitmap; many ids
        // share the same common layouts, 72 and 65 share the photo layout, and any id not listed,
        // such as 24 or 26, gets the small calendar layout.
        com.blankj.utilcode.util.LogUtils.i("getLayoutRemoteViews->templateId:" + templateId);
        int layoutId;
        if (templateId == 27) {
            layoutId = R.layout.wd_model_calender_small_template_27;
        } else if (templateId == 28) {
            layoutId = R.layout.wd_model_calender_small_template_28;
        } else if (templateId == 29) {
            layoutId = R.layout.wd_calendar_market_small_template_id_29;
        } else if (templateId == 30) {
            layoutId = R.layout.wd_model_calender_small_template_30;
        } else if (templateId == 31) {
            layoutId = R.layout.wd_calendar_market_small_template_id_31;
        } else if (templateId == 25) {
            layoutId = R.layout.wd_calendar_market_middle_template_id_remote_view_25;
        } else if (templateId == 6) {
            layoutId = R.layout.wd_calendar_market_middle;
        } else if (templateId == 23) {
            layoutId = R.layout.wd_calendar_market_middle_template_id_remote_view_23;
        } else if (templateId == 9) {
            layoutId = R.layout.wd_counter_day_market_small_template_id_remote_view_common;
        } else if (templateId == 3) {
            layoutId = R.layout.wd_counter_day_market_small_template_id_remote_view_common;
        } else if (templateId == 13) {
            layoutId = R.layout.wd_counter_day_market_small_template_id_remote_view_common;
        } else if (templateId == 18) {
            layoutId = R.layout.wd_counter_day_market_small_template_id_remote_view_common;
        } else if (templateId == 15) {
            layoutId = R.layout.wd_counter_day_market_small_template_id_remote_view_common;
        } else if (templateId == 16) {
            layoutId = R.layout.wd_counter_day_market_small_template_id_remote_view_common;
        } else if (templateId == 37) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 38) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 39) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 70) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 71) {
            layoutId = R.layout.wd_back_ward_market_middle_template_id_remote_view_common;
        } else if (templateId == 47) {
            layoutId = R.layout.wd_back_ward_market_middle_template_id_remote_view_common;
        } else if (templateId == 43) {
            layoutId = R.layout.wd_back_ward_market_middle_template_id_remote_view_common;
        } else if (templateId == 44) {
            layoutId = R.layout.wd_back_ward_market_middle_template_id_remote_view_common;
        } else if (templateId == 45) {
            layoutId = R.layout.wd_weather_market_middle_template_id_remote_view_common_right_bg_45;
        } else if (templateId == 19) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 20) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 21) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 22) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 73) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 74) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 32) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 35) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 61) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 33) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 34) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 36) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 59) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 60) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 49) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 50) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 51) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 53) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 54) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 55) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 56) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 57) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 58) {
            layoutId = R.layout.wd_sign_ward_market_small_template_id_remote_view_common;
        } else if (templateId == 72) {
            layoutId = R.layout.wd_photo_market_middle_template_id_remote_view_72;
        } else if (templateId == 65) {
            layoutId = R.layout.wd_photo_market_middle_template_id_remote_view_72;
        } else {
            layoutId = R.layout.wd_calender_child_small;
        }
        return new RemoteViews(packageName, layoutId);
    }

    /***
     * 加载本地天气图片
     * @param model
     * @param ivWeather
     */
    public static void setLocalWeatherImage(int model, ImageView ivWeather) {
        //设置图片路径
        //根据id获取相应的图片
        String imageid = "image/weather" + model + ".png";
        // The asset path is built from the model number, so model 3 reads image/weather3.png; a
        // missing or undecodable asset leaves the view's current image untouched.
        Log.e("TAG", "加载本地图片:" + imageid);
        Bitmap image = loadAssetBitmap(ivWeather.getContext(), imageid);
        if (image != null) {
            ivWeather.setImageBitmap(image);
        }
    }

    /***
     * 使用最后一个字体颜色设置文字颜色
     * @param object
     * @param data
     */
    private static void applyWordColor(TextView object, CalenderSmallConfigureInfo data) {
        // Uses the last entry of the server colour list, for example index 3 of four entries; a
        // null or empty list leaves the text color as it is, and a malformed string makes
        // parseColor throw.
        List<HomeWidgetInfo.WordsColorDTO> elements = data.getDataDTO().getWords_color();
        if (elements != null && elements.size() >= 1) {
            int endIndex = elements.size();
            object.setTextColor(Color.parseColor(elements.get(endIndex - 1).getWord_color()));
        }
    }

    /**
     * Colors every text view using the same three-way decision as getFontColor: the custom color
     * when it has an action and is selected, white for custom info otherwise, or the default's
     * selected color. A non-null CalendarView is also recolored in the last two cases only, with
     * its flag true just for template 23. getFontColorInfo and every array element must be
     * non-null.
     */
    public static void applyFontColor(CalenderSmallConfigureInfo data, TextView[] array, CalendarView object, int templateId) {
        if (data.getFontColorInfo().isCustom()) {
            if (data.getFontColorInfo().getCustomInfo().isHasAction() && data.getFontColorInfo().isSelect()) {
                int length = array.length;
                for (int i = 0; i < length; i++) {
                    array[i].setTextColor(data.getFontColorInfo().getCustomInfo().getColorValue());
                }
            } else {
                //默认颜色，白色
                for (TextView tv : array) {
                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if (object != null) {
                    object.setUnifiedTextColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white), templateId == 23);
                }
            }
        } else {
            for (TextView tv : array) {
                tv.setTextColor(data.getFontColorInfo().getDefaultInfo().getSelect());
            }
            if (object != null) {
                object.setUnifiedTextColor(data.getFontColorInfo().getDefaultInfo().getSelect(), templateId == 23);
            }
        }
    }

    /***
     * 应用字体样式
     * @param templateId
     * @param eventTvs
     */
    public static void applyFont(int templateId, TextView[] eventTvs) {
        // Picks a font asset by template id; every id not listed gets the last path. Fonts load
        // through App.appContext, not a caller's context. Any failure is swallowed, so a missing
        // asset leaves every TextView with its current typeface.
        String mFontName = "";
        try {
            // Templates 36, 56 and 53 share one font, 33, 50 and 57 another, and 34 and 51 a
            // third; word templates such as 32, 35, 49, 54 or 55 fall through to the fallback
            // path.
            if (templateId == 33) {
                mFontName = "fonts/8-maokentangyuan.ttf";
            } else if (templateId == 34) {
                mFontName = "fonts/4-Helvetica-Condensed.ttf";
            } else if (templateId == 36) {
                mFontName = "fonts/9-kuaile.ttf";
            } else if (templateId == 56) {
                mFontName = "fonts/9-kuaile.ttf";
            } else if (templateId == 50) {
                mFontName = "fonts/8-maokentangyuan.ttf";
            } else if (templateId == 51) {
                mFontName = "fonts/4-Helvetica-Condensed.ttf";
            } else if (templateId == 53) {
                mFontName = "fonts/9-kuaile.ttf";
            } else if (templateId == 57) {
                mFontName = "fonts/8-maokentangyuan.ttf";
            } else {
                mFontName = "fonts/13-SuCaiJiShiKangKangTi.ttf";
            }
            Typeface mTypeface = Typeface.createFromAsset(App.appContext.getAssets(), mFontName);
            for (int i = 0; i < eventTvs.length; i++) {
                eventTvs[i].setTypeface(mTypeface);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one hour cell, inflating a new one when no view is passed. The first cell is labeled
     * with the fixed word for now, later ones with the hour before the colon plus a suffix, so
     * 14:00 becomes 14 and the suffix. A wordColor of 0 falls back to the last server colour entry
     * for both texts.
     */
    private static View createHourItem(Context context, View view, int count, WeatherTotalBean.HourWeather hourWeather, int wordColor, CalenderSmallConfigureInfo data) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_weather_ver, null, false);
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivWeather = (ImageView) view.findViewById(R.id.iv_weather);
        TextView tvAgree = (TextView) view.findViewById(R.id.tv_agree);
        if (wordColor == 0) {
            applyWordColor(tvTitle, data);
            applyWordColor(tvAgree, data);
        } else {
            tvTitle.setTextColor(wordColor);
            tvAgree.setTextColor(wordColor);
        }
        if (hourWeather != null) {
            if (count == 0) {
                tvTitle.setText("现在");
            } else {
                tvTitle.setText(hourWeather.time.split(":")[0] + "点");
            }
            // The icon is loaded from the hour's image URL and the temperature gets a degree sign;
            // the thread then waits 300 ms, which is spent once per cell, and only when the hour
            // data is present.
            ImageLoader.loadImage(hourWeather.image, ivWeather);
            tvAgree.setText(hourWeather.temperature + "°");
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Acts only when seek bars exist, and then assumes exactly two: love first, overall second.
     * Each star count is multiplied by 20 for the progress, so a love star of 4 gives 80. It also
     * sets the lucky number into text 2, the sign name into text 0 and the sign icon.
     */
    private static void refreshSignBars(SeekBar[] seeks, TextView[] starTexts, ImageView[] starImages, SignLuckResult.SignResult result, ConstellationBean zodiac) {
        if (seeks != null && seeks.length > 0) {
            int lovePos = NumberUtils.parseInt(result.luck_star.love_star);
            int sumPos = NumberUtils.parseInt(result.luck_star.summary_star);
            seeks[0].setProgress(lovePos * 20);
            seeks[1].setProgress(sumPos * 20);
            starTexts[2].setText(result.info.lucky_num + "");
            starTexts[0].setText(zodiac.sign);
            starImages[0].setImageResource(zodiac.defaultIcon);
        }
    }

    /**
     * Fills views by position, so each branch depends on the array order built for its template.
     * For 20, bar 0 is the overall score and texts 2 and 4 take the lucky number and direction.
     * For 21 and 22 the four bars take overall, love, money and career in that order, and 22 also
     * fills texts 7, 9, 11 and 13, the value views next to their titles.
     */
    private static void refreshSignStars(TextView[] starTexts, ImageView[] starImages, RatingBar[] starBars, int templateId, SignLuckResult.SignResult result, ConstellationBean zodiac) {
        if (result == null) {
            return;
        }
        if (templateId == 20) {
            //幸运指数
            int sumPos = NumberUtils.parseInt(result.luck_star.summary_star);
            starBars[0].setStartNumber(sumPos);
            starImages[0].setImageResource(zodiac.defaultIcon);
            starTexts[2].setText(result.info.lucky_num);
            starTexts[4].setText(result.info.lucky_direction);
        } else if (templateId == 21) {
            starTexts[0].setText(zodiac.sign);
            starTexts[1].setText(DateUtils.formatTime(System.currentTimeMillis(), "MM/dd"));
            starImages[0].setImageResource(zodiac.defaultIcon);
            int sumPos = NumberUtils.parseInt(result.luck_star.summary_star);
            int lovePos = NumberUtils.parseInt(result.luck_star.love_star);
            int moneyPos = NumberUtils.parseInt(result.luck_star.money_star);
            int careerPos = NumberUtils.parseInt(result.luck_star.work_star);
            starBars[0].setStartNumber(sumPos);
            starBars[1].setStartNumber(lovePos);
            starBars[2].setStartNumber(moneyPos);
            starBars[3].setStartNumber(careerPos);
        } else if (templateId == 22) {
            starTexts[0].setText(zodiac.sign);
            starTexts[1].setText(DateUtils.formatTime(System.currentTimeMillis(), "MM/dd"));
            starImages[0].setImageResource(zodiac.defaultIcon);
            int sumPos = NumberUtils.parseInt(result.luck_star.summary_star);
            int lovePos = NumberUtils.parseInt(result.luck_star.love_star);
            int moneyPos = NumberUtils.parseInt(result.luck_star.money_star);
            int careerPos = NumberUtils.parseInt(result.luck_star.work_star);
            starBars[0].setStartNumber(sumPos);
            starBars[1].setStartNumber(lovePos);
            starBars[2].setStartNumber(moneyPos);
            starBars[3].setStartNumber(careerPos);
            starTexts[7].setText(result.info.grxz);
            starTexts[9].setText(result.info.lucky_direction);
            starTexts[11].setText(result.info.lucky_num);
            starTexts[13].setText(result.info.lucky_color);
        }
    }

    /**
     * Requests the day's luck for sign_zodiac; on code 200 a non-null result replaces
     * data.defineTwelveSignBean.signLuckResult and the whole mAllData list is saved, so data must
     * be one of its elements for the change to persist. Other codes show a toast and onFailure
     * does nothing; defineTwelveSignBean must already exist.
     */
    public static void fetchSignLuck(Context mContext, String sign_zodiac, CalenderSmallConfigureInfo data, List<CalenderSmallConfigureInfo> mAllData) {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getStarIndex(sign_zodiac),
                new RxSubscriber<Result>(null) {
                    @Override
                    public void onNext(Result result) {
                        super.onNext(result);
                        if (result.getCode() == 200) {
                            SignLuckResult data1 = result.getResult(SignLuckResult.class);
                            if (data1 != null) {
                                data.defineTwelveSignBean.signLuckResult = data1;
                                //保存到sp里
                                GsonHelper.saveObject(mContext, "widgetConfigureInfo", "small", mAllData);
                            }
                        } else {
                            ToastUtils.showShort("星座运势查询失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {

                    }
                });
    }

    private static void tintSeekBars(String word_color, String word_bg_color, SeekBar[] starSeeks) {
        // Assumes each of the two seek bars has a LayerDrawable progress drawable with at least
        // three layers; layers 0 and 1 get the background color and layer 2 the word color.
        LayerDrawable layerDrawable = (LayerDrawable) starSeeks[0].getProgressDrawable();
        Drawable bg = layerDrawable.getDrawable(0);
        Drawable sed = layerDrawable.getDrawable(1);
        Drawable img = layerDrawable.getDrawable(2);
        bg.setColorFilter(Color.parseColor(word_bg_color), PorterDuff.Mode.SRC);
        sed.setColorFilter(Color.parseColor(word_bg_color), PorterDuff.Mode.SRC);
        img.setColorFilter(Color.parseColor(word_color), PorterDuff.Mode.SRC);
        // Invalidating asks the bar to redraw with the new filters; the second bar below gets the
        // same three-layer treatment.
        starSeeks[0].invalidate();

        layerDrawable = (LayerDrawable) starSeeks[1].getProgressDrawable();
        bg = layerDrawable.getDrawable(0);
        sed = layerDrawable.getDrawable(1);
        img = layerDrawable.getDrawable(2);
        bg.setColorFilter(Color.parseColor(word_bg_color), PorterDuff.Mode.SRC);
        sed.setColorFilter(Color.parseColor(word_bg_color), PorterDuff.Mode.SRC);
        img.setColorFilter(Color.parseColor(word_color), PorterDuff.Mode.SRC);
        starSeeks[1].invalidate();
    }
}
