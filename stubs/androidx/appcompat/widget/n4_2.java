package androidx.appcompat.widget;

import core.ConsentRegistry;
import core.FormController;
import core.FormData;
import core.FormProvider;

/** Stand-in for the consent library's form component: `m` provides the form's controller. */
public final class n4_2 {
    public final Object m;

    public n4_2(ConsentRegistry registry, FormData data) {
        this.m = (FormProvider) () -> new FormController(registry, data);
    }
}
