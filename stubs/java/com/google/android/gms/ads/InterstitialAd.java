// Stand-in for the ad SDK: a plain stand-in that never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** The listener is never called. */
    public void setAdListener(AdListener listener) {
    }

    /** Never loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Never loading. */
    public boolean isLoading() {
        return false;
    }

    /** Nothing is ever loaded to show. */
    public void show() {
    }

    public void loadAd(AdRequest request) {
    }
}
