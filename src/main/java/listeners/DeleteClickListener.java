/*
 * One class serves several buttons: mode picks the action and the type target must have, an
 * Activity for 3 to 5 and a saved-files fragment for 6 and 7.
 */
package listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.fensator.StatusSaver.StatusFiles;
import com.fensator.StatusSaver.DownActivity;
import com.fensator.StatusSaver.R;

import java.io.File;
import java.util.ArrayList;

import app.status.MyPhotosFragment;
import app.status.VideosFragment;

import model.MediaItem;

/**
 * 3 saves the status shown in DownActivity, 4 and 5 close their screen, 6 and 7 delete the
 * selected saved photos or videos.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DeleteClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 3: {
                Activity activity = (Activity) target;
                // The status path comes from DownActivity's static field; saveStatus returns false
                // on any exception, which shows the failure toast.
                boolean saved = StatusFiles.saveStatus(activity, DownActivity.filePath);
                Toast.makeText(activity, saved ? R.string.AllSaved : R.string.Couldnt, Toast.LENGTH_SHORT).show();
                return;
            }
            case 4:
            case 5:
                ((Activity) target).finish();
                return;
            case 6: {
                MyPhotosFragment fragment = (MyPhotosFragment) target;
                // Files are deleted before the reload so the grid lists only what remains, then
                // the bar is hidden and the select-all box unticked to match the emptied
                // selection.
                delete(fragment.selected);
                fragment.loadFiles();
                fragment.actionLayout.setVisibility(View.GONE);
                fragment.selectAllBox.setChecked(false);
                return;
            }
            // Mode 7 and any unlisted mode land here and treat target as a VideosFragment.
            default: {
                VideosFragment fragment = (VideosFragment) target;
                delete(fragment.selected);
                fragment.loadVideos();
                fragment.actionLayout.setVisibility(View.GONE);
                fragment.selectAllBox.setChecked(false);
            }
        }
    }

    private static void delete(ArrayList selected) {
        for (Object item : selected) {
            // The boolean from delete is not read; a file still on disk reappears after the caller
            // reloads, while the selection is cleared either way.
            new File(((MediaItem) item).path).delete();
        }
        selected.clear();
    }
}
