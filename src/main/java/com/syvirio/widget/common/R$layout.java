/*
 * Layout resource ids for inflating views and dialogs. They are compile-time constants that
 * callers embed, and the private constructor prevents instances.
 */
package com.syvirio.widget.common;

public final class R$layout {
  public static final int cm_dialog_net_await = 2131558458;

  public static final int cm_dialog_tips = 2131558459;

  public static final int cm_dialog_video_await = 2131558460;

  public static final int cm_split_line_h = 2131558461;

  public static final int cm_split_line_v = 2131558462;

  public static final int cm_title_default = 2131558463;

  public static final int layout_img_toast = 2131558585;

  public static final int layout_toast = 2131558597;

  private R$layout() {
  }
}
