/*
 * Exercises the saved-statuses screen under Robolectric against real files in emulated external
 * storage. setUp fixes the Images and Videos folders under Download/Status Saver and resets the
 * shared click counter. Each test writes files there with Host.write and then calls open(), which
 * builds and resumes the activity and takes the photos tab from the pager adapter. Tests then
 * drive grid cells, share and delete buttons, the preview activity and the select-all box, and
 * check the intents started, the files left on disk and the adapter counts. videosTab() reads the
 * activity field, so open() must run first.
 */
package com.fensator.StatusSaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;


import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.main.TabPagerAdapter;
import app.status.MyPhotosFragment;
import app.status.VideosFragment;
import core.Analytics;
import model.MediaItem;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class MyStatusActivityTest {
    private File images;
    private File videos;
    /**
     * Set only by open(); it is null until then.
     */
    private MyStatusActivity activity;

    @Before
    public void setUp() {
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver");
        images = new File(saved, "Images");
        videos = new File(saved, "Videos");
        // Analytics.clickCount is static and so outlives a test; zeroing it stops a count set in
        // one test from changing delete-button behaviour in the next.
        Analytics.clickCount = 0;
    }

    private MyPhotosFragment open() {
        activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        // Item 0 of the pager adapter is the photos tab, and item 1 is the videos tab; the casts
        // fail if that order changes.
        return (MyPhotosFragment) ((TabPagerAdapter) activity.viewPager.adapter).getItem(0);
    }

    private VideosFragment videosTab() {
        return (VideosFragment) ((TabPagerAdapter) activity.viewPager.adapter).getItem(1);
    }

    /**
     * Grid lists hold MediaItem objects typed as Object; for saved files the path is the absolute
     * file path.
     */
    private static String path(Object item) {
        return ((MediaItem) item).path;
    }

    @Test
    public void tabsListSavedFilesNewestFirst() throws Exception {
        // Modification times of 1000000 and 2000000 ms make new.jpg the newer file, so a
        // newest-first list puts it at index 0.
        Host.write(images, "old.jpg", "old").setLastModified(1000000L);
        File recent = Host.write(images, "new.jpg", "new");
        recent.setLastModified(2000000L);
        File video = Host.write(videos, "v.mp4", "video");
        MyPhotosFragment photos = open();
        assertEquals("Photos", ((android.widget.TextView) activity.tabLayout.getTabAt(0).customView).getText().toString());
        // Read through the static allFiles list; index 0 holding recent shows the sort by
        // modification time, newest first.
        assertEquals(recent.getAbsolutePath(), path(MyPhotosFragment.allFiles.get(0)));
        assertEquals(2, photos.gridView.getAdapter().getCount());
        assertEquals(video.getAbsolutePath(), path(videosTab().videoFiles.get(0)));
        // Clicking the second tab must make the second pager child visible.
        activity.tabLayout.getTabAt(1).view.performClick();
        assertEquals(View.VISIBLE, activity.viewPager.getChildAt(1).getVisibility());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFoldersGiveEmptyGrids() {
        // No files are written before open(), so both grids start empty.
        MyPhotosFragment photos = open();
        assertEquals(0, photos.gridView.getAdapter().getCount());
        assertEquals(0, videosTab().gridView.getAdapter().getCount());
    }

    @Test
    public void shareButtonSendsAProviderUriReadableBack() throws Exception {
        Host.write(images, "a.jpg", "photo a");
        MyPhotosFragment photos = open();
        // getView with a null convertView builds a fresh cell for position 0, so its share button
        // can be clicked without laying out the grid.
        MyPhotosFragment.sharedAdapter.getView(0, null, photos.gridView).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf((Activity) activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT. Its EXTRA_STREAM is a content
        // Uri on the app's own provider authority, and reading it through the content resolver
        // must return the file's bytes.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fensator.StatusSaver.provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals("photo a", new String(in.readAllBytes()));
        }
    }

    @Test
    public void previewSharesRepostsAndDeletesThenTheGridReloads() throws Exception {
        File photo = Host.write(images, "a.jpg", "photo a");
        MyPhotosFragment photos = open();
        MyPhotosFragment.sharedAdapter.getView(0, null, photos.gridView).performClick();
        ShadowActivity.IntentForResult started = shadowOf((Activity) activity).getNextStartedActivityForResult();
        // Tapping a cell starts the preview for result with request code 10 and also stores the
        // file's path in the static AppUtils.previewPath.
        assertEquals(10, started.requestCode);
        assertEquals(photo.getAbsolutePath(), AppUtils.previewPath);
        // The preview is built from the intent that was actually started, so it sees exactly what
        // the status activity passed.
        PreviewStatusActivity preview = Robolectric.buildActivity(PreviewStatusActivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, preview.displayImageView.getVisibility());
        preview.shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).getNextStartedActivity().getAction());
        // The repost button's chooser wraps an intent limited to the messenger's package name.
        preview.whatsappButton.performClick();
        Intent repost = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", repost.getPackage());
        preview.deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button only dismisses; the file must survive and the looper is idled so the
        // dismissal runs.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(photo.exists());
        // With the counter set to 4, the next delete tap opens no new dialog, so the dismissed
        // dialog is still the latest one. The tap after that opens a fresh dialog, whose positive
        // button deletes the file.
        Analytics.clickCount = 4;
        preview.deleteButton.performClick();
        assertEquals(dialog, ShadowAlertDialog.getLatestDialog());
        preview.deleteButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(photo.exists());
        // The preview finishes with result code 10. Feeding that code back with no data makes the
        // status activity reload its grid, which is now empty because the only file is gone.
        assertEquals(10, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
        shadowOf((Activity) activity).receiveResult(started.intent, 10, null);
        assertEquals(0, MyPhotosFragment.sharedAdapter.getCount());
    }

    @Test
    public void videoPreviewPlaysAndSendsDirectly() throws Exception {
        Host.write(videos, "v.mp4", "video");
        open();
        VideosFragment tab = videosTab();
        // Video cells come from the fragment's own adapter field rather than a shared static one.
        tab.adapter.getView(0, null, tab.gridView).performClick();
        ShadowActivity.IntentForResult started = shadowOf((Activity) activity).getNextStartedActivityForResult();
        PreviewStatusActivity preview = Robolectric.buildActivity(PreviewStatusActivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, preview.displayVideoView.getVisibility());
        preview.shareButton.performClick();
        // Unlike photos, sharing a video starts ACTION_SEND directly, with no chooser wrapped
        // around it.
        assertEquals(Intent.ACTION_SEND, shadowOf(preview).getNextStartedActivity().getAction());
    }

    @Test
    public void selectAllAndDeleteRemoveEverySelectedFile() throws Exception {
        Host.write(images, "a.jpg", "a");
        Host.write(images, "b.jpg", "b");
        Host.write(videos, "v.mp4", "v");
        MyPhotosFragment photos = open();
        // Select-all picks only the two images, because the video belongs to the other tab, and it
        // shows the action bar.
        photos.selectAllBox.setChecked(true);
        assertEquals(2, photos.selected.size());
        assertEquals(View.VISIBLE, photos.actionLayout.getVisibility());
        // deleteIV is looked up inside the fragment's own view. Deleting removes every selected
        // file, empties the grid, hides the bar and unchecks the box.
        photos.getView().findViewById(R.id.deleteIV).performClick();
        assertArrayEquals(new String[0], images.list());
        assertEquals(0, photos.gridView.getAdapter().getCount());
        assertEquals(View.GONE, photos.actionLayout.getVisibility());
        assertFalse(photos.selectAllBox.isChecked());
        // The videos tab keeps its own select-all box and action bar, so it is driven separately.
        VideosFragment tab = videosTab();
        tab.selectAllBox.setChecked(true);
        tab.getView().findViewById(R.id.deleteIV).performClick();
        assertArrayEquals(new String[0], videos.list());
        assertEquals(0, tab.gridView.getAdapter().getCount());
    }
}
