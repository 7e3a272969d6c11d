/*
 * Loads and shows one app open ad at a time, keeping the ad, the load and show flags and the load
 * time in fields that AppOpenLoadCallback and AppOpenShowCallback update. loadAd does nothing
 * while a load is running or a fresh ad exists; otherwise it hands the request to a background
 * executor or builds a remote loader on the main thread. showAd shows a fresh ad, or calls the
 * listener at once and starts a new load. After dismissal or a failed show, the show callback
 * clears the ad and loads the next one.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.FlagRegistry;
import adclient.LoaderCreator;
import adclient.RemoteLoader;
import adclient.RequestParams;
import adclient.SizeSpec;

import adlog.AdLog;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdSwitch;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.LoadCallbackBridge;
import com.google.android.gms.internal.ads.RequestConverter;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;

    /**
     * isLoading blocks overlapping loads; the load callback clears it, and so do the failure paths
     * below.
     */
    public boolean isLoading;
    public boolean isShowing;

    // loadedTime will be used to prevent us from showing ad whenever it's expired.
    public long loadedTime;

    public AppOpenAdManager() {
        this.appOpenAd = null;
        this.isLoading = false;
        this.isShowing = false;

        this.loadedTime = 0;
    }

    public final void loadAd(Context context) {
        // A fresh ad or a running load turns this into a no-op, so calls from showAd and the
        // callbacks cause no extra requests.
        if (isLoading || isAdAvailable())
            return;

        isLoading = true;

        // Handle the loading process...
        adrequest.RequestBuilder builder = new adrequest.RequestBuilder();
        adcore.Request request = new adrequest.BuiltRequest(builder);
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        // checkMainThread throws when this runs off the main thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdFlags.initialize(context);
        // The background path needs both the switch and the registry flag to be true; otherwise
        // loading goes on synchronously below.
        if ((Boolean) AdSwitch.BACKGROUND_LOADING.value()) {
            AdFlag flag = AdFlags.APP_OPEN_BACKGROUND_LOAD;
            if ((Boolean) FlagRegistry.instance.store.get(flag)) {
                // Load on a background executor when the flag is enabled.
                AdExecutors.BACKGROUND.execute(new tasks.AdLoadRunnable(context, "ca-app-pub-0000000000000000/0000000000", request, loadCallback, 4, 0));
                // isLoading stays true here until the load callback reports.
                return;
            }
        }
        RequestParams params = request.params;
        AdapterCreator adapterCreator = new AdapterCreator();
        try {
            SizeSpec sizeSpec = SizeSpec.defaultSpec();
            ClientFactory factory = ClientRegistry.instance.factory;
            RemoteLoader loader = (RemoteLoader) new LoaderCreator(factory, context, sizeSpec, "ca-app-pub-0000000000000000/0000000000", adapterCreator)
                    .create(context, false);
            // A null loader means no request is sent on this path, so the load ends here.
            if (loader != null) {
                loader.setCallback(new LoadCallbackBridge(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                loader.load(RequestConverter.convert(context, params));
            } else {
                isLoading = false;
            }
        } catch (RemoteException e) {
            // A failed remote call clears isLoading so that a later call can retry.
            isLoading = false;
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    // Handle the possibility that the ad has expired.
    public final boolean isAdAvailable() {
        if (appOpenAd == null)
            return false;

        Date currentDate = new Date();
        long currentTime = currentDate.getTime();
        // 14400000 ms is four hours. Example: loaded at 1,000 and now 14,401,000 gives a
        // difference of 14,400,000, which is not below the limit, so the ad is unavailable.
        int fourHours = 14400000;

        return currentTime - loadedTime < fourHours;
    }

    public final void showAd(Activity activity, AdCloseListener listener) {
        // A second show while one is on screen is ignored, and its listener is not called.
        if (isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The listener runs before the reload, so the caller does not wait for a new ad.
            listener.onAdClosed();
            loadAd(activity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        AppOpenAd ad = this.appOpenAd;
        AppOpenShowCallback showCallback = new AppOpenShowCallback(activity, this, listener);
        // The callback is attached and isShowing set before the remote show, so dismissal or
        // failure always reach this manager; a remote show that throws releases the caller at once.
        ad.events.fullScreenContentCallback = showCallback;
        isShowing = true;
        try {
            ad.remoteAd.show(new remote.WrappedObject(activity), ad.events);
        } catch (RemoteException e) {
            isShowing = false;
            listener.onAdClosed();
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
