/*
 * Applies a tab's select-all box to its grid: by mode it picks the fragment's item list, selection
 * list, adapter and action bar, sets each item's selected flag to the box's state, refills the
 * selection with all items or none, redraws, and shows or hides the bar.
 */
package listeners;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import java.util.ArrayList;

import app.status.MyPhotosFragment;
import app.status.PhotosFragment;
import app.status.StatusPhotosFragment;
import app.status.VideosFragment;

import model.MediaItem;

/**
 * Select-all of the four tabs (1 StatusPhotos, 2 Photos, 3 MyPhotos, 4 Videos): ticked selects
 * every item and shows the action bar, unticked clears the selection and hides it.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public CheckedChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ArrayList items;
        ArrayList selection;
        BaseAdapter adapter;
        View actionLayout;
        // Any mode other than 1, 2 or 3 is treated as the videos tab, so target must then be a
        // VideosFragment or the cast fails.
        switch (mode) {
            case 1: {
                StatusPhotosFragment fragment = (StatusPhotosFragment) target;
                items = fragment.statuses;
                selection = fragment.selectedStatuses;
                adapter = fragment.adapter;
                actionLayout = fragment.actionLayout;
                break;
            }
            case 2: {
                PhotosFragment fragment = (PhotosFragment) target;
                items = fragment.statusFiles;
                selection = fragment.selectedFiles;
                adapter = fragment.adapter;
                actionLayout = fragment.actionLayout;
                break;
            }
            case 3: {
                MyPhotosFragment fragment = (MyPhotosFragment) target;
                // This tab reads static fields, so its list and adapter are the ones shared by
                // every MyPhotosFragment, while the selection and bar belong to the instance.
                items = MyPhotosFragment.allFiles;
                selection = fragment.selected;
                adapter = MyPhotosFragment.sharedAdapter;
                actionLayout = fragment.actionLayout;
                break;
            }
            default: {
                VideosFragment fragment = (VideosFragment) target;
                items = fragment.videoFiles;
                selection = fragment.selected;
                adapter = fragment.adapter;
                actionLayout = fragment.actionLayout;
            }
        }
        // Clearing first means ticking twice cannot add an item twice, and unticking leaves the
        // selection empty.
        selection.clear();
        for (Object item : items) {
            ((MediaItem) item).selected = checked;
            if (checked) {
                selection.add(item);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Only the adapter is null-checked; the action bar must already exist when the box is
        // toggled.
        actionLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
