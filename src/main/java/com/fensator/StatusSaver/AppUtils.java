/*
 * Keeps the path of the status being previewed, which the delete dialog's Yes removes, and scales
 * sizes written for a 1080x1920 reference screen to the device's pixels.
 */
package com.fensator.StatusSaver;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The previewed path, and layout sizes scaled from a 1080x1920 reference to the screen.
 */
public final class AppUtils {
    public static String previewPath = "";

    private AppUtils() {
    }

    public static LinearLayout.LayoutParams scaledLinearParams(Context context, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplying first keeps precision and the division truncates: on a 720x1280 screen, 540
        // by 960 gives 720*540/1080 = 360 by 1280*960/1920 = 640.
        return new LinearLayout.LayoutParams(metrics.widthPixels * width / 1080, metrics.heightPixels * height / 1920);
    }

    public static RelativeLayout.LayoutParams scaledRelativeParams(Context context, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new RelativeLayout.LayoutParams(metrics.widthPixels * width / 1080, metrics.heightPixels * height / 1920);
    }
}
