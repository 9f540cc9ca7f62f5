/*
 * Mipmap image resource ids referred to by name. Each is a compile-time int constant, so code that
 * uses it embeds the number directly.
 */
package com.syvirio.widget.common;

public final class R$mipmap {
  public static final int cm_dialog_net_await_img = 2131689474;

  public static final int ic_add_failed = 2131689488;

  public static final int ic_add_ok = 2131689489;

  public static final int ic_down_select = 2131689509;

  public static final int ic_photo_framework_11_test = 2131689546;

  public static final int ic_photo_framework_3_test = 2131689550;

  public static final int ic_photo_framework_5_test = 2131689554;

  public static final int ic_photo_framework_test2 = 2131689561;

  public static final int ic_photo_smart_girl_test2 = 2131689563;

  public static final int ic_preview = 2131689567;

  public static final int ic_small_girl_cirl = 2131689575;

  public static final int ic_small_photo_framework_test = 2131689588;

  public static final int ic_smart_girl_test_small = 2131689590;

  /**
   * A private constructor means no instances; the class exists only for its static fields, and
   * anything using them needs a rebuild when an id changes.
   */
  private R$mipmap() {
  }
}
