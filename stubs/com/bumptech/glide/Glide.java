package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

/**
 * Stand-in for the image loading library: `getRetriever(ctx).get(ctx).load(path).into(imageView)`
 * shows the image at a file path or content:// URI, decoded by the framework; what does not decode
 * shows nothing.
 */
public final class Glide {
    public final Context context;
    public String path;

    public Glide(Context context) {
        this.context = context;
    }

    public static Glide getRetriever(Context context) {
        return new Glide(context);
    }

    public final Glide get(Context context) {
        return this;
    }

    public final Glide load(String path) {
        this.path = path;
        return this;
    }

    public final void into(ImageView view) {
        Uri uri = path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            view.setImageBitmap(null);
        }
    }
}
