/*
 * Tests the app-open ad manager by planting an ad and its load time in its fields, then checking
 * loading, the four-hour expiry, showing and the cleanup after a show ends; here every load
 * request ends in a logged no-fill, which the tests count to see whether a reload happened.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private static final long HOUR = 3600000L;
    private final AppOpenAdManager manager = new AppOpenAdManager();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private int closed;
    private final AdCloseListener listener = () -> closed++;

    private static long noFills() {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .filter(l -> l.msg.equals("onAdFailedToLoad: No fill.")).count();
    }

    /**
     * Plants an ad loaded age milliseconds ago, as if a load had succeeded.
     */
    private AppOpenAd holdAd(long age) {
        manager.appOpenAd = new AppOpenAd();
        manager.loadedTime = System.currentTimeMillis() - age;
        return manager.appOpenAd;
    }

    @Test
    public void loadIsAnsweredWithNoFill() {
        manager.loadAd(activity);
        assertEquals(1, noFills());
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void noLoadWhileLoadingOrWhileAnAdIsHeld() {
        manager.isLoading = true;
        // A load while one is already running changes nothing; had it run, its no-fill would have
        // reset the flag.
        manager.loadAd(activity);
        assertTrue(manager.isLoading);

        manager.isLoading = false;
        AppOpenAd ad = holdAd(0);
        manager.loadAd(activity);
        assertFalse(manager.isLoading);
        assertSame(ad, manager.appOpenAd);
        // No no-fill log shows that neither call sent a request.
        assertEquals(0, noFills());
    }

    @Test
    public void adExpiresAfterFourHours() {
        // A minute short of four hours the ad is usable; at four hours it has expired.
        holdAd(4 * HOUR - 60000);
        assertTrue(manager.isAdAvailable());
        holdAd(4 * HOUR);
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void showAttachesCallbackAndIgnoresSecondShow() {
        AppOpenAd ad = holdAd(0);
        manager.showAd(activity, listener);
        assertTrue(manager.isShowing);
        AppOpenShowCallback callback = (AppOpenShowCallback) ad.events.fullScreenContentCallback;
        assertSame(manager, callback.manager);

        // A second show while one is on screen neither replaces the callback nor calls its
        // listener.
        manager.showAd(activity, () -> closed += 10);
        assertSame(callback, ad.events.fullScreenContentCallback);
        assertEquals(0, closed);
        assertEquals(0, noFills());
    }

    @Test
    public void showThatCannotReachTheAdReleasesTheCaller() {
        holdAd(0).remoteAd = new AppOpenAd.Remote() {
            @Override
            public void show(remote.WrappedObject activity, AppOpenAd.Events events) throws RemoteException {
                throw new RemoteException();
            }
        };
        // When showing throws, the manager clears its showing flag and calls the listener once.
        manager.showAd(activity, listener);
        assertFalse(manager.isShowing);
        assertEquals(1, closed);
    }

    @Test
    public void dismissalOrShowFailureDropsAdReleasesAndReloads() {
        for (int i = 1; i <= 2; i++) {
            AppOpenAd ad = holdAd(0);
            manager.showAd(activity, listener);
            if (i == 1) {
                ad.events.fullScreenContentCallback.onDismissed();
            } else {
                ad.events.fullScreenContentCallback.onFailedToShow(new adcore.Failure(0, "Internal error."));
            }
            // Both endings drop the ad, clear the flag, call the listener once more and start one
            // reload, so both counts reach i.
            assertNull(manager.appOpenAd);
            assertFalse(manager.isShowing);
            assertEquals(i, closed);
            assertEquals(i, noFills());
        }
    }
}
