/*
 * Maps drawable resource names to the int identifiers that resource lookups and background setters
 * take. As compile-time constants, the numbers are built into calling classes, and the private
 * constructor keeps the class a constant holder only.
 */
package com.syvirio.widget.bx;

public final class R$drawable {

  private R$drawable() {}
  
  public static final int cursor_color=0x7f080072;

  /**
   * ic_launcher_background here (0x7f0800cf) is a different identifier from
   * R$color.ic_launcher_background (0x7f060092). Likewise, ic_launcher_foreground below differs
   * from R$mipmap.ic_launcher_foreground, so the class named in a reference decides which resource
   * is loaded.
   */
  public static final int ic_launcher_background=0x7f0800cf;

  public static final int ic_launcher_foreground=0x7f0800d0;

  public static final int ic_logo=0x7f0800d1;

  public static final int ic_splash_background_bg=0x7f0800d9;

  public static final int ic_splash_bg1=0x7f0800da;

  public static final int ic_sweepgr_demo=0x7f0800dc;

  public static final int ic_title_bg=0x7f0800dd;

  public static final int indicator_color=0x7f0800df;

  public static final int progress_bar_states=0x7f0801be;

  public static final int selector_tab_front_color=0x7f080201;

  public static final int selector_tab_home=0x7f080202;

  public static final int selector_tab_mine=0x7f080203;

  public static final int selector_tab_widget=0x7f080204;

  public static final int shape_000000_bg_15=0x7f080205;

  public static final int shape_202e33_bg_25=0x7f080207;

  public static final int shape_222426_bg_15=0x7f080208;

  public static final int shape_222426_bg_25=0x7f080209;

  public static final int shape_copy_bg_10=0x7f080211;

  public static final int shape_dddddd_bg_24=0x7f080212;

  public static final int shape_e6e6e6e_bg_3=0x7f080214;

  public static final int shape_f3f4f5_bg_20=0x7f080215;

  public static final int shape_f5f5f5_bg_20=0x7f080216;

  public static final int shape_f5f6f7_bg_17=0x7f080217;

  public static final int shape_gradient_top_bg_12=0x7f08021a;

  public static final int shape_gray_bg_15=0x7f08021b;

  /**
   * The four shape_rank_gradient_ fields hold 0x7f08021d to 0x7f080220 in text order, so
   * shape_rank_gradient_bg_5 comes last. Elsewhere in the class values skip, as from
   * shape_000000_bg_15 (0x7f080205) to shape_202e33_bg_25 (0x7f080207).
   */
  public static final int shape_rank_gradient_bg_2_5=0x7f08021d;

  public static final int shape_rank_gradient_bg_3_5=0x7f08021e;

  public static final int shape_rank_gradient_bg_4_5=0x7f08021f;

  public static final int shape_rank_gradient_bg_5=0x7f080220;

  public static final int shape_white_bg_10=0x7f080223;

  public static final int shape_white_bg_15=0x7f080224;

  public static final int shape_white_bg_17=0x7f080225;

  public static final int shape_white_hava_line_bg_15=0x7f080226;

  public static final int shape_white_top_bg_15=0x7f080227;

  public static final int splash_bg=0x7f080239;

  public static final int splash_harken_layout_bg=0x7f08023a;

  public static final int stroke_rect_black_eb_50=0x7f08023c;

  public static final int stroke_rect_white_eb_50=0x7f08023d;
}
