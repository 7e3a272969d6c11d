package androidx.appcompat.widget;

import android.app.Activity;

import app.main.ActivityActionCallback;

import core.ConsentInfo;
import core.ConsentRegistry;
import core.FormController;

/**
 * MainActivity's form-loaded callback: a loaded form is shown only when consent is required, and
 * its dismissal builds the form again.
 */
public final class m_2 {
    public final int i;
    public final Object j;

    public m_2(int i, Object j) {
        this.i = i;
        this.j = j;
    }

    public final void onFormLoaded(FormController form) {
        if (((ConsentInfo) ConsentRegistry.get((Activity) j).consentInfoProvider.get()).required) {
            form.show((Activity) j, new ActivityActionCallback(this, 0));
        }
    }
}
