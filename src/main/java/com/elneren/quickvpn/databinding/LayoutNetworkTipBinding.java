/*
 * Wraps an inflated layout_network_tip view tree whose root must be a RelativeLayout. The layout
 * has no child views to hold, so the binding keeps only that root. Both inflate methods build the
 * tree and then hand it to bind, which is also the entry point for a view that already exists.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.quickvpn.R;

public final class LayoutNetworkTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutNetworkTipBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNetworkTipBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView. A non-null view that
        // is not a RelativeLayout fails at the cast with a ClassCastException instead.
        if (rootView != null) {
            return new LayoutNetworkTipBinding((RelativeLayout) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @NonNull
    public static LayoutNetworkTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetworkTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_network_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
