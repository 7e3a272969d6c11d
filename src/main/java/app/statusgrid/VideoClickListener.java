/*
 * Handles clicks on video grid cells. Action 0 shares the item's file through the adapter's
 * shareVideo. Any other action stores the path in AppUtils.previewPath and opens
 * PreviewStatusActivity with request code 10. The preview branch increments the static
 * Analytics.clickCount, which GridClickListener also uses; when that count is exactly 5, it calls
 * Analytics.openActivity with a null intent instead.
 */
package app.statusgrid;

import android.content.Intent;
import android.view.View;

import com.fensator.StatusSaver.AppUtils;
import com.fensator.StatusSaver.PreviewStatusActivity;

import core.Analytics;

import model.MediaItem;

public final class VideoClickListener implements View.OnClickListener {

    public final int action;
    public final StatusGridAdapter adapter;
    public final int position;

    public VideoClickListener(StatusGridAdapter statusGridAdapter, int position, int action) {
        this.action = action;
        this.adapter = statusGridAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
       if(this.action!=0){
           // The preview path goes through the static AppUtils.previewPath, not the intent.
           AppUtils.previewPath = ((MediaItem) this.adapter.items.get(this.position)).path;
           Analytics.clickCount++;
           if (Analytics.clickCount != 5) {
               this.adapter.fragment.startActivityForResult(new Intent(this.adapter.fragment.getActivity(), PreviewStatusActivity.class), 10);
           } else {
               Analytics.openActivity(this.adapter.fragment.getActivity(), null);
           }
       }
       else{
           this.adapter.shareVideo(((MediaItem) this.adapter.items.get(this.position)).path);
       }
    }
}
