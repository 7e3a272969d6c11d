/*
 * Checks under Robolectric that the application logs its ads SDK version at start. It also checks
 * that the first splash activity launch asks the app-open ad manager for an ad, logs that none is
 * ready, records a no-fill load failure, and leaves the manager not loading, not showing and
 * holding no ad.
 */
package com.fensator.StatusSaver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * True when any line logged under tag has exactly msg as its text.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void firstActivityStartBringsAppForegroundWithNoAd() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(logged("MyApplication", "Google Mobile Ads SDK Version: 22.1.0"));

        // Checked before setup, so the assertTrue after setup proves that the splash launch itself
        // logged the message.
        assertFalse(logged("AppOpenAdManager", "The app open ad is not ready yet."));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(logged("AppOpenAdManager", "The app open ad is not ready yet."));
        assertTrue(logged("AppOpenAdManager", "onAdFailedToLoad: No fill."));
        assertFalse(app.openAdManager.isLoading);
        assertFalse(app.openAdManager.isShowing);
        assertNull(app.openAdManager.appOpenAd);
    }
}
