/*
 * Drives the configuration screen for a day-countdown home widget. The user edits an event name, a
 * date and a repeat type, and the screen works out how many days remain until the next occurrence.
 * It also composes the preview background from background, front and border bitmaps, and saves the
 * result or asks the launcher to add the widget. Every edit writes into the shared eventDataBean,
 * which pushEventToCalender hands to calenderInitEvent together with the preview's label views.
 * onCreate must inflate a preview template before applyCalenderStyle runs, because that call and
 * the countdown both use the labelViews the template sets.
 */
package com.syvirio.widget.widgets.configure;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.ui.widget.HintDialog;
import com.syvirio.widget.common.utils.StatusBarUtils;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.PopupTipManager;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.CategoryBean;
import com.syvirio.widget.widgets.bean.EventDataBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.InvertedEvent;
import com.syvirio.widget.widgets.databinding.ActivityBackwardConfigureBinding;
import com.syvirio.widget.widgets.dialog.BottomCalendarSelectDialog;
import com.syvirio.widget.widgets.dialog.ImageRecommendDialog;
import com.syvirio.widget.widgets.dialog.TypeSelectDialog;
import com.syvirio.widget.widgets.event.EmptyEvent;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.info.helper.CalenderInitFactory;
import com.syvirio.widget.widgets.listener.StringResultListener;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the single click handler for every view passed to setClickListeners; onClick tells them
 * apart by view id.
 */
