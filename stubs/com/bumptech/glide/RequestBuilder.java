// Stand-in for com.bumptech.glide.RequestBuilder (Glide image loading): reads the image behind a content or file
// uri off the main thread, scaled down to a thumbnail, and shows it in the target view.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    private static final int THUMBNAIL_SIZE = 256;

    private final Context context;
    private final Uri uri;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Unlike Glide, nothing is cached, EXIF orientation is ignored and no target is returned.
     */
    public void into(ImageView view) {
        if (options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setTag(this);
        LOADER.execute(() -> {
            Bitmap bitmap = decode();
            view.post(() -> {
                if (view.getTag() == this && bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap decode() {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options scaled = new BitmapFactory.Options();
            scaled.inSampleSize = 1;
            // Glide sizes to the view; here inSampleSize doubles while the long side over twice it
            // stays at least 256, so 1000 px gives 2.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (scaled.inSampleSize * 2) >= THUMBNAIL_SIZE) {
                scaled.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, scaled);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
