package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the services library's thread preconditions: each throws IllegalStateException
 * when called off the thread it names.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws with the message when not called on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** The consent form is built on the handler's (main) thread only. */
    public static void checkHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Not on the handler's thread.");
        }
    }
}
