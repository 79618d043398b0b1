/*
 * Inflates the activity_connection layout, or wraps one already inflated, and holds its twelve
 * required child views in final fields for the screen's code. Both inflate overloads end in bind.
 * bind looks the views up in a fixed order and calls the private constructor only once every
 * lookup has succeeded, so no field is ever null. If a view is absent, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.myadlibrary.view.MyNativeView;
import com.elneren.quickvpn.R;

import view.HeadView;

/**
 * Holds the views of activity_connection.
 */
public final class ActivityConnectionBinding implements ViewBinding {
  /**
   * Kept only for getRoot. It is the layout's top view, not a child found by ID, so bind casts it
   * instead of looking it up.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnGame;

  @NonNull
  public final Button btnSpeed;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llDetect;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final MyNativeView myNativeView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityConnectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnGame,
      @NonNull Button btnSpeed, @NonNull Chronometer chronometer, @NonNull HeadView headView,
      @NonNull ImageView ivCountry, @NonNull LinearLayout llDetect, @NonNull LinearLayout llRate,
      @NonNull LinearLayout llTest, @NonNull MyNativeView myNativeView, @NonNull TextView tvCountry,
      @NonNull TextView tvDownload, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.btnSpeed = btnSpeed;
    this.chronometer = chronometer;
    this.headView = headView;
    this.ivCountry = ivCountry;
    this.llDetect = llDetect;
    this.llRate = llRate;
    this.llTest = llTest;
    this.myNativeView = myNativeView;
    this.tvCountry = tvCountry;
    this.tvDownload = tvDownload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from. The XML root's
    // layout_width and layout_height are therefore not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true inflate would return the parent
    // rather than the new root, and bind would then search and cast the wrong view. A non-null
    // parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_connection, parent, false);
    // The parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup fails, the block is left with id still set to
    // that view, so the message below names the first missing one and later views are never
    // checked.
    int id;
    missingId: {
      id = R.id.btn_game;
      Button btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      Button btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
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

      id = R.id.ll_detect;
      LinearLayout llDetect = ViewBindings.findChildViewById(rootView, id);
      if (llDetect == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.my_native_view;
      MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
      if (myNativeView == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast runs after every lookup has passed. A root of any other type throws
      // ClassCastException here.
      return new ActivityConnectionBinding((LinearLayoutCompat) rootView, btnGame, btnSpeed,
          chronometer, headView, ivCountry, llDetect, llRate, llTest, myNativeView, tvCountry,
          tvDownload, tvUpload);
    }
    // getResourceName gives the full name: if btn_game is found but btn_speed is not, the message
    // ends in <package>:id/btn_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
