/*
 * Tracks the activity in front and shows an app-open ad each time the process moves to the
 * foreground. It registers itself for activity callbacks, where onActivityStarted keeps
 * currentActivity up to date. It is also a process lifecycle observer, whose ON_START passes that
 * activity to AppOpenAdManager.showAd. onCreate also logs a parsed SDK version and initializes
 * Mobile Ads.
 */
package com.fensator.StatusSaver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import support.SdkInfo;

import com.google.android.gms.ads.MobileAds;

import app.main.AppOpenAdManager;
import app.main.EmptyCallback;

import version.SdkVersion;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Null until the first activity starts. It is updated only in onActivityStarted.
     */
    public Activity currentActivity;
    public AppOpenAdManager openAdManager;

    @Override
    public final void onCreate() {
        super.onCreate();

        this.registerActivityLifecycleCallbacks(this);

        // log the Mobile Ads SDK version.
        final StringBuilder message = new StringBuilder("Google Mobile Ads SDK Version: ");
        SdkInfo.instance();
        // A version string that does not split into exactly three dot-separated parts, or that has
        // a part that is not a number, is logged as 0.0.0.
        final String[] parts = TextUtils.split("22.1.0", "\\.");
        SdkVersion version;
        if (parts.length != 3) {
            version = new SdkVersion(0, 0, 0);
        } else {
            try {
                version = new SdkVersion(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                version = new SdkVersion(0, 0, 0);
            }
        }
        Log.d("MyApplication", message.append(version).toString());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new EmptyCallback());

        // Adds this object as an observer of the process lifecycle, so onMoveToForeground runs on
        // each ON_START.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
        openAdManager = new AppOpenAdManager();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while isShowing is true do not replace currentActivity, so the ad is
        // shown over the last activity started before it.
        if (!openAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the app open ad when the app moves to foreground.
        openAdManager.showAd(currentActivity, new AppCallback(openAdManager));
    }
}
