// Stands in for the Pangle SDK's bitmap helpers (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** The bitmap scaled to width x height; null when there is none or the size is empty. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
