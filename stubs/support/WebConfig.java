package support;

import android.content.Context;

/** Stand-in for the consent library's web settings: the context the form's web view runs in. */
public final class WebConfig {
    public final Context context;

    public WebConfig(Context context) {
        this.context = context;
    }
}
