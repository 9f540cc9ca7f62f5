/*
 * Static time helpers. Most format the current moment with a fresh SimpleDateFormat on each call,
 * using the default time zone and, unless a locale is named, the default locale, so month and
 * weekday words follow the device language. Others break a millisecond span into units, do
 * calendar arithmetic, find the local start of a day, or pass today's year, month and day to
 * ChineseDateUtils for lunar forms.
 */
package com.syvirio.widget.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Splits the span by removing whole days, then hours, minutes and seconds from what remains.
     * For example, 90,061,001 ms gives 1 day (86,400,000), then 1 hour from the 3,661,001 left, 1
     * minute from 61,001, 1 second from 1,001, and 1 ms. Only type 1 returns a value, the day
     * count; any other type returns 0. time is unboxed, so it must not be null.
     */
    public static long getDays(Long time, int type) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = time / dd;
        Long hour = (time - day * dd) / hh;
        Long minute = (time - day * dd - hour * hh) / mi;
        Long second = (time - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = time - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }

        if (hour > 0) {
            sb.append(hour + "小时");
        }

        if (minute > 0) {
            sb.append(minute + "分");
        }

        if (second > 0) {
            sb.append(second + "秒");
        }

        if (milliSecond > 0) {
            sb.append(milliSecond + "毫秒");
        }
        switch (type) {
            case 1:
                return day;
            default:
                return 0;
        }
    }

    /**
     * 时间戳统一格式化工具
     */
    public static String formatTime(long time, String format) {
        // Uses the default locale and time zone. An invalid pattern makes SimpleDateFormat throw
        // IllegalArgumentException.
        Date dat = new Date(time);
        // 预设定好的格式。
        // yyyy - 年
        // HH - 24小时的小时
        SimpleDateFormat simpledata = new SimpleDateFormat(format);
        return simpledata.format(dat);
    }

    /**
     * @return yyyy/MM
     */
    public static String getYearMonth() {
        SimpleDateFormat aFo = new SimpleDateFormat("yyyy/MM");
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    public static String getDateDotted() {
        SimpleDateFormat aFo = new SimpleDateFormat("yyyy.MM.dd");
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    /**
     * @return HH:mm
     */
    public static String getTimeHm24() {
        SimpleDateFormat aFo = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    /**
     * @return hh:mm
     */
    public static String getTimeHm12() {
        // The hh pattern gives 01 to 12 with no AM or PM marker, so 14:05 and 02:05 both come out
        // as 02:05.
        SimpleDateFormat aFo = new SimpleDateFormat("hh:mm", Locale.getDefault());
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    public static String getMonthDay() {
        SimpleDateFormat aFo = new SimpleDateFormat("MM/dd");
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }
    public static String getChineseMonthDay() {
        SimpleDateFormat aFo = new SimpleDateFormat("M月d日");
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    /**
     * @return MMM dd (e.g. Feb 11)
     */
    public static String getMonthAbbrev() {
        // Locale.UK fixes English month abbreviations whatever the device language. The day is
        // zero-padded, as in Feb 05.
        SimpleDateFormat aFo = new SimpleDateFormat("MMM dd", Locale.UK);
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    /**
     * @return day of the month (e.g. 5)
     */
    public static String getDayOfMonth() {
        SimpleDateFormat aFo = new SimpleDateFormat("d");
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    /**
     * @return hour of the day (e.g. 14)
     */
    public static String getHour24() {
        SimpleDateFormat aFo = new SimpleDateFormat("HH");
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    /**
     * @return hour of the day (e.g. 02)
     */
    public static String getHour12() {
        SimpleDateFormat aFo = new SimpleDateFormat("hh");
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    /**
     * @return minutes of the hour (e.g. :05)
     */
    public static String getMinuteString() {
        SimpleDateFormat aFo = new SimpleDateFormat(":mm");
        Date aDat = new Date();
        String aDatAsString = aFo.format(aDat);
        return aDatAsString;
    }

    /**
     * @param shortMonth true: Chinese month (e.g. 2月), false: full English month name
     * @return current month name (e.g. "February" or "2月")
     */
    public static String getMonthName(boolean shortMonth) {
        // The true branch uses the default locale for the number and adds a literal 月 suffix with
        // no zero padding (2月). The false branch forces the full English name through Locale.UK.
        SimpleDateFormat month_date = shortMonth ? new SimpleDateFormat("M月") : new SimpleDateFormat("MMMM", Locale.UK);
        Date aDat = new Date();
        return month_date.format(aDat);
    }

    /**
     * @return current weekday in short format of the default locale
     */
    public static String getWeekdayShort() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("E");
        Date aDat = new Date();
        String aDatAsString = dayFormat.format(aDat);
        return aDatAsString;
    }

    /**
     * @param shortDay true: Chinese weekday 星期二, false: English weekday
     * @return current weekday as name (e.g. Monday or 星期一)
     */
    public static String getWeekdayName(boolean shortDay) {
        // The switch only matches the Chinese short names that the E pattern yields under a
        // Chinese default locale; for example, 周二 becomes 星期二 or Tuesday. Under any other locale
        // nothing matches, so the string is cleared and then refilled with that locale's own short
        // name, and shortDay has no effect.
        SimpleDateFormat dayFormat = new SimpleDateFormat("E");
        Date aDat = new Date();
        String aDatAsString = dayFormat.format(aDat);
        switch (aDatAsString) {
            case "周一":
                aDatAsString = shortDay ? "星期一" : "Monday";
                break;
            case "周二":
                aDatAsString = shortDay ? "星期二" : "Tuesday";
                break;
            case "周三":
                aDatAsString = shortDay ? "星期三" : "Wednesday";
                break;
            case "周四":
                aDatAsString = shortDay ? "星期四" : "Thursday";
                break;
            case "周五":
                aDatAsString = shortDay ? "星期五" : "Friday";
                break;
            case "周六":
                aDatAsString = shortDay ? "星期六" : "Saturday";
                break;
            case "周日":
                aDatAsString = shortDay ? "星期日" : "Sunday";
                break;
            default:
                aDatAsString = "";
        }
        if (TextUtils.isEmpty(aDatAsString)) {
            aDatAsString = dayFormat.format(aDat);
        }
        return aDatAsString;
    }


    public static String formatNow(String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(new Date());
    }

    /**
     * @return Lunar date of today
     */
    public static String getLunarDate() {
        // Month and day are passed as strings without zero padding, such as 3 and 7.
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthFormat = new SimpleDateFormat("M");
        SimpleDateFormat dayFormat = new SimpleDateFormat("d");
        final Date date = new Date();
        String yearInfo = yearFormat.format(date);
        String monthInfo = monthFormat.format(date);
        String dayInfo = dayFormat.format(date);
        return ChineseDateUtils.getLunarDate(yearInfo, monthInfo, dayInfo);
    }

    /**
     * @return Lunar date of today in compact form
     */
    public static String getLunarDateCompact() {
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthFormat = new SimpleDateFormat("M");
        SimpleDateFormat dayFormat = new SimpleDateFormat("d");
        final Date date = new Date();
        String yearInfo = yearFormat.format(date);
        String monthInfo = monthFormat.format(date);
        String dayInfo = dayFormat.format(date);
        return ChineseDateUtils.getLunarDateCompact(yearInfo, monthInfo, dayInfo);
    }

    /**
     * @return amount of days in the given month
     */
    public static int getDaysInMonth(int year, int month) {
        // month is 1-based and is converted to Calendar's 0-based field. The date is set to the
        // 1st and then rolled back one day. roll wraps within the month without changing it, so it
        // lands on the last day; February of a non-leap year rolls from 1 to 28. Setting the 1st
        // keeps today's day number from spilling into the next month when today's number is past
        // the target month's length.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }


    /**
     * 获取Year有多少Day
     */
    public static int getDaysInYear(int year) {
        if (isLeapYear(year)) {
            return 366;
        } else {
            return 365;
        }
    }

    /**
     * 判定leapYear
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 2000 is a leap
        // year and 1900 is not.
        return (((year % 4) == 0) && ((year % 100) != 0)) || ((year % 400) == 0);
    }

    /**
     * 根据UnixTime获取当天开始时间
     *
     * @param utime UnixTime
     */
    public static long getDayStart(long utime) {
        //先获取当前时区 和零时区的差异
        //毫秒数
        long diffTime = TimeZone.getDefault().getRawOffset();
        // Shifts utime to local time by the raw offset, takes the milliseconds already passed in
        // that local day, and subtracts them. With a +8 h offset (28,800,000) and utime 0: (0 +
        // 28,800,000) % 86,400,000 = 28,800,000, so the result is -28,800,000, which is local
        // midnight.
        long oneDayTime = 24 * 60 * 60 * 1000;
        //当前天数的毫秒数=当前 时间-从1970 到现在的毫秒数 + 差异
        long dayTiem = (utime + diffTime) % oneDayTime;
        //当前天相对于1970到现在经历了天数的0点整
        dayTiem = utime - dayTiem;
        return dayTiem;
    }
}
