package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag list: K8 (load app-open ads in the background) is off.
 */
public final class ke {
    public static final ge K8 = new ge(Boolean.FALSE);

    private ke() {
    }

    /** Sets the flags up for the context; the defaults need nothing. */
    public static void a(Context context) {
    }
}
