/*
 * Stores a loaded app open ad and its load time in the manager, which starts the four-hour
 * availability window; on failure it only clears the loading flag and logs the message.
 */
package app.main;

import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends adload.LoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager){
        this.manager = manager;
    }

    @Override
    public final void onLoaded(Object ad) {
        // The result must be an AppOpenAd, or the cast throws before isLoading is cleared.
        manager.appOpenAd = (AppOpenAd) ad;
        manager.isLoading = false;
        manager.loadedTime = (new Date()).getTime();

        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public final void onLoadFailed(adcore.LoadFailure error) {
        manager.isLoading = false;

        String errorMessage = "onAdFailedToLoad: " + error.message;
        Log.d("AppOpenAdManager", errorMessage);
    }
}
