// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.component.cache.FileCache;
import com.bytedance.sdk.component.cache.LruCache2;
import com.bytedance.sdk.component.cache.bitmap.BitmapLruCache;
import com.bytedance.sdk.component.d.network.HttpClient;
import com.bytedance.sdk.component.d.thread.CacheKeyFactory;
import com.bytedance.sdk.component.image.CacheConfig;
import com.bytedance.sdk.component.image.CacheKeyGenerator;
import com.bytedance.sdk.component.image.DiskCache;
import com.bytedance.sdk.component.image.Fetcher;
import com.bytedance.sdk.component.image.ImageCache;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;
import com.bytedance.sdk.component.utils.Logger;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What every load of one engine shares: the caches, the key maker, the fetcher, the executor, and the
 * loads waiting on a key another load is already fetching.
 */
public class RequestDispatcher {

    private final ImageCache bitmapCache;
    private final LruCache2<String, byte[]> byteCache;
    private final DiskCache diskCache;
    private final CacheKeyGenerator keyGenerator = CacheKeyFactory.create();
    private final Fetcher fetcher;
    private final ExecutorService executor;
    private final Map<String, List<RequestTask>> pendingRequests = new ConcurrentHashMap<>();
    private final LoadLogger logger = new LoadLogger();

    RequestDispatcher(Context context, EngineConfig config) {
        com.bytedance.sdk.component.cache.CacheConfig cache = config.cache != null ? config.cache
                : FileCache.create(new File(context.getCacheDir(), "image"));
        int memory = Math.max(cache.getMemorySize(), 4);
        this.bitmapCache = new BitmapLruCache(memory / 4 * 3, 0);
        this.byteCache = new LruCache2<String, byte[]>(memory / 4) {
            @Override
            public int sizeOf(String key, byte[] value) {
                return value == null ? 0 : value.length;
            }
        };
        this.diskCache = cache.isDiskEnabled() && cache.getDirectory() != null
                ? new DiskCache(cache.getDirectory(), cache.getMaxSize()) : null;
        this.fetcher = config.fetcher != null ? config.fetcher : new HttpClient();
        this.executor = config.executor != null ? config.executor : Executors.newFixedThreadPool(2);
    }

    public Map<String, List<RequestTask>> getPendingRequests() {
        return pendingRequests;
    }

    public ImageCache getBitmapCache(CacheConfig config) {
        return bitmapCache;
    }

    public LruCache2<String, byte[]> getByteCache(CacheConfig config) {
        return byteCache;
    }

    public DiskCache getDiskCache(CacheConfig config) {
        return config != null && config.isDiskCacheEnabled() ? diskCache : null;
    }

    public CacheKeyGenerator getKeyGenerator() {
        return keyGenerator;
    }

    public BitmapDecoder getDecoder(RequestTask task) {
        return new BitmapDecoder(task.getMaxWidth(), task.getMaxHeight(), task.getBitmapConfig());
    }

    public Fetcher getFetcher() {
        return fetcher;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public LoadLogger getLogger() {
        return logger;
    }

    /** Failed fetches go to the SDK's log, which stays silent unless logging is on. */
    public static class LoadLogger {

        public void log(String message) {
            Logger.d("ImageLoader", message);
        }
    }
}
