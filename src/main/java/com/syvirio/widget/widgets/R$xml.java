/*
 * Holds six named integer constants for xml entries, ascending from 2132082689 to 2132082700; the
 * child_middle_ names come before the child_small_ ones because 'm' sorts before 's'.
 */
package com.syvirio.widget.widgets;

public final class R$xml {
    private R$xml() {
    }

    public static final int child_middle_appwidget_info = 2132082689;
    public static final int child_middle_market_appwidget_info = 2132082690;
    public static final int child_small_appwidget_info = 2132082691;
    public static final int child_small_market_appwidget_info = 2132082692;
    public static final int listwidgetinfo = 2132082695;
    public static final int stackwidgetinfo = 2132082700;
}
