/*
 * Inflates or wraps the activity_finish layout and exposes six of its child views as final fields:
 * chronometer, headView, lottie, myNativeView, tvContent and tvServer. inflate builds the view
 * tree and passes it to bind. bind looks each ID up in turn and builds the binding only if all six
 * exist; otherwise it throws a NullPointerException with the name of the first missing ID.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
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

/**
 * Holds the views of activity_finish.
 */
public final class ActivityFinishBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and cast rather than found by ID.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MyNativeView myNativeView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvServer;

  /**
   * Reached only from bind, so each argument has been checked for null before it is stored.
   */
  private ActivityFinishBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Chronometer chronometer, @NonNull HeadView headView,
      @NonNull LottieAnimationView lottie, @NonNull MyNativeView myNativeView,
      @NonNull TextView tvContent, @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.headView = headView;
    this.lottie = lottie;
    this.myNativeView = myNativeView;
    this.tvContent = tvContent;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound.
    // When attaching, parent must not be null.
    View root = inflater.inflate(R.layout.activity_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still naming that view. If chronometer and head_view
    // are found but lottie is not, the error names lottie and the remaining three IDs are never
    // checked.
    int id;
    missingId: {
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

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.my_native_view;
      MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
      if (myNativeView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityFinishBinding((LinearLayoutCompat) rootView, chronometer, headView, lottie,
          myNativeView, tvContent, tvServer);
    }
    // The resource name has the form <package>:id/<entry>, which makes the failing ID readable in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
