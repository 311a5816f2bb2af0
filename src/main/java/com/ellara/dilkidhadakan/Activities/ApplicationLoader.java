/*
 * Holds process-wide state for the app: a static reference to itself, a foreground flag that the
 * activities flip from onPause and onResume, and one shared interstitial ad. onCreate must run
 * before anything else, because it sets instance, which isNetworkAvailable dereferences, and it
 * creates the interstitial that the show and load methods use. Screens call showInterstitialAd
 * when the user leaves them, and that call either shows a ready ad or starts a new request.
 */
package com.ellara.dilkidhadakan.Activities;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ellara.onlinehindisms.R;

public class ApplicationLoader extends Application {
    /**
     * Written only by markPaused and markResumed, which each activity in this document calls from
     * its own onPause and onResume.
     */
    private static boolean inForeground;
    public static ApplicationLoader instance;
    private static InterstitialAd interstitialAd;

    public static String shareMessage = "\n\n दिल की धडकन - https://goo.gl/s8MZk0 ";

    public static void markPaused() {
        inForeground = false;
    }

    public static void markResumed() {
        inForeground = true;
    }

    /**
     * Reports online only when an active network exists and says it is connected; with no active
     * network the result is false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * A new request is made only when no ad is loading or loaded, so repeated calls while a load
     * is in flight do not stack requests.
     */
    public static void showInterstitialAd(){
        if (interstitialAd !=null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }else if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    final void loadInterstitialAd(){
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    private InterstitialAd createInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.fullpageAds));
        interstitialAd.setAdListener(new AppAdListener(this));
        return interstitialAd;
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ForegroundTracker(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so the static helpers, such as isNetworkAvailable, have a Context to
        // reach system services through.
        instance = this;

        // Configure the image loader and its named size specs
        c.e.a.d_2.a(this)
                .a(new c.e.a.a.b_2())
                .b(false)
                .a(3)
                .a(false);

        c.e.a.g imageSpec = c.e.a.d_2.a("ImageSpec");
        imageSpec.a(R.dimen.imageWidth, R.dimen.image_height);
        imageSpec.a();

        c.e.a.g smallImageSpec = c.e.a.d_2.a("ImageSpec_Small");
        smallImageSpec.a(R.dimen.image_small, R.dimen.image_small);
        smallImageSpec.a();

        // The ad is created and its first load started at process start, so an ad may be ready the
        // first time the user leaves a list screen.
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        registerLifecycleCallbacks();
    }
}
