// Stand-in for the ad SDK: a plain stand-in that never fills an ad.
package com.google.android.gms.ads;

/** Callbacks are never called by this stand-in. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
