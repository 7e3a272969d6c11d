package main;

import android.content.DialogInterface;
import android.view.View;

import com.fensator.StatusSaver.MainActivity;
import com.fensator.StatusSaver.R;

/**
 * The "rate us" dialog's buttons: 0 (Exit) finishes the home screen, 1 (OK) opens the store page
 * as the rate button does.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public DialogClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (action == 0) {
            activity.finish();
        } else {
            activity.onClick(activity.findViewById(R.id.rateBtn));
        }
    }
}
