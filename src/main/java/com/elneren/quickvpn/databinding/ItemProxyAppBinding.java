/*
 * Binds the item_proxy_app layout, a LinearLayoutCompat row with a CheckBox, an ImageView and a
 * TextView. inflate builds the row and hands it to bind. bind finds the three children by id and
 * returns a binding that holds them, or throws a NullPointerException naming the first absent id.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.quickvpn.R;

public final class ItemProxyAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemProxyAppBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbChecked,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProxyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the row's layout attributes against parent
    // while leaving it unattached, and the caller decides through attachToParent whether it is
    // added now.
    View root = inflater.inflate(R.layout.item_proxy_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProxyAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cb_checked is looked up first, so if it is missing the message names it even when the
      // other ids are absent too.
      id = R.id.cb_checked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayoutCompat; another root class throws
      // ClassCastException.
      return new ItemProxyAppBinding((LinearLayoutCompat) rootView, cbChecked, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
