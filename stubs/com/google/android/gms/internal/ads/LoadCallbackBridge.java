package com.google.android.gms.internal.ads;

import adcore.LoadFailure;
import adload.LoadCallback;

/**
 * Stand-in for the bridge from the remote loader back to the app's load callback.
 */
public final class LoadCallbackBridge {
    private final LoadCallback callback;

    public LoadCallbackBridge(LoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onFailedToLoad(LoadFailure error) {
        callback.onLoadFailed(error);
    }
}
