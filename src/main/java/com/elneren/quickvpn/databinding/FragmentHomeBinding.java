/*
 * Binds the fragment_home layout into one object whose public final fields give typed access to 21
 * child views, with the RelativeLayout root kept private behind getRoot. Callers use either
 * inflate overload, which inflates the layout and hands the result to bind, or they call bind
 * directly on a view tree that already exists. bind looks up each child by its id in a fixed order
 * and builds the object only once all of them are found. The first absent id ends the lookup with
 * a NullPointerException that names that id. Fields are final and set once in the private
 * constructor, so a binding never changes which views it holds.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.myadlibrary.view.MyNativeView;
import com.elneren.quickvpn.R;

import view.HeadView;
import view.ProtocolView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout; kept private and exposed only through getRoot, while the
   * public fields below are views inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null once an instance exists, since bind never reaches the
   * constructor while any lookup returned null.
   */
  @NonNull
  public final RelativeLayout bannerView;

  @NonNull
  public final Chronometer chronometer;

  /**
   * detect and test are typed as plain View, so bind accepts any widget class with these ids.
   */
  @NonNull
  public final View detect;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayoutCompat llBoost;

  @NonNull
  public final LinearLayout llChangeServer;

  @NonNull
  public final LinearLayoutCompat llRepair;

  @NonNull
  public final LinearLayoutCompat llVpnAction;

  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final MyNativeView myNativeView;

  @NonNull
  public final ProtocolView protocolView;

  @NonNull
  public final RelativeLayout rlVpn;

  @NonNull
  public final RelativeLayout rlVpnAction;

  @NonNull
  public final View test;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final LottieAnimationView vpnBoost;

  @NonNull
  public final LottieAnimationView vpnLoading;

  /**
   * Private so that instances come only from bind, which has already checked every argument;
   * parameters follow the same order as the lookups in bind.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bannerView,
      @NonNull Chronometer chronometer, @NonNull View detect, @NonNull HeadView headView,
      @NonNull ImageView ivCountry, @NonNull ImageView ivMore, @NonNull ImageView ivState,
      @NonNull LinearLayoutCompat llBoost, @NonNull LinearLayout llChangeServer,
      @NonNull LinearLayoutCompat llRepair, @NonNull LinearLayoutCompat llVpnAction,
      @NonNull LottieAnimationView lottieGuide, @NonNull MyNativeView myNativeView,
      @NonNull ProtocolView protocolView, @NonNull RelativeLayout rlVpn,
      @NonNull RelativeLayout rlVpnAction, @NonNull View test, @NonNull TextView tvCountry,
      @NonNull TextView tvState, @NonNull LottieAnimationView vpnBoost,
      @NonNull LottieAnimationView vpnLoading) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.chronometer = chronometer;
    this.detect = detect;
    this.headView = headView;
    this.ivCountry = ivCountry;
    this.ivMore = ivMore;
    this.ivState = ivState;
    this.llBoost = llBoost;
    this.llChangeServer = llChangeServer;
    this.llRepair = llRepair;
    this.llVpnAction = llVpnAction;
    this.lottieGuide = lottieGuide;
    this.myNativeView = myNativeView;
    this.protocolView = protocolView;
    this.rlVpn = rlVpn;
    this.rlVpnAction = rlVpnAction;
    this.test = test;
    this.tvCountry = tvCountry;
    this.tvState = tvState;
    this.vpnBoost = vpnBoost;
    this.vpnLoading = vpnLoading;
  }

  /**
   * Returns the top-level RelativeLayout that bind received, the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a container
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent instead of the
    // layout root when it attaches, and bind needs the layout root; parent is still passed so the
    // root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root goes to bind whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when the labelled block is left early, id still holds
    // the one that was not found.
    int id;
    // A break skips the constructor and falls through to the exception below; reaching the return
    // inside means all 21 lookups succeeded.
    missingId: {
      id = R.id.banner_view;
      // The generic lookup's result is cast to the declared local type, so a view with this id but
      // of another class throws ClassCastException here rather than yielding null.
      RelativeLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.detect;
      View detect = ViewBindings.findChildViewById(rootView, id);
      if (detect == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_boost;
      LinearLayoutCompat llBoost = ViewBindings.findChildViewById(rootView, id);
      if (llBoost == null) {
        break missingId;
      }

      id = R.id.ll_change_server;
      LinearLayout llChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (llChangeServer == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both ll_repair and test were absent,
      // ll_repair is checked first and is the one named.
      id = R.id.ll_repair;
      LinearLayoutCompat llRepair = ViewBindings.findChildViewById(rootView, id);
      if (llRepair == null) {
        break missingId;
      }

      id = R.id.ll_vpn_action;
      LinearLayoutCompat llVpnAction = ViewBindings.findChildViewById(rootView, id);
      if (llVpnAction == null) {
        break missingId;
      }

      id = R.id.lottie_guide;
      LottieAnimationView lottieGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieGuide == null) {
        break missingId;
      }

      id = R.id.my_native_view;
      MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
      if (myNativeView == null) {
        break missingId;
      }

      id = R.id.protocol_view;
      ProtocolView protocolView = ViewBindings.findChildViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.rl_vpn;
      RelativeLayout rlVpn = ViewBindings.findChildViewById(rootView, id);
      if (rlVpn == null) {
        break missingId;
      }

      id = R.id.rl_vpn_action;
      RelativeLayout rlVpnAction = ViewBindings.findChildViewById(rootView, id);
      if (rlVpnAction == null) {
        break missingId;
      }

      id = R.id.test;
      View test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vpn_boost;
      LottieAnimationView vpnBoost = ViewBindings.findChildViewById(rootView, id);
      if (vpnBoost == null) {
        break missingId;
      }

      id = R.id.vpn_loading;
      LottieAnimationView vpnLoading = ViewBindings.findChildViewById(rootView, id);
      if (vpnLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root class throws
      // ClassCastException even when every child was found.
      return new FragmentHomeBinding((RelativeLayout) rootView, bannerView, chronometer, detect,
          headView, ivCountry, ivMore, ivState, llBoost, llChangeServer, llRepair, llVpnAction,
          lottieGuide, myNativeView, protocolView, rlVpn, rlVpnAction, test, tvCountry, tvState,
          vpnBoost, vpnLoading);
    }
    // Turns the int id into its full resource name, for example package:id/vpn_loading when the
    // last lookup failed, so the message names the id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup failures surface as NullPointerException, so callers that want to catch them must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
