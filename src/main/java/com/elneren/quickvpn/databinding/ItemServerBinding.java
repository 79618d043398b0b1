/*
 * Binds the item_server layout, a LinearLayoutCompat row with two ImageViews and three TextViews,
 * into final fields. inflate produces the row and calls bind. bind looks up all five ids in order
 * and builds the binding only if each one is found; otherwise it throws a NullPointerException
 * with the resource name of the first missing id.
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

import com.elneren.quickvpn.R;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * iv_country and tv_country share ids with FragmentHomeBinding, but each binding searches only
   * inside the root it was given.
   */
  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFree;

  private ItemServerBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivChecked,
      @NonNull ImageView ivCountry, @NonNull TextView tvCountry, @NonNull TextView tvDelay,
      @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
    this.tvDelay = tvDelay;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater so the view passed to bind is the row
    // itself and not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; if tv_delay were the first absent view, the block breaks
    // with id equal to R.id.tv_delay and tv_free is never looked up.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      return new ItemServerBinding((LinearLayoutCompat) rootView, ivChecked, ivCountry, tvCountry,
          tvDelay, tvFree);
    }
    // getResourceName gives the name in package:type/entry form, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
