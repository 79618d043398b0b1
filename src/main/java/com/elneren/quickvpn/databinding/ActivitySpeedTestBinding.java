/*
 * Inflates or wraps the activity_speed_test layout and exposes four child views: lottie, tvDelay,
 * tvDownload and tvUpload. The inflate overloads build the tree and delegate to bind. bind looks
 * each ID up in order and constructs the binding only when all four are present, so no public
 * field is null. A missing view ends bind with a NullPointerException naming that view's ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elneren.quickvpn.R;

/**
 * Holds the views of activity_speed_test.
 */
public final class ActivitySpeedTestBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it rather than looking it up.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUpload;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ActivitySpeedTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvDelay, @NonNull TextView tvDownload,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.lottie = lottie;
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
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_* attributes are not applied until the view
    // joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the new root and not the parent. The parent is
    // then added to by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still names the view being sought. If lottie and tv_delay exist
    // but tv_download does not, the error names tv_download and tv_upload is not checked.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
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

      // Cast after all four lookups; a root that is not a LinearLayoutCompat throws
      // ClassCastException.
      return new ActivitySpeedTestBinding((LinearLayoutCompat) rootView, lottie, tvDelay,
          tvDownload, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
