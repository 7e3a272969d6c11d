/*
 * Reacts to the full-screen events of a shown app open ad. On dismissal or a failed show it drops
 * the ad, clears isShowing, releases the listener and starts loading the next ad, with the
 * activity as context; a successful show is only logged.
 */
package app.main;

import android.app.Activity;
import android.util.Log;

public final class AppOpenShowCallback extends fullscreen.ContentCallback {

    public final AppOpenAdManager manager;
    public final AdCloseListener listener;
    public final Activity activity;

    public AppOpenShowCallback(Activity activity, AppOpenAdManager manager, AdCloseListener listener){
        super();
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // The ad is nulled before loadAd, so isAdAvailable is false and the reload is not skipped.
        manager.appOpenAd = null;
        manager.isShowing = false;

        listener.onAdClosed();
        manager.loadAd(activity);
    }

    @Override
    public final void onFailedToShow(adcore.Failure error) {
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.message);
        manager.appOpenAd = null;
        manager.isShowing = false;

        listener.onAdClosed();
        manager.loadAd(activity);
    }

    @Override
    public final void onShown() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
