// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

/** The memory cache of decoded bitmaps. */
public interface ImageCache {

    boolean contains(String key);

    boolean put(String key, Bitmap value);

    Bitmap get(String key);
}
