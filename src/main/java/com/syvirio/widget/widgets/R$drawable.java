/*
 * Declares named integer constants for drawables, listed in ascending value and in character order
 * of their names. Nothing is computed; other code reads the fields directly and, since they are
 * compile-time constants, compiles their numbers into itself.
 */
package com.syvirio.widget.widgets;

public final class R$drawable {
    /**
     * The private constructor keeps other classes from creating instances, so the fields are
     * reached only through the class name.
     */
    private R$drawable() {
    }

    /**
     * Values are distinct but skip numbers in this first run, as from bird at 2131230817 to
     * cursor_color at 2131230834.
     */
    public static final int bird = 2131230817;
    public static final int cursor_color = 2131230834;
    public static final int fan_list = 2131230922;
    public static final int ic_code = 2131230924;
    public static final int indicator_color = 2131230943;
    public static final int layout_seek_bar = 2131230967;
    public static final int meizhi = 2131231141;
    /**
     * The shape_ names order by their next characters, digits before letters, so shape_00c46f_bg_8
     * (2131231238) precedes shape_2485ff_bg_15 (2131231242) and shape_alpha_bg_20 (2131231243).
     */
    public static final int shape_00c46f_bg_8 = 2131231238;
    public static final int shape_2485ff_bg_15 = 2131231242;
    public static final int shape_alpha_bg_20 = 2131231243;
    public static final int shape_black_bg_8 = 2131231247;
    public static final int shape_circle_sort_bg = 2131231248;
    public static final int shape_e6e6e6e_bg_3 = 2131231252;
    public static final int shape_f5f6f7_bg_8 = 2131231256;
    public static final int shape_gray_bg_20 = 2131231260;
    public static final int shape_seek_bar_3 = 2131231265;
    public static final int shape_seek_bar_selected_3 = 2131231266;
    public static final int stack_preview = 2131231291;
    /**
     * From here to the end of the class every value is exactly one above the one before, running
     * from 2131231335 to 2131231390.
     */
    public static final int wd_bg_black_2e3033_angle_25 = 2131231335;
    public static final int wd_bg_black_2e3033_angle_8 = 2131231336;
    public static final int wd_bg_border_black_222426_angle_8 = 2131231337;
    public static final int wd_bg_border_gray_8a8f99_angle_17 = 2131231338;
    public static final int wd_bg_border_gray_alpha_angle_8 = 2131231339;
    public static final int wd_bg_border_gray_dbdbdb_angle_25 = 2131231340;
    public static final int wd_bg_border_gray_dbdbdb_angle_8 = 2131231341;
    public static final int wd_bg_gray_alpha_red_line_angle_9 = 2131231342;
    public static final int wd_bg_gray_dbdbdb_angle_8 = 2131231343;
    public static final int wd_bg_gray_f5f6f7_angle_4 = 2131231344;
    public static final int wd_bg_gray_f5f6f7_angle_8 = 2131231345;
    public static final int wd_bg_gray_f5f6f7_red_line_angle_11 = 2131231346;
    public static final int wd_bg_gray_f5f6f7_red_line_angle_8 = 2131231347;
    public static final int wd_bg_gray_red_line_angle_8 = 2131231348;
    /**
     * Numbered names sort as text, not as numbers: wd_bg_layer_border_setting_1 is 2131231349, _10
     * through _19 take 2131231350 to 2131231359, and _2 only comes at 2131231360. Code that finds
     * the nth setting by adding n to a base value would therefore pick the wrong entry.
     */
    public static final int wd_bg_layer_border_setting_1 = 2131231349;
    public static final int wd_bg_layer_border_setting_10 = 2131231350;
    public static final int wd_bg_layer_border_setting_11 = 2131231351;
    public static final int wd_bg_layer_border_setting_12 = 2131231352;
    public static final int wd_bg_layer_border_setting_13 = 2131231353;
    public static final int wd_bg_layer_border_setting_14 = 2131231354;
    public static final int wd_bg_layer_border_setting_15 = 2131231355;
    public static final int wd_bg_layer_border_setting_16 = 2131231356;
    public static final int wd_bg_layer_border_setting_17 = 2131231357;
    public static final int wd_bg_layer_border_setting_18 = 2131231358;
    public static final int wd_bg_layer_border_setting_19 = 2131231359;
    public static final int wd_bg_layer_border_setting_2 = 2131231360;
    public static final int wd_bg_layer_border_setting_20 = 2131231361;
    /**
     * _3 through _9 follow _20, at 2131231362 to 2131231368, because '3' sorts after '2' and _20
     * begins with _2.
     */
    public static final int wd_bg_layer_border_setting_3 = 2131231362;
    public static final int wd_bg_layer_border_setting_4 = 2131231363;
    public static final int wd_bg_layer_border_setting_5 = 2131231364;
    public static final int wd_bg_layer_border_setting_6 = 2131231365;
    public static final int wd_bg_layer_border_setting_7 = 2131231366;
    public static final int wd_bg_layer_border_setting_8 = 2131231367;
    public static final int wd_bg_layer_border_setting_9 = 2131231368;
    /**
     * Only templates 1, 3 and 6 have backward_small layer entries here, at the three consecutive
     * values 2131231369 to 2131231371.
     */
    public static final int wd_bg_layer_model_backward_small_1 = 2131231369;
    public static final int wd_bg_layer_model_backward_small_3 = 2131231370;
    public static final int wd_bg_layer_model_backward_small_6 = 2131231371;
    public static final int wd_bg_layer_model_calender_middle_template_23 = 2131231372;
    public static final int wd_bg_layer_model_calender_middle_template_24 = 2131231373;
    public static final int wd_bg_layer_model_calender_middle_template_25 = 2131231374;
    public static final int wd_bg_layer_model_calender_middle_template_26 = 2131231375;
    /**
     * Template 6 comes after template 26 (2131231375) because its first differing character '6'
     * sorts after '2', giving it 2131231376.
     */
    public static final int wd_bg_layer_model_calender_middle_template_6 = 2131231376;
    public static final int wd_bg_layer_model_calender_small_template_29 = 2131231377;
    public static final int wd_bg_layer_model_calender_small_template_30 = 2131231378;
    public static final int wd_bg_orange_dc6859_angle_25 = 2131231379;
    public static final int wd_bg_orange_ff7176_angle_3 = 2131231380;
    public static final int wd_bg_pink_ffede5_angle_3 = 2131231381;
    public static final int wd_bg_white_angle_15 = 2131231382;
    public static final int wd_bg_white_angle_top_15 = 2131231383;
    /**
     * wd_selector_time_type (2131231384) precedes wd_selector_time_type_front_color (2131231385)
     * because a name that begins another sorts first.
     */
    public static final int wd_selector_time_type = 2131231384;
    public static final int wd_selector_time_type_front_color = 2131231385;
    public static final int wd_shape_ic_widget_setting_font_color = 2131231386;
    public static final int wd_shape_widget_setting_background = 2131231387;
    public static final int wd_shape_widget_setting_ring_border = 2131231388;
    public static final int wd_shape_widget_setting_ring_fill = 2131231389;
    public static final int widget_item_background = 2131231390;
}
