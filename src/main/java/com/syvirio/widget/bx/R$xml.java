/*
 * Maps the XML resource names file_paths and network_security_config to int identifiers.
 */
package com.syvirio.widget.bx;

public final class R$xml {

  private R$xml() {}
  
  public static final int file_paths=0x7f150005;

  public static final int network_security_config=0x7f150009;
}
