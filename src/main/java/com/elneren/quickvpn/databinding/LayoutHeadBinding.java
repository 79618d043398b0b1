/*
 * Binds the layout_head layout: a LinearLayout root with two ImageButtons, a LinearLayoutCompat
 * and a TextView found by id. inflate builds the tree and calls bind. bind checks the four ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.quickvpn.R;

public final class LayoutHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibRight;

  /**
   * Distinct from the private rootView: this is the child with id root, typed LinearLayoutCompat,
   * while getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView tvTitle;

  private LayoutHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibLeft,
      @NonNull ImageButton ibRight, @NonNull LinearLayoutCompat root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated layout, not the field of the same name; it is what bind
    // receives.
    View root = inflater.inflate(R.layout.layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_left;
      ImageButton ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      // Third lookup; if ib_left or ib_right is missing, this one is never reached and the message
      // names the earlier id.
      id = R.id.root;
      LinearLayoutCompat root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The outer cast requires a LinearLayout at the top; the separately found root child is
      // passed as its own argument.
      return new LayoutHeadBinding((LinearLayout) rootView, ibLeft, ibRight, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
