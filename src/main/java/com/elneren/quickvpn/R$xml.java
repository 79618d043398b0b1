/*
 * Gives XML entries fixed int handles, 2132148224 to 2132148227, with no field holding 2132148226.
 */
package com.elneren.quickvpn;

public final class R$xml {
  public static final int backup_rules = 2132148224;

  public static final int data_extraction_rules = 2132148225;

  public static final int network_security_config = 2132148227;

  private R$xml() {}
}
