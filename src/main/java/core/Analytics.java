package core;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

/**
 * The click counter and the screens' ad calls. The ad service is absent here and never fills, so
 * no banner or interstitial shows and every intent starts at once.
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
