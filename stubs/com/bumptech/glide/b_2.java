package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for the image loading library: `b(ctx).c(ctx).l(path).u(imageView)` shows the image at
 * a file path or content:// URI, decoded by the framework.
 */
public final class b_2 {
    public String path;

    public static b_2 b(Context context) {
        return new b_2();
    }

    public final b_2 c(Context context) {
        return this;
    }

    public final b_2 l(String path) {
        this.path = path;
        return this;
    }

    public final void u(ImageView view) {
        view.setImageURI(path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path)));
    }
}
