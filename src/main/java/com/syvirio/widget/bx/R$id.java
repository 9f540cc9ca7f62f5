/*
 * Maps view identifier names to the int values that findViewById calls and click checks compare
 * against. A findViewById call with an identifier that the searched view tree lacks returns null;
 * the compiler does not catch this. Every field is a static final int with a constant initializer,
 * so the values can serve as switch case labels and are copied into calling code when it compiles.
 * Names that share a stem, such as iv_img and iv_image or rv_hot and rv_widget_hot, carry
 * unrelated numbers, and choosing the wrong one still compiles.
 */
package com.syvirio.widget.bx;

public final class R$id {

  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * fields.
   */
  private R$id() {}
  
  public static final int banner_image=0x7f0a007f;

  public static final int con_describe_layout=0x7f0a00e1;

  public static final int con_history=0x7f0a00e2;

  public static final int con_hot=0x7f0a00e3;

  public static final int con_layout=0x7f0a00e4;

  public static final int con_problem_layout=0x7f0a00e6;

  public static final int con_search_layout=0x7f0a00e8;

  public static final int con_tel_layout=0x7f0a00e9;

  public static final int cwWeb=0x7f0a0101;

  public static final int et_search=0x7f0a013e;

  public static final int et_user_desc=0x7f0a013f;

  public static final int et_user_tel=0x7f0a0140;

  public static final int fl_body=0x7f0a0186;

  public static final int flow_widget=0x7f0a018d;

  public static final int ic_404=0x7f0a01a9;

  public static final int ic_layout=0x7f0a01aa;

  public static final int ic_play=0x7f0a01ac;

  public static final int ic_search=0x7f0a01ad;

  public static final int ic_title=0x7f0a01ae;

  public static final int iv=0x7f0a01ca;

  public static final int iv_about=0x7f0a01cf;

  public static final int iv_add_photo=0x7f0a01d0;

  public static final int iv_back=0x7f0a01d2;

  public static final int iv_bg=0x7f0a01d3;

  public static final int iv_cancel=0x7f0a01d6;

  public static final int iv_check=0x7f0a01d8;

  public static final int iv_code=0x7f0a01d9;

  public static final int iv_contribute=0x7f0a01da;

  public static final int iv_delete=0x7f0a01dc;

  public static final int iv_empty=0x7f0a01df;

  public static final int iv_error=0x7f0a01e0;

  public static final int iv_head=0x7f0a01e1;

  public static final int iv_icon=0x7f0a01e3;

  public static final int iv_image=0x7f0a01e4;

  /**
   * iv_img (0x7f0a01e5) sits directly after iv_image (0x7f0a01e4). The two names differ by two
   * letters, and passing one where the other is meant finds a different view or none.
   */
  public static final int iv_img=0x7f0a01e5;

  public static final int iv_left=0x7f0a01e7;

  public static final int iv_left_back=0x7f0a01e8;

  public static final int iv_mask_view=0x7f0a01f3;

  public static final int iv_more=0x7f0a01f4;

  public static final int iv_packet=0x7f0a01f6;

  public static final int iv_phone=0x7f0a01f7;

  public static final int iv_photo=0x7f0a01f8;

  /**
   * iv_question, iv_question2 and iv_question3 take the consecutive values 0x7f0a01fe to
   * 0x7f0a0200. Even so, the number in a name is not an offset, so each field should be named
   * rather than computed from iv_question.
   */
  public static final int iv_question=0x7f0a01fe;

  public static final int iv_question2=0x7f0a01ff;

  public static final int iv_question3=0x7f0a0200;

  public static final int iv_right=0x7f0a0201;

  public static final int iv_search=0x7f0a0202;

  public static final int iv_skelten=0x7f0a0207;

  public static final int iv_start=0x7f0a020a;

  public static final int iv_subscribe=0x7f0a020b;

  public static final int iv_ticket=0x7f0a020c;

  public static final int iv_title=0x7f0a020e;

  public static final int iv_video_bg=0x7f0a0211;

  public static final int iv_vip=0x7f0a0212;

  public static final int iv_visible_more=0x7f0a0213;

  public static final int iv_warning=0x7f0a0214;

  public static final int iv_widget=0x7f0a0218;

  public static final int lin_healthy=0x7f0a026e;

  public static final int lin_help=0x7f0a026f;

  public static final int lin_layout=0x7f0a0270;

  public static final int lin_reward=0x7f0a0274;

  public static final int lin_summit=0x7f0a0275;

  public static final int ll_action=0x7f0a0284;

  public static final int ll_backward=0x7f0a0287;

  public static final int ll_calendar=0x7f0a0289;

  public static final int ll_constellation=0x7f0a028a;

  public static final int ll_font=0x7f0a028c;

  /**
   * ll_hot_widget and ll_newest_widget are consecutive (0x7f0a028d, 0x7f0a028e), like
   * rv_widget_hot and rv_widget_newest (0x7f0a0458, 0x7f0a0459) further down, and each pair holds
   * two separate identifiers.
   */
  public static final int ll_hot_widget=0x7f0a028d;

  public static final int ll_newest_widget=0x7f0a028e;

  public static final int ll_weather=0x7f0a0292;

  public static final int pb_progress=0x7f0a03d3;

  public static final int picker=0x7f0a03d7;

  public static final int progress_bar=0x7f0a03e7;

