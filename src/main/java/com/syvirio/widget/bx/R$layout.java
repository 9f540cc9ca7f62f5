/*
 * Maps layout resource names to the int identifiers that inflation calls and content-view setters
 * take. The layout, id and drawable classes all hand out plain ints, so passing an identifier from
 * the wrong class is not caught by the compiler.
 */
package com.syvirio.widget.bx;

public final class R$layout {

  /**
   * The private constructor prevents instances, so the class exists only for its static constants,
   * which compile into the classes that read them.
   */
  private R$layout() {}
  
  /**
   * The fields run in text order. All activity_ layouts come first (0x7f0d001c to 0x7f0d0035), and
   * the dialog_, fragment_, header_, item_ and remaining groups follow, with gaps between groups.
   */
  public static final int activity_about=0x7f0d001c;

  public static final int activity_add_widget=0x7f0d001d;

  public static final int activity_custom_service=0x7f0d0021;

  public static final int activity_guide=0x7f0d0025;

  public static final int activity_main=0x7f0d0026;

  public static final int activity_operte_explain=0x7f0d0027;

  public static final int activity_reward=0x7f0d002b;

  public static final int activity_setting=0x7f0d002d;

  public static final int activity_summit_center=0x7f0d002e;

  public static final int activity_web_view=0x7f0d0032;

  public static final int activity_welcome=0x7f0d0033;

  public static final int activity_widget_market=0x7f0d0034;

  public static final int activity_widget_search=0x7f0d0035;

  public static final int dialog_add_desk=0x7f0d0050;

  public static final int dialog_add_widget=0x7f0d0051;

  public static final int dialog_day_time_select=0x7f0d0059;

  public static final int dialog_home_tip=0x7f0d005b;

  public static final int dialog_second_confirm=0x7f0d005d;

  public static final int dialog_setting_tip=0x7f0d005e;

  public static final int dialog_version_update=0x7f0d0060;

  public static final int dialog_video_play=0x7f0d0061;

  public static final int fragment_home=0x7f0d0073;

  public static final int fragment_home_discover=0x7f0d0074;

  public static final int fragment_home_temp=0x7f0d0075;

  public static final int fragment_item_widget=0x7f0d0076;

  public static final int fragment_middle_widget=0x7f0d0077;

  public static final int fragment_mine=0x7f0d0078;

  public static final int fragment_search_widget=0x7f0d007a;

  public static final int fragment_small_widget=0x7f0d007b;

  public static final int fragment_widget=0x7f0d007d;

  public static final int header_banner=0x7f0d007e;

  public static final int header_reward=0x7f0d007f;

  public static final int header_tools=0x7f0d0080;

  public static final int ic_layout_skelton_home=0x7f0d0081;

  public static final int ic_search_layout=0x7f0d0082;

  public static final int item_add_widget_classes=0x7f0d0083;

  public static final int item_home_widget_middle=0x7f0d0089;

  public static final int item_home_widget_small=0x7f0d008a;

  public static final int item_image=0x7f0d008c;

  public static final int item_image_more=0x7f0d008d;

  public static final int item_list_my_widget=0x7f0d008e;

  public static final int item_multiple_list=0x7f0d0090;

  public static final int item_recommened_layout=0x7f0d0094;

  public static final int item_reward=0x7f0d0095;

  public static final int item_search_big_image=0x7f0d0096;

  public static final int item_search_image=0x7f0d0097;

  public static final int item_tab_title=0x7f0d009a;

  public static final int item_text=0x7f0d009b;

  public static final int item_user_feedback_photo=0x7f0d009e;

  /**
   * item_widget_market_middle and item_widget_market_middle_market are neighbours (0x7f0d00a0,
   * 0x7f0d00a1), as are the two small ones at 0x7f0d00a2 and 0x7f0d00a3. The names in each pair
   * differ only by a suffix, so inflating the wrong one compiles without complaint.
   */
  public static final int item_widget_market_middle=0x7f0d00a0;

  public static final int item_widget_market_middle_market=0x7f0d00a1;

  public static final int item_widget_market_small=0x7f0d00a2;

  public static final int item_widget_market_small_market=0x7f0d00a3;

  public static final int layout_404=0x7f0d00b6;

  public static final int layout_empty=0x7f0d00b8;

  public static final int title_bar_top=0x7f0d0170;
}
