package com.ellara.dilkidhadakan.Support;

import android.content.Context;

import com.ellara.onlinehindisms.R;

/**
 * Starts the ad SDK with the app's ad id.
 */
public class AdsInitializer {

    public static void init(Context context) {
        com.google.android.gms.ads.MobileAds.initialize(context, context.getString(R.string.admob_app_id));
    }
}
