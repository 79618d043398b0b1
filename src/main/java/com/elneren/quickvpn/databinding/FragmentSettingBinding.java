/*
 * Binds the fragment_setting layout: a LinearLayout root plus six TextView children found by id
 * and exposed as public final fields. Either inflate overload inflates the layout and passes it to
 * bind. bind checks the ids in order and throws a NullPointerException naming the first one that
 * is absent, so a binding only exists when all six views are present.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.quickvpn.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Top-level LinearLayout, available only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView navFeedback;

  @NonNull
  public final TextView navMenuAbout;

  @NonNull
  public final TextView navMenuPrivacy;

  @NonNull
  public final TextView navProxy;

  @NonNull
  public final TextView navRate;

  @NonNull
  public final TextView navShare;

  /**
   * Private; only bind calls it, after every TextView lookup has returned non-null.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView navFeedback,
      @NonNull TextView navMenuAbout, @NonNull TextView navMenuPrivacy, @NonNull TextView navProxy,
      @NonNull TextView navRate, @NonNull TextView navShare) {
    this.rootView = rootView;
    this.navFeedback = navFeedback;
    this.navMenuAbout = navMenuAbout;
    this.navMenuPrivacy = navMenuPrivacy;
    this.navProxy = navProxy;
    this.navRate = navRate;
    this.navShare = navShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; attaching
    // happens just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id on the missing one; with
    // nav_proxy absent, for example, the message names nav_proxy and nav_rate and nav_share are
    // never looked up.
    missingId: {
      id = R.id.nav_feedback;
      TextView navFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navFeedback == null) {
        break missingId;
      }

      id = R.id.nav_menu_about;
      TextView navMenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (navMenuAbout == null) {
        break missingId;
      }

      id = R.id.nav_menu_privacy;
      TextView navMenuPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (navMenuPrivacy == null) {
        break missingId;
      }

      id = R.id.nav_proxy;
      TextView navProxy = ViewBindings.findChildViewById(rootView, id);
      if (navProxy == null) {
        break missingId;
      }

      id = R.id.nav_rate;
      TextView navRate = ViewBindings.findChildViewById(rootView, id);
      if (navRate == null) {
        break missingId;
      }

      id = R.id.nav_share;
      TextView navShare = ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentSettingBinding((LinearLayout) rootView, navFeedback, navMenuAbout,
          navMenuPrivacy, navProxy, navRate, navShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
