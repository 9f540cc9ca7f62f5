/*
 * Holds the compile-time id of the app name string resource.
 */
package com.syvirio.widget.common;

public final class R$string {
  public static final int app_name = 2131886108;

  private R$string() {
  }
}
