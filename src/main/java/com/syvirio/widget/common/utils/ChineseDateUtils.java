/*
 * Converts a Gregorian date to lunar year, month, day and leap flag. It counts days since
 * 1900-01-31 and walks the per-year month-length table until the count falls inside a month. The
 * two public methods format that result as a month-day name or a stem-branch year name. Input
 * strings go through Integer.parseInt, so non-numeric text throws NumberFormatException.
 */
package com.syvirio.widget.common.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历日期：converts a Gregorian date (unpadded strings, e.g. "2024", "3", "5") to the Chinese
 * lunar calendar, for 1900-01-31 (正月初一 of 1900) to the end of lunar year 2100.
 */
public class ChineseDateUtils {

    /**
     * One entry per lunar year from 1900. Bit i (0-12) is set when the i-th month of the year,
     * counting a leap month in its place, has 30 days (else 29); the bits from 13 up give the
     * month that the leap month follows (0 = no leap month). Taken from ICU's Chinese calendar.
     */
    private static final int[] LUNAR_YEARS = {
            0x116d2, 0x0752, 0x0ea5, 0xb64a, 0x064b, 0x0a9b, 0x9556, 0x056a, 0x0b59, 0x5752,
            0x0752, 0xdb25, 0x0b25, 0x0a4b, 0xb4ab, 0x02ad, 0x056b, 0x6b69, 0x0da9, 0xfd92,
            0x0e92, 0x0d25, 0xda4d, 0x0a56, 0x02b6, 0x95b5, 0x06d4, 0x0ea9, 0x5e92, 0x0e92,
            0xcd26, 0x052b, 0x0a57, 0xb2b6, 0x0b5a, 0x06d4, 0x6ec9, 0x0749, 0xf693, 0x0a93,
            0x052b, 0xca5b, 0x0aad, 0x056a, 0x9b55, 0x0ba4, 0x0b49, 0x5a93, 0x0a95, 0xf52d,
            0x0536, 0x0aad, 0xb5aa, 0x0db2, 0x0da4, 0x7d49, 0x0d4a, 0x10a95, 0x0a97, 0x0556,
            0xcab5, 0x0ad5, 0x06d2, 0x8ea5, 0x0ea5, 0x064a, 0x6c97, 0x0a9b, 0xf55a, 0x056a,
            0x0b69, 0xb752, 0x0b52, 0x0b25, 0x964b, 0x0a4b, 0x114ab, 0x02ad, 0x056d, 0xcb69,
            0x0da9, 0x0d92, 0x9d25, 0x0d25, 0x15a4d, 0x0a56, 0x02b6, 0xe5b5, 0x06d5, 0x0ea9,
            0xbe92, 0x0e92, 0x0d26, 0x6a56, 0x0a57, 0x114d6, 0x035a, 0x06d5, 0xaec9, 0x0749,
            0x0693, 0x952b, 0x052b, 0x0a5b, 0x555a, 0x056a, 0xfb55, 0x0ba4, 0x0b49, 0xba93,
            0x0a95, 0x052d, 0x8a6d, 0x0ab5, 0x135aa, 0x05d2, 0x0da5, 0xdd4a, 0x0e4a, 0x0c95,
            0x952e, 0x0556, 0x0ab5, 0x55b2, 0x06d2, 0xcea5, 0x0f25, 0x064a, 0xac97, 0x04ab,
            0x055b, 0x6ad6, 0x0b69, 0x17752, 0x0b52, 0x0b25, 0xda4b, 0x0a4b, 0x04ab, 0xa55b,
            0x05ad, 0x0b6a, 0x5b52, 0x0d92, 0xfd25, 0x0d25, 0x0a55, 0xb4ad, 0x04b6, 0x05b5,
            0x6daa, 0x0ec9, 0x11e92, 0x0e92, 0x0d26, 0xca56, 0x0a57, 0x04d6, 0x86d5, 0x0755,
            0x0749, 0x6e93, 0x0693, 0xf52b, 0x052b, 0x0a5b, 0xb55a, 0x056a, 0x0b65, 0x974a,
            0x0b49, 0x11a95, 0x0a95, 0x052d, 0xcaad, 0x0ab5, 0x05aa, 0x8ba5, 0x0da5, 0x0d4a,
            0x7c95, 0x0c96, 0xf94e, 0x0556, 0x0ab5, 0xb5b2, 0x06d2, 0x0ea5, 0x8e4a, 0x068b,
            0x10c97, 0x04ab, 0x055b, 0xcad6, 0x0b6a, 0x0752, 0x9725, 0x0b45, 0x0a8b, 0x549b,
            0x04ab
    };
    /**
     * Month names indexed by month minus one; months 11 and 12 are 冬 and 腊.
     */
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /**
     * The lunar month and day, e.g. "三月初五", "闰二月十一", "腊月三十".
     */
    public static String getLunarDate(String year, String month, String day) {
        int[] lunar = toLunar(year, month, day);
        // A leap month keeps the number of the month before it and gets the 闰 prefix.
        return (lunar[3] == 1 ? "闰" : "") + MONTHS[lunar[1] - 1] + "月" + dayName(lunar[2]);
    }

    /**
     * The lunar year by its stem and branch, e.g. "甲辰年".
     */
    public static String getLunarDateCompact(String year, String month, String day) {
        int lunarYear = toLunar(year, month, day)[0];
        // The 60-year cycle starts at year 4, a 甲子 year: 2024 gives 2020 % 10 = 0 for 甲 and 2020 %
        // 12 = 4 for 辰. A date in January before 正月初一 still gets the previous lunar year.
        return STEMS[(lunarYear - 4) % 10] + BRANCHES[(lunarYear - 4) % 12] + "年";
    }

    private static String dayName(int day) {
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        // Tens prefix 初, 十 or 廿 by (day - 1) / 10 and units by (day - 1) % 10: day 10 is 初十, 15 is
        // 十五, 21 is 廿一. Days 20 and 30 are special-cased because the formula would give 十十 and 廿十.
        return new String[]{"初", "十", "廿"}[(day - 1) / 10] + NUMBERS[(day - 1) % 10];
    }

    /**
     * {lunar year, lunar month 1-12, lunar day, 1 if the month is a leap month else 0}.
     */
    private static int[] toLunar(String year, String month, String day) {
        // UTC has no daylight-saving shifts, so every day is exactly 86400000 ms and the division
        // below gives whole days; clear() zeroes the time fields so both instants are midnight.
        Calendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(1900, Calendar.JANUARY, 31);
        long start = date.getTimeInMillis();
        // Month strings are 1-based while Calendar months are 0-based.
        date.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        int offset = (int) ((date.getTimeInMillis() - start) / 86400000L);
        for (int i = 0; i < LUNAR_YEARS.length; i++) {
            int leap = LUNAR_YEARS[i] >> 13;
            // A year with a leap month has 13 months, each with its own length bit.
            for (int k = 0; k < (leap == 0 ? 12 : 13); k++) {
                int length = (LUNAR_YEARS[i] >> k & 1) == 1 ? 30 : 29;
                if (offset < length) {
                    // Months before the leap month are k + 1; the leap month repeats number leap.
                    return new int[]{1900 + i, leap != 0 && k >= leap ? k : k + 1, offset + 1, leap != 0 && k == leap ? 1 : 0};
                }
                // Subtracts whole months until offset is the zero-based day within the current
                // one.
                offset -= length;
            }
        }
        throw new IllegalArgumentException("Date out of the lunar table: " + year + "-" + month + "-" + day);
    }
}
