// Stand-in for the ad SDK: a plain stand-in that never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** SDK start-up; nothing to do. */
    public static void initialize(Context context, String appId) {
    }
}
