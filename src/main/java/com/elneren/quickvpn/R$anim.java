/*
 * Gives two animation entries fixed int handles that callers read as static constants.
 */
package com.elneren.quickvpn;

public final class R$anim {
  public static final int push_up_in = 2130772007;

  public static final int push_up_out = 2130772008;

  private R$anim() {}
}
