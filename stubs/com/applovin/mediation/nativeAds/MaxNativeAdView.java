// Stand-in for AppLovin MAX (com.applovin.mediation), not the real SDK: no network, loads always
// succeed with a plain placeholder ad; written from the callers in this app.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Inflates the binder's layout into itself and fills its asset views with placeholder content. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;
    private final View mainView;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        mainView = LayoutInflater.from(context).inflate(binder.layoutResourceId, this, false);
        addView(mainView);
        renderPlaceholder();
    }

    public View getMainView() {
        return mainView;
    }

    /** Fills title, body, advertiser, call-to-action and icon with placeholder content. */
    private void renderPlaceholder() {
        setText(binder.titleTextViewId, "Ad");
        setText(binder.bodyTextViewId, "Placeholder ad (no ad network in this build).");
        setText(binder.advertiserTextViewId, "Advertiser");
        setText(binder.callToActionButtonId, "Open");
        if (binder.iconImageViewId != 0) {
            View icon = mainView.findViewById(binder.iconImageViewId);
            if (icon instanceof ImageView) {
                ((ImageView) icon).setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.LTGRAY));
            }
        }
    }

    private void setText(int id, CharSequence text) {
        if (id == 0) {
            return;
        }
        View v = mainView.findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }
}
