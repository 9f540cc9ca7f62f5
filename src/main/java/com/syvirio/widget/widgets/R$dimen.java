/*
 * Declares named integer constants for dimensions, rising in value with the character order of the
 * names. The fourteen wd_ entries run without gaps from 2131166236 to 2131166249.
 */
package com.syvirio.widget.widgets;

public final class R$dimen {
    private R$dimen() {
    }

    public static final int stack_widget_margin = 2131166214;
    public static final int wd_border_big_angle = 2131166236;
    public static final int wd_border_big_height = 2131166237;
    public static final int wd_border_big_radius = 2131166238;
    public static final int wd_border_big_width = 2131166239;
    /**
     * The doubled underscore is part of this name and sets its place: '_' sorts before 'h', so it
     * takes 2131166240, one below wd_border_small_height.
     */
    public static final int wd_border_small__padding_left = 2131166240;
    public static final int wd_border_small_height = 2131166241;
    public static final int wd_border_small_padding_top = 2131166242;
    public static final int wd_border_small_radius = 2131166243;
    public static final int wd_border_small_width = 2131166244;
    public static final int wd_calendar_setting_font_size = 2131166245;
    public static final int wd_widget_middle_height = 2131166246;
    public static final int wd_widget_middle_width = 2131166247;
    public static final int wd_widget_small_height = 2131166248;
    public static final int wd_widget_small_width = 2131166249;
}
