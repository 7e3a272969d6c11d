package androidx.appcompat.app;

import android.content.Context;

import base.DialogParams;

/**
 * Stand-in for the support library's alert dialog: its Builder keeps the dialog's params in `P`,
 * and create() builds a framework alert dialog from them.
 */
public final class AlertDialog {
    private AlertDialog() {
    }

    public static final class Builder {
        public final DialogParams P;

        public Builder(Context context) {
            this.P = new DialogParams(context);
        }

        public final android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(P.context)
                    .setTitle(P.title)
                    .setMessage(P.message)
                    .setNeutralButton(P.primaryButtonText, P.primaryButtonListener)
                    .setPositiveButton(P.secondaryButtonText, P.secondaryButtonListener)
                    .create();
        }
    }
}
