/*
 * Holds the int identifier for the maxLineNum attribute, the same value listed in
 * R$styleable.LabelFlowView.
 */
package com.syvirio.widget.bx;

public final class R$attr {

  private R$attr() {}

  public static final int maxLineNum = 0x7f040302;
}
