/*
 * Gives view entries fixed int handles, read as static constants by name. The handles rise in the
 * text order of the names, and each is copied into callers at compile time. Several names here
 * also appear in R$string with other numbers, and since both sides are plain int the compiler
 * can't tell them apart, so the class used in a reference decides which entry it means.
 */
package com.elneren.quickvpn;

/**
 * Final with a private constructor: only static ints.
 */
public final class R$id {
  public static final int banner_view = 2131361959;

  /**
   * The btn_ handles run from 2131361980 to 2131361988 in text order of the names.
   */
  public static final int btn_agree = 2131361980;

  public static final int btn_cancel = 2131361981;

  public static final int btn_commit = 2131361982;

  public static final int btn_confirm = 2131361983;

  public static final int btn_game = 2131361984;

  public static final int btn_reconnect = 2131361985;

  public static final int btn_speed = 2131361986;

  public static final int btn_switch = 2131361987;

  public static final int btn_video = 2131361988;

  public static final int cb_all = 2131361996;

  public static final int cb_checked = 2131361997;

  public static final int check = 2131362006;

  public static final int chronometer = 2131362009;

  public static final int connection = 2131362032;

  public static final int detect = 2131362063;

  public static final int head_view = 2131362138;

  public static final int ib_close = 2131362146;

  /**
   * ib_left and ib_right (2131362147 and 2131362148) are view handles only; the head_leftIcon and
   * head_rightIcon attributes in R$attr are separate entries.
   */
  public static final int ib_left = 2131362147;

  public static final int ib_right = 2131362148;

  public static final int icon = 2131362149;

  public static final int imageView = 2131362156;

  public static final int ip = 2131362167;

  public static final int iv_checked = 2131362170;

  public static final int iv_country = 2131362171;

  public static final int iv_fail = 2131362172;

  public static final int iv_icon = 2131362173;

  public static final int iv_logo = 2131362174;

  public static final int iv_more = 2131362175;

  public static final int iv_state = 2131362176;

  public static final int iv_website = 2131362177;

  /**
   * latitude here is 2131362182, but R$string.latitude is 2131951921; passing one where the other
   * is expected compiles yet points at an unrelated entry.
   */
  public static final int latitude = 2131362182;

  public static final int layout_boost_game = 2131362185;

  public static final int layout_privacy = 2131362188;

  public static final int layout_splash = 2131362189;

  /**
   * The ll_ group spans 2131362201 to 2131362211, all consecutive in text order.
   */
  public static final int ll_auto = 2131362201;

  public static final int ll_boost = 2131362202;

  public static final int ll_change_server = 2131362203;

  public static final int ll_detect = 2131362204;

  public static final int ll_ike_v2 = 2131362205;

  public static final int ll_rate = 2131362206;

  public static final int ll_repair = 2131362207;

  public static final int ll_tcp = 2131362208;

  public static final int ll_test = 2131362209;

  public static final int ll_udp = 2131362210;

  public static final int ll_vpn_action = 2131362211;

  /**
   * loading also exists in R$string with 2131951922; this one is 2131362212.
   */
  public static final int loading = 2131362212;

  /**
   * longitude (2131362214) has a same-named string entry, 2131951931.
   */
  public static final int longitude = 2131362214;

  public static final int lottie = 2131362215;

  public static final int lottie_boost = 2131362216;

  public static final int lottie_guide = 2131362217;

  public static final int lottie_repair = 2131362219;

  public static final int main = 2131362221;

  public static final int my_native_view = 2131362320;

  public static final int nav_feedback = 2131362326;

  public static final int nav_menu_about = 2131362328;

  public static final int nav_menu_privacy = 2131362329;

  public static final int nav_proxy = 2131362330;

  public static final int nav_rate = 2131362331;

  public static final int nav_share = 2131362332;

  public static final int nav_view = 2131362333;

  public static final int navigation_home = 2131362341;

  public static final int navigation_setting = 2131362342;

  public static final int progress_bar = 2131362386;

  /**
   * prompt is 2131362389 here and 2131952187 in R$string.
   */
  public static final int prompt = 2131362389;

  public static final int protocol_view = 2131362390;

  public static final int recycler = 2131362394;

  public static final int rl_vpn = 2131362407;

  public static final int rl_vpn_action = 2131362408;

  public static final int root = 2131362409;

  public static final int server = 2131362437;

  /**
   * The two statusbarutil_ handles are consecutive, 2131362482 and 2131362483.
   */
  public static final int statusbarutil_fake_status_bar_view = 2131362482;

  public static final int statusbarutil_translucent_view = 2131362483;

  public static final int test = 2131362504;

  /**
   * tv1 and tv2 are used as named; their handles are 2131362539 and 2131362540, just before the
   * tv_ run.
   */
  public static final int tv1 = 2131362539;

  public static final int tv2 = 2131362540;

  public static final int tv_action = 2131362541;

  public static final int tv_address = 2131362542;

  public static final int tv_auto = 2131362543;

  public static final int tv_bypassing = 2131362544;

  public static final int tv_city = 2131362545;

  public static final int tv_contact = 2131362546;

  public static final int tv_content = 2131362547;

  public static final int tv_country = 2131362548;

  public static final int tv_delay = 2131362549;

  public static final int tv_desc = 2131362550;

  public static final int tv_dns = 2131362551;

  public static final int tv_download = 2131362552;

  public static final int tv_free = 2131362553;

  public static final int tv_ike_v2 = 2131362554;

  public static final int tv_latency = 2131362555;

  public static final int tv_left = 2131362556;

  public static final int tv_loss = 2131362557;

  public static final int tv_name = 2131362558;

  public static final int tv_privacy = 2131362559;

  public static final int tv_progress = 2131362560;

  public static final int tv_region = 2131362561;

  public static final int tv_right = 2131362562;

  public static final int tv_server = 2131362563;

  public static final int tv_state = 2131362564;

  public static final int tv_system = 2131362565;

  /**
   * tv_tcp and tv_tcp_title, like tv_udp and tv_udp_title, are separate handles that differ by 1
   * only because the names sort next to each other.
   */
  public static final int tv_tcp = 2131362566;

  public static final int tv_tcp_title = 2131362567;

  public static final int tv_title = 2131362568;

  public static final int tv_type = 2131362569;

  public static final int tv_udp = 2131362570;

  public static final int tv_udp_title = 2131362571;

  public static final int tv_upload = 2131362572;

  public static final int tv_version = 2131362573;

  public static final int tv_website_facebook = 2131362574;

  public static final int tv_website_google = 2131362575;

  public static final int view_pager = 2131362586;

  public static final int vpn_boost = 2131362594;

  public static final int vpn_loading = 2131362595;

  public static final int warning = 2131362596;

  public static final int web_view = 2131362597;

  /**
   * Private so the class can't be created.
   */
  private R$id() {}
}
