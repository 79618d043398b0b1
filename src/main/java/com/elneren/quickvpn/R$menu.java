/*
 * Gives two menu entries fixed int handles, read as static constants.
 */
package com.elneren.quickvpn;

public final class R$menu {
  public static final int activity_main_drawer = 2131689472;

  public static final int bottom_nav_menu = 2131689473;

  private R$menu() {}
}
