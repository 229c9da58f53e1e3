package com.bykv.vk.openvk.component.video.cache.file;

import java.io.File;

/**
 * A folder of cached video files, by key. Caches that track use (LruFileCache) are told when a file is read
 * and when a reader lets it go; a plain folder ignores both.
 */
public abstract class BaseFileCache {

    /** The file for a key, to write to or read from. */
    public abstract File getFile(String key);

    /** The file for a key when it is already cached. */
    public abstract File getCachedFile(String key);

    /** The file a download writes to: the cache file itself. */
    public File getTempFile(String key) {
        return getFile(key);
    }

    public void onAccess(String key) {
    }

    public void release(String key) {
    }
}
