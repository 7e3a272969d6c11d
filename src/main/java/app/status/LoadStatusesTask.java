/*
 * Loads the media entries of a stored document tree on a background thread and puts them in a
 * fragment's grid, following the AsyncTask order onPreExecute, doInBackground, onPostExecute. The
 * mode picks both the fragment type and the preference key: mode 0 works on a StatusPhotosFragment
 * with the tree saved under "wa_tree_uri", and any other mode on a PhotosFragment with
 * "wb_tree_uri". loadStatuses runs off the UI thread and fills the fragment's list in place, and
 * the UI-thread steps read that same list afterwards. After the background step, onPostExecute
 * hands over to a ShowStatusesRunnable posted on a Handler with a one-second delay.
 */
package app.status;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import compat.CompatHelpers;

import documentbase.DocumentEntry;

import documents.TreeDocument;

import android.preference.PreferenceManager;

import java.util.ArrayList;

import model.MediaItem;

import app.statusgrid.StatusGridAdapter;

public final class LoadStatusesTask extends AsyncTask {
    /**
     * Holds the last listing. It is reset to null at the start of each load and stays null when
     * any access check fails.
     */
    public DocumentEntry[] files;
    /**
     * 0 selects the StatusPhotosFragment branch in every method and every other value selects the
     * PhotosFragment branch, so the fragment passed in must be of the matching type or the casts
     * throw ClassCastException.
     */
    public final int mode;
    public final Fragment fragment;

    public LoadStatusesTask(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before the load: it shows the spinner and hides the grid and the
        // access prompt, where 0 is View.VISIBLE and 8 is View.GONE.
        switch (mode) {
            case 0:
                super.onPreExecute();
                StatusPhotosFragment fragment = (StatusPhotosFragment) this.fragment;
                fragment.loader.setVisibility(0);
                fragment.imageGrid.setVisibility(8);
                fragment.accessLayout.setVisibility(8);
                return;
            default:
                super.onPreExecute();
                PhotosFragment fragment2 = (PhotosFragment) this.fragment;
                fragment2.imageGrid.setVisibility(8);
                fragment2.progressBar.setVisibility(0);
                fragment2.accessLayout.setVisibility(8);
        }
    }

