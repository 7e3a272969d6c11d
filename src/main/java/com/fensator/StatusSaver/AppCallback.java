package com.fensator.StatusSaver;

import app.main.AdCloseListener;

import consent.CompletionListener;

import core.ConsentRegistry;
import core.FormLoader;

/**
 * The app's small callbacks: MainActivity's consent success listener and MyApplication's ad-closed
 * listener.
 */
public final class AppCallback implements CompletionListener, AdCloseListener {
    public final Object owner;

    public AppCallback(Object owner) {
        this.owner = owner;
    }

    /** Consent answered: the form is built only when there is one to build. */
    @Override
    public final void onComplete() {
        if (owner instanceof MainActivity && ((FormLoader) ConsentRegistry.get((MainActivity) owner).formLoaderProvider.get()).pendingForm.get() != null) {
            ((MainActivity) owner).loadWebAd();
        }
    }

    @Override
    public final void onAdClosed() {
    }
}
