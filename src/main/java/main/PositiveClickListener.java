package main;

import android.content.DialogInterface;

import com.fensator.StatusSaver.PreviewStatusActivity;
import com.fensator.StatusSaver.AppUtils;

import java.io.File;

/**
 * Yes of the delete dialog: deletes the previewed file and returns result 10, on which the grids
 * reload.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PreviewStatusActivity activity;

    public PositiveClickListener(int action, PreviewStatusActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new File(AppUtils.previewPath).delete();
        activity.setResult(10);
        activity.finish();
    }
}
