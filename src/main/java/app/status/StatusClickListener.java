/*
 * Handles two buttons of a StatusPhotosFragment, chosen by action. Action 0 saves each selected
 * status, empties the selection and reports with a toast whether every save worked. Any other
 * action first makes sure storage permission is held and a fixed app package is installed. It then
 * opens the system document-tree picker with request code 101, whose result the fragment's
 * onActivityResult stores before loading again. Without permission it requests the permission
 * instead.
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

import androidx.fragment.app.FragmentManager;

import com.fensator.StatusSaver.R;
import com.fensator.StatusSaver.StatusFiles;

import compat.CompatHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import model.MediaItem;

import paths.PathUtil;

import compat.PermissionHelper;

import core.Analytics;

public final class StatusClickListener implements View.OnClickListener {
    /**
     * 0 selects the save path and every other value the folder-access path.
     */
    public final int action;
    public final StatusPhotosFragment fragment;

    public StatusClickListener(StatusPhotosFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.getClass();
                Analytics.clickCount++;
                Analytics.openActivity(fragment.getActivity(), null);
                ArrayList selected = fragment.selectedStatuses;
                // With nothing selected, the click ends here after the two Analytics calls.
                if (!selected.isEmpty()) {
                    ArrayList saved = new ArrayList();
                    // -1 before any item, 0 after a failed item, 1 while every item succeeded
                    short result = -1;
                    Iterator iterator = selected.iterator();
                    while (iterator.hasNext()) {
                        MediaItem item = (MediaItem) iterator.next();
                        // An item fails when its URI no longer exists or saveStatus returns false,
                        // and exists is checked first, so saveStatus is never called for a missing
                        // item. Example: three items where only the second fails end with result
                        // 0, so the failure toast shows although two were saved.
                        if (!CompatHelpers.exists(fragment.getActivity(), Uri.parse(item.path)) || !StatusFiles.saveStatus(fragment.getActivity(), item.path)) {
                            result = 0;
                        } else {
                            saved.add(item);
                            if (result != 0) {
                                result = 1;
                            }
                        }
                    }
                    // The selection list is emptied for every item, failed ones included; only the
                    // saved items get their selected flag reset below.
                    selected.clear();
                    Iterator savedIterator = saved.iterator();
                    while (savedIterator.hasNext()) {
                        MediaItem savedItem = (MediaItem) savedIterator.next();
                        ArrayList statuses = fragment.statuses;
                        savedItem.selected = false;
                        statuses.contains(Boolean.FALSE);
                    }
                    // Redraws the grid so the cleared flags show.
                    fragment.adapter.notifyDataSetChanged();
                    // Toast duration 0 is LENGTH_SHORT. Result -1 cannot reach this point, because
                    // the list was non-empty and each item sets 0 or 1.
                    if (result == 0) {
                        Toast.makeText(fragment.getContext(), R.string.Couldnt, 0).show();
                    } else if (result == 1) {
                        Toast.makeText(fragment.getActivity(), R.string.AllSaved, 0).show();
                    }
                    fragment.actionLayout.setVisibility(8);
                    // Unchecking fires the box's change listener when it was checked.
                    fragment.selectAllBox.setChecked(false);
                    return;
                }
                return;
            default:
                int installed;
                // Below API 23, storage permission is granted at install, so only newer versions
                // check it; 0 is PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT < 23 || PermissionHelper.checkPermission(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    Context context = fragment.requireActivity();
                    try {
                        // Presence of the package is tested by looking up its info, which throws
                        // NameNotFoundException when it is absent.
                        context.getPackageManager().getPackageInfo("com.whatsapp", 1);
                        installed = 1;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = 0;
                    }
                    if (installed == 0) {
                        Toast.makeText(fragment.getActivity(), R.string.PleaseInstall, 0).show();
                        return;
                    }
                    StorageManager storageManager = (StorageManager) fragment.requireActivity().getSystemService("storage");
                    String separator = File.separator;
                    String path = PathUtil.join(new StringBuilder().append(Environment.getExternalStorageDirectory())
                            .append(separator).append("Android/media/com.whatsapp/WhatsApp")
                            .append(separator).append("Media"), separator, ".Statuses");
                    new File(path).isDirectory();
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    // On API 29 and above the intent asks for persistable (64), read (1), write
                    // (2) and prefix (128) URI grants; older versions get picker display extras
                    // instead.
                    if (Build.VERSION.SDK_INT >= 29) {
                        intent.addFlags(64);
                        intent.addFlags(1);
                        intent.addFlags(2);
                        intent.addFlags(128);
                    } else {
                        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                        intent.putExtra("android.content.extra.FANCY", true);
                        intent.putExtra("android.content.extra.SHOW_FILESIZE", true);
                        intent.putExtra("android.content.extra.SHOW_FILENAME", true);
                    }
                    // Request code 101 is the one that StatusPhotosFragment.onActivityResult
                    // accepts.
                    fragment.startActivityForResult(intent, 101);
                    return;
                }
                // Storage permission is requested with request code 1.
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                // When mHost is null no request can be made, and the fragment is reported as not
                // attached.
                if (fragment.mHost != null) {
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    if (fragmentManager.mRequestPermissions != null) {
                        // The entry pairs the fragment's mWho with request code 1 and is queued
                        // before launching, so it is already in place when the result arrives.
                        FragmentManager.LaunchedFragmentInfo launchInfo = new FragmentManager.LaunchedFragmentInfo(fragment.mWho, 1);
                        fragmentManager.mLaunchedFragments.addLast(launchInfo);
                        fragmentManager.mRequestPermissions.launch(permissions);
                        return;
                    }
                    // With no permission launcher registered, the click ends without a request.
                    fragmentManager.mHost.getClass();
                    return;
                }
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
    }
}
