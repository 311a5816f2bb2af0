/*
 * Banner listener for the adView of CategoryActivity. It makes the view visible when an ad
 * arrives. When loading fails, it loads again with the request it was given.
 */
package com.ellara.dilkidhadakan.Activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CategoryAdListener extends AdListener {
    final CategoryActivity activity;
    final com.google.android.gms.ads.AdRequest adRequest;

    CategoryAdListener(CategoryActivity activity, com.google.android.gms.ads.AdRequest adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdLoaded() {
        logMessage("Ad loaded.");
        // This only changes a GONE view, so an INVISIBLE banner stays hidden.
        if (activity.adView.getVisibility() == View.GONE) {
            activity.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        logMessage(String.format(
                "Ad failed to load with error code %d.", errorCode));
        // The retry reuses the same AdRequest that was passed to the constructor.
        activity.adView.loadAd(adRequest);
    }

    @Override
    public void onAdOpened() {
        logMessage("Ad opened.");
    }

    @Override
    public void onAdLeftApplication() {
        logMessage("Ad left application.");
    }

    @Override
    public void onAdClosed() {
        logMessage("Ad closed.");
    }

    /**
     * The body is empty, so every message built above is dropped.
     */
    private void logMessage(String message) {
    }
}
