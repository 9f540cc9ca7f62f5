/*
 * Maps color resource names to the int identifiers that resource lookups take. The values are
 * static final ints with constant initializers, so Java copies them into calling code at compile
 * time, and callers must be rebuilt whenever a number changes.
 */
package com.syvirio.widget.bx;

public final class R$color {

  private R$color() {}
  
  public static final int black=0x7f060021;

  public static final int color_080808=0x7f060042;

  public static final int color_2080FF=0x7f060043;

  public static final int color_222426=0x7f060044;

  public static final int color_2D8BFF=0x7f060045;

  public static final int color_2E3033=0x7f060046;

  public static final int color_33222426=0x7f060047;

  public static final int color_5C5E66=0x7f060048;

  /**
   * color_5C5E66 and color_5C5F66, like color_8A8D99 and color_8A8F99 below, differ in one
   * character but hold separate identifiers, so using one in place of the other still compiles.
   */
  public static final int color_5C5F66=0x7f060049;

  public static final int color_737780=0x7f06004a;

  public static final int color_85000=0x7f06004b;

  public static final int color_8A8D99=0x7f06004c;

  public static final int color_8A8F99=0x7f06004d;

  public static final int color_99999=0x7f06004e;

  public static final int color_A1A7B3=0x7f06004f;

  public static final int color_E6E6E6=0x7f060050;

  public static final int color_F3F4F5=0x7f060051;

  public static final int color_FF7878=0x7f060052;

  /**
   * Identifiers rise by one from color_080808 (0x7f060042) to color_f5f6f7 (0x7f060057) in the
   * text order of the names. That order puts upper-case names such as color_FF7878 (0x7f060052)
   * ahead of lower-case ones like this one (0x7f060053).
   */
  public static final int color_ccffffff=0x7f060053;

  public static final int color_cursor=0x7f060054;

  public static final int color_ebebeb=0x7f060055;

  public static final int color_f5f5f5=0x7f060056;

  public static final int color_f5f6f7=0x7f060057;

  public static final int home_action_font_color=0x7f060091;

  public static final int ic_launcher_background=0x7f060092;

  public static final int placeholder=0x7f0602c2;

  public static final int purple_200=0x7f0602f6;

  public static final int purple_500=0x7f0602f7;

  public static final int purple_700=0x7f0602f8;

  public static final int teal_200=0x7f060307;

  public static final int teal_700=0x7f060308;

  public static final int white=0x7f060320;
}
