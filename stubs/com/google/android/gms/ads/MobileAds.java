package com.google.android.gms.ads;

import android.content.Context;

import events.EventCallback;

/**
 * Stand-in for the ads SDK entry point: there is no ads service, so initialization completes at once.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /** Initializes the ads SDK and reports completion to the listener straight away. */
    public static void initialize(Context context, EventCallback listener) {
        listener.onEvent();
    }
}
