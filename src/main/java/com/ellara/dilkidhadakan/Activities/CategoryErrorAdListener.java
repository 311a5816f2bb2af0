/*
 * Listener for native ads that calls loadNativeAds on CategoryActivity again whenever a load
 * fails. Its other callbacks keep the defaults from AdListener.
 */
package com.ellara.dilkidhadakan.Activities;

import com.google.android.gms.ads.AdListener;

class CategoryErrorAdListener extends AdListener {
    final CategoryActivity activity;

    CategoryErrorAdListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.loadNativeAds();
    }
}
