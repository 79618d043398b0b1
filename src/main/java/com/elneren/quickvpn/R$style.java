/*
 * Gives style entries fixed int handles, read as static constants and copied into callers at
 * compile time.
 */
package com.elneren.quickvpn;

public final class R$style {
  /**
   * SplashTheme (2132017575) comes first because its capital S sorts before the other names.
   */
  public static final int SplashTheme = 2132017575;

  public static final int Theme_SuperVPN = 2132017798;

  public static final int Theme_SuperVPN_AppBarOverlay = 2132017799;

  public static final int Theme_SuperVPN_NoActionBar = 2132017800;

  public static final int Theme_SuperVPN_PopupOverlay = 2132017801;

  /**
   * anim_float_view is a style handle, 2132018276, separate from the entries in R$anim.
   */
  public static final int anim_float_view = 2132018276;

  private R$style() {}
}
