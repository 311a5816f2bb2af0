// Stand-in for the ad SDK: a plain stand-in that never fills an ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the views a native ad row shows its parts in. */
public class UnifiedNativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, price, store, starRating, advertiser;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() { return headline; }
    public void setHeadlineView(View v) { headline = v; }
    public View getBodyView() { return body; }
    public void setBodyView(View v) { body = v; }
    public View getCallToActionView() { return callToAction; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getIconView() { return icon; }
    public void setIconView(View v) { icon = v; }
    public View getPriceView() { return price; }
    public void setPriceView(View v) { price = v; }
    public View getStoreView() { return store; }
    public void setStoreView(View v) { store = v; }
    public View getStarRatingView() { return starRating; }
    public void setStarRatingView(View v) { starRating = v; }
    public View getAdvertiserView() { return advertiser; }
    public void setAdvertiserView(View v) { advertiser = v; }

    /**
     * Empty in this stub, so no ad is bound to the views; the SDK's version ties the ad to this
     * view for click and impression tracking.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
