/*
 * Color resource ids as compile-time constants that callers compile in directly; the private
 * constructor prevents instances.
 */
package com.syvirio.widget.common;

public final class R$color {
  public static final int black = 2131099681;

  public static final int color_00000000 = 2131099713;

  public static final int purple_200 = 2131100406;

  public static final int purple_500 = 2131100407;

  public static final int purple_700 = 2131100408;

  public static final int teal_200 = 2131100423;

  public static final int teal_700 = 2131100424;

  public static final int white = 2131100448;

  private R$color() {
  }
}
