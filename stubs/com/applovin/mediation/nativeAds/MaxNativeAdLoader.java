// Stand-in for AppLovin MAX (com.applovin.mediation), not the real SDK: no network, loads always
// succeed with a plain placeholder ad; written from the callers in this app.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Placeholder native loader. loadAd(view) reports the given view (already filled with placeholder
 * content by MaxNativeAdView) with a new ad on the main looper; loadAd() with no view (manual
 * layouts only) reports a null view, as there is nothing to render into.
 */
public class MaxNativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener; // kept, never called

    /**
     * Both arguments are ignored, unlike in the SDK.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(final MaxNativeAdView view) {
        handler.post(() -> {
            MaxNativeAdListener l = nativeAdListener;
            if (l != null) {
                l.onNativeAdLoaded(view, new MaxAd());
            }
        });
    }

    /** Releases a loaded ad (nothing is held for placeholder ads). */
    public void destroy(MaxAd ad) {
    }
}
