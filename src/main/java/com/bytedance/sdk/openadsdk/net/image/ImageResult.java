package com.bytedance.sdk.openadsdk.net.image;

import android.graphics.Bitmap;

/** A loaded image: its bytes (a GIF, say) or its bitmap with the bitmap before any transform, and the HTTP status. */
public class ImageResult {

    public final byte[] data;
    public final Bitmap bitmap;
    public final Bitmap rawBitmap;
    public final int statusCode;

    public ImageResult(byte[] data, int statusCode) {
        this.data = data;
        this.bitmap = null;
        this.rawBitmap = null;
        this.statusCode = statusCode;
    }

    public ImageResult(Bitmap bitmap, Bitmap rawBitmap, int statusCode) {
        this.data = null;
        this.bitmap = bitmap;
        this.rawBitmap = rawBitmap;
        this.statusCode = statusCode;
    }
}
