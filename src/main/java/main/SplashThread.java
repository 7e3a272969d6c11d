/*
 * Runs off the UI thread, sleeps two seconds, then opens MainActivity and finishes the splash; an
 * interrupt during the wait opens nothing.
 */
package main;

import android.content.Intent;

import com.fensator.StatusSaver.MainActivity;
import com.fensator.StatusSaver.SplashActivity;

/**
 * Waits a short delay, then opens the home screen and finishes the splash.
 */
public final class SplashThread extends Thread {
    public final SplashActivity activity;

    public SplashThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            return;
        }
        // Both steps are posted together to the UI thread, starting home before the splash
        // finishes.
        activity.runOnUiThread(() -> {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }
}
