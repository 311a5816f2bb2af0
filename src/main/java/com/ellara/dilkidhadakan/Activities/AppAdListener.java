package com.ellara.dilkidhadakan.Activities;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that makes ApplicationLoader load another interstitial when one closes. Its other callbacks
 * do nothing.
 */
class AppAdListener extends AdListener {
    final ApplicationLoader loader;

    AppAdListener(ApplicationLoader loader) {
        this.loader = loader;
    }
    @Override
    public void onAdClosed(){
        loader.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
