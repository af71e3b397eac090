package com.qupworld.lib.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

/**
 * Stand-in for the maker's com.qupworld.lib.library.LifecycleTracker (not served): a process lifecycle observer that
 * keeps the activity currently started, so code without a screen of its own can reach the current context.
 */
public class LifecycleTracker implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Context appContext;
    private Activity current;

    public LifecycleTracker(Context context) {
        appContext = context.getApplicationContext();
        ((Application) appContext).registerActivityLifecycleCallbacks(this);
    }

    /** The activity on top, or null when none is started. */
    public Context getCurrentContext() {
        return current;
    }

    /** The activity on top, else the application context. */
    public Context getContext() {
        return current != null ? current : appContext;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) current = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
