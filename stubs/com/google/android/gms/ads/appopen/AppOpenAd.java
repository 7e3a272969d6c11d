package com.google.android.gms.ads.appopen;

import android.os.RemoteException;

import fullscreen.ContentCallback;
import remote.WrappedObject;

/**
 * Stand-in for a loaded app-open ad: its remote ad, which shows it, and its events, sent to its
 * full-screen content callback.
 */
public final class AppOpenAd {
    public Remote remoteAd = new Remote();
    public final Events events = new Events();

    /** The remote side of the ad. */
    public static class Remote {
        /** Shows the ad over the wrapped activity; it stays up until dismissed. */
        public void show(WrappedObject activity, Events events) throws RemoteException {
            if (events.fullScreenContentCallback != null) {
                events.fullScreenContentCallback.onShown();
            }
        }
    }

    /** Where the ad's full-screen events go. */
    public static final class Events {
        public ContentCallback fullScreenContentCallback;
    }
}
