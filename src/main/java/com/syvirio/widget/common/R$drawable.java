/*
 * Drawable resource ids referred to by name. Each field is a compile-time constant, so code that
 * uses it holds a copy of the value.
 */
package com.syvirio.widget.common;

public final class R$drawable {
  public static final int bg_net_await = 2131230816;

  public static final int cm_bg_90000000_angle_13 = 2131230832;

  public static final int cm_bg_white_angle_5 = 2131230833;

  public static final int dialog_net_await = 2131230841;

  public static final int rotate = 2131231231;

  public static final int rotate_clock = 2131231232;

  public static final int shape_ff000000_bg_17 = 2131231257;

  public static final int toast_bg_corner5 = 2131231296;

  private R$drawable() {
  }
}
