/*
 * Gives layout entries fixed int handles for static lookup; each is copied into callers at compile
 * time and rises with the text order of the names.
 */
package com.elneren.quickvpn;

/**
 * Final with a private constructor: a holder of static ints only.
 */
public final class R$layout {
  /**
   * The activity_ handles run from 2131558428 to 2131558443 without a break.
   */
  public static final int activity_about = 2131558428;

  public static final int activity_boost = 2131558429;

  public static final int activity_cancel = 2131558430;

  public static final int activity_connection = 2131558431;

  public static final int activity_finish = 2131558432;

  public static final int activity_ip_situation = 2131558433;

  public static final int activity_main = 2131558434;

  public static final int activity_privacy = 2131558435;

  public static final int activity_privacy_detail = 2131558436;

  public static final int activity_proxy_app = 2131558437;

  public static final int activity_repair = 2131558438;

  public static final int activity_server = 2131558439;

  public static final int activity_setting = 2131558440;

  public static final int activity_speed_finish = 2131558441;

  public static final int activity_speed_test = 2131558442;

  public static final int activity_splash = 2131558443;

  /**
   * api_confirm is 2131558445, one step past the last activity_ handle, so no field here holds
   * 2131558444.
   */
  public static final int api_confirm = 2131558445;

  /**
   * The dialog_ handles run from 2131558487 to 2131558491 and the fragment_ handles follow at
   * 2131558492 to 2131558494.
   */
  public static final int dialog_choose = 2131558487;

  public static final int dialog_confirm = 2131558488;

  public static final int dialog_finish = 2131558489;

  public static final int dialog_loading = 2131558490;

  public static final int dialog_rate = 2131558491;

  public static final int fragment_home = 2131558492;

  public static final int fragment_setting = 2131558493;

  public static final int fragment_speed = 2131558494;

  public static final int item_proxy_app = 2131558495;

  public static final int item_server = 2131558496;

  public static final int launchvpn = 2131558497;

  public static final int layout_head = 2131558499;

  public static final int layout_network_tip = 2131558504;

  public static final int layout_protocol = 2131558505;

  public static final int layout_toast = 2131558506;

  /**
   * nav_header_main jumps to 2131558604 after layout_toast at 2131558506, which is why handles
   * must be reached by name, never by offset.
   */
  public static final int nav_header_main = 2131558604;

  private R$layout() {}
}
