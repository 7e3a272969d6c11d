package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import core.FormController;
import core.FormListeners;
import core.FormWebView;

/** Stand-in for the consent library's page client: a finished page is a loaded form. */
public final class FormWebViewClient extends WebViewClient {
    public final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        FormController controller = webView.bridge.controller;
        controller.loaded = true;
        FormListeners listeners = controller.listeners.get();
        if (listeners != null) {
            listeners.loaded.onFormLoaded(controller);
        }
    }
}
