// Stand-in for the ad SDK: a plain stand-in that never fills an ad.
package com.google.android.gms.ads;

/** Callbacks are never called by this stand-in. */
public abstract class AdListener {
    /** Closed. */
    public void a() {
    }

    /** Left the application. */
    public void c() {
    }

    /** Loaded. */
    public void d() {
    }

    /** Opened. */
    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
