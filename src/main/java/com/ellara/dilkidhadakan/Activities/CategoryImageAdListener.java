/*
 * Banner listener for the adView of CategoryImageList. It makes the view visible when an ad
 * arrives. When loading fails, it loads again with the request it was given.
 */
package com.ellara.dilkidhadakan.Activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CategoryImageAdListener extends AdListener {
    final CategoryImageList imageList;
    final com.google.android.gms.ads.AdRequest adRequest;

    CategoryImageAdListener(CategoryImageList imageList, com.google.android.gms.ads.AdRequest adRequest) {
        this.imageList = imageList;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdLoaded() {
        logMessage("Ad loaded.");
        // This only changes a GONE view, so an INVISIBLE banner stays hidden.
        if (imageList.adView.getVisibility() == View.GONE) {
            imageList.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        logMessage(String.format(
                "Ad failed to load with error code %d.", errorCode));
        // The retry reuses the same AdRequest that was passed to the constructor.
        imageList.adView.loadAd(adRequest);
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
