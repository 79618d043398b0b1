/*
 * Binds the activity_cancel layout: reconnect and switch buttons, a header, a MyNativeView and a
 * description text. bind checks each child by id and stops at the first missing one. Callers
 * therefore get either every field non-null or a NullPointerException naming the missing view.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of activity_cancel.
 */
public final class ActivityCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final MyNativeView myNativeView;

  @NonNull
  public final TextView tvDesc;

  private ActivityCancelBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnReconnect,
      @NonNull Button btnSwitch, @NonNull HeadView headView, @NonNull MyNativeView myNativeView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnReconnect = btnReconnect;
    this.btnSwitch = btnSwitch;
    this.headView = headView;
    this.myNativeView = myNativeView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToParent is false, so the root comes back unattached, ready for
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater, so the returned root is the layout's
      // own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to
    // that view.
    missingId: {
      id = R.id.btn_reconnect;
      Button btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // MyNativeView is required like the other views; a layout without it fails here.
      id = R.id.my_native_view;
      MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
      if (myNativeView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ActivityCancelBinding((LinearLayoutCompat) rootView, btnReconnect, btnSwitch,
          headView, myNativeView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