public class BackwardConfigureActivity extends BaseConfigureActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before super.onCreate, so the recycler fields taken from it are already
     * set while the base onCreate runs.
     */
    ActivityBackwardConfigureBinding binding;
    /**
     * The ll_body group of whichever preview template was inflated; it also becomes
     * persistWidgetRecord, whose background refreshPreview replaces.
     */
    ViewGroup bodyGroup;
    /**
     * Label views of the small template, used only when widgetType is 1.
     */
    TextView[] smallDayViews;
    /**
     * Label views of the wider template, used when widgetType is anything other than 1.
     */
    TextView[] marketDayViews;
    /**
     * Mirrors the last onWindowFocusChanged value; refreshPreview only rebuilds the border layer
     * while it is true.
     */
    boolean windowFocused;
    /**
     * The configuration that saveWidget persists. In edit mode onCreate replaces it with the
     * object from readConfigFromIntent.
     */
    CalenderSmallConfigureInfo configureInfo2 = new CalenderSmallConfigureInfo();
    /**
     * Event state shared by the countdown maths, both pickers, the name field and saveWidget; day
     * and tip are derived here by updateCountdown.
     */
    private EventDataBean eventDataBean = new EventDataBean();
    /**
     * Stays null until applyCalenderStyle finds word colours, and pushEventToCalender does nothing
     * while it is null.
     */
    private CalenderInitFactory.CalenderInitEvent calenderInitEvent;

    private void setClickListeners(View... views) {
        for (View view : views) view.setOnClickListener(this);
    }

    /**
     * Returns day if the given month has at least that many days, and otherwise adds the month's
     * length and tries the following month.
     */
    private int findDaysForward(int year, int month, int day) {
        // 终止条件：月份超过12
        if (month > 12) {
            // 处理无效日期
            ToastUtils.showShort("月份错误，请重试");
            return 0;
        }

        // 获取当前月份的天数
        int daysInMonth = DateUtils.getDaysInMonth(year, month);
        Log.e("TAG", "看下这个月的天数：" + daysInMonth);

        // 如果当前月份天数不小于day，直接返回day
        if (daysInMonth >= day) return day;

        // 否则递归查询下个月
        return daysInMonth + findDaysForward(year, month + 1, day);
    }

    /**
     * Sets eventDataBean.day and tip from eventMillisecond and repeatType, then pushes the event
     * to the preview. repeatType 1 is weekly, 2 monthly, 3 yearly, and any other value is a
     * one-off date.
     */
    private void updateCountdown() {
        //目标时间与今天零点相差的毫秒数
        long desTime = eventDataBean.eventMillisecond - DateUtils.getDayStart(System.currentTimeMillis());
        String desYear = DateUtils.formatTime(eventDataBean.eventMillisecond, "yyyy");
        String desMonth = DateUtils.formatTime(eventDataBean.eventMillisecond, "MM");
        String desDay = DateUtils.formatTime(eventDataBean.eventMillisecond, "dd");
        String currentYear = DateUtils.formatTime(System.currentTimeMillis(), "yyyy");
        String currentMonth = DateUtils.formatTime(System.currentTimeMillis(), "MM");
        String currentDay = DateUtils.formatTime(System.currentTimeMillis(), "dd");
        int desYearInt = NumberUtils.parseInt(desYear);
        int currentYearInt = NumberUtils.parseInt(currentYear);
        int desDayInt = NumberUtils.parseInt(desDay);
        int currentMonthInt = NumberUtils.parseInt(currentMonth);
        int currentDayInt = NumberUtils.parseInt(currentDay);
        int desMonthInt = NumberUtils.parseInt(desMonth);
        NumberUtils.parseInt(currentMonth);
        // Length of the current month, which only the monthly case uses.
        int daysInMonth = DateUtils.getDaysInMonth(NumberUtils.parseInt(currentYear), NumberUtils.parseInt(currentMonth)); //当月天数
        switch (eventDataBean.repeatType) {
            case 1: //每周
                // Signed whole-day gap between the target and today's midnight; the branches below
                // fold it into a 0–6 day offset to the next weekly occurrence.
                long allDay = DateUtils.getDays(desTime, 1);
                // Example: a target 10 days ago gives allDay -10, 10 % 7 = 3 and addSpace 4, so
                // the next weekly date is 4 days away.
                if (allDay < -7) {
                    if (Math.abs(allDay) % 7 != 0) {
                        int addSpace = 7 - (int) (Math.abs(allDay) % 7);
                        // The two getDayStart terms cancel, so getDays receives exactly addSpace
                        // days in milliseconds.
                        allDay = DateUtils.getDays(DateUtils.getDayStart(System.currentTimeMillis()) + (addSpace * 86400000L) - DateUtils.getDayStart(System.currentTimeMillis()), 1);
                    } else {
                        allDay = 0;
                    }
                } else if (allDay > 7) {
                    // Example: a target 10 days ahead gives 10 % 7 = 3 days until the nearest
                    // weekly occurrence.
                    int addSpace = (int) (Math.abs(allDay) % 7);
                    allDay = DateUtils.getDays(DateUtils.getDayStart(System.currentTimeMillis()) + (addSpace * 86400000L) - DateUtils.getDayStart(System.currentTimeMillis()), 1);
                } else if (allDay == 0 || allDay == 7 || allDay == -7) {
                    allDay = 0;
                } else if (allDay > -7 && allDay < 7) {
                    int addSpace = 0;
                    if (allDay > 0) {
                        addSpace = (int) (allDay % 7);
                    } else {
                        // Example: a target 3 days ago gives 7 - 3 = 4 days ahead.
                        addSpace = (int) (7 - Math.abs(allDay) % 7);
                    }
                    allDay = DateUtils.getDays(DateUtils.getDayStart(System.currentTimeMillis()) + (addSpace * 86400000L) - DateUtils.getDayStart(System.currentTimeMillis()), 1);
                }
                eventDataBean.day = allDay;
                eventDataBean.tip = "还有";
                pushEventToCalender();
                break;
            case 2: //每月
                long days = 0L;
                Log.e("TAG", "当前日期为：" + desYear + "," + desMonth + "," + desDay + "," + daysInMonth);
                // The target day of the month is still to come, in this month if it fits there and
                // otherwise in a later month.
                if (desDayInt > currentDayInt) {
                    if (daysInMonth >= desDayInt) {
                        days = desDayInt - currentDayInt;
                    } else {
                        // The next month is worked out with wrap-around: in December,
                        // currentMonthInt 12 gives year + 1 and month 1, while November gives the
                        // same year and month 12.
                        int daysForward = findDaysForward(currentYearInt + currentMonthInt / 12, currentMonthInt % 12 + 1, desDayInt);
                        // Example: on 30 January with target day 29 in a non-leap year,
                        // findDaysForward returns 57, so days = 31 - 30 + 57 = 58, which lands on
                        // 29 March.
                        days = daysInMonth - currentDayInt + daysForward;
                    }
                } else if (desDayInt == currentDayInt) {
                    // The target day of the month is today.
                    days = 0;
                } else {
                    // The target day has already passed this month, so the count runs to the end
                    // of this month and then on through findDaysForward.
                    int daysForward = findDaysForward(currentYearInt + currentMonthInt / 12, currentMonthInt % 12 + 1, desDayInt);
                    days = daysInMonth - currentDayInt + daysForward;
                }
                eventDataBean.day = days;
                eventDataBean.tip = "还有";
                pushEventToCalender();
                break;
            case 3: //每年
                long yearDays = 0L;
                // Starts from the stored target. It is only moved onto this year when the years
                // differ, and it stays unchanged if parsing fails.
                long timeMillis = eventDataBean.eventMillisecond;
                // An event in another year is moved onto this year's same month and day, so the
                // month and day checks below work within the current year.
                if (desYearInt != currentYearInt) {
                    //目标年份不是今年，换算成今年的同月同日
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // 将日期字符串转换为 Date 对象
                        timeMillis = sdf.parse(currentYearInt + "-" + desMonthInt + "-" + desDayInt).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The target month is this month, so the day numbers decide whether the date is
                // still ahead this year.
                if (desMonthInt == currentMonthInt) {
                    if (desDayInt >= currentDayInt) {
                        //直接计算天数
                        yearDays = desDayInt - currentDayInt;
                    } else {
                        //说明今年的已经过了，得算下一年的
                        //加上到明年同月同日的天数
                        int lastDays = DateUtils.getDaysInYear(desMonthInt > 2 ? currentYearInt + 1 : currentYearInt);
                        // The date has already passed this year, so the days up to next year's
                        // date are added. A date 10 days past in a 365-day span gives 355 days.
                        long lastDaysMS = lastDays * 86400000L;
                        long ccc = (timeMillis + lastDaysMS) - DateUtils.getDayStart(System.currentTimeMillis());
                        yearDays = DateUtils.getDays(Long.valueOf(ccc), 1);
                    }
                } else if (desMonthInt > currentMonthInt) {
                    // The target month is later this year, so the gap from today's midnight to
                    // timeMillis is counted directly in both branches.
                    if (desDayInt >= currentDayInt) {
                        //直接计算天数
                        yearDays = DateUtils.getDays(timeMillis - DateUtils.getDayStart(System.currentTimeMillis()), 1);
                    } else {
                        //直接计算天数
                        yearDays = DateUtils.getDays(timeMillis - DateUtils.getDayStart(System.currentTimeMillis()), 1);
                    }
                } else {
                    //月份更小的，肯定是已经过了的，天数需要相加
                    //加上到明年同月同日的天数
                    int lastDays = DateUtils.getDaysInYear(desMonthInt > 2 ? currentYearInt + 1 : currentYearInt);
                    long lastDaysMS = lastDays * 86400000L;
                    long ccc = (timeMillis + lastDaysMS) - DateUtils.getDayStart(System.currentTimeMillis());
                    yearDays = DateUtils.getDays(Long.valueOf(ccc), 1);
                }
                eventDataBean.day = yearDays;
                eventDataBean.tip = "还有";
                pushEventToCalender();
                break;
            default: //不重复
                long df = eventDataBean.eventMillisecond - System.currentTimeMillis();
                long dayDf = 0;
                String flag = "";
                // Example: a target 5 days before today gives getDays of -5, which is negated to 5
                // with tip "已经".
                if (df < 0) {
                    Log.e("TAG", "已经---");
                    //已经过了
                    dayDf = DateUtils.getDays(desTime, 1);
                    dayDf = -dayDf;
                    flag = "已经";
                } else if (eventDataBean.eventMillisecond - System.currentTimeMillis() == 0) {
                    flag = "还有";
                    dayDf = 0;
                } else {
                    Log.e("TAG", "还有：" + DateUtils.getDays(desTime, 1));
                    dayDf = DateUtils.getDays(desTime, 1);
                    flag = "还有";
                }
                eventDataBean.day = dayDf;
                // A zero count always shows "还有", whatever branch chose the flag.
                eventDataBean.tip = dayDf == 0 ? "还有" : flag;
                pushEventToCalender();
                break;
        }
    }

    /**
     * Parses a yyyy-MM-dd string in the default time zone; a string that fails to parse falls back
     * to today's midnight instead of throwing.
     */
    private long parseDateMillis(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 将日期字符串转换为毫秒数
            return sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return DateUtils.getDayStart(System.currentTimeMillis());
        }
    }

    /**
     * Seeds eventDataBean and the form fields from the widget data. Only the first InvertedEvent
     * is read; a null or empty list leaves everything unchanged and skips the countdown.
     */
    private void loadInvertedEvent() {
        List<InvertedEvent> inverteds = widgetData.getInverteds();
        if (inverteds != null && !inverteds.isEmpty()) {
            eventDataBean.eventName = inverteds.get(0).getName();
            eventDataBean.targetDate = inverteds.get(0).getInvertedDate();
            if (!TextUtils.isEmpty(eventDataBean.targetDate)) {
                //毫秒
                eventDataBean.eventMillisecond = parseDateMillis(inverteds.get(0).getInvertedDate());
                // A blank date falls through to the else branch, which uses now and shows today's
                // date.
                binding.tvEventDate.setText(TextUtils.isEmpty(inverteds.get(0).getInvertedDate()) ? "" :
                        inverteds.get(0).getInvertedDate());
            } else {
                //毫秒
                eventDataBean.eventMillisecond = System.currentTimeMillis();
                binding.tvEventDate.setText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
            }
            // Sets the caret at the end of the loaded name so typing continues after it.
            binding.etEventName.setText(!TextUtils.isEmpty(eventDataBean.eventName) ? eventDataBean.eventName : "");
            if (!TextUtils.isEmpty(binding.etEventName.getText().toString()))
                binding.etEventName.setSelection(eventDataBean.eventName.length());
            // A null repeat value keeps the repeatType already in eventDataBean.
            if (inverteds.get(0).getInvertedEvent() != null)
                eventDataBean.repeatType = inverteds.get(0).getInvertedEvent();
            //设置重复类型
            binding.tvRepeatType.setText(getRepeatLabel(eventDataBean.repeatType));
            // Called last, so the countdown sees the name, date and repeat type loaded above.
            updateCountdown();
        }
    }

    /**
     * Copies the widget's default background and material images into the configuration. It also
     * makes the "more settings" link reveal the hidden settings panel with a 7dp top inset.
     */
    private void setupExpandListener() {
        configureInfo2.widget_background_image = widgetData.getWidget_background_image();
        configureInfo2.material_image = widgetData.getMaterial_image();
        binding.tvMoreSettings.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                binding.tvMoreSettings.setVisibility(View.GONE);
                binding.llMoreSettings.setVisibility(View.VISIBLE);
                binding.llMoreSettings.setPadding(0, ScreenAdapter.dpToPx(7.0F), 0, 0);
            }
        });
    }

    /**
     * Builds the wider preview for widgetType other than 1. The TextView array chosen here becomes
     * labelViews, which font, colour and typeface steps loop over.
     */
    private void inflateMarketMiddleView() {
        View templateView;

        // Templates 16 and 18 expose the same four labels in the same order.
        if (widgetIndex == 16) {
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_market_middle_template_id_remote_view_16, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSuf = templateView.findViewById(R.id.tv_day);
            TextView tvSydt = templateView.findViewById(R.id.tv_month_day);
            marketDayViews = new TextView[]{mEvent, mDay, tvSuf, tvSydt};
        } else if (widgetIndex == 18) {
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_market_middle_template_id_remote_view_18, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSuf = templateView.findViewById(R.id.tv_day);
            TextView tvSydt = templateView.findViewById(R.id.tv_month_day);
            marketDayViews = new TextView[]{mEvent, mDay, tvSuf, tvSydt};
        } else if (widgetIndex == 15) {
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_market_middle_template_id_remote_view_18, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSuf = templateView.findViewById(R.id.tv_day);
            TextView tvsYear = templateView.findViewById(R.id.tv_year);
            TextView tvSydt = templateView.findViewById(R.id.tv_month_day);
            marketDayViews = new TextView[]{mEvent, mDay, tvSuf, tvsYear, tvSydt};
        } else if (widgetIndex == 13) {
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_small_middle_template_id_remote_view_13, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSuf = templateView.findViewById(R.id.tv_day);
            TextView tvSydt = templateView.findViewById(R.id.tv_month_day);
            marketDayViews = new TextView[]{mEvent, mDay, tvSuf, tvSydt};
        } else {
            // Every other index uses layout 3, where tv_year, not tv_day, fills the third slot.
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_market_middle_template_id_remote_view_3, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSuf = templateView.findViewById(R.id.tv_year);
            TextView tvSydt = templateView.findViewById(R.id.tv_month_day);
            marketDayViews = new TextView[]{mEvent, mDay, tvSuf, tvSydt};
        }
        // Inflated with no parent, so the root's XML layout params are dropped and the
        // FrameLayout's defaults apply.
        binding.flPreview.addView(templateView);
        // ll_body gets the composed background bitmap in refreshPreview.
        bodyGroup = templateView.findViewById(R.id.ll_body);
        // labelViews drives the font, colour and typeface loops in applyCalenderStyle and
        // refreshPreview.
        labelViews = marketDayViews;
        persistWidgetRecord = bodyGroup;
    }

    /**
     * Builds the small preview for widgetType 1 and points labelViews and persistWidgetRecord at
     * its views, as the wider variant does.
     */
    private void inflateSmallTemplate() {
        View templateView;
        if (widgetIndex == 3) {
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_market_middle_template_id_remote_view_3, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSuf = templateView.findViewById(R.id.tv_year);
            TextView tvSydt = templateView.findViewById(R.id.tv_month_day);
            smallDayViews = new TextView[]{mEvent, mDay, tvSuf, tvSydt};
        } else if (widgetIndex == 13) {
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_small_middle_template_id_remote_view_13, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSuf = templateView.findViewById(R.id.tv_day);
            TextView tvSydt = templateView.findViewById(R.id.tv_month_day);
            smallDayViews = new TextView[]{mEvent, mDay, tvSuf, tvSydt};
        } else if (widgetIndex == 9) {
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_market_middle_template_id_remote_view_9, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSuf = templateView.findViewById(R.id.tv_year);
            TextView tvSydt = templateView.findViewById(R.id.tv_view);
            TextView tvnl = templateView.findViewById(R.id.tv_month_day);
            // Template 9 has five labels, with tv_view fourth and tv_month_day last.
            smallDayViews = new TextView[]{mEvent, mDay, tvSuf, tvSydt, tvnl};
        } else {
            templateView = LayoutInflater.from(BackwardConfigureActivity.this).inflate(
                    R.layout.wd_counter_day_market_small_template_id_remote_view_default, null, false);
            TextView mEvent = templateView.findViewById(R.id.tv_event_type);
            TextView mDay = templateView.findViewById(R.id.tv_day_count);
            TextView tvSydt = templateView.findViewById(R.id.tv_month_day);
            // The default small template carries only three labels: event name, day count and
            // month-day.
            smallDayViews = new TextView[]{mEvent, mDay, tvSydt};
        }

        binding.flPreview.addView(templateView);
        bodyGroup = templateView.findViewById(R.id.ll_body);
        labelViews = smallDayViews;
        persistWidgetRecord = bodyGroup;
    }

    /**
     * Creates calenderInitEvent for the template and, when loadData is true, applies fonts, the
     * background and the stored event. It then always redraws the event into labelViews.
     */
    private void applyCalenderStyle(int widgetIndex, boolean loadData) {
        List<HomeWidgetInfo.WordsColorDTO> wordsColors = widgetData.getWords_color();
        // Without word colours, the method returns before calenderInitEvent is created or
        // replaced.
        if (wordsColors == null || wordsColors.size() < 1) return;
        calenderInitEvent = CalenderInitFactory.getBackCalenderEvent(widgetIndex, configureInfo2);
        if (loadData) {
            if (labelViews != null && labelViews.length > 0) {
                // Resets every label to the default typeface first, so a font asset set earlier by
                // refreshPreview does not persist through initFont.
                for (TextView textView : labelViews)
                    textView.setTypeface(Typeface.DEFAULT);
            }
            //设置文字内容和样式
            calenderInitEvent.initFont(wordsColors, labelViews);
            //设置背景
            if (isEditMode && configureInfo2.getBackgroundInfo() != null) {
                //编辑模式下已有背景配置时不传默认背景图，相册背景不重新初始化
                if (!configureInfo2.getBackgroundInfo().isCustom()) {
                    // A saved preset background passes null instead of the widget's default
                    // background image.
                    calenderInitEvent.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                } else if (configureInfo2.getBackgroundInfo().isCustom() && !configureInfo2.getBackgroundInfo().getCustomInfo().getTitle().equals("相册")) {
                    // A custom background other than "相册" is also reinitialised without the
                    // default image.
                    calenderInitEvent.initBackground(null, backgroundMsg, widgetData.getMaterial_image(), frontMsg, bitmapHandler);
                }
            } else {
                // Outside edit mode, or with no saved background, the widget's default background
                // and material images are both passed.
                calenderInitEvent.initBackground(widgetData.getWidget_background_image(), backgroundMsg,
                        widgetData.getMaterial_image(), frontMsg, bitmapHandler);
            }
            //初始化事件
            loadInvertedEvent();
        }
        // Runs even when loadData is false, so the current event is always redrawn with the new
        // style.
        calenderInitEvent.initEvent(eventDataBean, labelViews);
    }

    /**
     * On the Send action, hides the keyboard, commits the typed name and redraws the preview.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            KeyboardUtils.hideSoftInput(BackwardConfigureActivity.this);
            binding.etEventName.clearFocus();
            eventDataBean.eventName = binding.etEventName.getText().toString();
            pushEventToCalender();
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }

    private void initView() {
        setClickListeners(binding.tvEventDate, binding.tvRepeatType, binding.ivBack, binding.ivMore, binding.tvTabStart,
                binding.tvTabEnd, binding.llPhotoLibrary, binding.tvReset, binding.tvAddWidget);
        binding.etEventName.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // Keeps eventDataBean.eventName in step with the field and redraws the preview after every
        // edit, not only on Send.
        binding.etEventName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    eventDataBean.eventName = binding.etEventName.getText().toString();
                    pushEventToCalender();
                }
            }
        });
    }

    /**
     * Receives the picked date, shows it as yyyy-MM-dd, stores the timestamp and recomputes the
     * countdown.
     */
    private void onDateSelected(long eventMillisecond) {
        // 格式化日期
        String desTime = DateUtils.formatTime(eventMillisecond, "yyyy-MM-dd");
        binding.tvEventDate.setText(desTime);
        eventDataBean.eventMillisecond = eventMillisecond; //时间戳
        updateCountdown(); //更新倒数状态
        // The formatted date is later handed to BottomCalendarSelectDialog as its starting value.
        eventDataBean.targetDate = desTime;
    }

    private void onRepeatSelected(int repeatType, String repeatLabel) {//重复
        // A null or empty label shows as blank, but the numeric type is still stored.
        binding.tvRepeatType.setText(TextUtils.isEmpty(repeatLabel) ? "" : repeatLabel);
        eventDataBean.repeatType = repeatType; //每周1、每月2、每年3、其余为不重复
        updateCountdown(); //更新倒数状态
    }

    /**
     * refreshPreview sizes bitmaps from flPreview's width and height, which are 0 until layout.
     * That is why onCreate delays this call by 180ms and runs it only in edit mode.
     */
    private void onDelayedRefresh() {
        if (isEditMode) refreshPreview();
    }

    /**
     * Posts an empty EventBus event; saveWidget sends it 300ms after an update.
     */
    private static void postRefreshEvent() {
        EventBus.getDefault().post(new EmptyEvent());
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Restores every option list to its defaults and clears the background, font, colour and
     * border choices. It then reruns applyCalenderStyle with data loading.
     */
    private void resetConfigure() {
        configureInfo2.widget_background_image = widgetData.getWidget_background_image();
        //重置adapter数据
        backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
        composePreview.setInfos(DataConfigureActivity.createFontInfos());
        fontColorAdapter.setInfos(DataConfigureActivity.createFontColorInfos());
        borderAdapter.setInfos(DataConfigureActivity.createBorderInfos());
        //重置所有配置信息
        configureInfo2.setBackgroundInfo(null);
        configureInfo2.setFontInfo(null);
        configureInfo2.setFontColorInfo(null);
        configureInfo2.setBorderInfo(null);
        // With borderColors null, refreshPreview builds an empty border layer instead of a
        // coloured one.
        borderColors = null;
        useBackgroundOnly = false;
        //刷新控件内容
        applyCalenderStyle(widgetIndex, true);
        // Cleared after restyling, so a stale border bitmap is not saved until refreshPreview
        // builds a new one.
        cachedBitmap = null;
    }

    /**
     * addAppWidget 1 adds a new widget; any other value updates the one being edited, and onClick
     * passes 0 for that. The configuration is saved before either path runs.
     */
    private void saveWidget(int addAppWidget) {
        configureInfo2.setAppWidgetId(142);
        configureInfo2.width = backgroundWidth;
        configureInfo2.height = backgroundHeight;
        configureInfo2.eventDataBean = eventDataBean;
        // Each bitmap is written under a fixed name and its path kept in the configuration;
        // missing bitmaps leave the old path untouched.
        if (backgroundBitmap != null)
            configureInfo2.cacheBackgroundBitmapUrl = WidgetUtils.savePhotoWithName(backgroundBitmap, "background");
        if (frontBitmap != null && !useBackgroundOnly)
            configureInfo2.cacheFrontBitmapUrl = WidgetUtils.savePhotoWithName(frontBitmap, "front");
        // A library-picked background stands alone, so no front image path is kept.
        if (useBackgroundOnly)
            configureInfo2.cacheFrontBitmapUrl = null;
        if (cachedBitmap != null)
            configureInfo2.cacheBorderBitmapUrl = WidgetUtils.savePhotoWithName(cachedBitmap, "border");
        isEditMode = addAppWidget != 1;
        if (addAppWidget == 1) //添加新的小组件
            configureInfo2.setSystemAppWidgetId(-1);
        else configureInfo2.setSystemAppWidgetId(systemWidgetId);
        saveConfigure(configureInfo2);
        // Update path: notifies the system widget, shows a tip and re-reads the edit mode. It
        // posts the refresh event at 300ms and finishes at 1600ms, so the event goes out before
        // the screen closes.
        if (isEditMode) {
            sendWidgetUpdate(configureInfo2.getSystemAppWidgetId());
            PopupTipManager.getInstance().show("更新组件中，请去桌面查看！");
            isEditMode = initEditMode();
            binding.tvMoreSettings.postDelayed(() -> postRefreshEvent(), 300);
            binding.tvMoreSettings.postDelayed(() -> closeActivity(), 1600);
        } else {
            // Below Android 8.0 the pin-widget request is not available, so the user is told to
            // add the widget by hand.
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
            } else
                rxPermissions.n("com.android.launcher.permission.INSTALL_SHORTCUT")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // requestPinWidget runs only when the Boolean delivered here is
                                // true.
                                if (granted) requestPinWidget();
                            }
                        });
        }
    }

    /**
     * Draws the current event into the label set that matches widgetType; it does nothing before
     * calenderInitEvent exists.
     */
    private void pushEventToCalender() {
        if (calenderInitEvent != null) {
            if (widgetType == 1) {
                calenderInitEvent.initEvent(eventDataBean, smallDayViews);
            } else {
                calenderInitEvent.initEvent(eventDataBean, marketDayViews);
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // A click that isFastClick reports returns early, before any of the id checks run.
        if (UriUtils.isFastClick(getApplicationContext()))
            return;
        if (id == binding.ivBack.getId()) finish();
        // The calendar dialog opens on the currently stored targetDate.
        if (id == binding.tvEventDate.getId())
            new BottomCalendarSelectDialog(this, eventDataBean.targetDate).setOnDateSelectListener(this::onDateSelected);
        if (id == binding.tvRepeatType.getId())
            new TypeSelectDialog(this, 1).setTypeSelectListener(this::onRepeatSelected);
        binding.ivMore.getId();
        // The photo library needs the recommendation list cached in SharedPrefs; if that list is
        // missing, nothing opens.
        if (id == binding.llPhotoLibrary.getId()) {
            //资源库
            List<CategoryBean> categoryList = SharedPrefs.create2().getList("PHOTO_RECOMMEND_DATA", CategoryBean.class);
            if (categoryList != null) {
                // The dialog height is the screen height minus the status bar and 44 + 180 + 47 =
                // 271dp, converted to dp for the dialog.
                float heightPx = (float) (ScreenAdapter.screenHeight - StatusBarUtils.getStatusBarHeight(mContext)) - ScreenAdapter.dpToPx(44.0F) - ScreenAdapter.dpToPx(180.0F) - ScreenAdapter.dpToPx(47.0F);
                new ImageRecommendDialog(ScreenAdapter.pxToDp(heightPx), this, mContext, categoryList, "" + widgetData.getWidget_sn(), widgetType, new StringResultListener() {
                    @Override
                    public void onResult(String pickImage) {
                        //接收到图片的位置之后
                        if (TextUtils.isEmpty(pickImage))
                            ToastUtils.showShort("图片链接不存在，请选择其他图片！");
                        else {
                            // A picked image becomes the whole background. The bitmap loads
                            // through bitmapHandler with backgroundMsg, and the preset choice and
                            // its list are reset.
                            useBackgroundOnly = true;
                            BitmapUtils.loadBitmapUrl(Utils.getApp().getApplicationContext(), pickImage, bitmapHandler, backgroundMsg);
                            if (configureInfo2.getBackgroundInfo() != null)
                                configureInfo2.setBackgroundInfo(null);
                            backgroundAdapter.setInfos(DataConfigureActivity.createBackgroundInfos());
                            configureInfo2.widget_background_image = pickImage;
                        }
                    }
                });
            }
        }
        if (id == binding.tvReset.getId()) {
            // In edit mode this button saves over the existing widget; otherwise it resets the
            // form to defaults.
            if (isEditMode) saveWidget(0);
            else resetConfigure();
        }
        if (id == binding.tvAddWidget.getId()) saveWidget(1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The recycler fields are assigned before super.onCreate, so they are already set during
        // it.
        binding = ActivityBackwardConfigureBinding.inflate(getLayoutInflater());
        backgroundRecycler = binding.rvBackground;
        fontRecycler = binding.rvFont;
        fontColorRecycler = binding.rvFontColor;
        borderRecycler = binding.rvBorder;
        super.onCreate(savedInstanceState);
        // Stops here if the base onCreate has already finished the activity.
        if (isFinishing()) return;
        setContentView(binding.getRoot());
        initView();
        configureInfo2.setDataDTO(widgetData);
        binding.tvTitle.setText(widgetData.getWidget_name());
        pinWidgetId = widgetData.getWidget_sn();
        widgetIndex = widgetData.getTemplate_id();
        configureInfo2.setWidgetId(pinWidgetId);
        configureInfo2.setTemplateId(widgetIndex);
        addToDesktopButton = binding.tvAddWidget;
        saveButton = binding.tvReset;
        isEditMode = initEditMode();
        // In edit mode the object from readConfigFromIntent replaces configureInfo2, and that
        // object is what setConfigureInfo receives.
        if (isEditMode) configureInfo2 = readConfigFromIntent();
        setConfigureInfo(configureInfo2);
        // Inflating the template before applyCalenderStyle is required, because it sets labelViews
        // and persistWidgetRecord.
        if (widgetType == 1) inflateSmallTemplate();
        else inflateMarketMiddleView();
        //编辑模式下用已保存的事件覆盖默认事件
        if (isEditMode && configureInfo2.eventDataBean != null) {
            // Writes the saved event into the first InvertedEvent so that loadInvertedEvent,
            // called from applyCalenderStyle, shows it instead of the default; this assumes
            // getInverteds has an element.
            widgetData.getInverteds().get(0).setInvertedDate(configureInfo2.eventDataBean.targetDate);
            widgetData.getInverteds().get(0).setName(configureInfo2.eventDataBean.eventName);
            widgetData.getInverteds().get(0).setInvertedEvent(configureInfo2.eventDataBean.repeatType);
        }
        applyCalenderStyle(widgetIndex, true);
        setupExpandListener();
        binding.flPreview.postDelayed(() -> onDelayedRefresh(), 180);
        adContainer = binding.layoutSettingsTabs;
        scrollView = binding.layoutSettingsContent;
        requestInterstitialAd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = binding.flPreview.getLayoutParams();
            if (widgetType == 1) {
                layoutParams.width = ScreenAdapter.dpToPx(155.0F);
            } else {
                layoutParams.width = ScreenAdapter.dpToPx(300.0F);
            }
            layoutParams.height = ScreenAdapter.dpToPx(155.0F);
            binding.flPreview.setLayoutParams(layoutParams);
        }
        windowFocused = hasFocus;
    }

    /**
     * Rebuilds the preview background from the chosen background, the front image and the border,
     * then applies the chosen text colour and font to labelViews.
     */
    @Override
    protected void refreshPreview() {
        // A front image dropped after a library pick stays dropped; the flag is then cleared and
        // set again only by the "相册" branch below.
        if (useBackgroundOnly) frontBitmap = null;
        useBackgroundOnly = false;
        int width = binding.flPreview.getWidth();
        int height = binding.flPreview.getHeight();
        WidgetBackgroundInfo backgroundInfo = configureInfo2.getBackgroundInfo();
        if (backgroundInfo != null) {
            // Custom titles are matched exactly; a title matching none of the three leaves
            // backgroundBitmap as it was.
            if (backgroundInfo.isCustom()) {
                String title = backgroundInfo.getCustomInfo().getTitle();
                // An album image that cannot be loaded is replaced by an empty ARGB bitmap of the
                // preview size.
                if (title.equals("相册")) {
                    Bitmap bitmap = BitmapUtils.loadBitmapFromUri(getApplicationContext(),
                            configureInfo2.getBackgroundInfo().getCustomInfo().getUri());
                    if (bitmap != null) {
                        backgroundBitmap = BitmapUtils.scaleBitmap(bitmap, width, height);
                    } else {
                        backgroundBitmap = BitmapUtils.createEmptyBitmap(width, height, Bitmap.Config.ARGB_8888);
                    }
                    useBackgroundOnly = true;
                }
                if (title.equals("透明")) {
                    backgroundBitmap = BitmapUtils.scaleBitmap(BitmapUtils.decodeResource(getApplicationContext(),
                            R.mipmap.wd_bg_widget_transparent_default), width, height);
                }
                // This title is two spaces, and it produces a plain white background.
                if (title.equals("  ")) {
                    backgroundBitmap = BitmapUtils.createColorBitmap(width, height, Color.parseColor("#FFFFFF"),
                            Bitmap.Config.ARGB_8888);
                }
            } else {
                // A preset background is filled with the colour int held in getSelect.
                int select = backgroundInfo.getDefaultInfo().getSelect();
                backgroundBitmap = BitmapUtils.createColorBitmap(width, height, select, Bitmap.Config.ARGB_8888);
            }
            Bitmap bitmap = backgroundBitmap;
            // When both layers exist they are scaled to the preview, and the front is laid over
            // the background unless the background stands alone.
            if (bitmap != null && frontBitmap != null) {
                backgroundBitmap = BitmapUtils.scaleBitmap(bitmap, width, height);
                frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, width, height);
                if (useBackgroundOnly) mergedBitmap = backgroundBitmap;
                else mergedBitmap = BitmapUtils.mergeBitmap(backgroundBitmap, frontBitmap);
            } else {
                // With one layer missing, the layer that exists is scaled and used alone.
                if (bitmap == null) frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, width, height);
                else backgroundBitmap = BitmapUtils.scaleBitmap(bitmap, width, height);
                mergedBitmap = backgroundBitmap == null ? frontBitmap : backgroundBitmap;
            }
        } else {
            // Without any background choice, missing layers become empty bitmaps so the merge
            // always has two inputs.
            if (backgroundBitmap == null)
                backgroundBitmap = BitmapUtils.createEmptyBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (frontBitmap == null)
                frontBitmap = BitmapUtils.createEmptyBitmap(width, height, Bitmap.Config.ARGB_8888);
            backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, width, height);
            frontBitmap = BitmapUtils.scaleBitmap(frontBitmap, width, height);
            if (useBackgroundOnly) mergedBitmap = backgroundBitmap;
            else mergedBitmap = BitmapUtils.mergeBitmap(backgroundBitmap, frontBitmap);
        }
        //边框
        if (windowFocused) {
            // Coloured borders are clipped with two radii, 6dp and 13dp. With no colours, an empty
            // layer is used, so the merge below keeps the same shape.
            if (borderColors != null) {
                if (backgroundBitmap != null)
                    cachedBitmap = BitmapUtils.clipRoundCorner(BitmapUtils.createBorderBitmap(width, height, borderColors),
                            ScreenAdapter.dpToPx(6.0F), ScreenAdapter.dpToPx(13.0F), PorterDuff.Mode.SRC_OUT);
            } else if (backgroundBitmap != null) {
                cachedBitmap = BitmapUtils.createEmptyBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        }
        // The border layer is laid on top, and the result is clipped to 13dp rounded corners
        // before it becomes the body background.
        if (mergedBitmap != null) {
            if (cachedBitmap != null) {
                if (useBackgroundOnly) mergedBitmap = BitmapUtils.mergeBitmap(mergedBitmap, cachedBitmap);
                else mergedBitmap = BitmapUtils.mergeBitmap(mergedBitmap, cachedBitmap);
            }
            mergedBitmap = BitmapUtils.clipRoundCorner(mergedBitmap, 0, ScreenAdapter.dpToPx(13.0F), PorterDuff.Mode.SRC_IN);
            LogUtils.i("debug->bodyBitmapInfo->width:" + mergedBitmap.getWidth() + ", height:" + mergedBitmap.getHeight());
            persistWidgetRecord.setBackground(BitmapUtils.toDrawable(mergedBitmap));
        }
        //文字颜色
        if (configureInfo2.getFontColorInfo() != null) {
            // A custom colour applies only when it has an action and is selected; any other custom
            // state falls back to white.
            if (configureInfo2.getFontColorInfo().isCustom()) {
                if (configureInfo2.getFontColorInfo().getCustomInfo().isHasAction() && configureInfo2.getFontColorInfo().isSelect()) {
                    for (TextView textView : labelViews)
                        textView.setTextColor(configureInfo2.getFontColorInfo().getCustomInfo().getColorValue());
                } else {
                    for (TextView textView : labelViews)
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    if (calendarView != null)
                        calendarView.setUnifiedTextColor(ResourceUtils.getColor2(com.syvirio.widget.common.R.color.white), widgetIndex == 23);
                }
            } else {
                for (TextView textView : labelViews)
                    textView.setTextColor(configureInfo2.getFontColorInfo().getDefaultInfo().getSelect());
                if (calendarView != null)
                    calendarView.setUnifiedTextColor(configureInfo2.getFontColorInfo().getDefaultInfo().getSelect(), widgetIndex == 23);
            }
        }
        //字体
        if (configureInfo2.getFontInfo() != null) {
            // The typeface is loaded from the asset path on each refresh and set on every label.
            Typeface typeface = Typeface.createFromAsset(getAssets(), configureInfo2.getFontInfo().getPath());
            for (TextView textView : labelViews)
                textView.setTypeface(typeface);
        }
    }

    /**
     * Maps the repeat codes used by updateCountdown to labels; any value other than 1, 2 or 3
     * reads as "不重复".
     */
    private String getRepeatLabel(int repeatType) {
        switch (repeatType) {
            case 1:
                return "每周";
            case 2:
                return "每月";
            case 3:
                return "每年";
            default:
                return "不重复";
        }
    }
}
