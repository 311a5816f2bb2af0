/*
 * Puts each loaded native ad into the adapter of CategoryActivity at the slot pageIndex times 7.
 */
package com.ellara.dilkidhadakan.Activities;

class CategoryNativeAdLoader implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CategoryActivity activity;

    CategoryNativeAdLoader(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        // one native ad every 7 messages
        int index = activity.pageIndex * 7;
        // For example, pageIndex 2 gives slot 14. With only 10 messages the ad is dropped and
        // pageIndex stays 2; otherwise pageIndex advances, so the next ad goes to slot 21.
        if(index < activity.messages.size()){
            activity.adapter.insertNativeAd(index, nativeAd);
            activity.adapter.notifyDataSetChanged();
            activity.pageIndex++;
        }

    }
}
