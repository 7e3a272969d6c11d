package com.google.android.gms.internal.ads;

import android.view.accessibility.AccessibilityNodeInfo;

import com.fensator.StatusSaver.MainActivity;

import app.main.AdCloseListener;

import consent.CompletionListener;

import core.ConsentRegistry;
import core.FormLoader;

/**
 * The app's small callbacks: MainActivity's consent success listener, MyApplication's ad-closed
 * listener, and the collection item info for AccessibilityStateDelegate.
 */
public final class vh1 implements CompletionListener, AdCloseListener {
    public final Object j;

    public vh1(Object j) {
        this.j = j;
    }

    /** Consent answered: the form is built only when there is one to build. */
    @Override
    public final void onComplete() {
        if (j instanceof MainActivity && ((FormLoader) ConsentRegistry.get((MainActivity) j).formLoaderProvider.get()).pendingForm.get() != null) {
            ((MainActivity) j).loadWebAd();
        }
    }

    @Override
    public final void onAdClosed() {
    }

    public static AccessibilityNodeInfo.CollectionItemInfo r(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new AccessibilityNodeInfo.CollectionItemInfo(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
    }
}
