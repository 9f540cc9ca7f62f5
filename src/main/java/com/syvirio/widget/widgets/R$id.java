/*
 * Declares one integer constant per named item, in ascending value and in character order of the
 * names. The class is a flat table of compile-time constants with no methods, so each reader
 * carries its own copy of the number it uses. Several names differ by a single character or
 * suffix; those are separate entries with separate values, not aliases.
 */
package com.syvirio.widget.widgets;

public final class R$id {
    /**
     * The private constructor keeps the class from being created elsewhere; all access is static.
     */
    private R$id() {
    }

    /**
     * action is the smallest value here, 2131361849, and widget_item at the end is the largest,
     * 2131363336; every value in between is distinct.
     */
    public static final int action = 2131361849;
    /**
     * btBoth to btVerticalFlip are consecutive, 2131361943 to 2131361947, and come before btn1
     * because an uppercase letter after bt sorts before lowercase 'n'.
     */
    public static final int btBoth = 2131361943;
    public static final int btClip = 2131361944;
    public static final int btHorizontalFlip = 2131361945;
    public static final int btReset = 2131361946;
    public static final int btVerticalFlip = 2131361947;
    /**
     * btn1 to btn4 take four consecutive values, 2131361948 to 2131361951, so their single-digit
     * suffixes also match their order.
     */
    public static final int btn1 = 2131361948;
    public static final int btn2 = 2131361949;
    public static final int btn3 = 2131361950;
    public static final int btn4 = 2131361951;
    public static final int calendar_view = 2131361968;
    public static final int civ = 2131362000;
    public static final int clipImageView = 2131362003;
    public static final int colorPicker = 2131362013;
    /**
     * con_layout (2131362020) comes before con_parent_layout (2131362021), which comes before
     * con_search (2131362023); the order is set by the characters after the shared prefix.
     */
    public static final int con_layout = 2131362020;
    public static final int con_parent_layout = 2131362021;
    public static final int con_search = 2131362023;
    public static final int cropButton = 2131362044;
    public static final int empty_view = 2131362103;
    public static final int et_content = 2131362109;
    public static final int et_search = 2131362110;
    public static final int fang = 2131362166;
    public static final int fl_body = 2131362182;
    public static final int flow_widget = 2131362189;
    public static final int heng = 2131362210;
    public static final int ic_line = 2131362219;
    /**
     * A name sorts before every longer name it begins, so iv at 2131362250 precedes iv_back at
     * 2131362258 and all other iv_ entries.
     */
    public static final int iv = 2131362250;
    public static final int iv_back = 2131362258;
    public static final int iv_bg = 2131362259;
    public static final int iv_body = 2131362260;
    public static final int iv_border = 2131362261;
    public static final int iv_cate = 2131362263;
    public static final int iv_day = 2131362267;
    public static final int iv_delete = 2131362268;
    public static final int iv_down = 2131362270;
    public static final int iv_healthy = 2131362274;
    public static final int iv_image = 2131362276;
    public static final int iv_inverse = 2131362278;
    public static final int iv_map = 2131362290;
    public static final int iv_now_weather = 2131362293;
    public static final int iv_phone = 2131362295;
    public static final int iv_position = 2131362300;
    public static final int iv_right = 2131362305;
    public static final int iv_search = 2131362306;
    /**
     * iv_select and iv_selected are two distinct values one apart, 2131362307 and 2131362308; the
     * longer name is its own entry.
     */
    public static final int iv_select = 2131362307;
    public static final int iv_selected = 2131362308;
    public static final int iv_shun = 2131362309;
    public static final int iv_sign = 2131362310;
    public static final int iv_small_girl = 2131362312;
    public static final int iv_small_girl_small = 2131362313;
    public static final int iv_time = 2131362317;
    public static final int iv_today_weather = 2131362319;
    public static final int iv_tomorrow_weather = 2131362320;
    public static final int iv_weather = 2131362325;
    public static final int iv_weixin = 2131362326;
    public static final int iv_weixin_checked = 2131362327;
    public static final int iv_yesterday_weather = 2131362329;
    public static final int iv_zhifubao = 2131362330;
    public static final int iv_zhifubao_checked = 2131362331;
    public static final int likeView = 2131362409;
    /**
     * The lin_ entries run from 2131362410 to 2131362425 with some numbers skipped, such as
     * 2131362415 between lin_healthy and lin_layout.
     */
    public static final int lin_area = 2131362410;
    public static final int lin_career = 2131362411;
    public static final int lin_event_repeat = 2131362412;
    public static final int lin_expanding = 2131362413;
    public static final int lin_healthy = 2131362414;
    public static final int lin_layout = 2131362416;
    public static final int lin_luck = 2131362417;
    public static final int lin_luck_direction = 2131362418;
    public static final int lin_money = 2131362419;
    public static final int lin_target_day = 2131362422;
    public static final int lin_temp_layout = 2131362423;
    public static final int lin_time_title = 2131362424;
    public static final int lin_word_category = 2131362425;
    public static final int list_view = 2131362435;
    public static final int ll_action = 2131362436;
    public static final int ll_body = 2131362440;
    public static final int picker = 2131362775;
    /**
     * rb_career (2131362822) and rb_carrer (2131362823) are two separate entries with adjacent
     * values; each must be written exactly as declared.
     */
    public static final int rb_career = 2131362822;
    public static final int rb_carrer = 2131362823;
    public static final int rb_flex = 2131362824;
    public static final int rb_love = 2131362826;
    public static final int rb_money = 2131362828;
    public static final int rl_configure = 2131362867;
    public static final int rl_layout = 2131362869;
    public static final int rl_temp = 2131362870;
    public static final int rl_today_weather = 2131362873;
    public static final int rl_wei_xin = 2131362874;
    public static final int rl_yesterday_weather = 2131362875;
    public static final int rl_zhi_fu_bao = 2131362876;
    /**
     * rv at 2131362886 precedes rv_background and the other rv_ names, the same prefix rule that
     * puts iv and tv first in their runs.
     */
    public static final int rv = 2131362886;
    public static final int rv_background = 2131362887;
    public static final int rv_bar = 2131362889;
    public static final int rv_border = 2131362891;
    public static final int rv_font = 2131362894;
    public static final int rv_font_color = 2131362895;
    public static final int rv_layout = 2131362898;
    public static final int rv_photo = 2131362900;
    public static final int rv_photo_frame = 2131362901;
    public static final int rv_photo_recommend = 2131362902;
    public static final int rv_word_cate = 2131362906;
    public static final int rv_word_topic = 2131362907;
    public static final int sb = 2131362911;
    public static final int seek_compre = 2131362932;
    public static final int seek_love = 2131362933;
    public static final int shu = 2131362947;
    public static final int slide_bar = 2131362990;
    public static final int smart_view = 2131362997;
    public static final int stack_view = 2131363026;
    public static final int sv_view = 2131363042;
    /**
     * tv at 2131363129 opens the tv_ run, which continues up to tv_yesterday_temperature at
     * 2131363293.
     */
    public static final int tv = 2131363129;
    public static final int tv_agree = 2131363135;
    public static final int tv_area = 2131363146;
    public static final int tv_back_ward_event_title = 2131363148;
    public static final int tv_cancel = 2131363151;
    public static final int tv_career = 2131363152;
    public static final int tv_career_title = 2131363153;
    public static final int tv_city = 2131363155;
    public static final int tv_color = 2131363157;
    public static final int tv_complete = 2131363158;
    public static final int tv_confirm = 2131363159;
    public static final int tv_content = 2131363161;
    public static final int tv_date = 2131363170;
    /**
     * tv_date, tv_date_day and tv_date_year hold three consecutive values, 2131363170 to
     * 2131363172, each a separate entry.
     */
    public static final int tv_date_day = 2131363171;
    public static final int tv_date_year = 2131363172;
    public static final int tv_day = 2131363173;
    public static final int tv_day_count = 2131363174;
    public static final int tv_event_type = 2131363180;
    public static final int tv_expand_setting = 2131363181;
    public static final int tv_first_title = 2131363182;
    public static final int tv_flex = 2131363186;
    public static final int tv_fun_1 = 2131363189;
    public static final int tv_high = 2131363192;
    public static final int tv_love_title = 2131363204;
    public static final int tv_low = 2131363205;
    /**
     * tv_luck_color_title (2131363206) through tv_luck_title (2131363212) run consecutively; the
     * part after tv_luck_ sets the order, so num precedes num_title and position precedes
     * position_title.
     */
    public static final int tv_luck_color_title = 2131363206;
    public static final int tv_luck_num = 2131363207;
    public static final int tv_luck_num_title = 2131363208;
    public static final int tv_luck_position = 2131363209;
    public static final int tv_luck_position_title = 2131363210;
    public static final int tv_luck_star = 2131363211;
    public static final int tv_luck_title = 2131363212;
    public static final int tv_lunar = 2131363213;
    public static final int tv_lunar_day = 2131363214;
    public static final int tv_lunar_year = 2131363215;
    public static final int tv_money = 2131363219;
    public static final int tv_money_title = 2131363220;
    public static final int tv_month = 2131363221;
    public static final int tv_month_day = 2131363222;
    public static final int tv_next_time = 2131363226;
    public static final int tv_now = 2131363228;
    public static final int tv_now_range = 2131363229;
    public static final int tv_now_title = 2131363230;
    public static final int tv_num = 2131363231;
    public static final int tv_num_title = 2131363232;
    public static final int tv_partition = 2131363233;
    public static final int tv_photo_recommend = 2131363237;
    public static final int tv_picture_recommend = 2131363238;
    public static final int tv_pre_img = 2131363239;
    public static final int tv_regular_repeat = 2131363244;
    public static final int tv_reload = 2131363245;
    public static final int tv_save = 2131363248;
    public static final int tv_see = 2131363250;
    public static final int tv_sort = 2131363252;
    public static final int tv_target_day = 2131363257;
    public static final int tv_temp = 2131363260;
    public static final int tv_time = 2131363261;
    /**
     * tv_time_hour through tv_time_twenty_four sit at 2131363262 to 2131363266, next to tv_time at
     * 2131363261 and well apart from tv_twenty_four at 2131363279.
     */
    public static final int tv_time_hour = 2131363262;
    public static final int tv_time_min = 2131363263;
    public static final int tv_time_select = 2131363264;
    public static final int tv_time_title = 2131363265;
    public static final int tv_time_twenty_four = 2131363266;
    public static final int tv_title = 2131363269;
    public static final int tv_title_healthy = 2131363273;
    public static final int tv_today_temperature = 2131363276;
    public static final int tv_twelve = 2131363278;
    public static final int tv_twenty_four = 2131363279;
    public static final int tv_view = 2131363282;
    public static final int tv_weak = 2131363283;
    public static final int tv_weather = 2131363284;
    public static final int tv_weather_text = 2131363285;
    public static final int tv_weather_title = 2131363286;
    public static final int tv_week = 2131363287;
    public static final int tv_year = 2131363290;
    /**
     * tv_yesterday, tv_yesterday_range and tv_yesterday_temperature take 2131363291 to 2131363293,
     * after tv_year at 2131363290 because 'a' sorts before 's'.
     */
    public static final int tv_yesterday = 2131363291;
    public static final int tv_yesterday_range = 2131363292;
    public static final int tv_yesterday_temperature = 2131363293;
    /**
     * view_ad (2131363312) comes before view_ad_expanding (2131363313), the shorter name first.
     */
    public static final int view_ad = 2131363312;
    public static final int view_ad_expanding = 2131363313;
    public static final int view_bg = 2131363315;
    public static final int view_line = 2131363320;
    public static final int view_pager = 2131363324;
    public static final int widget_item = 2131363336;
}
