/*
 * Binds the layout_toast view tree: a LinearLayoutCompat root holding one required TextView with
 * id tv_content, exposed as tvContent. inflate builds the tree detached, adds it to the parent
 * only if asked, then calls bind, which resolves the child or throws.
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

import com.elneren.quickvpn.R;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final TextView tvContent;

    private LayoutToastBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // Only one child is required, so a null result leads straight to the exception naming
        // tv_content. The cast below also requires the root to be a LinearLayoutCompat.
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent != null) {
            return new LayoutToastBinding((LinearLayoutCompat) rootView, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_content)));
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        // With inflate's own attach flag set, LayoutInflater returns the parent, so attaching
        // separately here keeps bind working on the layout root itself. This branch needs parent
        // to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
