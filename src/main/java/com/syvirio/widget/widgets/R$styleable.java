/*
 * Pairs attribute lists with index constants: each int[] array gathers R$attr values for one
 * styleable group, and each companion int gives the position of one attribute in that array. The
 * arrays are built from R$attr when this class initializes, while the index fields are
 * compile-time constants.
 */
package com.syvirio.widget.widgets;

public final class R$styleable {
    private R$styleable() {
    }

    /**
     * Entries follow ascending R$attr values, 2130969112, 2130969113, 2130969115 and 2130969120,
     * so RatingBar_iconSelect = 2 picks R$attr.iconSelect at position 2.
     */
    public static final int[] RatingBar = new int[]{R$attr.iconNormal, R$attr.iconNumber, R$attr.iconSelect, R$attr.iconWidthAndSize};
    public static final int RatingBar_iconNormal = 0;
    public static final int RatingBar_iconNumber = 1;
    public static final int RatingBar_iconSelect = 2;
    public static final int RatingBar_iconWidthAndSize = 3;
    /**
     * Every my_calendarView_ index matches its attribute's position, for example
     * my_calendarView_initYear = 5 picks R$attr.initYear, 2130969144; reordering the array without
     * renumbering the indices would make each index read a different attribute.
     */
    public static final int[] my_calendarView = new int[]{R$attr.checkDayCircleColor, R$attr.checkDayIntervalColor, R$attr.circleRadius, R$attr.initDay, R$attr.initMonth, R$attr.initYear, R$attr.isInterval, R$attr.lastMonthDayTextColor, R$attr.monthDayTextSize, R$attr.nextMonthDayTextColor, R$attr.nowDayCircleColor, R$attr.nowMonthDayTextColor, R$attr.showToday, R$attr.weekTextColor, R$attr.weekTextSize};
    public static final int my_calendarView_checkDayCircleColor = 0;
    public static final int my_calendarView_checkDayIntervalColor = 1;
    public static final int my_calendarView_circleRadius = 2;
    public static final int my_calendarView_initDay = 3;
    public static final int my_calendarView_initMonth = 4;
    public static final int my_calendarView_initYear = 5;
    public static final int my_calendarView_isInterval = 6;
    public static final int my_calendarView_lastMonthDayTextColor = 7;
    public static final int my_calendarView_monthDayTextSize = 8;
    public static final int my_calendarView_nextMonthDayTextColor = 9;
    public static final int my_calendarView_nowDayCircleColor = 10;
    public static final int my_calendarView_nowMonthDayTextColor = 11;
    public static final int my_calendarView_showToday = 12;
    public static final int my_calendarView_weekTextColor = 13;
    public static final int my_calendarView_weekTextSize = 14;
}
