package adload;

import adcore.LoadFailure;

/**
 * Stand-in for the app-open ad load callback: one of its two methods answers each load.
 */
public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadFailure error);
}
