package core;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's ad helper (a banner on each screen, an interstitial before a screen
 * opens) and its click counter: there is no ad service, so no ad ever fills, and the intent starts
 * at once, none when it is null.
 */
public final class Analytics {
    public static int clickCount;

    private Analytics() {
    }

    /** No banner fills: the container stays empty. */
    public static void showBanner(Activity activity, LinearLayout container) {
        container.removeAllViews();
    }

    /** No interstitial fills, so none is kept to show. */
    public static void loadAd(Activity activity) {
    }

    /** Starts the intent, none when it is null; no interstitial comes first. */
    public static void openActivity(Activity activity, Intent intent) {
        if (intent != null) {
            activity.startActivity(intent, null);
        }
    }
}
