/*
 * Binds activity_speed_finish: a game button, a HeadView, a LinearLayout holding the boost-game
 * area, a MyNativeView, and three TextViews for delay, download and upload. The root is a
 * LinearLayoutCompat, while layoutBoostGame is a plain LinearLayout, so the two layout classes
 * differ within one binding. inflate builds the tree unattached, optionally adds it to a parent,
 * and passes it to bind. bind resolves the seven children in order and throws, naming the first
 * one absent.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivitySpeedFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnGame;

  @NonNull
  public final HeadView headView;

  /**
   * This field is declared as android.widget.LinearLayout. The view with id layout_boost_game must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBoostGame;

  @NonNull
  public final MyNativeView myNativeView;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUpload;

  private ActivitySpeedFinishBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnGame,
      @NonNull HeadView headView, @NonNull LinearLayout layoutBoostGame,
      @NonNull MyNativeView myNativeView, @NonNull TextView tvDelay, @NonNull TextView tvDownload,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.headView = headView;
    this.layoutBoostGame = layoutBoostGame;
    this.myNativeView = myNativeView;
    this.tvDelay = tvDelay;
    this.tvDownload = tvDownload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload only delegates, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the LinearLayoutCompat root that bind casts. The
    // parent only provides layout params, and addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_speed_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedFinishBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_game, head_view, layout_boost_game, my_native_view, tv_delay, tv_download,
    // tv_upload. For example, with only tv_upload missing, six lookups succeed and id is left at
    // R.id.tv_upload for the message.
    missingId: {
      id = R.id.btn_game;
      Button btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.layout_boost_game;
      LinearLayout layoutBoostGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoostGame == null) {
        break missingId;
      }

      id = R.id.my_native_view;
      MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
      if (myNativeView == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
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

      // The root cast runs last, after every child is found. A root of another type throws
      // ClassCastException, not the missing-id error.
      return new ActivitySpeedFinishBinding((LinearLayoutCompat) rootView, btnGame, headView,
          layoutBoostGame, myNativeView, tvDelay, tvDownload, tvUpload);
    }
    // getResourceName gives the full name of the id that failed. The method throws instead of
    // returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
