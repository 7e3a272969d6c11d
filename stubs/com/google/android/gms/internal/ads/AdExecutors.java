package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's background executor: it runs each task at once on the calling thread.
 */
public final class AdExecutors {
    public static final Executor BACKGROUND = Runnable::run;

    private AdExecutors() {
    }
}
