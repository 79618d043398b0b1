/*
 * Gives dimension entries fixed int handles, read as static constants. Handles rise in the text
 * order of the names, not in the size a name suggests, so neighbouring numbers say nothing about
 * neighbouring sizes. Every field is a constant variable, so its number is copied into each class
 * compiled against it.
 */
package com.elneren.quickvpn;

/**
 * Final with a private constructor: a holder of static ints only.
 */
public final class R$dimen {
  public static final int activity_horizontal_margin = 2131165265;

  public static final int activity_vertical_margin = 2131165266;

  public static final int design_bottom_navigation_active_text_size = 2131165349;

  public static final int design_bottom_navigation_text_size = 2131165358;

  /**
   * dp_05 is used as it stands; its handle 2131165396 is simply the first of the dp_ run.
   */
  public static final int dp_05 = 2131165396;

  public static final int dp_1 = 2131165397;

  public static final int dp_10 = 2131165398;

  /**
   * dp_100 (2131165399) comes before dp_12 (2131165401) because the run is in text order, where
   * "100" sorts ahead of "12".
   */
  public static final int dp_100 = 2131165399;

  public static final int dp_110 = 2131165400;

  public static final int dp_12 = 2131165401;

  public static final int dp_14 = 2131165402;

  public static final int dp_16 = 2131165403;

  public static final int dp_168 = 2131165404;

  public static final int dp_18 = 2131165405;

  public static final int dp_180 = 2131165406;

  public static final int dp_2 = 2131165407;

  public static final int dp_20 = 2131165408;

  public static final int dp_200 = 2131165409;

  public static final int dp_230 = 2131165410;

  public static final int dp_24 = 2131165411;

  public static final int dp_240 = 2131165412;

  public static final int dp_26 = 2131165413;

  public static final int dp_260 = 2131165414;

  public static final int dp_28 = 2131165415;

  public static final int dp_280 = 2131165416;

  public static final int dp_3 = 2131165417;

  public static final int dp_30 = 2131165418;

  public static final int dp_300 = 2131165419;

  public static final int dp_36 = 2131165420;

  public static final int dp_4 = 2131165421;

  public static final int dp_46 = 2131165422;

  public static final int dp_5 = 2131165423;

  public static final int dp_50 = 2131165424;

  public static final int dp_54 = 2131165425;

  public static final int dp_6 = 2131165426;

  public static final int dp_60 = 2131165427;

  public static final int dp_8 = 2131165428;

  public static final int dp_80 = 2131165429;

  public static final int dp_90 = 2131165430;

  public static final int fab_margin = 2131165431;

  public static final int item_content_padding = 2131165442;

  public static final int item_img_height = 2131165443;

  public static final int item_img_width = 2131165444;

  public static final int item_tv_author = 2131165448;

  public static final int item_tv_content = 2131165449;

  public static final int item_tv_date = 2131165450;

  public static final int item_tv_tag = 2131165451;

  public static final int item_tv_title = 2131165452;

  public static final int item_tv_via = 2131165453;

  public static final int my_dialog_corner_radius = 2131165935;

  public static final int nav_header_height = 2131165936;

  public static final int nav_header_vertical_spacing = 2131165937;

  /**
   * The sp_ run also follows text order: sp_10 is 2131165954 while sp_8 and sp_9 come last at
   * 2131165967 and 2131165968.
   */
  public static final int sp_10 = 2131165954;

  public static final int sp_12 = 2131165955;

  public static final int sp_13 = 2131165956;

  public static final int sp_14 = 2131165957;

  public static final int sp_15 = 2131165958;

  public static final int sp_16 = 2131165959;

  public static final int sp_17 = 2131165960;

  public static final int sp_18 = 2131165961;

  public static final int sp_20 = 2131165962;

  public static final int sp_22 = 2131165963;

  public static final int sp_24 = 2131165964;

  public static final int sp_40 = 2131165965;

  public static final int sp_50 = 2131165966;

  public static final int sp_8 = 2131165967;

  public static final int sp_9 = 2131165968;

  /**
   * The textSize_ handles 2131165973 to 2131165978 are a separate set of names from the sp_ run,
   * so changing one set does not touch the other.
   */
  public static final int textSize_content = 2131165973;

  public static final int textSize_small = 2131165974;

  public static final int textSize_small_10 = 2131165975;

  public static final int textSize_title = 2131165976;

  public static final int textSize_titleBig = 2131165977;

  public static final int textSize_titleSmall = 2131165978;

  /**
   * Private so the class can't be created; only its static fields are meant to be used.
   */
  private R$dimen() {}
}
