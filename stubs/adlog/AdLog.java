package adlog;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger.
 */
public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
