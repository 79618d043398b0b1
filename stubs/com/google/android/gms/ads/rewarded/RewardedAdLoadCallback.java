// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no network,
// loads always succeed with a plain placeholder ad; written from the callers in this app.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public RewardedAdLoadCallback() {
    }

    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
