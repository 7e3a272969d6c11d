/*
 * Tests the recent-statuses screen, which reads statuses through a document tree rather than plain
 * files. setUp writes a .nomedia marker and three statuses into the status folder under a device
 * folder in the cache dir, grants that tree with Host.grantTree and keeps its Uri. Each test
 * either walks the access flow (permission request, install check, folder picker result) or puts
 * the tree Uri straight into the default shared preferences under wa_tree_uri or wb_tree_uri. It
 * then polls with Host.await until the fragment's adapter is set, and only after that checks
 * listings, saves and toasts.
 */
package com.fensator.StatusSaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.main.TabPagerAdapter;
import app.status.PhotosFragment;
import app.status.StatusPhotosFragment;
import model.MediaItem;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class RecStatusActivityTest {
    /**
     * Relative path of the status folder; the files and the granted tree's document id (primary:
     * plus this path) both use it.
     */
    private static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    private File storage;
    private Uri tree;
    private RecStatusActivity activity;

    @Before
    public void setUp() throws Exception {
        // Lives under the cache dir, apart from the Download/Status Saver folder in external
        // storage, so saving has to copy from one folder to the other.
        storage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "device");
        File statuses = new File(storage, STATUSES);
        // Written so that the listing test can show the .nomedia marker is skipped.
        Host.write(statuses, ".nomedia", "");
        Host.write(statuses, "a.jpg", "photo a");
        Host.write(statuses, "b.mp4", "video b");
        Host.write(statuses, "c.jpg", "photo c");
        tree = Host.grantTree(storage, STATUSES);
    }

    private StatusPhotosFragment open() {
        activity = Robolectric.buildActivity(RecStatusActivity.class).setup().get();
        // Item 0 of the pager is the main tab and item 1 is the business tab.
        return (StatusPhotosFragment) ((TabPagerAdapter) activity.viewPager.adapter).getItem(0);
    }

    /**
     * Reduces each MediaItem path, here a document Uri string, to a bare file name. The last path
     * segment is the decoded document id, for example primary:Android/media/.../.Statuses/a.jpg,
     * and the regex removes everything up to the last slash, leaving a.jpg.
     */
    private static ArrayList<String> names(ArrayList items) {
        ArrayList<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(Uri.parse(((MediaItem) item).path).getLastPathSegment().replaceAll(".*/", ""));
        }
        return names;
    }

    @Test
    public void tabsShowTheirPagesAndBackCloses() {
        open();
        assertEquals("Whatsapp", activity.tabLayout.getTabAt(0).title);
        assertEquals("WA Business", activity.tabLayout.getTabAt(1).title);
        activity.tabLayout.getTabAt(1).view.performClick();
        // Selecting the second tab hides the first pager child and shows the second.
        assertEquals(View.GONE, activity.viewPager.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, activity.viewPager.getChildAt(1).getVisibility());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accessAsksForWritePermissionThenForTheMessenger() {
        StatusPhotosFragment fragment = open();
        // Without the write permission, the first tap requests only that permission, with request
        // code 1.
        fragment.accessLayout.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf((Activity) activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Once the permission is granted, the second tap finds the messenger package not installed
        // and shows PleaseInstall instead of opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fragment.accessLayout.performClick();
        assertEquals(activity.getString(R.string.PleaseInstall), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedFolderListsEveryStatusButNomedia() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.install("com.whatsapp");
        StatusPhotosFragment fragment = open();
        fragment.accessLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf((Activity) activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker is started for result with code 101, and its whole flag word is compared, so
        // adding or dropping any flag breaks this assertion.
        assertEquals(101, picker.requestCode);
        assertEquals(64 | 1 | 2 | 128, picker.intent.getFlags());
        // Returning the granted tree as the picker result makes the fragment store it under
        // wa_tree_uri and list its contents.
        shadowOf((Activity) activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        Host.await(() -> fragment.adapter != null);
        assertEquals(tree.toString(), PreferenceManager.getDefaultSharedPreferences(activity).getString("wa_tree_uri", ""));
        // The listing holds a.jpg, b.mp4 and c.jpg in that order and leaves out .nomedia.
        assertEquals(java.util.Arrays.asList("a.jpg", "b.mp4", "c.jpg"), names(fragment.statuses));
        GridView grid = fragment.imageGrid;
        // The play overlay is hidden on the image at position 0 and shown on the video at position
        // 1.
        assertEquals(View.GONE, fragment.adapter.getView(0, null, grid).findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, fragment.adapter.getView(1, null, grid).findViewById(R.id.play).getVisibility());
    }

    @Test
    public void storedTreeListsAtOnceAndSelectAllSavesByType() throws Exception {
        // commit() writes synchronously, so the fragment finds the tree on its first load and
        // lists without going through the access flow.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("wa_tree_uri", tree.toString()).commit();
        StatusPhotosFragment fragment = open();
        Host.await(() -> fragment.adapter != null);
        fragment.selectAllBox.setChecked(true);
        // Select-all on this tab picks all three statuses, photos and videos alike.
        assertEquals(3, fragment.selectedStatuses.size());
        assertEquals(View.VISIBLE, fragment.actionLayout.getVisibility());
        // Saving copies jpg files to Images and mp4 files to Videos, toasts AllSaved, then clears
        // the selection, hides the bar and unchecks the box.
        activity.findViewById(R.id.downloadIV).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver");
        assertArrayEquals(new String[]{"a.jpg", "c.jpg"}, new File(saved, "Images").list((d, n) -> true));
        assertTrue(new File(saved, "Videos/b.mp4").isFile());
        assertEquals(activity.getString(R.string.AllSaved), ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.selectedStatuses.isEmpty());
        assertEquals(View.GONE, fragment.actionLayout.getVisibility());
        assertFalse(fragment.selectAllBox.isChecked());
    }

    @Test
    public void saveGoesOnPastAVanishedStatusOnBothTabsAndSaysItCouldNot() throws Exception {
        // Both keys point to the same tree, so both tabs list the same three statuses.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("wa_tree_uri", tree.toString()).putString("wb_tree_uri", tree.toString()).commit();
        StatusPhotosFragment fragment = open();
        PhotosFragment business = (PhotosFragment) ((TabPagerAdapter) activity.viewPager.adapter).getItem(1);
        Host.await(() -> fragment.adapter != null && business.adapter != null);
        fragment.selectAllBox.setChecked(true);
        business.selectAllBox.setChecked(true);
        // Deleting a.jpg after it was selected leaves a selection entry whose document no longer
        // exists. Each tab's save must skip it, still copy b.mp4 and c.jpg, and toast Couldnt.
        new File(storage, STATUSES + "/a.jpg").delete();
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver");
        for (View actionLayout : new View[]{fragment.actionLayout, business.actionLayout}) {
            // The toast record is reset so each tab's message is checked on its own.
            ShadowToast.reset();
            actionLayout.findViewById(R.id.downloadIV).performClick();
            assertEquals(activity.getString(R.string.Couldnt), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, actionLayout.getVisibility());
            // Deleting the copies after each pass proves they were written, and it forces the
            // second tab's pass to write them again for its own asserts to hold.
            assertTrue(new File(saved, "Videos/b.mp4").delete());
            assertTrue(new File(saved, "Images/c.jpg").delete());
        }
        // The business tab keeps its selection in selectedFiles, not selectedStatuses; both must
        // end up empty.
        assertTrue(fragment.selectedStatuses.isEmpty());
        assertTrue(business.selectedFiles.isEmpty());
    }

    @Test
    public void tappedStatusOpensDownActivityWhichSavesIt() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("wa_tree_uri", tree.toString()).commit();
        StatusPhotosFragment fragment = open();
        Host.await(() -> fragment.adapter != null);
        // Tapping position 1, the video, starts DownActivity directly, not for result, and passes
        // the path through the static DownActivity.filePath.
        fragment.adapter.getView(1, null, fragment.imageGrid).performClick();
        Intent started = shadowOf((Activity) activity).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(((MediaItem) fragment.statuses.get(1)).path, DownActivity.filePath);
        DownActivity down = Robolectric.buildActivity(DownActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, down.displayVideoView.getVisibility());
        // For a video, the image view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, down.displayImageView.getVisibility());
        // The download button copies the video into Videos and toasts AllSaved.
        down.downloadButton.performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/Videos/b.mp4").isFile());
        assertEquals(down.getString(R.string.AllSaved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessTabAsksForItsFolderFromTheStatusPath() throws Exception {
        open();
        PhotosFragment fragment = (PhotosFragment) ((TabPagerAdapter) activity.viewPager.adapter).getItem(1);
        // The business tab checks for its own package first, so before that package is installed
        // it toasts pleaseInstallBus.
        fragment.accessLayout.performClick();
        assertEquals(activity.getString(R.string.pleaseInstallBus), ShadowToast.getTextOfLatestToast());
        Host.install("com.whatsapp.w4b");
        fragment.accessLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf((Activity) activity).getNextStartedActivityForResult();
        // The business picker uses request code 1001, separate from the main tab's 101.
        assertEquals(1001, picker.requestCode);
        Uri initial = picker.intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
        // With no business folder under Android/media, the initial Uri points at the path directly
        // under the storage root, with ':' and '/' percent-encoded as %3A and %2F.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3AWhatsApp Business%2FMedia%2F.Statuses", initial.toString());
        // Creating the folder under Android/media switches the next initial Uri to that path, so
        // the choice depends on what exists on disk at each tap.
        new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses").mkdirs();
        fragment.accessLayout.performClick();
        picker = shadowOf((Activity) activity).getNextStartedActivityForResult();
        initial = picker.intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
        assertTrue(initial.toString().endsWith("primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"));
        // The result need not match the initial Uri. Here it is the main status tree, so the
        // business tab stores it under wb_tree_uri and lists the same three files.
        shadowOf((Activity) activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        Host.await(() -> fragment.adapter != null);
        assertEquals(tree.toString(), PreferenceManager.getDefaultSharedPreferences(activity).getString("wb_tree_uri", ""));
        assertEquals(3, fragment.statusFiles.size());
    }
}
