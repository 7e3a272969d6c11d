package com.google.android.gms.internal.ads;

/**
 * Stand-in for one ads SDK flag, with the value it reads as.
 */
public final class AdFlag {
    public final Object value;

    public AdFlag(Object value) {
        this.value = value;
    }
}
