/*
 * Maps string resource names to int identifiers for text lookups.
 */
package com.syvirio.widget.bx;

public final class R$string {

  private R$string() {}
  
  public static final int app_name=0x7f12001c;

  public static final int default_notification_channel_id=0x7f12002d;

  /**
   * The home_action_title_ fields sort by word, so five, four, one, three and two hold 0x7f12007a
   * to 0x7f12007e, and the number word in a name does not give its position.
   */
  public static final int home_action_title_five=0x7f12007a;

  public static final int home_action_title_four=0x7f12007b;

  public static final int home_action_title_one=0x7f12007c;

  public static final int home_action_title_three=0x7f12007d;

  public static final int home_action_title_two=0x7f12007e;

  public static final int notify_id=0x7f12010a;

  public static final int parameter_tip_error=0x7f12010b;

  public static final int parameter_tip_lost=0x7f12010c;
}
