/*
 * The home screen. It starts a consent request, asks for storage permissions, sizes and wires the
 * menu buttons, and builds a popup with two choices for opening an app. Every button goes through
 * onClick, and every activity launch from this class goes through the overridden startActivity,
 * which adds to Analytics.clickCount. The permission code 21 is used both when asking and when
 * matching the answer, so the two places must stay in step. loadWebAd is a separate entry point
 * that builds the consent form in a WebView; it needs the main thread and a pending form.
 */
package com.fensator.StatusSaver;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.Preconditions;

import base.BaseActivity;

import compat.PermissionHelper;

import core.Analytics;
import core.ConsentInfo;
import core.ConsentRegistry;
import core.ConfigProvider;
import core.FormBridge;
import core.FormController;
import core.FormData;
import core.FormException;
import core.FormListeners;
import core.FormLoader;
import core.FormComponent;
import core.FormTimeout;
import core.FormWebView;
import core.MainThread;
import core.WebViewFactory;

import exec.TaskRunner;

import request.RequestParams;

import support.WebConfig;

import tasks.RequestTask;

import theme.ThemedContext;

import web.FormSession;
import web.FormWebViewClient;

import java.util.concurrent.Executor;

import app.main.ActivityAdCallback;
import main.DialogClickListener;
import app.main.OpenAppClickListener;
import app.main.FormLoadedCallback;

