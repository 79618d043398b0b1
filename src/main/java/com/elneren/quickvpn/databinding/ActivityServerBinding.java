/*
 * Binds activity_server: a left ImageButton, a Lottie animation under the ib_right id, a
 * MyNativeView, a RecyclerView and an inner LinearLayoutCompat with the id root. inflate creates
 * the layout tree without attaching it and passes it to bind. bind resolves the five children in a
 * fixed order and throws with the name of the first missing one. The resulting fields stay bound
 * to that single tree.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.myadlibrary.view.MyNativeView;
import com.elneren.quickvpn.R;

public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton ibLeft;

  /**
   * ibRight is a LottieAnimationView even though its name matches ibLeft, an ImageButton. Callers
   * get animation methods here, not ImageButton ones.
   */
  @NonNull
  public final LottieAnimationView ibRight;

  @NonNull
  public final MyNativeView myNativeView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is not rootView. root is a child found by the id root inside the tree, while rootView is
   * the outermost view passed to bind. Both are LinearLayoutCompat, so they are easy to mix up.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private ActivityServerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton ibLeft, @NonNull LottieAnimationView ibRight,
      @NonNull MyNativeView myNativeView, @NonNull RecyclerView recycler,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
    this.myNativeView = myNativeView;
    this.recycler = recycler;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root is the whole inflated tree, not the root field. It is inflated
    // unattached, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: ib_left, ib_right, my_native_view, recycler, root. For example,
    // with my_native_view missing, id stays at R.id.my_native_view, and neither recycler nor root
    // is searched.
    missingId: {
      id = R.id.ib_left;
      ImageButton ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ib_right;
      LottieAnimationView ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.my_native_view;
      MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
      if (myNativeView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayoutCompat root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new ActivityServerBinding((LinearLayoutCompat) rootView, ibLeft, ibRight, myNativeView,
          recycler, root);
    }
    // The message carries the resource name of the id that failed. No binding is returned in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
