package com.fensator.StatusSaver;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Status file helpers: saving a status into Download/app_name, telling a video.
 */
public final class StatusFiles {
    private StatusFiles() {
    }

    /**
     * Copies a status, given as a content:// URI or a file path, into Download/app_name/Images or
     * /Videos by its type. True when the copy was written.
     */
    public static boolean saveStatus(Context context, String path) {
        Uri uri = path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/" + context.getString(R.string.app_name) + (isVideo(context, path) ? "/Videos" : "/Images"));
        folder.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(folder, new File(uri.getLastPathSegment()).getName()))) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A video by the type guessed from the name the path or URI ends with. */
    public static boolean isVideo(Context context, String path) {
        return PreviewStatusActivity.isVideoFile(path);
    }
}
