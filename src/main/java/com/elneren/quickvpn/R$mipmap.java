/*
 * Gives mipmap entries fixed int handles, read by name as static constants and copied into callers
 * at compile time. Names such as ic_checked and ic_un_checked also exist in R$drawable with other
 * numbers, so the class in a reference chooses which image it means.
 */
package com.elneren.quickvpn;

/**
 * Final with a private constructor: only static ints.
 */
public final class R$mipmap {
  /**
   * The bg_ handles run from 2131755008 to 2131755016 in text order of the names.
   */
  public static final int bg_cancel_img = 2131755008;

  public static final int bg_main = 2131755009;

  public static final int bg_main_back = 2131755010;

  public static final int bg_main_content = 2131755011;

  public static final int bg_main_forc = 2131755012;

  public static final int bg_main_title = 2131755013;

  public static final int bg_server_bar = 2131755014;

  public static final int bg_state_close = 2131755015;

  public static final int bg_state_open = 2131755016;

  public static final int ic_bg_finish = 2131755017;

  /**
   * ic_checked here is 2131755018, different from R$drawable.ic_checked at 2131231144; both are
   * int, so the wrong class compiles without complaint.
   */
  public static final int ic_checked = 2131755018;

  /**
   * ic_launcher (2131755019) and ic_launcher_round (2131755020) are separate from the launcher
   * background and foreground entries in R$drawable.
   */
  public static final int ic_launcher = 2131755019;

  public static final int ic_launcher_round = 2131755020;

  public static final int ic_main_home = 2131755021;

  public static final int ic_main_setting = 2131755022;

  public static final int ic_main_speed = 2131755023;

  /**
   * ic_un_checked is 2131755024 here and 2131231161 in R$drawable.
   */
  public static final int ic_un_checked = 2131755024;

  /**
   * The icon_ handles run from 2131755025 to 2131755068, consecutive in text order; adding a name
   * between two of them would shift every later number.
   */
  public static final int icon_about = 2131755025;

  public static final int icon_arrow_right = 2131755026;

  public static final int icon_back = 2131755027;

  public static final int icon_boost = 2131755028;

  public static final int icon_circle = 2131755029;

  public static final int icon_city = 2131755030;

  public static final int icon_close = 2131755031;

  public static final int icon_connecting = 2131755032;

  public static final int icon_country = 2131755033;

  public static final int icon_country_bg = 2131755034;

  public static final int icon_detect = 2131755035;

  public static final int icon_down = 2131755036;

  public static final int icon_download = 2131755037;

  public static final int icon_duration = 2131755038;

  public static final int icon_ip = 2131755039;

  public static final int icon_lat = 2131755040;

  public static final int icon_like = 2131755041;

  public static final int icon_location = 2131755042;

  public static final int icon_lon = 2131755043;

  public static final int icon_main_vpn_logo = 2131755044;

  /**
   * The icon_menu_ handles, 2131755046 to 2131755049, are separate from the nav_ view handles in
   * R$id.
   */
  public static final int icon_menu = 2131755045;

  public static final int icon_menu_feedback = 2131755046;

  public static final int icon_menu_proxy = 2131755047;

  public static final int icon_menu_rate = 2131755048;

  public static final int icon_menu_share = 2131755049;

  public static final int icon_privacy = 2131755050;

  /**
   * icon_refrash must be referenced with exactly this spelling.
   */
  public static final int icon_refrash = 2131755051;

  public static final int icon_region = 2131755052;

  public static final int icon_repair = 2131755053;

  public static final int icon_repair_error = 2131755054;

  public static final int icon_repair_fail = 2131755055;

  public static final int icon_repair_net = 2131755056;

  public static final int icon_repair_pc = 2131755057;

  public static final int icon_repair_succ = 2131755058;

  public static final int icon_repair_vpn = 2131755059;

  public static final int icon_server = 2131755060;

  public static final int icon_setting = 2131755061;

  public static final int icon_speed_game = 2131755062;

  public static final int icon_speed_test = 2131755063;

  public static final int icon_speed_video = 2131755064;

  public static final int icon_start = 2131755065;

  public static final int icon_stop = 2131755066;

  public static final int icon_up = 2131755067;

  public static final int icon_upload = 2131755068;

  /**
   * logo is last at 2131755069 because it sorts after every icon_ name.
   */
  public static final int logo = 2131755069;

  private R$mipmap() {}
}
