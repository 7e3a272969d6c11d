package core;

import app.main.FormLoadedCallback;

import consent.FailureListener;

/** Stand-in for the consent library's form listeners: loaded and failed. */
public final class FormListeners {
    public final FormLoadedCallback loaded;
    public final FailureListener failed;

    public FormListeners(FormLoadedCallback loaded, FailureListener failed) {
        this.loaded = loaded;
        this.failed = failed;
    }
}
