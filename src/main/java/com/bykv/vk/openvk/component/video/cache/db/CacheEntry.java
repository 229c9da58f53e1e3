package com.bykv.vk.openvk.component.video.cache.db;

/**
 * What the proxy knows of a cached video: its key (the url's hash), its MIME type, its full length, the cache
 * it sits in (type) and the extra response headers kept with it.
 */
public class CacheEntry {

    public final String key;
    public final String mimeType;
    public final int length;
    public final int type;
    public final String extra;

    public CacheEntry(String key, String mimeType, int length, int type, String extra) {
        this.key = key;
        this.mimeType = mimeType;
        this.length = length;
        this.type = type;
        this.extra = extra;
    }
}
