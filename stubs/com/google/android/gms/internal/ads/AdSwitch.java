package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's switch for background loading: off, so loads take the direct path.
 */
public final class AdSwitch {
    public static final AdSwitch BACKGROUND_LOADING = new AdSwitch(Boolean.FALSE);

    private final Object value;

    private AdSwitch(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
