/*
 * Groups attribute handles from R$attr into arrays, with an index constant naming the slot of each
 * attribute. The arrays are not constant variables, so they are read at run time, while the int
 * indexes are copied into callers. An index is only right while the array keeps its order, so the
 * two must change together.
 */
package com.elneren.quickvpn;

public final class R$styleable {
  /**
   * Holds R$attr.head_bg_color, head_leftIcon, head_rightIcon and head_title in that order,
   * 2130969131 to 2130969134.
   */
  public static final int[] HeadView = new int[] { 2130969131, 2130969132, 2130969133, 2130969134 };

  /**
   * Index 0 picks HeadView[0], 2130969131, which equals R$attr.head_bg_color.
   */
  public static final int HeadView_head_bg_color = 0;

  public static final int HeadView_head_leftIcon = 1;

  public static final int HeadView_head_rightIcon = 2;

  /**
   * Index 3 picks HeadView[3], 2130969134, equal to R$attr.head_title; reordering the array
   * without changing these indexes reads another attribute.
   */
  public static final int HeadView_head_title = 3;

  /**
   * One slot, 2130968624, which equals R$attr.ad_type.
   */
  public static final int[] MyAdLayout = new int[] { 2130968624 };

  /**
   * Index 0 selects MyAdLayout[0], the ad_type handle.
   */
  public static final int MyAdLayout_ad_type = 0;

  /**
   * One slot, 2130969319, matching R$attr.location.
   */
  public static final int[] MyNativeAdView = new int[] { 2130969319 };

  /**
   * Index 0 selects MyNativeAdView[0], the location handle 2130969319.
   */
  public static final int MyNativeAdView_location = 0;

  private R$styleable() {}
}
