package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import base.DialogParams;

/**
 * Stand-in for two library classes under one name: the alert dialog builder (`k` its params, `l()`
 * creates the dialog) and the consent form error (code and message).
 */
public final class zl0 {
    public final Object k;
    public final int code;
    public final String message;

    public zl0(Context context) {
        this.k = new DialogParams(context);
        this.code = 0;
        this.message = null;
    }

    public zl0(int code, String message) {
        this.k = null;
        this.code = code;
        this.message = message;
    }

    public final AlertDialog l() {
        DialogParams params = (DialogParams) k;
        return new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setNeutralButton(params.primaryButtonText, params.primaryButtonListener)
                .setPositiveButton(params.secondaryButtonText, params.secondaryButtonListener)
                .create();
    }
}
