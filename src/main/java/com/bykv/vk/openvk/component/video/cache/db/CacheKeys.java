package com.bykv.vk.openvk.component.video.cache.db;

/**
 * Which cache a video's record is kept under: 1 for the priority (preload) folder, 0 for the LRU cache.
 */
public final class CacheKeys {

    private CacheKeys() {
    }

    public static int typeFor(boolean priority) {
        return priority ? 1 : 0;
    }
}
