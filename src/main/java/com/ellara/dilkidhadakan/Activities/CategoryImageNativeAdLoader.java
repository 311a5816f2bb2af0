/*
 * Puts each loaded native ad into the adapter of CategoryImageList at the slot pageIndex times 6.
 */
package com.ellara.dilkidhadakan.Activities;

class CategoryImageNativeAdLoader implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CategoryImageList imageList;

    CategoryImageNativeAdLoader(CategoryImageList imageList) {
        this.imageList = imageList;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        // one native ad every 6 images
        int index = imageList.pageIndex * 6;
        // For example, pageIndex 2 gives slot 12. With only 10 images the ad is dropped and
        // pageIndex stays 2; otherwise pageIndex advances, so the next ad goes to slot 18.
        if(index < imageList.images.size()){
            imageList.adapter.insertNativeAd(index, nativeAd);
            imageList.adapter.notifyDataSetChanged();
            imageList.pageIndex++;
        }

    }
}
