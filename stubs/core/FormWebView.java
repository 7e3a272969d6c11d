package core;

import android.os.Handler;
import android.webkit.WebView;

import support.WebConfig;

/** Stand-in for the consent library's form web view. */
public final class FormWebView extends WebView {
    public final FormBridge bridge;
    public final Handler handler;

    public FormWebView(FormBridge bridge, Handler handler, WebConfig config) {
        super(config.context);
        this.bridge = bridge;
        this.handler = handler;
    }
}
