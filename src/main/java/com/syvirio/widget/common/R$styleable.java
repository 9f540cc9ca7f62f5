package com.syvirio.widget.common;

/**
 * Maps each custom view's attributes to positions in an attribute array. Each int constant is the
 * position of one attribute inside the array named by its prefix. In every array the ids run in
 * ascending order, and the index constants follow that order.
 */
public final class R$styleable {
  public static final int LikeQQCropView_bgColor = 0;

  public static final int LikeQQCropView_borderColor = 1;

  public static final int LikeQQCropView_doubleClickScale = 2;

  public static final int LikeQQCropView_maskColor = 3;

  public static final int LikeQQCropView_maxScale = 4;

  public static final int LikeQQCropView_radius = 5;

  public static final int MaskImage_image = 0;

  public static final int MaskImage_mask = 1;

  public static final int hr_layout_defaultHeight = 0;

  public static final int hr_layout_realHeight = 1;

  public static final int round_imageview_imageViewRadius = 0;

  public static final int round_imageview_imageViewRadiusBottomLeft = 1;

  public static final int round_imageview_imageViewRadiusBottomRight = 2;

  public static final int round_imageview_imageViewRadiusTopLeft = 3;

  public static final int round_imageview_imageViewRadiusTopRight = 4;

  /**
   * Element i is the attribute that LikeQQCropView index i selects. For example,
   * LikeQQCropView_maskColor is 3, and element 3 here is 2130969302, the same value as
   * R$attr.maskColor.
   */
  public static final int[] LikeQQCropView = {
    2130968682, 2130968684, 2130968950, 2130969302, 2130969348, 2130969518
  };

  public static final int[] MaskImage = {
    2130969124, 2130969301
  };

  public static final int[] hr_layout = {
    2130968931, 2130969527
  };

  /**
   * Same scheme: round_imageview_imageViewRadiusTopLeft is 3, and element 3 is 2130969132, which
   * equals R$attr.imageViewRadiusTopLeft.
   */
  public static final int[] round_imageview = {
    2130969129, 2130969130, 2130969131, 2130969132, 2130969133
  };

  private R$styleable() {
  }
}
