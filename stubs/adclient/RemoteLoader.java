package adclient;

import android.os.RemoteException;

import adcore.LoadFailure;

import com.google.android.gms.internal.ads.wa;

/**
 * Stand-in for the remote ad loader: there is no ads service, so every load answers "no fill" at once.
 */
public final class RemoteLoader {
    private wa callback;

    public void setCallback(wa callback) {
        this.callback = callback;
    }

    public void load(RequestParams params) throws RemoteException {
        callback.onFailedToLoad(new LoadFailure(3, "No fill."));
    }
}
