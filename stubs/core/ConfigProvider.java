package core;

import android.content.Context;

import support.WebConfig;

/** Stand-in for the consent library's web settings provider. */
public final class ConfigProvider {
    public final Context context;

    public ConfigProvider(Context context) {
        this.context = context;
    }

    public final WebConfig get() {
        return new WebConfig(context);
    }
}
