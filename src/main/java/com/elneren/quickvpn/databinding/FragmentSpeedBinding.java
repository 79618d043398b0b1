/*
 * Binds the fragment_speed layout: a LinearLayout root holding three Buttons and one MyNativeView,
 * each found by id and exposed as a final field. inflate creates the view tree and calls bind.
 * bind stops at the first id it cannot find and throws a NullPointerException naming it.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.myadlibrary.view.MyNativeView;
import com.elneren.quickvpn.R;

public final class FragmentSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGame;

  @NonNull
  public final Button btnSpeed;

  @NonNull
  public final Button btnVideo;

  /**
   * FragmentHomeBinding binds the same my_native_view id; each binding looks it up only within the
   * root it was given, so the two do not clash.
   */
  @NonNull
  public final MyNativeView myNativeView;

  private FragmentSpeedBinding(@NonNull LinearLayout rootView, @NonNull Button btnGame,
      @NonNull Button btnSpeed, @NonNull Button btnVideo, @NonNull MyNativeView myNativeView) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.btnSpeed = btnSpeed;
    this.btnVideo = btnVideo;
    this.myNativeView = myNativeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_game, btn_speed, btn_video, then my_native_view; id tracks the current one
    // so the exception below reports exactly the first that is missing.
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

      id = R.id.btn_video;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.my_native_view;
      MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
      if (myNativeView == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's top element has that class.
      return new FragmentSpeedBinding((LinearLayout) rootView, btnGame, btnSpeed, btnVideo,
          myNativeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
