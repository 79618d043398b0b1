// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no network,
// loads always succeed with a plain placeholder ad; written from the callers in this app.
package com.google.android.gms.ads;

/** Media of a native ad. The placeholder ad has none (NativeAd.getMediaContent() returns null). */
public interface MediaContent {
}
