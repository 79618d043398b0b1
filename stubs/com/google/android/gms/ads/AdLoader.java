// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no network,
// loads always succeed with a plain placeholder ad; written from the callers in this app.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads one placeholder native ad per loadAd call, delivered on the main looper. */
public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
    }

    public void loadAd(AdRequest request) {
        final NativeAd.OnNativeAdLoadedListener listener = nativeAdListener;
        if (listener == null) {
            return;
        }
        // The request is ignored, while the real loader fetches an ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd()));
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener; // kept; placeholder ads neither fail nor get clicked
        private NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
