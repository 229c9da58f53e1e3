package com.bytedance.sdk.component.cache;

import java.io.File;

/**
 * An image engine's cache limits: memory bytes, disk bytes, which caches are on, and the disk folder.
 */
public interface CacheConfig {

    long getMaxSize();

    int getMemorySize();

    boolean isMemoryEnabled();

    boolean isDiskEnabled();

    File getDirectory();
}
