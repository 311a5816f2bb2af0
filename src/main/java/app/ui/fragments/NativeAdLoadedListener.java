package app.ui.fragments;

class NativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final HomeFragment fragment;

    NativeAdLoadedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each native ad goes at pageIndex * 7. An index at or past the message count drops the ad and
     * leaves pageIndex unchanged.
     */
    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        int index = fragment.pageIndex * 7;
        if (index < fragment.messages.size()) {
            fragment.adapter.insertNativeAd(index, nativeAd);
            fragment.adapter.notifyDataSetChanged();
            fragment.pageIndex++;
        }
    }
}
