/*
 * Holds compile-time ids of the two style resources.
 */
package com.syvirio.widget.common;

public final class R$style {
  public static final int NetAwaitStyle = 2131951949;

  public static final int Theme_Dialog_TTDownload = 2131952208;

  private R$style() {
  }
}
