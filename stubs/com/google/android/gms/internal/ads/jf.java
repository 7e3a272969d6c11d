package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's switch for background loading: off, so loads take the direct path.
 */
public final class jf {
    public static final jf d = new jf(Boolean.FALSE);

    private final Object value;

    private jf(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