import app.main.EmptyCallback;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static final int defaultFlag;
    /**
     * The two storage permissions that are checked on create and checked again after each answer
     * to request 21.
     */
    public final String[] permissions;
    public ImageView statusButton;
    public ImageView recentButton;
    public ImageView whatsappButton;
    public Dialog popupDialog;
    /**
     * Consent state taken from the ConsentRegistry in onCreate. The consent request uses its
     * runner.
     */
    public ConsentInfo adsManager;
    public LinearLayout bannerContainer;

    static {
        defaultFlag = 0;
    }

    public MainActivity() {
        this.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    @Override
    public final void onBackPressed() {
        // The dialog has an exit button with DialogClickListener mode 0 and an ok button with mode
        // 1. The back press never calls super, and the task is moved to the back right after show
        // without waiting for an answer.
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ThemedContext(this, R.layout.popup_lay));
        builder.P.title = builder.P.context.getText(R.string.rating_us);
        builder.P.message = builder.P.context.getText(R.string.Message);
        final DialogClickListener neutralListener = new DialogClickListener(this, 0);
        builder.P.primaryButtonText = builder.P.context.getText(R.string.exit);
        builder.P.primaryButtonListener = neutralListener;
        final DialogClickListener positiveListener = new DialogClickListener(this, 1);
        builder.P.secondaryButtonText = builder.P.context.getText(R.string.ok);
        builder.P.secondaryButtonListener = positiveListener;
        builder.create().show();
        this.moveTaskToBack(true);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.wappBtn: {
                // Shows the popup built in onCreate. Its two buttons use OpenAppClickListener with
                // modes 0 and 1.
                this.popupDialog.show();
                return;
            }
            case R.id.recentBtn: {
                this.startActivity(new Intent(this, RecStatusActivity.class));
                return;
            }
            case R.id.statusBtn: {
                this.startActivity(new Intent(this, MyStatusActivity.class));
                return;
            }
            case R.id.rateBtn: {
                // Tries the store app first. If no activity handles the market scheme, the
                // ActivityNotFoundException branch opens the same details page in a browser. Both
                // addresses are built from this app's package name.
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName()));
                intent.addFlags(1208483840);
                try {
                    this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
                }
                return;
            }
            case R.id.shareBtn: {
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                final String url = "https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName();
                intent.putExtra("android.intent.extra.TEXT", url);
                // The chooser lets the user pick any app that accepts plain text, and it sends the
                // store address of this package.
                this.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
            case R.id.moreBtn: {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=8623328336025455710")));
                return;
            }
            case R.id.policyBtn: {
                this.startActivity(new Intent(this, PrivacyActivity.class));
                return;
            }
            default: {
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // Must come before the request below, which runs on this object's runner.
        this.adsManager = (ConsentInfo) ConsentRegistry.get(this).consentInfoProvider.get();
        final RequestParams params = new RequestParams();
        params.underAge = false;
        // params marks the user as not under age. fbParams is built from it and is the one passed
        // to the request.
        final RequestParams fbParams = new RequestParams(params);
        final ActivityAdCallback adCallback = new ActivityAdCallback(this);
        final AppCallback loadCallback = new AppCallback(this);
        final TaskRunner runner = this.adsManager.runner;
        ((Executor) runner.executor).execute(new RequestTask(runner, this, fbParams, adCallback, loadCallback));
        final String[] permissions = this.permissions;
        // In this labeled block, the first permission whose check is not 0 (not granted) sets
        // activityRequest and leaves the block. If the loop finishes, or the array is null, the
        // closing assignment leaves it false. For example, if read is granted and write is denied,
        // the second check is not 0, so the request is made.
        boolean activityRequest = false;
        check:
        {
            if (permissions != null) {
                for (int length = permissions.length, i = 0; i < length; ++i) {
                    if (PermissionHelper.checkPermission(this, permissions[i]) != 0) {
                        activityRequest = true;
                        break check;
                    }
                }
            }
            activityRequest = false;
        }
        if (activityRequest) {
            // Request code 21 is the one onRequestPermissionsResult matches.
            PermissionHelper.requestPermissions(this, this.permissions, 21);
        }
        this.whatsappButton = (ImageView) this.findViewById(R.id.wappBtn);
        // The same Animation instance is started on all three buttons, so they blink together.
        final Animation blink = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.blink);
        this.whatsappButton.startAnimation(blink);
        this.whatsappButton.setOnClickListener(this);
        this.whatsappButton.setLayoutParams(AppUtils.scaledLinearParams(this, 561, 346));
        (this.recentButton = (ImageView) this.findViewById(R.id.recentBtn)).startAnimation(blink);
        this.recentButton.setOnClickListener(this);
        (this.statusButton = (ImageView) this.findViewById(R.id.statusBtn)).startAnimation(blink);
        this.statusButton.setOnClickListener(this);
        // recentButton and statusButton share one LayoutParams object, so a later change to it
        // moves both.
        final LinearLayout.LayoutParams njk = AppUtils.scaledLinearParams(this, 532, 442);
        this.recentButton.setLayoutParams(njk);
        this.statusButton.setLayoutParams(njk);
        this.findViewById(R.id.rateBtn).setOnClickListener(this);
        this.findViewById(R.id.shareBtn).setOnClickListener(this);
        this.findViewById(R.id.policyBtn).setOnClickListener(this);
        this.findViewById(R.id.moreBtn).setOnClickListener(this);
        this.findViewById(R.id.helpBtn).setOnClickListener(this);
        (this.popupDialog = new Dialog(this)).setContentView(R.layout.popup_lay);
        // Color 0 gives the dialog window a transparent background, so only the popup layout's own
        // drawing shows.
        this.popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The popup scales with the screen against a 1080 by 1920 reference. Width is
        // widthPixels*900/1080 and height is heightPixels*600/1920, multiplied before dividing so
        // integer division loses under a pixel. A 720 by 1280 screen gives 600 by 400.
        this.popupDialog.findViewById(R.id.alertLay).setLayoutParams(new RelativeLayout.LayoutParams(this.getResources().getDisplayMetrics().widthPixels * 900 / 1080, this.getResources().getDisplayMetrics().heightPixels * 600 / 1920));
        final ImageView wapp = (ImageView) this.popupDialog.findViewById(R.id.btn_wapp);
        final ImageView wappBus = (ImageView) this.popupDialog.findViewById(R.id.btn_wapp_bus);
        // Both popup buttons share these params. On a 720 by 1280 screen, 720*822/1080 is 548 and
        // 1280*230/1920 is 153.33, which integer division cuts to 153.
        final RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(this.getResources().getDisplayMetrics().widthPixels * 822 / 1080, this.getResources().getDisplayMetrics().heightPixels * 230 / 1920);
        wapp.setLayoutParams(btnParams);
        wappBus.setLayoutParams(btnParams);
        wapp.setOnClickListener(new OpenAppClickListener(this, 0));
        wappBus.setOnClickListener(new OpenAppClickListener(this, 1));
        this.bannerContainer = (LinearLayout) this.findViewById(R.id.banner_container);
        // The Mobile Ads SDK is initialized before the banner is placed in banner_container.
        // loadAd is then called for this activity.
        MobileAds.initialize(this, new EmptyCallback());
        Analytics.showBanner(this, this.bannerContainer);
        Analytics.loadAd(this);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for code 21 triggers a re-check, and the request is repeated while a
        // permission is still missing that the system would still ask for, so a denial prompts
        // again but a permanent denial, answered at once, does not loop.
        if (requestCode == 21) {
            boolean activityRequest = false;
            final String[] permissions2 = this.permissions;
            check:
            {
                if (permissions2 != null) {
                    for (String caseNo : permissions2) {
                        // Unlike the check in onCreate, a missing permission counts here only when
                        // shouldShowRequestPermissionRationale is also true.
                        if (PermissionHelper.checkPermission(this, caseNo) != 0 && this.shouldShowRequestPermissionRationale(caseNo)) {
                            activityRequest = true;
                            break check;
                        }
                    }
                }
                activityRequest = false;
            }
            if (activityRequest) {
                PermissionHelper.requestPermissions(this, this.permissions, 21);
            }
        }
    }

    // Builds the consent form in a WebView; must run on the main thread.
    public final void loadWebAd() {
        final FormLoadedCallback builderCallback = new FormLoadedCallback(26, this);
        final ActivityAdCallback adCallback = new ActivityAdCallback(this);
        final FormLoader form = (FormLoader) ConsentRegistry.get(this).formLoaderProvider.get();
        // The thread is checked before any form state is touched. Off the main looper the method
        // throws IllegalStateException.
        final Handler handler = MainThread.handler;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        final FormData data = (FormData) form.pendingForm.get();
        // With no pending form, adCallback receives a FormException with code 3 as an error, and
        // nothing is built.
        if (data == null) {
            adCallback.onFailure(new FormException("No available form can be built.", 3).toError());
            return;
        }
        final FormSession session = (FormSession) form.sessionProvider.get();
        // The session takes the pending data. The controller comes from a FormComponent built from
        // the session's registry and the same data.
        session.formData = data;
        final FormController controller = (FormController) new FormComponent((ConsentRegistry) session.registry, data).controllerProvider.get();
        final WebViewFactory client = (WebViewFactory) controller.factory;
        final FormBridge bridge = (FormBridge) client.bridgeProvider.get();
        // Checks the handler against the calling thread before the WebView is created with it.
        Preconditions.checkHandlerThread(handler);
        final WebConfig webOptions = ((ConfigProvider) client.configProvider).get();
        final FormWebView webview = new FormWebView(bridge, handler, webOptions);
        controller.webView = webview;
        // The form page loads with a transparent background and JavaScript enabled.
        // FormWebViewClient wraps the same webview.
        webview.setBackgroundColor(0);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new FormWebViewClient(webview));
        // The listeners are set before the page loads, so builderCallback and adCallback are in
        // place for anything the page triggers.
        controller.listeners.set(new FormListeners(builderCallback, adCallback));
        final WebView adWebView = controller.webView;
        final FormData formData = controller.formData;
        // Loads the form HTML against its baseUrl as UTF-8 text/html, with no history URL.
        adWebView.loadDataWithBaseURL(formData.baseUrl, formData.html, "text/html", "UTF-8", null);
        // A FormTimeout for the controller runs on the handler after 10000 ms (10 seconds).
        // Nothing in this method cancels it if the page loads first.
        handler.postDelayed(new FormTimeout(21, controller), 10000L);
    }

    @Override
    public final void startActivity(Intent intent) {
        // Every launch from this activity, including the onClick targets, counts once. The launch
        // itself is left to Analytics.openActivity.
        Analytics.clickCount++;
        Analytics.openActivity(this, intent);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
