/*
 * Binds the permission-cancel activity layout to typed fields. inflate loads the layout and passes
 * its root to bind. bind looks up the button, head view and native view by id, and builds the
 * binding only when all three are found. Callers then use the public fields for those views and
 * getRoot for the root.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.myadlibrary.view.MyNativeView;
import com.elneren.quickvpn.R;

import view.HeadView;

public final class ActivityPermissionCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnOpen;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final MyNativeView myNativeView;

    private ActivityPermissionCancelBinding(@NonNull final LinearLayoutCompat rootView,
                                            @NonNull final AppCompatButton btnOpen, @NonNull final HeadView headView,
                                            @NonNull final MyNativeView myNativeView) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.headView = headView;
        this.myNativeView = myNativeView;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionCancelBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means nothing is attached, and the root's layout params are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionCancelBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so the returned root is the
        // layout's own root rather than the parent, which bind relies on to cast it.
        final View root = inflater.inflate(R.layout.activity_permission_cancel, parent, false);
        // If attachToParent is true, parent must be non-null for addView to be called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionCancelBinding bind(@NonNull final View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out to the shared error path with id still set to the lookup
        // that failed. For example, if head_view is absent, id holds R.id.head_view and the
        // message names that resource.
        missingId: {
            id = R.id.btn_open;
            final AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.head_view;
            final HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.my_native_view;
            final MyNativeView myNativeView = ViewBindings.findChildViewById(rootView, id);
            if (myNativeView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException here.
            return new ActivityPermissionCancelBinding((LinearLayoutCompat) rootView, btnOpen,
                    headView, myNativeView);
        }
        // Reached only through a break, since the success path returns from inside the labeled
        // block.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
