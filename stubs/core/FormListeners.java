package core;

import androidx.appcompat.widget.m_2;

import consent.FailureListener;

/** Stand-in for the consent library's form listeners: loaded and failed. */
public final class FormListeners {
    public final m_2 loaded;
    public final FailureListener failed;

    public FormListeners(m_2 loaded, FailureListener failed) {
        this.loaded = loaded;
        this.failed = failed;
    }
}
