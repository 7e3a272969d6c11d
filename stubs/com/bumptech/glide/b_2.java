package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

/**
 * Stand-in for the image loading library: `b(ctx).c(ctx).l(path).u(imageView)` shows the image at
 * a file path or content:// URI, decoded by the framework; what does not decode shows nothing.
 */
public final class b_2 {
    public final Context context;
    public String path;

    public b_2(Context context) {
        this.context = context;
    }

    public static b_2 b(Context context) {
        return new b_2(context);
    }

    public final b_2 c(Context context) {
        return this;
    }

    public final b_2 l(String path) {
        this.path = path;
        return this;
    }

    public final void u(ImageView view) {
        Uri uri = path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            view.setImageBitmap(null);
        }
    }
}
