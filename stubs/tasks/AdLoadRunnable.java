package tasks;

import android.content.Context;

import adcore.LoadFailure;
import adcore.Request;
import adload.LoadCallback;

/**
 * Stand-in for the app-open ad load run on a background executor: like the direct path, it answers "no fill".
 */
public final class AdLoadRunnable implements Runnable {
    private final LoadCallback callback;

    public AdLoadRunnable(Context context, String adUnitId, Request request, LoadCallback callback, int orientation, int attempt) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onLoadFailed(new LoadFailure(3, "No fill."));
    }
}
