package com.ellara.dilkidhadakan.Activities;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that makes ApplicationLoader load another interstitial from a(). Its other callbacks
 * do nothing.
 */
class AppAdListener extends AdListener {
    final ApplicationLoader loader;

    AppAdListener(ApplicationLoader loader) {
        this.loader = loader;
    }
    @Override
    public void a(){
        loader.loadInterstitialAd();
    }

    @Override
    public void d() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
