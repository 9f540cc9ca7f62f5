/*
 * Declares named integer constants for the attributes that R$styleable gathers into its RatingBar
 * and my_calendarView arrays; the class holds data only and runs no code. Each of its 19 constants
 * appears in exactly one of those arrays.
 */
package com.syvirio.widget.widgets;

public final class R$attr {
    private R$attr() {
    }

    /**
     * Each field is a compile-time constant, so any class that reads it has the number copied in
     * when compiled, and a changed value reaches that class only once it is recompiled.
     */
    public static final int checkDayCircleColor = 2130968756;
    public static final int checkDayIntervalColor = 2130968757;
    public static final int circleRadius = 2130968792;
    public static final int iconNormal = 2130969112;
    public static final int iconNumber = 2130969113;
    public static final int iconSelect = 2130969115;
    public static final int iconWidthAndSize = 2130969120;
    public static final int initDay = 2130969142;
    public static final int initMonth = 2130969143;
    public static final int initYear = 2130969144;
    public static final int isInterval = 2130969147;
    public static final int lastMonthDayTextColor = 2130969196;
    public static final int monthDayTextSize = 2130969372;
    public static final int nextMonthDayTextColor = 2130969412;
    public static final int nowDayCircleColor = 2130969413;
    public static final int nowMonthDayTextColor = 2130969414;
    public static final int showToday = 2130969580;
    public static final int weekTextColor = 2130969930;
    public static final int weekTextSize = 2130969931;
}
