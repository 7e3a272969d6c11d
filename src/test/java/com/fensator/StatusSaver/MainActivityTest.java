/*
 * Robolectric tests of the home screen and what it opens: the splash hand-off, the storage
 * permission loop, the messenger popup, the buttons and their click count, the back-press rate
 * dialog, and building the consent form only when one is pending and only on the main thread.
 * Started intents are taken from the shadow instead of being launched.
 */
package com.fensator.StatusSaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.main.ActivityActionCallback;
import core.Analytics;
import core.ConsentRegistry;
import core.FormController;
import core.FormData;
import testing.Host;
import web.FormWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "details?id=com.fensator.StatusSaver";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs the activity through create, start, resume and visible, so onCreate's permission
     * request and view setup have happened.
     */
    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Each call consumes one started intent, so it returns null when nothing more was started.
     */
    private static Intent next(MainActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Registers a fake app so the package manager resolves the intent, which lets a launch or a
     * store link find a handler.
     */
    private void resolves(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void splashBlinksThenOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.iconView.getAnimation());
        // The splash thread sleeps two seconds before posting, so the test waits until the splash
        // is finishing.
        Host.await(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asksForStoragePermissionsWhileOneIsMissing() {
        MainActivity home = open();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(21, request.requestCode);
        assertArrayEquals(home.permissions, request.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        // Fakes the system reply; results match names by position, the first granted (0) and the
        // second denied (-1).
        Intent denied = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", home.permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0, -1});
        shadowOf(home).receiveResult(ask, -1, denied);
        // Arguments run left to right, so the old request is compared with a new one, which then
        // replaces it: a denial with rationale asks again.
        assertNotSame(request, request = shadowOf(home).getLastRequestedPermission());
        // A permanent denial is answered at once: its result asks no more.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, -1, denied);
        // With no rationale the denial is taken as final and no new request is made.
        assertSame(request, shadowOf(home).getLastRequestedPermission());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }

    @Test
    public void popupOpensTheMessengerOrAsksToInstallIt() {
        MainActivity home = open();
        home.whatsappButton.performClick();
        assertTrue(home.popupDialog.isShowing());
        // Only the messenger is made resolvable; the business variant is not, which leads to the
        // toast below.
        resolves(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), "com.whatsapp");
        home.popupDialog.findViewById(R.id.btn_wapp).performClick();
        assertEquals("com.whatsapp", next(home).getComponent().getPackageName());
        assertFalse(home.popupDialog.isShowing());
        // The first choice closed the popup, so it is shown again before the second.
        home.popupDialog.show();
        home.popupDialog.findViewById(R.id.btn_wapp_bus).performClick();
        assertEquals(home.getString(R.string.pleaseInstallBus), ShadowToast.getTextOfLatestToast());
        assertFalse(home.popupDialog.isShowing());
    }

    @Test
    public void buttonsStartTheirPagesAtOnceThroughAnalytics() {
        // Both permissions are granted up front so no permission prompt starts an activity ahead
        // of the button intents.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = open();
        assertEquals(0, home.bannerContainer.getChildCount());
        // The counter is static, so it is reset to count only this test's clicks.
        Analytics.clickCount = 0;
        // With activity checks on, an intent nothing resolves cannot start; only the web store
        // link resolves, so rate falls back from the market link to the web one.
        shadowOf(app).checkActivities(true);
        resolves(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE)), "browser");
        home.findViewById(R.id.rateBtn).performClick();
        assertEquals("http://play.google.com/store/apps/" + STORE, next(home).getDataString());
        // With checks off the market link starts directly, which shows it is tried first.
        shadowOf(app).checkActivities(false);
        home.findViewById(R.id.rateBtn).performClick();
        assertEquals("market://" + STORE, next(home).getDataString());
        home.findViewById(R.id.shareBtn).performClick();
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.moreBtn).performClick();
        assertTrue(next(home).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        home.findViewById(R.id.policyBtn).performClick();
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, next(home)).setup().get();
        // PrivacyActivity's content view is a ScrollView holding the policy TextView, found as the
        // first child of the content frame.
        ScrollView page = (ScrollView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) page.getChildAt(0)).getText().toString());
        home.findViewById(R.id.helpBtn).performClick();
        assertNull(next(home));
        // Six clicks: rate twice, share, more, policy and help, so each is counted even though
        // help starts nothing.
        assertEquals(6, Analytics.clickCount);
    }

    @Test
    public void backShowsTheRateDialogWhoseButtonsRateOrExit() {
        MainActivity home = open();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(home.getText(R.string.rating_us), shadowOf(dialog).getTitle());
        assertEquals(home.getText(R.string.Message), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog runs button listeners through a posted message, so the main looper must idle
        // before the intent appears.
        ShadowLooper.idleMainLooper();
        assertEquals("market://" + STORE, next(home).getDataString());
        home.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The neutral button finishes the home screen.
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    private static MainActivity openAndAnswerConsent() throws Exception {
        // Waiting on an empty task lets work queued earlier on the ads executor finish, if it runs
        // tasks in order, and idling the looper then delivers what that work posted to the main
        // thread.
        MainActivity home = open();
        ((ExecutorService) home.adsManager.runner.executor).submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void consentAnswerBuildsTheFormOnlyWhenThereIsOne() throws Exception {
        MainActivity home = openAndAnswerConsent();
        ConsentRegistry registry = ConsentRegistry.get(home);
        // No form was pending, so the consent answer built none.
        assertNull(registry.lastForm);
        registry.formLoader.pendingForm.set(new FormData("https://consent.test/", "<p>form</p>"));
        // A second home screen now finds the pending form, and the registry got for the first
        // activity records it.
        openAndAnswerConsent();
        FormController form = registry.lastForm;
        assertTrue(form.webView.getSettings().getJavaScriptEnabled());
        ShadowWebView web = shadowOf(form.webView);
        assertTrue(web.getWebViewClient() instanceof FormWebViewClient);
        assertEquals("https://consent.test/", web.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<p>form</p>", web.getLastLoadDataWithBaseURL().data);
        web.getWebViewClient().onPageFinished(form.webView, "https://consent.test/");
        // While consent is not required, a finished page does not show the form, leaving its
        // dismiss listener unset.
        assertNull(form.dismissListener);
        registry.consentInfo.required = true;
        web.getWebViewClient().onPageFinished(form.webView, "https://consent.test/");
        // Once required, the form is shown with an ActivityActionCallback as its dismiss listener.
        assertTrue(form.dismissListener instanceof ActivityActionCallback);
    }

    @Test
    public void formIsBuiltOnTheMainThreadOnly() throws Exception {
        MainActivity home = open();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // An exception on another thread would not fail the test, so it is stored and checked
        // after join.
        Thread other = new Thread(() -> {
            try {
                home.loadWebAd();
            } catch (Throwable e) {
                error.set(e);
            }
        });
        other.start();
        other.join();
        assertTrue(error.get() instanceof IllegalStateException);
    }
}
