/*
 * Keeps far fewer fields than the library's alert params: title, message and two buttons.
 */
package base;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert parameters.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence primaryButtonText;
    public DialogInterface.OnClickListener primaryButtonListener;
    public CharSequence secondaryButtonText;
    public DialogInterface.OnClickListener secondaryButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
