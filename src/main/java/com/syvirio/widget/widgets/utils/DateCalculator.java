/*
 * Computes the day counts shown for countdown events. buildCountdown copies an event and, from its
 * timestamp and the current time in the default time zone, fills in day and tip according to
 * repeatType: a one-off count since or until the event, or the days to its next weekly, monthly or
 * yearly occurrence. Monthly counts use accumulateDays to step over months too short for the
 * event's day of month.
 */
package com.syvirio.widget.widgets.utils;

import android.util.Log;

import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.widgets.bean.EventDataBean;
import com.blankj.utilcode.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateCalculator {


    /**
     * Returns days unchanged once a month has at least that many days; otherwise it adds that
     * month's length and retries with the next month. Example: (2023, 2, 30) skips 28-day February
     * and returns 28 + 30 = 58, up to 30 March. The year never advances, and reaching month 13
     * returns 0.
     */
    public static int accumulateDays(int year, int month, int days) {
        // Ends the recursion; besides returning 0 it shows a short toast to the user.
        if (month > 12) {
            ToastUtils.showShort("月份错误，请重试");
            return 0;
        }
        int actualMax = DateUtils.getDaysInMonth(year, month);
        Log.e("TAG", "看下这个月的天数：" + actualMax);
        // Example: (2024, 4, 15) finds 30 days in April and returns 15 at once.
        if (actualMax >= days) {
            //如果这个月的天数不小于目标天数的话
            //看那个月就返回目标天数
            return days;
        } else {
            //否则的话就看下一个月
            return actualMax + accumulateDays(year, month + 1, days);
        }
    }

    /**
     * The input is only read; a new bean carries the copied fields and the computed day and tip.
     */
    public static EventDataBean buildCountdown(EventDataBean eventDataBean) {

        EventDataBean result = new EventDataBean();
        result.eventName = eventDataBean.eventName;
        result.eventMillisecond = eventDataBean.eventMillisecond;
        result.day = eventDataBean.day;
        result.tip = eventDataBean.tip;
        result.repeatType = eventDataBean.repeatType;
        result.targetDate = eventDataBean.targetDate;
        // Milliseconds from the start of today to the event, negative when the event falls on an
        // earlier day; for an event at 09:00 tomorrow this is 33 hours.
        long targetTimeFormat = result.eventMillisecond - DateUtils.getDayStart(System.currentTimeMillis());
        String itemYear = DateUtils.formatTime(result.eventMillisecond, "yyyy");
        String itemMonth = DateUtils.formatTime(result.eventMillisecond, "MM");
        String itemDay = DateUtils.formatTime(result.eventMillisecond, "dd");

        String itemSysYear = DateUtils.formatTime(System.currentTimeMillis(), "yyyy");
        String itemSysMonth = DateUtils.formatTime(System.currentTimeMillis(), "MM");
        String itemSysDay = DateUtils.formatTime(System.currentTimeMillis(), "dd");

        // The year, month and day strings of the event and of today are turned back into numbers
        // for the arithmetic below.
        int itemYear2 = NumberUtils.parseInt(itemYear);
        int itemSysYear2 = NumberUtils.parseInt(itemSysYear);

        int itemDay2 = NumberUtils.parseInt(itemDay);
        int itemSysMonth2 = NumberUtils.parseInt(itemSysMonth);
        int itemSysDay2 = NumberUtils.parseInt(itemSysDay);

        //事件的月份
        int itemMonth2 = NumberUtils.parseInt(itemMonth);
        //当前月份
        int currentMonth = NumberUtils.parseInt(itemSysMonth);
        //当前的年份
        int currentYear = NumberUtils.parseInt(itemSysYear);
        //当前这个月的天数
        int daysInMonth = DateUtils.getDaysInMonth(currentYear, currentMonth);


        // default is listed first but only catches repeat types other than 1, 2 and 3, which are
        // counted as one-off events.
        switch (result.repeatType) {
            default:
                long diffInDays = 0;
                String tip;


                // The test uses the current instant, not the start of today, so an event earlier
                // today already counts as past; the getDays result is negated and the past-form
                // tip is used.
                if (result.eventMillisecond - System.currentTimeMillis() < 0L) {
                    Log.e("TAG", "已经---");
                    diffInDays = -DateUtils.getDays(targetTimeFormat, 1);
                    tip = "已经";
                } else if (result.eventMillisecond - System.currentTimeMillis() == 0L) {
                    diffInDays = 0;
                    tip = "还有";
                } else {
                    Log.e("TAG", "还有：" + DateUtils.getDays(Long.valueOf(targetTimeFormat), 1));
                    diffInDays = DateUtils.getDays(targetTimeFormat, 1);
                    tip = "还有";
                }

                result.day = diffInDays;
                result.tip = diffInDays == 0 ? "还有" : tip;

                break;
            case 1:
                //每周
                long days = DateUtils.getDays(targetTimeFormat, 1);

                // Weekly events keep only the position within the week. Example for this branch:
                // days = -10 leaves remainder 3, so i = 4 and the next occurrence is 4 days away;
                // days = -14 gives 0.
                if (days < -7) {
                    //已经过去了一周了
                    if (Math.abs(days) % 7 != 0) {
                        //说明 现在已经天数不足整周的了，那就计算过去的天数剩余的天数以及刚好需要的天数
                        long yuShu = Math.abs(days) % 7;

                        //获取当前时间的偏移量,获取到下个星期的时间戳差值
                        int i = 7 - (int) yuShu;
                        // Adding millsOffSet to today's start and subtracting it again leaves
                        // exactly i days in milliseconds, which is passed to getDays.
                        long millsOffSet = i * 24 * 60 * 60 * 1000L;
                        //下一个周期的时间戳
                        long nextWeekTime = DateUtils.getDayStart(System.currentTimeMillis()) + millsOffSet;
                        long value = nextWeekTime - DateUtils.getDayStart(System.currentTimeMillis());
                        days = DateUtils.getDays(value, 1);

                    } else {
                        days = 0;
                    }


                } else if (days > 7) {
                    //还未开始到下一个周
                    long i = (int) (Math.abs(days) % 7);
                    //下一个周期的时间戳
                    long nextWeekTime = DateUtils.getDayStart(System.currentTimeMillis()) + (i * 24 * 60 * 60 * 1000L);
                    // Example for this branch: days = 10 gives i = 3, so the result is built from
                    // 3 days of milliseconds; days = 14 gives 0.
                    long value = nextWeekTime - DateUtils.getDayStart(System.currentTimeMillis());
                    days = DateUtils.getDays(value, 1);
                } else if (days == 0 || days == 7 || days == -7) {
                    // The event is today, or exactly one week ahead or behind.
                    days = 0;
                } else if (days > -7 && days < 7) {
                    //将当前的dayStart+这个周距离的天数 就是需要设置下来的值
                    int current = 0;
                    // Within a week: days = 4 stays 4, while days = -3 becomes 7 - 3 = 4, the same
                    // weekday next week.
                    if (days > 0) {
                        //代表距离此次将来
                        current = (int) (days % 7);
                    } else {
                        //代表日期早于现在的时间了
                        current = 7 - (int) (Math.abs(days) % 7);
                    }
                    long i = current;
                    long currentWeekTime = DateUtils.getDayStart(System.currentTimeMillis()) + (i * 24 * 60 * 60 * 1000L);
                    long value = currentWeekTime - DateUtils.getDayStart(System.currentTimeMillis());
                    days = DateUtils.getDays(value, 1);
                }


                result.day = days;
                result.tip = "还有";
                break;
            case 2:
                //每月
                //首先看一下日期
                long targetDay = 0;
                //12月的下一个月是次年1月
                int nextMonthYear = itemSysMonth2 == 12 ? itemSysYear2 + 1 : itemSysYear2;
                // Only the event's day of month matters here; its month and year are ignored.
                int nextMonth = itemSysMonth2 == 12 ? 1 : itemSysMonth2 + 1;
                Log.e("TAG", "当前日期为：" + itemYear + "," + itemMonth + "," + itemDay + "," + daysInMonth);
                // Examples: today the 5th, event day 20 gives 15; today 10 February 2023, event
                // day 30 gives 28 - 10 + accumulateDays(2023, 3, 30) = 18 + 30 = 48.
                if (itemDay2 > itemSysDay2) {
                    //当前日子还未落下
                    if (daysInMonth >= itemDay2) {
                        //还是在本月之中
                        targetDay = itemDay2 - itemSysDay2;
                    } else {
                        targetDay = daysInMonth - itemSysDay2 + accumulateDays(nextMonthYear, nextMonth, itemDay2);
                    }
                } else if (itemDay2 == itemSysDay2) {
                    targetDay = 0;
                } else {
                    // A day already passed this month is counted into the next month. Example:
                    // today the 20th of a 30-day month, event day 5 gives 30 - 20 + 5 = 15; in
                    // December the next month is January of next year.
                    targetDay = daysInMonth - itemSysDay2 + accumulateDays(nextMonthYear, nextMonth, itemDay2);
                }

                result.day = targetDay;
                result.tip = "还有";
                break;
            case 3:
                //每年

                long targetTime = result.eventMillisecond;
                // An event from another year is moved into the current year, at midnight in the
                // default time zone. If parsing fails, the original timestamp is kept.
                if (itemYear2 != itemSysYear2) {
                    // Single-digit months and days, as in 2024-3-5, still parse with this pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        //用来进行同步对齐年份
                        targetTime = sdf.parse(itemSysYear2 + "-" + itemMonth2 + "-" + itemDay2).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Example for the leap-year choice below: today 2023-06-20, event June 10, so
                // targetTime is 2023-06-10; month 6 > 2 picks getDaysInYear(2024), which reaches
                // 2024-06-10.
                if (itemMonth2 == itemSysMonth2) {
                    // Same month: a day still ahead gives the plain difference. Once it has
                    // passed, the days up to next year's date are added.
                    if (itemDay2 >= itemSysDay2) {
                        //当前日子还没来
                        result.day = itemDay2 - itemSysDay2;
                    } else {
                        //已经过来了
                        result.day = DateUtils.getDays(Long.valueOf(targetTime + DateUtils.getDaysInYear(itemMonth2 > 2 ? itemSysYear2 + 1 : itemSysYear2) * 24 * 60 * 60 * 1000L - DateUtils.getDayStart(System.currentTimeMillis())), 1);
                    }
                } else if (itemMonth2 > itemSysMonth2) {
                    // A later month is still ahead this year, so both day cases take the gap from
                    // today's start to the realigned targetTime.
                    if (itemDay2 >= itemSysDay2) {
                        result.day = DateUtils.getDays(Long.valueOf(targetTime - DateUtils.getDayStart(System.currentTimeMillis())), 1);
                    } else {
                        result.day = DateUtils.getDays(Long.valueOf(targetTime - DateUtils.getDayStart(System.currentTimeMillis())), 1);
                    }
                } else {
                    // An earlier month: the date has passed this year, so the days up to next
                    // year's date are added (a February 29 after March falls in next year).
                    result.day = DateUtils.getDays(Long.valueOf(targetTime + DateUtils.getDaysInYear(itemMonth2 > 2 ? itemSysYear2 + 1 : itemSysYear2) * 24 * 60 * 60 * 1000L - DateUtils.getDayStart(System.currentTimeMillis())), 1);

                }

                result.tip = "还有";
                break;
        }

        return result;
    }
}
