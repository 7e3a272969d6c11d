/*
 * Handles three preview-screen buttons, chosen by action: 0 shares the previewed file through a
 * chooser, 1 opens the delete dialog, and any other value sends the file to one fixed package.
 * Each press first increments the shared Analytics.clickCount, and the press that brings it to
 * exactly 5 does nothing. Files are exposed through the FileProvider authority formed from the
 * package name plus .provider, and the file type picks between an image intent and a video intent.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.fensator.StatusSaver.AppUtils;
import com.fensator.StatusSaver.PreviewStatusActivity;

import core.Analytics;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {

    public final PreviewStatusActivity activity;
    public final int action;

    public ShareClickListener(PreviewStatusActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action){
            case 0:
                // The counter is shared by all actions; only the value 5 is skipped. Example:
                // clickCount 4 becomes 5 and this press is dropped, while the next press makes it
                // 6 and acts again.
                if (++Analytics.clickCount != 5) {
                    // AppUtils.previewPath holds the file path. A file that is neither image nor
                    // video is ignored.
                    if (PreviewStatusActivity.isImageFile(AppUtils.previewPath)) {
                        File fileObject = new File(AppUtils.previewPath);
                        Intent shareImageIntent = new Intent(Intent.ACTION_SEND);
                        // The read grant lets the receiving app open the content URI.
                        shareImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareImageIntent.setType("image/*");
                        // getUriForFile throws IllegalArgumentException if the path is outside the
                        // provider's configured paths.
                        shareImageIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(),
                                activity.getApplicationContext().getPackageName() + ".provider",
                                fileObject));
                        activity.startActivity(Intent.createChooser(shareImageIntent, "Share via"));
                    }
                    else if (PreviewStatusActivity.isVideoFile(AppUtils.previewPath)) {
                        Uri videoURI = FileProvider.getUriForFile(activity.getApplicationContext(),
                                activity.getApplicationContext().getPackageName() + ".provider",
                                new File(AppUtils.previewPath));

                        Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
                        // Videos use a wildcard type and start directly, without a chooser.
                        shareVideoIntent.setType("*/*");
                        shareVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareVideoIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        activity.startActivity(shareVideoIntent);
                    }
                }
                break;
            case 1:
                if (++Analytics.clickCount != 5) {
                    // Only shows the prebuilt dialog; the deletion itself is left to it.
                    activity.deleteDialogBuilder.show();
                }
                break;
            default:
                if (++Analytics.clickCount != 5) {
                    if (PreviewStatusActivity.isImageFile(AppUtils.previewPath)) {
                        Intent shareImageIntent = new Intent(Intent.ACTION_SEND);
                        shareImageIntent.setType("image/*");
                        // setPackage limits this intent to a single package before the chooser
                        // wraps it.
                        shareImageIntent.setPackage("com.whatsapp");

                        File fileObject = new File(AppUtils.previewPath);

                        shareImageIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(),
                                activity.getApplicationContext().getPackageName() + ".provider",
                                fileObject));
                        activity.startActivity(Intent.createChooser(shareImageIntent, "Share Image!"));
                    }
                    else if (PreviewStatusActivity.isVideoFile(AppUtils.previewPath)) {
                        Uri videoURI = FileProvider.getUriForFile(activity.getApplicationContext(),
                                activity.getApplicationContext().getPackageName() + ".provider",
                                new File(AppUtils.previewPath));

                        Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
                        shareVideoIntent.setType("*/*");
                        // Restricted to the same package as the image branch, and started
                        // directly.
                        shareVideoIntent.setPackage("com.whatsapp");
                        shareVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareVideoIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        activity.startActivity(shareVideoIntent);
                    }
                }
                break;

        }

    }
}
