package adclient;

import android.os.RemoteException;

import adcore.LoadFailure;

import com.google.android.gms.internal.ads.LoadCallbackBridge;

/**
 * Stand-in for the remote ad loader: there is no ads service, so every load answers "no fill" at once.
 */
public final class RemoteLoader {
    private LoadCallbackBridge callback;

    public void setCallback(LoadCallbackBridge callback) {
        this.callback = callback;
    }

    public void load(RequestParams params) throws RemoteException {
        callback.onFailedToLoad(new LoadFailure(3, "No fill."));
    }
}
