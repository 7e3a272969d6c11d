package core;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

import consent.CompletionListener;

/**
 * Stand-in for the consent library's form: its data, its web view, its listeners, whether the page
 * loaded, and show(), which keeps the dismiss listener until dismiss() is called.
 */
public final class FormController {
    public final FormData formData;
    public final Object factory;
    public final AtomicReference<FormListeners> listeners = new AtomicReference<>();
    public FormWebView webView;
    public boolean loaded;
    public CompletionListener dismissListener;

    public FormController(ConsentRegistry registry, FormData formData) {
        this.formData = formData;
        this.factory = new WebViewFactory(registry, this);
        registry.lastForm = this;
    }

    public final void show(Activity activity, CompletionListener onDismissed) {
        dismissListener = onDismissed;
    }

    public final void dismiss() {
        CompletionListener listener = dismissListener;
        dismissListener = null;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
