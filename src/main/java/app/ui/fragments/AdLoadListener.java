package app.ui.fragments;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Banner listener for HomeFragment: shows the banner once loaded, and asks again on failure.
 */
class AdLoadListener extends AdListener {
    final HomeFragment fragment;

    AdLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        if (fragment.adView.getVisibility() == View.GONE) {
            fragment.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        fragment.adView.loadAd(new AdRequest.Builder().build());
    }
}
