// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image.core.cache;

import android.graphics.Bitmap;

/** Told of each write to and read from a bitmap cache. */
public interface CacheListener {

    void onPut(String key, boolean stored);

    void onGet(String key, Bitmap value);
}
