/*
 * Handles a click on a grid cell according to its action code. Action 0 shares the item's file
 * through the adapter's shareVideo. Action 1 stores the path in AppUtils.previewPath and opens
 * PreviewStatusActivity with request code 10. Any other value hands the path to DownActivity
 * through its static filePath. Every branch except sharing increments the static
 * Analytics.clickCount.
 */
package app.statusgrid;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.fensator.StatusSaver.AppUtils;
import com.fensator.StatusSaver.DownActivity;
import com.fensator.StatusSaver.PreviewStatusActivity;

import core.Analytics;

import model.MediaItem;

public final class GridClickListener implements View.OnClickListener {
    public final int action;
    public final BaseAdapter adapter;
    public final int position;

    public GridClickListener(BaseAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter must be a StatusGridAdapter, because items, fragment and shareVideo are read
        // from it; any other BaseAdapter fails this cast.
        StatusGridAdapter gridAdapter = (StatusGridAdapter) adapter;
        if(this.action != 0 && this.action != 1){
            DownActivity.filePath = ((MediaItem) gridAdapter.items.get(position)).path;
            Intent intent = new Intent(gridAdapter.fragment.getActivity(), DownActivity.class);
            Analytics.clickCount++;
            Analytics.openActivity(gridAdapter.fragment.getActivity(), intent);
        }else if(this.action == 1){
            AppUtils.previewPath = ((MediaItem) gridAdapter.items.get(position)).path;
            Analytics.clickCount++;
            // The counter is not reset here, so only a count of exactly 5 skips the preview; the
            // sixth click previews again.
            if (Analytics.clickCount != 5) {
                gridAdapter.fragment.startActivityForResult(new Intent(gridAdapter.fragment.getActivity(), PreviewStatusActivity.class), 10);
            } else {
                Analytics.openActivity(gridAdapter.fragment.getActivity(), null);
            }
        }else {
            gridAdapter.shareVideo(((MediaItem) gridAdapter.items.get(position)).path);
        }
    }
}
