// Stand-in for AppLovin MAX (com.applovin.mediation), not the real SDK: no network, loads always
// succeed with a plain placeholder ad; written from the callers in this app.
package com.applovin.mediation;

/** A loaded placeholder ad. */
public final class MaxAd {
    public MaxAd() {
    }

    /** Placeholder ads are served by MAX itself. */
    public String getNetworkName() {
        // This value is fixed; the SDK names the network that served the ad.
        return "APPLOVIN";
    }
}
