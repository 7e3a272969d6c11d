package app.main;

import com.google.android.gms.internal.ads.zl0;
import com.fensator.StatusSaver.MainActivity;

public final class ActivityAdCallback implements consent.FailureListener {
    public final MainActivity activity;

    public ActivityAdCallback(MainActivity activity){
        this.activity = activity;
    }

    /**
     * Any failure falls back to the web ad. The failed ad object is not inspected.
     */
    @Override
    public final void onFailure(zl0 ad) {
        activity.loadWebAd();
    }
}
