// Stand-in for the ad SDK: a plain stand-in that never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Sets the listener; it is never called. */
    public void a(AdListener listener) {
    }

    /** Is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Is loading: never. */
    public boolean b() {
        return false;
    }

    /** Show: nothing is ever loaded. */
    public void c() {
    }

    public void loadAd(AdRequest request) {
    }
}
