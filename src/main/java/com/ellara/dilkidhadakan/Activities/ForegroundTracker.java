/*
 * As Application lifecycle callbacks, these receive events for every activity but forward only
 * resume and pause, to ApplicationLoader's static markResumed and markPaused. The other five
 * callbacks do nothing.
 */
package com.ellara.dilkidhadakan.Activities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports every screen's resume and pause to ApplicationLoader's foreground flag.
 */
class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    final ApplicationLoader loader;

    ForegroundTracker(ApplicationLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // When one screen replaces another, the old one pauses before the new one resumes, so
        // markPaused is followed by markResumed during the switch.
        ApplicationLoader.markResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ApplicationLoader.markPaused();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
