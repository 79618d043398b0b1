// Stand-in for AppLovin MAX (com.applovin.mediation), not the real SDK: no network, loads always
// succeed with a plain placeholder ad; written from the callers in this app.
package com.applovin.mediation;

/** Accepted and kept; never called (no paid events). */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
