package app.ui.fragments;

import com.google.android.gms.ads.AdListener;

/**
 * When a native ad fails to load, this asks HomeFragment to load another.
 */
class NativeAdFailedListener extends AdListener {
    final HomeFragment fragment;

    NativeAdFailedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        fragment.loadNativeAd();
    }
}
