/*
 * Shows status media from a document tree chosen by the user. onCreateView wires the save button
 * and the access button to StatusClickListener actions 0 and 1 and the select-all box to
 * CheckedChangeListener, then starts LoadStatusesTask in mode 0 if a tree URI is stored. The
 * picker opened by action 1 returns to onActivityResult, which saves the tree URI and loads again.
 * Each load replaces statuses with a new list, while selectedStatuses is shared with the click
 * listener, which empties it after saving.
 */
package app.status;

import android.app.Activity;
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

import com.fensator.StatusSaver.R;

import android.preference.PreferenceManager;

import java.util.ArrayList;

import listeners.CheckedChangeListener;

import app.statusgrid.StatusGridAdapter;

public class StatusPhotosFragment extends Fragment {

    public static final int defaultMode;
    public ArrayList statuses = new ArrayList();
    public LinearLayout accessLayout;
    public LinearLayout actionLayout;
    public StatusGridAdapter adapter;
    public GridView imageGrid;
    public ProgressBar loader;
    public CheckBox selectAllBox;
    /**
     * Final, so every holder keeps the same list; it is only ever cleared in place.
     */
    public final ArrayList selectedStatuses = new ArrayList();

    static {
        defaultMode = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.sta_photos, viewGroup, false);
        this.loader = inflate.findViewById(R.id.loader);
        this.imageGrid = inflate.findViewById(R.id.WorkImageGrid);
        this.actionLayout = inflate.findViewById(R.id.actionLay);
        ((LinearLayout) inflate.findViewById(R.id.downloadIV)).setOnClickListener(new StatusClickListener(this, 0));
        this.selectAllBox = (CheckBox) inflate.findViewById(R.id.selectAll);
        this.selectAllBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        this.accessLayout = (LinearLayout) inflate.findViewById(R.id.sAccessBtn);
        this.accessLayout.setOnClickListener(new StatusClickListener(this, 1));
        // The task needs a stored tree URI, so without one no load starts and the access button is
        // the way in.
        if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("wa_tree_uri", "").equals("")) {
            new LoadStatusesTask(0, this).execute(new Void[0]);
        }
        return inflate;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 101 is the picker request sent by StatusClickListener and -1 is RESULT_OK, so a
        // cancelled picker changes nothing.
        if (requestCode == 101 && resultCode == -1) {
            Uri data = intent.getData();
            Log.e("onActivityResult: ", "" + intent.getData());
            try {
                // Flag 1 keeps read access to the tree across restarts. A failure here is only
                // printed, and the URI is still stored.
                requireContext().getContentResolver().takePersistableUriPermission(data, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Activity activity = this.getActivity();
            String uri = data.toString();
            // apply updates the in-memory preferences at once, so the task started next reads the
            // new URI even before the disk write ends.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("wa_tree_uri", uri).apply();
            new LoadStatusesTask(0, this).execute(new Void[0]);
        }
    }
}
