/*
 * Binds activity_repair, a LinearLayoutCompat screen with a HeadView, two ImageViews, a Lottie
 * animation and nine TextViews. The TextView ids cover action, bypassing, DNS, latency, loss,
 * system, type and two website entries. inflate creates the tree and hands it to bind, which
 * resolves all thirteen children in one fixed sequence. bind stops at the first id it cannot find
 * and throws with that id's resource name, so a layout edit that drops or renames any of these ids
 * breaks binding at runtime.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elneren.quickvpn.R;

import view.HeadView;

public final class ActivityRepairBinding implements ViewBinding {
  /**
   * This is the outermost view, exposed only through getRoot. It is a different object from any of
   * the thirteen child fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final LottieAnimationView lottieRepair;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBypassing;

  @NonNull
  public final TextView tvDns;

  @NonNull
  public final TextView tvLatency;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWebsiteFacebook;

  @NonNull
  public final TextView tvWebsiteGoogle;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * That is why none of the public fields is ever null.
   */
  private ActivityRepairBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeadView headView,
      @NonNull ImageView ivFail, @NonNull ImageView ivWebsite,
      @NonNull LottieAnimationView lottieRepair, @NonNull TextView tvAction,
      @NonNull TextView tvBypassing, @NonNull TextView tvDns, @NonNull TextView tvLatency,
      @NonNull TextView tvLoss, @NonNull TextView tvSystem, @NonNull TextView tvType,
      @NonNull TextView tvWebsiteFacebook, @NonNull TextView tvWebsiteGoogle) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivFail = ivFail;
    this.ivWebsite = ivWebsite;
    this.lottieRepair = lottieRepair;
    this.tvAction = tvAction;
    this.tvBypassing = tvBypassing;
    this.tvDns = tvDns;
    this.tvLatency = tvLatency;
    this.tvLoss = tvLoss;
    this.tvSystem = tvSystem;
    this.tvType = tvType;
    this.tvWebsiteFacebook = tvWebsiteFacebook;
    this.tvWebsiteGoogle = tvWebsiteGoogle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload only delegates, passing no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; with true it would return
    // the parent, and bind would then search the wrong tree. The parent is used here only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets any failed lookup jump straight to the error path below. Because id is
    // assigned before each lookup, id always holds the lookup that failed.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_website;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      // The view tagged lottie_repair must be a LottieAnimationView or a subclass. If it is
      // another type, the assignment throws ClassCastException instead of reaching the missing-id
      // path.
      id = R.id.lottie_repair;
      LottieAnimationView lottieRepair = ViewBindings.findChildViewById(rootView, id);
      if (lottieRepair == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_bypassing;
      TextView tvBypassing = ViewBindings.findChildViewById(rootView, id);
      if (tvBypassing == null) {
        break missingId;
      }

      id = R.id.tv_dns;
      TextView tvDns = ViewBindings.findChildViewById(rootView, id);
      if (tvDns == null) {
        break missingId;
      }

      id = R.id.tv_latency;
      TextView tvLatency = ViewBindings.findChildViewById(rootView, id);
      if (tvLatency == null) {
        break missingId;
      }

      id = R.id.tv_loss;
      TextView tvLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Worked case: if only tv_website_google is absent, the first twelve lookups succeed. The
      // last one breaks with id equal to R.id.tv_website_google, and nothing is constructed.
      id = R.id.tv_website_facebook;
      TextView tvWebsiteFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteFacebook == null) {
        break missingId;
      }

      id = R.id.tv_website_google;
      TextView tvWebsiteGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteGoogle == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a
      // LinearLayoutCompat therefore surfaces as a ClassCastException, not as the missing-id
      // error.
      return new ActivityRepairBinding((LinearLayoutCompat) rootView, headView, ivFail, ivWebsite,
          lottieRepair, tvAction, tvBypassing, tvDns, tvLatency, tvLoss, tvSystem, tvType,
          tvWebsiteFacebook, tvWebsiteGoogle);
    }
    // getResourceName converts the int id into its package:type/entry name so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
