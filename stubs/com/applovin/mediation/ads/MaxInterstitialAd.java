// Stand-in for AppLovin MAX (com.applovin.mediation), not the real SDK: no network, loads always
// succeed with a plain placeholder ad; written from the callers in this app.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Placeholder interstitial. loadAd() reports onAdLoaded on the main looper; showAd() consumes the
 * loaded ad and reports onAdDisplayed, then onAdHidden ~500 ms later. Showing with no loaded ad
 * reports onAdDisplayFailed.
 */
public class MaxInterstitialAd {
    static final long HIDE_DELAY_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private MaxAdListener listener;
    private MaxAd loadedAd;
    private boolean destroyed;

    /**
     * Both arguments are ignored, unlike in the SDK.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        handler.postAtTime(() -> {
            loadedAd = new MaxAd();
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdLoaded(loadedAd);
            }
        }, token, android.os.SystemClock.uptimeMillis());
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void showAd() {
        if (destroyed) {
            return;
        }
        final MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null) {
            handler.postAtTime(() -> {
                MaxAdListener l = listener;
                if (l != null) {
                    l.onAdDisplayFailed(new MaxAd(), new MaxError(-24, "Ad not ready"));
                }
            }, token, android.os.SystemClock.uptimeMillis());
            return;
        }
        handler.postAtTime(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdDisplayed(ad);
            }
        }, token, android.os.SystemClock.uptimeMillis());
        // The ad hides itself on a timer here; the SDK reports onAdHidden when the user closes the
        // ad.
        handler.postAtTime(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdHidden(ad);
            }
        }, token, android.os.SystemClock.uptimeMillis() + HIDE_DELAY_MS);
    }

    /** Drops the ad and the listener; pending callbacks are cancelled. */
    public void destroy() {
        destroyed = true;
        loadedAd = null;
        listener = null;
        handler.removeCallbacksAndMessages(token);
    }
}
