/*
 * Lists the LabelFlowView attribute array; index 0, LabelFlowView_maxLineNum, reads maxLineNum.
 */
package com.syvirio.widget.bx;

public final class R$styleable {

  private R$styleable() {}
  
  public static final int LabelFlowView_maxLineNum=0;

  public static final int[] LabelFlowView={
    0x7f040302
  };
}
