package web;

import core.FormData;

/** Stand-in for the consent library's form building session. */
public final class FormSession {
    public final Object registry;
    public FormData formData;

    public FormSession(Object registry) {
        this.registry = registry;
    }
}
