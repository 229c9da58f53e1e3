// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

/** The caches one request may read and fill. */
public final class CacheConfig {

    private final boolean memoryCacheEnabled;
    private final boolean diskCacheEnabled;

    public CacheConfig(boolean memoryCacheEnabled, boolean diskCacheEnabled) {
        this.memoryCacheEnabled = memoryCacheEnabled;
        this.diskCacheEnabled = diskCacheEnabled;
    }

    public boolean isMemoryCacheEnabled() {
        return memoryCacheEnabled;
    }

    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }
}
