/*
 * Binds activity_proxy_app: a commit control, a select-all CheckBox, a HeadView, a Lottie loading
 * animation and a RecyclerView under a RelativeLayout root. Both inflate overloads inflate the
 * layout unattached, optionally add it to the parent, and pass it to bind. bind looks the five
 * views up in a fixed order and throws on the first one absent. The fields are final, so a binding
 * stays tied to the single view tree it was built from.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elneren.quickvpn.R;

import view.HeadView;

public final class ActivityProxyAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is declared as a TextView despite its name. The view with id btn_commit must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView recycler;

  private ActivityProxyAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCommit,
      @NonNull CheckBox cbAll, @NonNull HeadView headView, @NonNull LottieAnimationView loading,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbAll = cbAll;
    this.headView = headView;
    this.loading = loading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the RelativeLayout root. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_proxy_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxyAppBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacks the loading animation, btn_commit, cb_all and head_view resolve, id is
    // left at R.id.loading, and the exception names that entry. recycler is never looked up.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityProxyAppBinding((RelativeLayout) rootView, btnCommit, cbAll, headView,
          loading, recycler);
    }
    // The resource name gives a readable id in the message. A NullPointerException is thrown
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
