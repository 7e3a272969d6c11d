/*
 * Closes whichever dialog delivered the click, using the dialog passed to onClick, so one instance
 * can serve any dialog's button.
 */
package main;

import android.content.DialogInterface;

/**
 * No of the delete dialog: closes it.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public CancelClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
