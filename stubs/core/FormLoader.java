package core;

import java.util.concurrent.atomic.AtomicReference;

import web.FormSession;

/**
 * Stand-in for the consent library's form loader: the form waiting to be built (none unless a
 * caller puts one in) and the sessions that build it.
 */
public final class FormLoader {
    public final AtomicReference<FormData> pendingForm = new AtomicReference<>();
    public final FormProvider sessionProvider;

    public FormLoader(ConsentRegistry registry) {
        this.sessionProvider = () -> new FormSession(registry);
    }
}
