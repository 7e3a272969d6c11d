package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag list: APP_OPEN_BACKGROUND_LOAD (load app-open ads in the
 * background) is off.
 */
public final class AdFlags {
    public static final AdFlag APP_OPEN_BACKGROUND_LOAD = new AdFlag(Boolean.FALSE);

    private AdFlags() {
    }

    /** Sets the flags up for the context; the defaults need nothing. */
    public static void initialize(Context context) {
    }
}
