/*
 * Gives color entries fixed int handles, read as static constants by name. Each field is a
 * compile-time constant, so classes compiled against it carry the number itself, and a changed
 * value reaches them only when they are rebuilt. The values rise in the text order of the names,
 * with capitalised names first, which is why a shade's position does not follow its number.
 */
package com.elneren.quickvpn;

/**
 * Final, with a private constructor, so it only serves as a holder of static ints and can't be
 * created or extended.
 */
public final class R$color {
  public static final int Amber = 2131099648;

  public static final int Black = 2131099649;

  public static final int Blue = 2131099650;

  public static final int Blue_Grey = 2131099651;

  public static final int Brown = 2131099652;

  public static final int Cyan = 2131099653;

  public static final int Deep_Orange = 2131099654;

  public static final int Deep_Purple = 2131099655;

  public static final int Green = 2131099656;

  public static final int Grey = 2131099657;

  public static final int Grey100 = 2131099658;

  public static final int Grey200 = 2131099659;

  public static final int Grey300 = 2131099660;

  public static final int Grey400 = 2131099661;

  /**
   * Grey50 gets 2131099662, between Grey400 and Grey500, because the handles follow text order of
   * the names, not shade order.
   */
  public static final int Grey50 = 2131099662;

  public static final int Grey500 = 2131099663;

  public static final int Grey600 = 2131099664;

  public static final int Grey700 = 2131099665;

  public static final int Grey800 = 2131099666;

  public static final int Grey900 = 2131099667;

  public static final int Indigo = 2131099668;

  public static final int Light_Blue = 2131099669;

  public static final int Light_Green = 2131099670;

  public static final int Lime = 2131099671;

  public static final int Orange = 2131099672;

  public static final int Pink = 2131099673;

  public static final int Purple = 2131099674;

  public static final int Red = 2131099675;

  public static final int Teal = 2131099676;

  public static final int White = 2131099677;

  public static final int Yellow = 2131099678;

  /**
   * After Yellow (2131099678) the next handle is 2131099740, so handles can't be reached by adding
   * an offset to a neighbour; use each name.
   */
  public static final int arrow_color = 2131099740;

  /**
   * black (2131099745) and Black (2131099649) differ only in case yet are separate entries; both
   * are int, so picking the wrong one compiles and silently selects another color.
   */
  public static final int black = 2131099745;

  public static final int colorPrimary = 2131099762;

  public static final int colorPrimaryDark = 2131099763;

  public static final int colorPrimaryLight = 2131099764;

  public static final int colorTitle = 2131099765;

  public static final int color_about_tv = 2131099766;

  public static final int color_title_bg = 2131099768;

  public static final int common_color = 2131099786;

  public static final int deep_red = 2131099798;

  public static final int grey_search = 2131099848;

  public static final int item_author = 2131099851;

  public static final int item_chapter = 2131099852;

  public static final int item_date = 2131099853;

  public static final int item_desc = 2131099854;

  public static final int item_flow_layout_bg = 2131099855;

  public static final int item_nav_color_tv = 2131099856;

  public static final int item_tag_tv = 2131099857;

  public static final int item_time = 2131099858;

  public static final int item_title = 2131099859;

  public static final int light_red = 2131099860;

  public static final int line_divider = 2131099861;

  public static final int list_divider = 2131099862;

  public static final int mask_color = 2131100190;

  public static final int purple_200 = 2131100368;

  public static final int purple_500 = 2131100369;

  public static final int purple_700 = 2131100370;

  public static final int sticky_header_bg = 2131100377;

  public static final int teal_200 = 2131100384;

  public static final int teal_700 = 2131100385;

  public static final int textColorPrimary = 2131100386;

  public static final int title_black = 2131100387;

  public static final int tran = 2131100390;

  public static final int tran_grey = 2131100391;

  public static final int transparent_75 = 2131100392;

  public static final int txt_checked = 2131100393;

  public static final int vertical_tab_layout_bg = 2131100394;

  public static final int vertical_tab_layout_indicator_color = 2131100395;

  public static final int viewBackground = 2131100396;

  public static final int while_most_color = 2131100397;

  /**
   * white (2131100398) is a different handle from White (2131099677); the case of the name decides
   * which entry is used.
   */
  public static final int white = 2131100398;

  public static final int windowBackground = 2131100399;

  /**
   * Private so no instance can be made; all access goes through the static fields.
   */
  private R$color() {}
}
