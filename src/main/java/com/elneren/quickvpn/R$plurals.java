/*
 * Gives plural-form text entries fixed int handles; they live apart from R$string, so a name such
 * as clear_crl_cache_msg is reached through this class while clear_crl_cache_msg_none is reached
 * through R$string.
 */
package com.elneren.quickvpn;

public final class R$plurals {
  public static final int clear_crl_cache_msg = 2131820546;

  public static final int days_left = 2131820547;

  public static final int hours_left = 2131820548;

  public static final int minutes_left = 2131820549;

  public static final int months_left = 2131820550;

  /**
   * retry_in is 2131820552, so no field in this class holds 2131820551, after months_left.
   */
  public static final int retry_in = 2131820552;

  private R$plurals() {}
}
