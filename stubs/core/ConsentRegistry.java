package core;

import android.content.Context;

/**
 * Stand-in for the consent library's component registry: one per application, giving the consent
 * information, the form loader and the form built last.
 */
public final class ConsentRegistry {
    private static ConsentRegistry instance;
    public final Context context;
    public final ConsentInfo consentInfo = new ConsentInfo();
    public final FormLoader formLoader = new FormLoader(this);
    public final FormProvider consentInfoProvider = () -> consentInfo;
    public final FormProvider formLoaderProvider = () -> formLoader;
    public FormController lastForm;

    private ConsentRegistry(Context context) {
        this.context = context;
    }

    public static synchronized ConsentRegistry get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentRegistry(context.getApplicationContext());
        }
        return instance;
    }
}
