/*
 * Gives two raw entries fixed int handles, 2131886080 and 2131886084, read as static constants.
 */
package com.elneren.quickvpn;

public final class R$raw {
  public static final int amplifyconfiguration = 2131886080;

  public static final int awsconfiguration = 2131886084;

  private R$raw() {}
}
