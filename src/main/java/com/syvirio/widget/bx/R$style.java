/*
 * Maps theme and style names to int identifiers of the kind setTheme takes.
 */
package com.syvirio.widget.bx;

public final class R$style {

  private R$style() {}
  
  public static final int AppTheme=0x7f13000a;

  public static final int SplashTheme=0x7f1301ab;

  public static final int Wd_Theme_BiXin=0x7f130302;

  public static final int style_my_tab=0x7f13047a;
}
