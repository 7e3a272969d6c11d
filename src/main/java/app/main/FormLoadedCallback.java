package app.main;

import android.app.Activity;

import core.ConsentInfo;
import core.ConsentRegistry;
import core.FormController;

/**
 * MainActivity's form-loaded callback: a loaded form is shown only when consent is required, and
 * its dismissal builds the form again.
 */
public final class FormLoadedCallback {
    public final int id;
    public final Object activity;

    public FormLoadedCallback(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    public final void onFormLoaded(FormController form) {
        if (((ConsentInfo) ConsentRegistry.get((Activity) activity).consentInfoProvider.get()).required) {
            form.show((Activity) activity, new ActivityActionCallback(this, 0));
        }
    }
}
