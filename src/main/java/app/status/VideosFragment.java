/*
 * Shows the videos saved under <external storage>/Download/<app_name>/Videos as a grid, with
 * delete and select-all controls. loadVideos lists and sorts the folder into MediaItems and binds
 * a fresh adapter. It runs from onCreateView and again when onActivityResult sees request and
 * result code 10. Unlike the image screen, the list and adapter are per-instance fields.
 */
package app.status;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import listeners.DeleteClickListener;

import app.statusgrid.StatusGridAdapter;

import com.fensator.StatusSaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import model.MediaItem;

import listeners.CheckedChangeListener;

import sorting.FileComparators;

public class VideosFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public LinearLayout actionLayout;
    public StatusGridAdapter adapter;
    public GridView gridView;
    public CheckBox selectAllBox;
    public final int requestCode = 10;
    public ArrayList videoFiles = new ArrayList();
    /**
     * Final, so any listener holding this fragment sees the same list.
     */
    public final ArrayList selected = new ArrayList();

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        // adapter is dereferenced before the request code check, so loadVideos must already have
        // run.
        switch (adapter.viewType) {
            case 1:
                Log.d("MyAdapter", "onActivityResult");
                break;
            default:
                Log.d("MyAdapter", "onActivityResult");
                break;
        }
        // The refresh happens only when the result code equals 10, not on RESULT_OK (-1).
        if (code == this.requestCode && resultCode == this.requestCode) {
            this.adapter.notifyDataSetChanged();
            this.loadVideos();
            this.actionLayout.setVisibility(8);
            this.selectAllBox.setChecked(false);
        }
    }

    public final void loadVideos() {
        File downloadFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + this.getResources().getString(R.string.app_name) + "/Videos");
        // Without the folder, videoFiles is not replaced. The first call binds the empty list the
        // field starts with, and a later call rebinds whatever list it last held.
        if (downloadFolder.isDirectory()) {
            videoFiles = new ArrayList();
            if (downloadFolder.isDirectory()) {
                File[] savedStatuses = downloadFolder.listFiles();
                // A folder that cannot be listed gives null and shows as an empty grid.
                if (savedStatuses != null) {
                    Arrays.sort(savedStatuses, FileComparators.COMPARATOR);
                    for (File f2 : savedStatuses) {
                        videoFiles.add(new MediaItem(f2.getAbsolutePath()));
                    }
                }
            }
        }
        if (videoFiles != null) {
            // Each load binds a new adapter, and onActivityResult uses the one bound last.
            this.adapter = new StatusGridAdapter(this, videoFiles, null);
            this.gridView.setAdapter(this.adapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.sta_videos, viewGroup, false);
        this.gridView = view.findViewById(R.id.videoGrid);
        // gridView must be set first, since loadVideos gives it the adapter.
        loadVideos();
        this.actionLayout = view.findViewById(R.id.actionLay);
        LinearLayout deleteIV = view.findViewById(R.id.deleteIV);
        deleteIV.setOnClickListener(new DeleteClickListener(7, this));
        this.selectAllBox = view.findViewById(R.id.selectAll);
        this.selectAllBox.setOnCheckedChangeListener(new CheckedChangeListener(4, this));
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
