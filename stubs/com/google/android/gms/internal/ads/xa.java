package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import fullscreen.ContentCallback;
import remote.WrappedObject;

/**
 * Stand-in for a loaded app-open ad: a (the remote ad, which shows it) and b (the events sent to i, its callback).
 */
public final class xa {
    public Remote a = new Remote();
    public final Events b = new Events();

    /** The remote side of the ad. */
    public static class Remote {
        /** Shows the ad over the wrapped activity; it stays up until dismissed. */
        public void d2(WrappedObject activity, Events events) throws RemoteException {
            if (events.i != null) {
                events.i.onShown();
            }
        }
    }

    /** Where the ad's full-screen events go. */
    public static final class Events {
        public ContentCallback i;
    }
}
