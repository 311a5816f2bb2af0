/*
 * Listener for native ads that calls loadNativeAds on CategoryImageList again whenever a load
 * fails. Its other callbacks keep the defaults from AdListener.
 */
package com.ellara.dilkidhadakan.Activities;

import com.google.android.gms.ads.AdListener;

class CategoryImageErrorAdListener extends AdListener {
    final CategoryImageList imageList;

    CategoryImageErrorAdListener(CategoryImageList imageList) {
        this.imageList = imageList;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        imageList.loadNativeAds();
    }
}
