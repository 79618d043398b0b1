/*
 * Binds activity_setting, a LinearLayout screen with a HeadView and six TextView entries whose ids
 * cover feedback, about, privacy, proxy, rate and share. Callers obtain one object from inflate or
 * bind and reach each entry through its final field. bind requires all seven child views and
 * checks them in the order of the fields. It throws, naming the first id it cannot find, so the
 * layout and this class must keep the same set of ids.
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

import view.HeadView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. bind casts the given view to LinearLayout, so
   * the layout's outer element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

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
   * The constructor is private; only bind calls it, and only once every view is found. That keeps
   * every public field non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull TextView navFeedback, @NonNull TextView navMenuAbout,
      @NonNull TextView navMenuPrivacy, @NonNull TextView navProxy, @NonNull TextView navRate,
      @NonNull TextView navShare) {
    this.rootView = rootView;
    this.headView = headView;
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
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload only delegates, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout root for bind. Any
    // attachment is done through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break reports the right entry. For example, if
    // nav_rate is missing, head_view and the first four nav entries resolve, id holds
    // R.id.nav_rate, and nav_share is never checked.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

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

      // The cast comes after all seven lookups have succeeded. A wrongly typed root therefore
      // throws ClassCastException, not the missing-id error.
      return new ActivitySettingBinding((LinearLayout) rootView, headView, navFeedback, navMenuAbout,
          navMenuPrivacy, navProxy, navRate, navShare);
    }
    // The resource name makes the missing id readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
