/*
 * Declares one integer constant per layout name, in ascending value and in character order of the
 * names, with no methods or state beyond these compile-time constants. Values are unique across
 * the class; apart from gaps between name groups such as activity_, dialog_, item_ and wd_,
 * neighbouring names often differ by one.
 */
package com.syvirio.widget.widgets;

public final class R$layout {
    private R$layout() {
    }

    /**
     * The activity_ names span 2131558430 to 2131558447 with some numbers unused, for example
     * 2131558433 between activity_calender_configure and activity_demo_picture_clip.
     */
    public static final int activity_backward_configure = 2131558430;
    public static final int activity_bitmap_demo = 2131558431;
    public static final int activity_calender_configure = 2131558432;
    public static final int activity_demo_picture_clip = 2131558434;
    public static final int activity_demo_picture_cut = 2131558435;
    public static final int activity_function = 2131558436;
    public static final int activity_photo_configure = 2131558440;
    public static final int activity_picture_cut = 2131558441;
    public static final int activity_picture_preview = 2131558442;
    public static final int activity_test = 2131558447;
    /**
     * The dialog_ group runs from 2131558482 to 2131558495.
     */
    public static final int dialog_bottom_hot_city = 2131558482;
    public static final int dialog_calendar_select = 2131558483;
    public static final int dialog_color_select = 2131558484;
    public static final int dialog_constellation_select = 2131558486;
    public static final int dialog_healthy_select = 2131558490;
    public static final int dialog_image_recommend = 2131558492;
    public static final int dialog_type_select = 2131558495;
    public static final int fragment_photo_recommend = 2131558521;
    /**
     * item_city_text_hor (2131558532) precedes item_city_text_ver (2131558533) because 'h' sorts
     * before 'v'.
     */
    public static final int item_city_text_hor = 2131558532;
    public static final int item_city_text_ver = 2131558533;
    public static final int item_constellation_select = 2131558534;
    public static final int item_day_weather = 2131558535;
    public static final int item_heathy = 2131558536;
    public static final int item_hor_photo_middle_image = 2131558539;
    public static final int item_middle_image = 2131558543;
    public static final int item_photo_big_image = 2131558545;
    public static final int item_photo_image = 2131558546;
    public static final int item_photo_ver_image = 2131558547;
    public static final int item_small_image = 2131558552;
    public static final int item_sort_bar = 2131558553;
    public static final int item_tab_title = 2131558554;
    public static final int item_topic_image = 2131558556;
    public static final int item_type = 2131558557;
    public static final int item_weather_ver = 2131558559;
    public static final int item_word_image = 2131558564;
    /**
     * Every layout_word_middle_temp_id_ name (2131558598 to 2131558602) comes before every
     * layout_word_temp_id_ name (2131558603 to 2131558607) because 'm' sorts before 't', whatever
     * the trailing number.
     */
    public static final int layout_word_middle_temp_id_34 = 2131558598;
    public static final int layout_word_middle_temp_id_35 = 2131558599;
    public static final int layout_word_middle_temp_id_59 = 2131558600;
    public static final int layout_word_middle_temp_id_60 = 2131558601;
    public static final int layout_word_middle_temp_id_61 = 2131558602;
    public static final int layout_word_temp_id_51 = 2131558603;
    public static final int layout_word_temp_id_55 = 2131558604;
    public static final int layout_word_temp_id_56 = 2131558605;
    public static final int layout_word_temp_id_57 = 2131558606;
    public static final int layout_word_temp_id_58 = 2131558607;
    /**
     * list_widget_layout (2131558608) precedes list_widget_template_layout (2131558609) because
     * 'l' sorts before 't'.
     */
    public static final int list_widget_layout = 2131558608;
    public static final int list_widget_template_layout = 2131558609;
    /**
     * stack_widget_item (2131558749) precedes stack_widget_layout (2131558750) since 'i' sorts
     * before 'l'.
     */
    public static final int stack_widget_item = 2131558749;
    public static final int stack_widget_layout = 2131558750;
    public static final int view_padding_11 = 2131558805;
    /**
     * From here to the end every value is one above the previous, a continuous run from 2131558807
     * to 2131558886.
     */
    public static final int wd_back_ward_market_middle_template_id_remote_view_common = 2131558807;
    public static final int wd_back_ward_market_middle_template_id_remote_view_common_view = 2131558808;
    public static final int wd_bd_calender_child_market_middle = 2131558809;
    /**
     * A name that begins another sorts first: wd_bd_calender_child_market_middle is 2131558809 and
     * its _23 form is 2131558810.
     */
    public static final int wd_bd_calender_child_market_middle_23 = 2131558810;
    public static final int wd_bd_calender_child_middle = 2131558811;
    public static final int wd_bd_calender_child_small = 2131558812;
    public static final int wd_bd_child_middle_default = 2131558813;
    public static final int wd_bd_child_small_default = 2131558814;
    /**
     * The wd_calendar_ names (2131558815 to 2131558821) sort before wd_calender_child_small
     * (2131558822) because 'a' comes before 'e'; the two spellings are distinct names.
     */
    public static final int wd_calendar_market_middle = 2131558815;
    public static final int wd_calendar_market_middle_template_id_23 = 2131558816;
    public static final int wd_calendar_market_middle_template_id_25 = 2131558817;
    public static final int wd_calendar_market_middle_template_id_remote_view_23 = 2131558818;
    public static final int wd_calendar_market_middle_template_id_remote_view_25 = 2131558819;
    public static final int wd_calendar_market_small_template_id_29 = 2131558820;
    public static final int wd_calendar_market_small_template_id_31 = 2131558821;
    public static final int wd_calender_child_small = 2131558822;
    /**
     * The wd_counter_day_market_middle_template_id_remote_view_ names end in 16, 18, 3 and 9 at
     * 2131558823 to 2131558826, since their trailing numbers are ordered as text.
     */
    public static final int wd_counter_day_market_middle_template_id_remote_view_16 = 2131558823;
    public static final int wd_counter_day_market_middle_template_id_remote_view_18 = 2131558824;
    public static final int wd_counter_day_market_middle_template_id_remote_view_3 = 2131558825;
    public static final int wd_counter_day_market_middle_template_id_remote_view_9 = 2131558826;
    public static final int wd_counter_day_market_small_template_id_remote_view_common = 2131558827;
    public static final int wd_counter_day_market_small_template_id_remote_view_default = 2131558828;
    public static final int wd_counter_day_small_middle_template_id_remote_view_13 = 2131558829;
    public static final int wd_healthy_small_template_id_remote_view_101 = 2131558830;
    public static final int wd_item_picture_preview = 2131558831;
    public static final int wd_item_widget_background = 2131558832;
    public static final int wd_item_widget_background_custom = 2131558833;
    public static final int wd_item_widget_border = 2131558834;
    public static final int wd_item_widget_border_custom = 2131558835;
    public static final int wd_item_widget_font = 2131558836;
    public static final int wd_item_widget_font_color = 2131558837;
    public static final int wd_item_widget_font_color_custom = 2131558838;
    public static final int wd_layout_widget_config_common = 2131558839;
    public static final int wd_market_widget_launcher_placeholder_small = 2131558840;
    /**
     * The backward small templates appear as 11, 12, 13, 3, 8 and 9 at 2131558841 to 2131558846,
     * so _3 has a higher value than _13.
     */
    public static final int wd_model_backward_small_template_11 = 2131558841;
    public static final int wd_model_backward_small_template_12 = 2131558842;
    public static final int wd_model_backward_small_template_13 = 2131558843;
    public static final int wd_model_backward_small_template_3 = 2131558844;
    public static final int wd_model_backward_small_template_8 = 2131558845;
    public static final int wd_model_backward_small_template_9 = 2131558846;
    public static final int wd_model_calender_middle_template_23 = 2131558847;
    public static final int wd_model_calender_middle_template_24 = 2131558848;
    public static final int wd_model_calender_middle_template_25 = 2131558849;
    public static final int wd_model_calender_middle_template_26 = 2131558850;
    /**
     * Template 6 (2131558851) follows template 26 (2131558850) because '6' sorts after '2'.
     */
    public static final int wd_model_calender_middle_template_6 = 2131558851;
    public static final int wd_model_calender_small_template_27 = 2131558852;
    public static final int wd_model_calender_small_template_28 = 2131558853;
    public static final int wd_model_calender_small_template_29 = 2131558854;
    public static final int wd_model_calender_small_template_30 = 2131558855;
    public static final int wd_model_calender_small_template_31 = 2131558856;
    /**
     * wd_model_calender_small_template_new_29 (2131558857) comes after _31 (2131558856) because
     * the letter 'n' sorts after any digit.
     */
    public static final int wd_model_calender_small_template_new_29 = 2131558857;
    /**
     * The single wd_photo_ name, at 2131558858, lies between the model entries and the sign
     * entries.
     */
    public static final int wd_photo_market_middle_template_id_remote_view_72 = 2131558858;
    public static final int wd_sign_market_middle_template_id_remote_view_19 = 2131558859;
    public static final int wd_sign_market_middle_template_id_remote_view_22 = 2131558860;
    public static final int wd_sign_market_middle_template_id_remote_view_73 = 2131558861;
    public static final int wd_sign_market_small_template_id_remote_view_20 = 2131558862;
    public static final int wd_sign_market_small_template_id_remote_view_21 = 2131558863;
    public static final int wd_sign_ward_market_small_template_id_remote_view_common = 2131558864;
    /**
     * wd_test_text (2131558865) sits between the sign entries and the weather entries because 'te'
     * sorts after 'si' and before 'we'.
     */
    public static final int wd_test_text = 2131558865;
    public static final int wd_weather_market_middle_template_id_remote_view_37 = 2131558866;
    public static final int wd_weather_market_middle_template_id_remote_view_43 = 2131558867;
    public static final int wd_weather_market_middle_template_id_remote_view_44 = 2131558868;
    public static final int wd_weather_market_middle_template_id_remote_view_45 = 2131558869;
    public static final int wd_weather_market_middle_template_id_remote_view_47 = 2131558870;
    public static final int wd_weather_market_middle_template_id_remote_view_70 = 2131558871;
    public static final int wd_weather_market_middle_template_id_remote_view_71 = 2131558872;
    /**
     * The common_right_bg_ variants ending 45 and 71 take 2131558873 and 2131558874, after
     * remote_view_71 at 2131558872, since 'c' sorts after every digit.
     */
    public static final int wd_weather_market_middle_template_id_remote_view_common_right_bg_45 = 2131558873;
    public static final int wd_weather_market_middle_template_id_remote_view_common_right_bg_71 = 2131558874;
    public static final int wd_weather_market_small_template_id_remote_view_38 = 2131558875;
    public static final int wd_weather_market_small_template_id_remote_view_39 = 2131558876;
    /**
     * wd_widget_launcher_placeholder_middle and _small (2131558877 and 2131558878) are far from
     * wd_market_widget_launcher_placeholder_small (2131558840), which sorts under wd_m.
     */
    public static final int wd_widget_launcher_placeholder_middle = 2131558877;
    public static final int wd_widget_launcher_placeholder_small = 2131558878;
    public static final int wd_word_market_middle_template_id_remote_view_32 = 2131558879;
    public static final int wd_word_market_middle_template_id_remote_view_60 = 2131558880;
    public static final int wd_word_market_small_template_id_remote_view_49 = 2131558881;
    public static final int wd_word_market_small_template_id_remote_view_53 = 2131558882;
    public static final int wd_word_market_small_template_id_remote_view_55 = 2131558883;
    public static final int wd_word_market_small_template_id_remote_view_56 = 2131558884;
    public static final int wd_word_market_small_template_id_remote_view_58 = 2131558885;
    public static final int wd_word_market_small_template_id_remote_view_61 = 2131558886;
}
