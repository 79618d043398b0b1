// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no network,
// loads always succeed with a plain placeholder ad; written from the callers in this app.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/** Placeholder native ad: fixed texts, a grey icon, no media, no mediation, no paid events. */
public final class NativeAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private final Image icon = new Image() {
        private final Drawable drawable = new ColorDrawable(Color.LTGRAY);

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    };
    private OnPaidEventListener onPaidEventListener; // kept, never called

    public NativeAd() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public void destroy() {
        onPaidEventListener = null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Placeholder ad (no ad network in this build).";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    /** Always null: the placeholder ad has no media. */
    public MediaContent getMediaContent() {
        return null;
    }
}