    /**
     * Runs on the background thread through doInBackground. It first gives the fragment a new
     * empty list, so a failed check leaves an empty list rather than the previous results.
     */
    public final void loadStatuses() {
        switch (mode) {
            case 0:
                files = null;
                StatusPhotosFragment fragment = (StatusPhotosFragment) this.fragment;
                fragment.statuses = new ArrayList();
                Context applicationContext = fragment.requireContext().getApplicationContext();
                // The key must hold a tree URI from the document picker, because getTreeDocumentId
                // and buildDocumentUriUsingTree need one; StatusPhotosFragment starts mode 0 only
                // when "wa_tree_uri" is non-empty.
                Uri treeUri = Uri.parse(PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getString("wa_tree_uri", ""));
                // Turns the tree URI into the document URI of the tree's root, which both the
                // checks and the TreeDocument use.
                Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                TreeDocument tree = new TreeDocument(null, applicationContext, uri, 1);
                boolean exists;
                switch (1) {
                    case 0:
                        exists = CompatHelpers.exists(applicationContext, uri);
                        break;
                    default:
                        exists = CompatHelpers.exists(applicationContext, uri);
                }
                // Listing happens only after four checks pass in turn: the root exists, its MIME
                // type is the directory type, read permission (flag 1) returns 0
                // (PERMISSION_GRANTED) with a non-empty type, and the root is writable. Any failed
                // check leaves files null.
                if (exists) {
                    boolean isDirectory;
                    switch (1) {
                        case 0:
                            isDirectory = "vnd.android.document/directory".equals(CompatHelpers.getRawType(applicationContext, uri));
                            break;
                        default:
                            isDirectory = "vnd.android.document/directory".equals(CompatHelpers.getRawType(applicationContext, uri));
                    }
                    if (isDirectory) {
                        boolean accessible;
                        switch (1) {
                            case 0:
                                accessible = applicationContext.checkCallingOrSelfUriPermission(uri, 1) == 0 && !TextUtils.isEmpty(CompatHelpers.getRawType(applicationContext, uri));
                                break;
                            default:
                                accessible = applicationContext.checkCallingOrSelfUriPermission(uri, 1) == 0 && !TextUtils.isEmpty(CompatHelpers.getRawType(applicationContext, uri));
                        }
                        if (accessible) {
                            switch (1) {
                                case 0:
                                    accessible = CompatHelpers.canWrite(applicationContext, uri);
                                    break;
                                default:
                                    accessible = CompatHelpers.canWrite(applicationContext, uri);
                            }
                            if (accessible) {
                                files = tree.listFiles();
                            }
                        }
                    }
                }
                // With no listing, the fragment keeps the empty list set above.
                if (files == null) {
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    // The test looks for the substring anywhere in the URI string. A URI ending in
                    // .nomedia is dropped while one ending in a.jpg becomes a MediaItem, and a URI
                    // with .nomedia elsewhere, such as in a folder name, is dropped too.
                    if (!files[i].getUri().toString().contains(".nomedia")) {
                        fragment.statuses.add(new MediaItem(files[i].getUri().toString()));
                    }
                }
                return;
            default:
                // Same sequence as mode 0, but against a PhotosFragment, its statusFiles list and
                // the "wb_tree_uri" key.
                files = null;
                PhotosFragment fragment2 = (PhotosFragment) this.fragment;
                fragment2.statusFiles = new ArrayList();
                Context applicationContext2 = fragment2.requireContext().getApplicationContext();
                Uri treeUri2 = Uri.parse(PreferenceManager.getDefaultSharedPreferences(fragment2.getActivity()).getString("wb_tree_uri", ""));
                Uri uri2 = DocumentsContract.buildDocumentUriUsingTree(treeUri2, DocumentsContract.getTreeDocumentId(treeUri2));
                TreeDocument tree2 = new TreeDocument(null, applicationContext2, uri2, 1);
                boolean exists2;
                switch (1) {
                    case 0:
                        exists2 = CompatHelpers.exists(applicationContext2, uri2);
                        break;
                    default:
                        exists2 = CompatHelpers.exists(applicationContext2, uri2);
                }
                if (exists2) {
                    boolean isDirectory2;
                    switch (1) {
                        case 0:
                            isDirectory2 = "vnd.android.document/directory".equals(CompatHelpers.getRawType(applicationContext2, uri2));
                            break;
                        default:
                            isDirectory2 = "vnd.android.document/directory".equals(CompatHelpers.getRawType(applicationContext2, uri2));
                    }
                    if (isDirectory2) {
                        boolean accessible2;
                        switch (1) {
                            case 0:
                                accessible2 = applicationContext2.checkCallingOrSelfUriPermission(uri2, 1) == 0 && !TextUtils.isEmpty(CompatHelpers.getRawType(applicationContext2, uri2));
                                break;
                            default:
                                accessible2 = applicationContext2.checkCallingOrSelfUriPermission(uri2, 1) == 0 && !TextUtils.isEmpty(CompatHelpers.getRawType(applicationContext2, uri2));
                        }
                        if (accessible2) {
                            switch (1) {
                                case 0:
                                    accessible2 = CompatHelpers.canWrite(applicationContext2, uri2);
                                    break;
                                default:
                                    accessible2 = CompatHelpers.canWrite(applicationContext2, uri2);
                            }
                            if (accessible2) {
                                files = tree2.listFiles();
                            }
                        }
                    }
                }
                if (files == null) {
                    return;
                }
                for (int i2 = 0; i2 < files.length; i2++) {
                    if (!files[i2].getUri().toString().contains(".nomedia")) {
                        fragment2.statusFiles.add(new MediaItem(files[i2].getUri().toString()));
                    }
                }
        }
    }

    /**
     * Builds the adapter over the loaded list, hides the spinner and shows the grid. Nothing
     * happens when getActivity() returns null.
     */
    public final void showStatuses() {
        switch (mode) {
            case 0:
                StatusPhotosFragment fragment = (StatusPhotosFragment) this.fragment;
                if (fragment.getActivity() != null) {
                    // A fresh adapter over the list that loadStatuses filled is stored on the
                    // fragment, where StatusClickListener later calls notifyDataSetChanged on it.
                    fragment.adapter = new StatusGridAdapter(fragment, fragment.statuses);
                    fragment.imageGrid.setAdapter(fragment.adapter);
                    fragment.loader.setVisibility(8);
                    fragment.imageGrid.setVisibility(0);
                    return;
                }
                return;
            default:
                PhotosFragment fragment2 = (PhotosFragment) this.fragment;
                if (fragment2.getActivity() != null) {
                    fragment2.adapter = new StatusGridAdapter(fragment2, fragment2.statusFiles);
                    fragment2.imageGrid.setAdapter(fragment2.adapter);
                    fragment2.progressBar.setVisibility(8);
                    fragment2.imageGrid.setVisibility(0);
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Returns null in every mode; loadStatuses picks its own branch by mode.
        switch (mode) {
            case 0:
                loadStatuses();
                return null;
            default:
                loadStatuses();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        // Runs on the UI thread once doInBackground returns; the null result casts to Void without
        // error.
        switch (mode) {
            case 0:
                finishLoading((Void) object);
                return;
            default:
                finishLoading((Void) object);
        }
    }

    public final void finishLoading(Void param) {
        switch (mode) {
            case 0:
                super.onPostExecute(param);
                // The Handler is created here on the UI thread, so the runnable also runs there,
                // 1000 ms later. Runnable kind 9 goes with mode 0 and kind 10 with every other
                // mode.
                new Handler().postDelayed(new ShowStatusesRunnable(9, this), 1000L);
                return;
            default:
                super.onPostExecute(param);
                new Handler().postDelayed(new ShowStatusesRunnable(10, this), 1000L);
        }
    }
}
