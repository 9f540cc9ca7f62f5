/*
 * Maps mipmap resource names to the int identifiers that image and icon lookups take. Each value
 * is a compile-time constant built into its callers, and the private constructor keeps the class
 * from being instantiated.
 */
package com.syvirio.widget.bx;

public final class R$mipmap {

  private R$mipmap() {}
  
  public static final int back_calendar_middle=0x7f0f0000;

  public static final int back_calendar_small=0x7f0f0001;

  public static final int error_404=0x7f0f0003;

  public static final int ic_about=0x7f0f000f;

  public static final int ic_air=0x7f0f0012;

  public static final int ic_bg_install=0x7f0f0015;

  public static final int ic_black_search=0x7f0f0017;

  public static final int ic_choose=0x7f0f001d;

  public static final int ic_contribute=0x7f0f001f;

  public static final int ic_course_bg=0x7f0f0020;

  public static final int ic_default_img=0x7f0f0022;

  public static final int ic_delete=0x7f0f0024;

  public static final int ic_empty_none=0x7f0f0026;

  public static final int ic_get_packet=0x7f0f0028;

  public static final int ic_gray_more=0x7f0f002c;

  public static final int ic_health_code=0x7f0f002f;

  public static final int ic_heathy_bg=0x7f0f0030;

  public static final int ic_home_skelten_bg=0x7f0f0031;

  public static final int ic_honor=0x7f0f0032;

  public static final int ic_huawei=0x7f0f0033;

  public static final int ic_install=0x7f0f0034;

  public static final int ic_launcher=0x7f0f0035;

  /**
   * ic_launcher_foreground here (0x7f0f0037) is not the same identifier as
   * R$drawable.ic_launcher_foreground (0x7f0800d0), so which one a reference picks depends only on
   * the class it names.
   */
  public static final int ic_launcher_foreground=0x7f0f0037;

  public static final int ic_launcher_push_round=0x7f0f0038;

  public static final int ic_launcher_round=0x7f0f0039;

  public static final int ic_left=0x7f0f003a;

  public static final int ic_mi=0x7f0f003f;

  public static final int ic_mine_bg=0x7f0f0040;

  public static final int ic_more=0x7f0f0042;

  public static final int ic_notice=0x7f0f0043;

  public static final int ic_oppo=0x7f0f0044;

  public static final int ic_phone=0x7f0f0045;

  public static final int ic_photo_add=0x7f0f0046;

  public static final int ic_play=0x7f0f005e;

  public static final int ic_question=0x7f0f0060;

  public static final int ic_reward_banner=0x7f0f0062;

  public static final int ic_right_more=0x7f0f0063;

  public static final int ic_sign=0x7f0f0066;

  public static final int ic_splash_bg=0x7f0f0077;

  public static final int ic_start=0x7f0f0078;

  public static final int ic_subscribe=0x7f0f0079;

  /**
   * ic_switch_off and ic_switch_on are adjacent (0x7f0f007a, 0x7f0f007b). The six ic_tab_ fields
   * that follow run on without a gap to 0x7f0f0081, pairing an _s and a _u name for each of home,
   * mine and widget.
   */
  public static final int ic_switch_off=0x7f0f007a;

  public static final int ic_switch_on=0x7f0f007b;

  public static final int ic_tab_home_s=0x7f0f007c;

  public static final int ic_tab_home_u=0x7f0f007d;

  public static final int ic_tab_mine_s=0x7f0f007e;

  public static final int ic_tab_mine_u=0x7f0f007f;

  public static final int ic_tab_widget_s=0x7f0f0080;

  public static final int ic_tab_widget_u=0x7f0f0081;

  public static final int ic_temp_launcher=0x7f0f0083;

  public static final int ic_version_bg=0x7f0f0084;

  public static final int ic_vip=0x7f0f0085;

  public static final int ic_vivo=0x7f0f0087;

  public static final int ic_white_more=0x7f0f0090;

  public static final int ic_widget_choose=0x7f0f0096;

  public static final int ic_widget_install=0x7f0f0097;

  public static final int ic_widget_next=0x7f0f009a;

  public static final int ic_widget_save=0x7f0f009b;

  /**
   * ic_widget_setting_select_big (0x7f0f009c) and ic_widget_setting_select_small (0x7f0f009d) end
   * the class. Earlier, values skip often, as from ic_photo_add (0x7f0f0046) to ic_play
   * (0x7f0f005e), so no field can be reached by stepping from another.
   */
  public static final int ic_widget_setting_select_big=0x7f0f009c;

  public static final int ic_widget_setting_select_small=0x7f0f009d;
}
