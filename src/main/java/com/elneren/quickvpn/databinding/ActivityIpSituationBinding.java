/*
 * Inflates or wraps the activity_ip_situation layout and holds eight required child views:
 * headView, myNativeView and six text views (latitude, longitude, tvAddress, tvCity, tvCountry,
 * tvRegion). Either inflate overload creates the tree and calls bind. bind finds the views one by
 * one, stopping at the first absent ID. Only when all eight are present does it cast the root and
 * call the private constructor, so every public field is non-null; otherwise it throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of activity_ip_situation.
 */
public final class ActivityIpSituationBinding implements ViewBinding {
  /**
   * Not found by ID; it is whatever view bind received, cast to LinearLayoutCompat, and is only
   * read back through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final MyNativeView myNativeView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvRegion;

  /**
   * Private, so a binding with a null field cannot be built outside bind.
   */
  private ActivityIpSituationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HeadView headView, @NonNull TextView latitude, @NonNull TextView longitude,
      @NonNull MyNativeView myNativeView, @NonNull TextView tvAddress, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.headView = headView;
    this.latitude = latitude;
    this.longitude = longitude;
    this.myNativeView = myNativeView;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot turn the XML root's layout_width and
    // layout_height into LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root. With true it would return the parent, and bind
    // would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_ip_situation, parent, false);
    // Requires a non-null parent; attaching with null throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpSituationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still identifies the view that was not found. If
    // head_view, latitude and longitude are found but my_native_view is not, the error names
    // my_native_view and the last four are skipped.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.my_native_view;
      MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
      if (myNativeView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The cast is done last, so a root of the wrong type throws ClassCastException only after
      // every ID was found.
      return new ActivityIpSituationBinding((LinearLayoutCompat) rootView, headView, latitude,
          longitude, myNativeView, tvAddress, tvCity, tvCountry, tvRegion);
    }
    // getResourceName turns the int ID into a readable name such as <package>:id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
