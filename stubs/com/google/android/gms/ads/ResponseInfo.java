// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no network,
// loads always succeed with a plain placeholder ad; written from the callers in this app.
package com.google.android.gms.ads;

/** Response of a placeholder ad: served directly, so there is no mediation adapter. */
public final class ResponseInfo {
    public ResponseInfo() {
    }

    /** Always null: the placeholder ad is not mediated. */
    public String getMediationAdapterClassName() {
        return null;
    }
}
