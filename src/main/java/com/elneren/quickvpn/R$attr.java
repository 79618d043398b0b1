/*
 * Gives custom attribute entries fixed int handles; R$styleable copies these same numbers into its
 * arrays.
 */
package com.elneren.quickvpn;

public final class R$attr {
  public static final int ad_type = 2130968624;

  /**
   * The four head_ values, 2130969131 to 2130969134, appear in this order in R$styleable.HeadView,
   * so changing one here without that array breaks the match.
   */
  public static final int head_bg_color = 2130969131;

  public static final int head_leftIcon = 2130969132;

  public static final int head_rightIcon = 2130969133;

  public static final int head_title = 2130969134;

  public static final int location = 2130969319;

  private R$attr() {}
}
