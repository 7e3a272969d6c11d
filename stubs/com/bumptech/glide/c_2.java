package com.bumptech.glide;

import android.os.Looper;

/**
 * Stand-in for the ads SDK's main-thread precondition helper.
 */
public final class c_2 {
    private c_2() {
    }

    /** Throws IllegalStateException with the message when not called on the main thread. */
    public static void g(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
