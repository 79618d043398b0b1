/*
 * Binds the activity_boost layout: a header, a country image and name, a Lottie animation view and
 * a progress text. inflate builds the tree and hands it to bind, which checks the five children in
 * order and throws for the first one missing, naming it by resource name. A binding that is
 * returned has no null fields.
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

/**
 * Holds the views of activity_boost.
 */
public final class ActivityBoostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LottieAnimationView lottieBoost;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvProgress;

  private ActivityBoostBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeadView headView,
      @NonNull ImageView ivCountry, @NonNull LottieAnimationView lottieBoost,
      @NonNull TextView tvCountry, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivCountry = ivCountry;
    this.lottieBoost = lottieBoost;
    this.tvCountry = tvCountry;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here even when attaching, so bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoostBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    missingId: {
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

      id = R.id.lottie_boost;
      LottieAnimationView lottieBoost = ViewBindings.findChildViewById(rootView, id);
      if (lottieBoost == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityBoostBinding((LinearLayoutCompat) rootView, headView, ivCountry,
          lottieBoost, tvCountry, tvProgress);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
