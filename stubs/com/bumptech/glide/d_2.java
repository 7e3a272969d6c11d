package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the libraries' small precondition helpers: each throws when its condition fails.
 */
public final class d_2 {
    private d_2() {
    }

    /** The consent form is built on the handler's (main) thread only. */
    public static void U(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Not on the handler's thread.");
        }
    }
}
