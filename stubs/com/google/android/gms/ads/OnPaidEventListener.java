// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no network,
// loads always succeed with a plain placeholder ad; written from the callers in this app.
package com.google.android.gms.ads;

/** Accepted and kept by the ads; never called (no paid events). */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
