/*
 * Inflates or wraps the activity_splash layout and holds six required child views under a
 * FrameLayout root: btnAgree, layoutPrivacy, layoutSplash, progressBar, tvPrivacy and tvProgress.
 * inflate creates the tree and calls bind. bind checks the IDs one after another and constructs
 * the binding only when every one is found. The first absent ID stops the search and is reported
 * in a NullPointerException.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.quickvpn.R;

/**
 * Holds the views of activity_splash: the progress part and the privacy part, one shown at a time.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the layout, given back by getRoot; bind casts it instead of
   * finding it by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutSplash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so every binding has passed bind's null checks.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgree,
      @NonNull LinearLayout layoutPrivacy, @NonNull LinearLayout layoutSplash,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPrivacy, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSplash = layoutSplash;
    this.progressBar = progressBar;
    this.tvPrivacy = tvPrivacy;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_width and layout_height take no effect until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root, so bind searches this layout and not the parent.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If btn_agree and layout_privacy are found but layout_splash is
    // not, the loop breaks with id set to layout_splash, and progress_bar, tv_privacy and
    // tv_progress are skipped.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_splash;
      LinearLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Cast last, so a root that is not a FrameLayout throws ClassCastException only after all
      // six views were found.
      return new ActivitySplashBinding((FrameLayout) rootView, btnAgree, layoutPrivacy,
          layoutSplash, progressBar, tvPrivacy, tvProgress);
    }
    // Resolves the int ID to its full resource name, such as <package>:id/tv_progress, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