  /**
   * rb_home, rb_mine and rb_widget are two apart (0x7f0a0409, 0x7f0a040b, 0x7f0a040d), so a check
   * that treats them as a contiguous range would also accept the values in between.
   */
  public static final int rb_home=0x7f0a0409;

  public static final int rb_mine=0x7f0a040b;

  public static final int rb_widget=0x7f0a040d;

  public static final int rl_layout=0x7f0a0435;

  public static final int rv_backward=0x7f0a0448;

  public static final int rv_body=0x7f0a044a;

  public static final int rv_calendar=0x7f0a044c;

  public static final int rv_constellation=0x7f0a044d;

  public static final int rv_font=0x7f0a044e;

  public static final int rv_hot=0x7f0a0450;

  public static final int rv_latest=0x7f0a0451;

  public static final int rv_layout=0x7f0a0452;

  public static final int rv_list=0x7f0a0453;

  public static final int rv_weather=0x7f0a0457;

  public static final int rv_widget_hot=0x7f0a0458;

  public static final int rv_widget_newest=0x7f0a0459;

  public static final int search_flow_view=0x7f0a046d;

  public static final int smart_view=0x7f0a04b5;

  public static final int srl_body=0x7f0a04cb;

  public static final int top_view=0x7f0a051a;

  public static final int tv=0x7f0a0539;

  public static final int tv_add=0x7f0a053d;

  public static final int tv_add_desk=0x7f0a053e;

  public static final int tv_agree=0x7f0a053f;

  public static final int tv_backward=0x7f0a054d;

  public static final int tv_calendar=0x7f0a054e;

  public static final int tv_cancel=0x7f0a054f;

  public static final int tv_confirm=0x7f0a0557;

  public static final int tv_constellation=0x7f0a0558;

  public static final int tv_content=0x7f0a0559;

  public static final int tv_content1=0x7f0a055a;

  public static final int tv_content2=0x7f0a055b;

  public static final int tv_content3=0x7f0a055c;

  public static final int tv_copy=0x7f0a055e;

  public static final int tv_describe=0x7f0a0567;

  public static final int tv_disagree=0x7f0a0568;

  public static final int tv_error_tip=0x7f0a056b;

  /**
   * tv_first_title through tv_first_title3 hold 0x7f0a056e to 0x7f0a0571 with no gap. tv_content
   * to tv_content3 above follow the same shape at 0x7f0a0559 to 0x7f0a055c.
   */
  public static final int tv_first_title=0x7f0a056e;

  public static final int tv_first_title1=0x7f0a056f;

  public static final int tv_first_title2=0x7f0a0570;

  public static final int tv_first_title3=0x7f0a0571;

  public static final int tv_font=0x7f0a0574;

  public static final int tv_hot_more=0x7f0a0579;

  public static final int tv_hot_title=0x7f0a057a;

  public static final int tv_id=0x7f0a057b;

  public static final int tv_install=0x7f0a057c;

  public static final int tv_install_content=0x7f0a057d;

  public static final int tv_know=0x7f0a057e;

  /**
   * tv_late_title (0x7f0a057f) and tv_latest_more (0x7f0a0580) are adjacent and start alike, yet
   * they are separate identifiers, and mixing them up still compiles.
   */
  public static final int tv_late_title=0x7f0a057f;

  public static final int tv_latest_more=0x7f0a0580;

  public static final int tv_manage=0x7f0a0590;

  public static final int tv_more=0x7f0a0597;

  public static final int tv_name=0x7f0a0598;

  public static final int tv_newest_more=0x7f0a0599;

  public static final int tv_num=0x7f0a059f;

  public static final int tv_recommend_title=0x7f0a05aa;

  public static final int tv_refresh=0x7f0a05ab;

  public static final int tv_reward=0x7f0a05ae;

  public static final int tv_right_tip=0x7f0a05af;

  public static final int tv_search_history=0x7f0a05b1;

  public static final int tv_summit=0x7f0a05b7;

  public static final int tv_tip=0x7f0a05c3;

  /**
   * tv_title to tv_title3 run from 0x7f0a05c5 to 0x7f0a05c8, but tv_title_tel is 0x7f0a05ca. It
   * skips 0x7f0a05c9, so it is not the next value after tv_title3.
   */
  public static final int tv_title=0x7f0a05c5;

  public static final int tv_title1=0x7f0a05c6;

  public static final int tv_title2=0x7f0a05c7;

  public static final int tv_title3=0x7f0a05c8;

  public static final int tv_title_tel=0x7f0a05ca;

  public static final int tv_update=0x7f0a05d0;

  public static final int tv_upload_title=0x7f0a05d1;

  public static final int tv_weather=0x7f0a05d4;

  public static final int tv_widget=0x7f0a05d8;

  public static final int view=0x7f0a05ee;

  public static final int view_alpha=0x7f0a05f2;

  public static final int view_header=0x7f0a05f7;

  public static final int view_line=0x7f0a05f8;

  public static final int view_line2=0x7f0a05f9;

  public static final int view_line_bottom=0x7f0a05fa;

  public static final int view_pager=0x7f0a05fc;

  public static final int view_ver_line=0x7f0a0601;

  /**
   * vv_video (0x7f0a0605) is the last and highest identifier in the class, and banner_image
   * (0x7f0a007f) is the lowest.
   */
  public static final int vv_video=0x7f0a0605;
}
