/*
 * Shows statuses read from a folder the user grants through the system document-tree picker. The
 * granted tree URI is kept in default shared preferences under wb_tree_uri. When it is set,
 * onCreateView starts LoadStatusesTask; otherwise the access button opens the picker through
 * ActionClickListener. When the picker returns with requestCode 1001, onActivityResult persists
 * read access, stores the URI and starts the same task.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.statusgrid.StatusGridAdapter;

import com.fensator.StatusSaver.R;

import java.util.ArrayList;

import android.preference.PreferenceManager;

import listeners.CheckedChangeListener;

public class PhotosFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public LinearLayout actionLayout;
    public StatusGridAdapter adapter;
    public LinearLayout accessLayout;
    public CheckBox selectAllBox;
    public GridView imageGrid;
    public ProgressBar progressBar;
    public ArrayList statusFiles = new ArrayList();
    public final ArrayList selectedFiles = new ArrayList();
    public final int requestCode = 1001;

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        // -1 is RESULT_OK, so a cancelled picker changes nothing.
        if (code == this.requestCode && resultCode == -1) {
            Uri data = intent.getData();
            Log.e("onActivityResult: ", "" + intent.getData());
            try {
                // Flag 1 persists read access only, so it survives restarts. A failure is only
                // printed, and the URI is still stored.
                requireContext().getContentResolver().takePersistableUriPermission(data, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onCreateView checks this key on the next start to load without asking again.
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("wb_tree_uri", data.toString()).apply();
            new LoadStatusesTask(1, this).execute(new Void[0]);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.sta_photos, viewGroup, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.loader);
        this.imageGrid = (GridView) view.findViewById(R.id.WorkImageGrid);
        this.actionLayout = (LinearLayout) view.findViewById(R.id.actionLay);
        ((LinearLayout) view.findViewById(R.id.downloadIV)).setOnClickListener(new ActionClickListener(this, 0));
        this.selectAllBox = (CheckBox) view.findViewById(R.id.selectAll);
        this.selectAllBox.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.sAccessBtn);
        this.accessLayout = linearLayout;
        linearLayout.setOnClickListener(new ActionClickListener(this, 1));
        // An empty value means no folder was granted yet. The grid stays empty until the access
        // button is used.
        if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("wb_tree_uri", "").equals("")) {
            new LoadStatusesTask(1, this).execute(new Void[0]);
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
