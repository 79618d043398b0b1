/*
 * Holds typed references to the protocol-choice layout: a LinearLayoutCompat root with four
 * LinearLayout rows and six TextViews whose ids mention auto, ike_v2, tcp and udp. The inflate
 * methods build the tree from layout_protocol and pass it to bind. bind looks up every child by id
 * and either returns a binding with all ten fields filled or throws. As a result, each field is
 * non-null for the life of a binding object, and callers can read the public fields without
 * checks.
 */
package com.elneren.quickvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.quickvpn.R;

public final class LayoutProtocolBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayout llAuto;
    @NonNull
    public final LinearLayout llIkeV2;
    @NonNull
    public final LinearLayout llTcp;
    @NonNull
    public final LinearLayout llUdp;
    @NonNull
    public final TextView tvAuto;
    @NonNull
    public final TextView tvIkeV2;
    @NonNull
    public final TextView tvTcp;
    @NonNull
    public final TextView tvTcpTitle;
    @NonNull
    public final TextView tvUdp;
    @NonNull
    public final TextView tvUdpTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found in the tree.
     */
    private LayoutProtocolBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout llAuto, @NonNull LinearLayout llIkeV2, @NonNull LinearLayout llTcp, @NonNull LinearLayout llUdp, @NonNull TextView tvAuto, @NonNull TextView tvIkeV2, @NonNull TextView tvTcp, @NonNull TextView tvTcpTitle, @NonNull TextView tvUdp, @NonNull TextView tvUdpTitle) {
        this.rootView = rootView;
        this.llAuto = llAuto;
        this.llIkeV2 = llIkeV2;
        this.llTcp = llTcp;
        this.llUdp = llUdp;
        this.tvAuto = tvAuto;
        this.tvIkeV2 = tvIkeV2;
        this.tvTcp = tvTcp;
        this.tvTcpTitle = tvTcpTitle;
        this.tvUdp = tvUdp;
        this.tvUdpTitle = tvUdpTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutProtocolBinding bind(@NonNull View rootView) {
        // id always holds the id about to be looked up, so when a lookup returns null the
        // exception below names the first missing view. For example, if ll_auto and ll_ike_v2 are
        // found but ll_tcp is not, id is R.id.ll_tcp at the throw.
        int id = R.id.ll_auto;
        // Each lookup searches the tree under rootView and runs only after the previous one
        // succeeded, so the order of these steps decides which missing id gets reported.
        LinearLayout llAuto = ViewBindings.findChildViewById(rootView, R.id.ll_auto);
        if (llAuto != null) {
            id = R.id.ll_ike_v2;
            LinearLayout llIkeV2 = ViewBindings.findChildViewById(rootView, R.id.ll_ike_v2);
            if (llIkeV2 != null) {
                id = R.id.ll_tcp;
                LinearLayout llTcp = ViewBindings.findChildViewById(rootView, R.id.ll_tcp);
                if (llTcp != null) {
                    id = R.id.ll_udp;
                    LinearLayout llUdp = ViewBindings.findChildViewById(rootView, R.id.ll_udp);
                    if (llUdp != null) {
                        id = R.id.tv_auto;
                        TextView tvAuto = ViewBindings.findChildViewById(rootView, R.id.tv_auto);
                        if (tvAuto != null) {
                            id = R.id.tv_ike_v2;
                            TextView tvIkeV2 = ViewBindings.findChildViewById(rootView, R.id.tv_ike_v2);
                            if (tvIkeV2 != null) {
                                id = R.id.tv_tcp;
                                TextView tvTcp = ViewBindings.findChildViewById(rootView, R.id.tv_tcp);
                                if (tvTcp != null) {
                                    id = R.id.tv_tcp_title;
                                    TextView tvTcpTitle = ViewBindings.findChildViewById(rootView, R.id.tv_tcp_title);
                                    if (tvTcpTitle != null) {
                                        id = R.id.tv_udp;
                                        TextView tvUdp = ViewBindings.findChildViewById(rootView, R.id.tv_udp);
                                        if (tvUdp != null) {
                                            id = R.id.tv_udp_title;
                                            TextView tvUdpTitle = ViewBindings.findChildViewById(rootView, R.id.tv_udp_title);
                                            if (tvUdpTitle != null) {
                                                // A root of any type other than LinearLayoutCompat
                                                // throws ClassCastException here, even when all ten
                                                // children were found.
                                                return new LayoutProtocolBinding((LinearLayoutCompat) rootView, llAuto, llIkeV2, llTcp, llUdp, tvAuto, tvIkeV2, tvTcp, tvTcpTitle, tvUdp, tvUdpTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards a null parent and false, so the root is built without layout params from a
        // parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create layout params for the root, and
        // attaching is left to the check below. A true attachToParent with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
