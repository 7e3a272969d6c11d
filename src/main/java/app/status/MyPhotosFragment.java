/*
 * Shows the images saved under <external storage>/Download/<app_name>/Images as a grid, with
 * delete and select-all controls. loadFiles lists and sorts the folder, wraps each file in a
 * MediaItem and binds a new adapter. It runs when the view is created and again when
 * onActivityResult gets request and result code 10. The adapter and list are static, so they
 * outlive the fragment and are replaced on every load.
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

public class MyPhotosFragment extends Fragment {
    public static StatusGridAdapter sharedAdapter;
    public GridView gridView;
    /**
     * Static, so anything reading it sees the list the last loadFiles built.
     */
    public static ArrayList allFiles = new ArrayList();
    public LinearLayout actionLayout;
    public CheckBox selectAllBox;
    public final int requestCode = 10;
    public final ArrayList selected = new ArrayList();

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        // sharedAdapter is dereferenced before the request code is checked, so loadFiles must
        // already have run in onCreateView.
        switch (sharedAdapter.viewType) {
            case 1:
                Log.d("MyAdapter", "onActivityResult");
                break;
            default:
                Log.d("MyAdapter", "onActivityResult");
                break;
        }
        if (code == this.requestCode) {
            // The refresh happens only when the result code also equals 10. RESULT_OK (-1) leaves
            // the grid as it is.
            if (resultCode == this.requestCode) {
                sharedAdapter.notifyDataSetChanged();
                this.loadFiles();
                this.actionLayout.setVisibility(8);
                this.selectAllBox.setChecked(false);
            }
        }
    }

    public final void loadFiles() {
        File downloadFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + this.getResources().getString(R.string.app_name) + "/Images");
        // Each call gets a new list, so a missing folder gives an empty grid, not stale items.
        allFiles = new ArrayList();
        if (downloadFolder.isDirectory()) {
            File[] savedStatuses = downloadFolder.listFiles();
            // A folder that cannot be listed gives null and shows as an empty grid.
            if (savedStatuses != null) {
                Arrays.sort(savedStatuses, FileComparators.COMPARATOR);
                for (File f2 : savedStatuses) {
                    allFiles.add(new MediaItem(f2.getAbsolutePath()));
                }
            }
        }
        sharedAdapter = new StatusGridAdapter(this, allFiles, 0);
        this.gridView.setAdapter(sharedAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.sta_myphotos, viewGroup, false);
        this.gridView = view.findViewById(R.id.WorkImageGrid);
        // gridView must be assigned before loadFiles, since loadFiles sets its adapter.
        loadFiles();
        this.actionLayout = view.findViewById(R.id.actionLay);
        LinearLayout deleteIV = view.findViewById(R.id.deleteIV);
        deleteIV.setOnClickListener(new DeleteClickListener(6, this));
        this.selectAllBox = view.findViewById(R.id.selectAll);
        this.selectAllBox.setOnCheckedChangeListener(new CheckedChangeListener(3, this));
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
