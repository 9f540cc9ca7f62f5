/*
 * Integer ids of the custom XML attributes that the views read. The same values reappear as
 * elements of the R$styleable arrays, so a value here has to stay equal to its copy there. Because
 * the fields are compile-time constants, callers compile them in directly.
 */
package com.syvirio.widget.common;

public final class R$attr {
  public static final int bgColor = 2130968682;

  public static final int borderColor = 2130968684;

  public static final int defaultHeight = 2130968931;

  public static final int doubleClickScale = 2130968950;

  public static final int image = 2130969124;

  public static final int imageViewRadius = 2130969129;

  public static final int imageViewRadiusBottomLeft = 2130969130;

  public static final int imageViewRadiusBottomRight = 2130969131;

  public static final int imageViewRadiusTopLeft = 2130969132;

  public static final int imageViewRadiusTopRight = 2130969133;

  public static final int mask = 2130969301;

  public static final int maskColor = 2130969302;

  public static final int maxScale = 2130969348;

  public static final int radius = 2130969518;

  public static final int realHeight = 2130969527;

  /**
   * A private constructor means no instances; the class is only a holder for its fields.
   */
  private R$attr() {
  }
}
