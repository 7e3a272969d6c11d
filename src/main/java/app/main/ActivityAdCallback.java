/*
 * On a consent form failure, falls back to loading the web ad on the given MainActivity and
 * ignores the error.
 */
package app.main;

import core.FormError;
import com.fensator.StatusSaver.MainActivity;

public final class ActivityAdCallback implements consent.FailureListener {
    public final MainActivity activity;

    public ActivityAdCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onFailure(FormError ad) {
        activity.loadWebAd();
    }
}
