/*
 * Handles taps on the buttons of PhotosFragment's status grid, choosing the branch by the action
 * code fixed at construction. Action 0 saves each selected item through StatusFiles, empties the
 * selection and shows one toast, either for all saved or for any failure. Any other code first
 * checks that the com.whatsapp.w4b package is installed, then opens the system folder picker aimed
 * at that package's .Statuses folder. The picker's answer returns to the fragment under its
 * requestCode, and every list and view touched here belongs to that fragment.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.Toast;

import com.fensator.StatusSaver.R;
import com.fensator.StatusSaver.StatusFiles;

import core.Analytics;

import compat.CompatHelpers;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

import paths.PathUtil;

import uri.UriHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 saves the selection, and any other value opens the folder
     * picker.
     */
    public final int action;
    public final PhotosFragment fragment;

    public ActionClickListener(PhotosFragment photosFragment, int i) {
        this.action = i;
        this.fragment = photosFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PhotosFragment photosFragment = this.fragment;
        switch (i) {
            case 0:
                // The counter rises on every tap, even when nothing is selected and the method
                // returns just below.
                Analytics.clickCount++;
                Analytics.openActivity(photosFragment.getActivity(), null);
                ArrayList selected = photosFragment.selectedFiles;
                if (selected.isEmpty()) {
                    return;
                }
                ArrayList saved = new ArrayList();
                // 0 once a save failed, 1 while every save succeeded
                int result = 65535;
                for (MediaItem mediaItem : (ArrayList<MediaItem>) selected) {
                    // An item counts as saved only if its document still exists and the call returns
                    // true; otherwise it stays out of the saved list.
                    if (CompatHelpers.exists(photosFragment.getActivity(), Uri.parse(mediaItem.path)) && StatusFiles.saveStatus(photosFragment.getActivity(), mediaItem.path)) {
                        saved.add(mediaItem);
                        if (result != 0) {
                            result = 1;
                            continue;
                        }
                    }
                    result = 0;
                }
                // The list is cleared after the loop, so failed items leave the selection too.
                selected.clear();
                for (MediaItem mediaItem2 : (ArrayList<MediaItem>) saved) {
                    ArrayList statusFiles = photosFragment.statusFiles;
                    mediaItem2.selected = false;
                    statusFiles.contains(Boolean.FALSE);
                }
                photosFragment.adapter.notifyDataSetChanged();
                if (result == 0) {
                    Toast.makeText(photosFragment.getContext(), R.string.Couldnt, 0).show();
                } else if (result == 1) {
                    Toast.makeText(photosFragment.getActivity(), R.string.AllSaved, 0).show();
                }
                // 8 is View.GONE, so the action bar hides after any save attempt.
                photosFragment.actionLayout.setVisibility(8);
                photosFragment.selectAllBox.setChecked(false);
                return;
            default:
                Context context = photosFragment.getActivity();
                boolean installed = false;
                try {
                    context.getPackageManager().getPackageInfo("com.whatsapp.w4b", 1);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (!installed) {
                    Toast.makeText(photosFragment.getActivity(), R.string.pleaseInstallBus, 0).show();
                    return;
                }
                StorageManager storageManager = (StorageManager) photosFragment.getActivity().getSystemService("storage");
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getExternalStorageDirectory());
                String separator = File.separator;
                sb.append(separator);
                sb.append("Android/media/com.whatsapp.w4b/WhatsApp Business");
                sb.append(separator);
                sb.append("Media");
                // Where the .Statuses folder exists decides the picker's start folder: under
                // Android/media it gets the long path, otherwise the shorter one at the storage
                // root, with %2F for each slash inside the document URI.
                File file = new File(PathUtil.join(sb, separator, ".Statuses"));
                String statusPath = "WhatsApp Business%2FMedia%2F.Statuses";
                if (file.isDirectory()) {
                    statusPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
                }
                // From API 29 the primary volume builds the intent and supplies an INITIAL_URI
                // extra. Older builds get a bare ACTION_OPEN_DOCUMENT_TREE intent.
                Intent createOpenDocumentTreeIntent = Build.VERSION.SDK_INT >= 29 ? storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent() : new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                String initialUri;
                if (Build.VERSION.SDK_INT >= 29) {
                    // The volume's URI names a tree root, and swapping /root/ for /document/ makes
                    // it a document URI before the status path is worked in around the encoded
                    // colon %3A.
                    initialUri = UriHelper.replace(createOpenDocumentTreeIntent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/"), "%3A", statusPath);
                } else {
                    // Without that extra, the URI is built by hand as the primary volume, %3A,
                    // then the chosen path.
                    initialUri = "content://com.android.externalstorage.documents/document/primary%3A" + statusPath;
                }
                createOpenDocumentTreeIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));
                // Flags 2, 1, 128 and 64 request write, read, prefix and persistable URI grants.
                // The persistable one lets PhotosFragment keep access after the picker returns.
                createOpenDocumentTreeIntent.addFlags(2);
                createOpenDocumentTreeIntent.addFlags(1);
                createOpenDocumentTreeIntent.addFlags(128);
                createOpenDocumentTreeIntent.addFlags(64);
                photosFragment.startActivityForResult(createOpenDocumentTreeIntent, photosFragment.requestCode);
                return;
        }
    }
}
