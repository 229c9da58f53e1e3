/*
 * Holds the process-wide switches and shared caches for video caching, and wires them together in
 * init. init stores the application context and installs the LRU file cache. It then obtains the
 * CacheConfig storage and hands the cache and storage to the ProxyServer and VideoPreloader
 * singletons. Every field is static and the mutable ones are volatile, so a setting written on one
 * thread is seen by the others.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.file.FileDirCache;
import com.bykv.vk.openvk.component.video.cache.file.LruFileCache;
import com.bytedance.sdk.component.utils.Logger;

import strings.StringDecoder;

import java.util.Set;

public class VideoCacheConfig {
    /**
     * Read once when the class loads, so later changes to the logger's debug state do not affect
     * the log calls guarded by this flag.
     */
    public static final boolean debugEnabled = Logger.isDebug();
    public static volatile boolean enabled = true;
    public static volatile boolean mediaCacheEnabled;
    public static volatile boolean preloadEnabled;

    public static volatile int logLevel = 0; // 日志等级
    public static volatile Integer sizeLimit;
    public static volatile LruFileCache cacheStore;
    public static volatile FileDirCache diskCache;

    private static volatile CacheConfig storage;
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;
    // 3：播放时延后预加载；2：播放时不预加载；1：仅跳过正在播放的视频
    public static volatile int cacheMode = 3;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setPreloadEnabled(boolean preloadEnabled) {
        VideoCacheConfig.preloadEnabled = preloadEnabled;
    }

    public static void setEnabled(boolean enabled) {
        VideoCacheConfig.enabled = enabled;
    }

    public static LruFileCache getCacheStore() {
        return cacheStore;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Both arguments are required; a null in either throws IllegalArgumentException before
     * anything is stored.
     */
    public static void init(LruFileCache cacheStore, Context appContext) {
        if (cacheStore == null || appContext == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        // The context is replaced on every call, including repeated ones, and only the application
        // context is kept so this static field does not hold on to an activity.
        VideoCacheConfig.appContext = appContext.getApplicationContext();
        // Only the first successful init wires the caches; a later call updates the context and
        // returns here.
        if (VideoCacheConfig.cacheStore != null) {
            return;
        }

        // Read into a local because the field is volatile; a file cache in the same directory as
        // the disk cache is refused, since both would then manage the same files.
        FileDirCache tmpDir = diskCache;
        if (tmpDir != null && tmpDir.dir.getAbsolutePath().equals(cacheStore.dir.getAbsolutePath())) {
            // 已经使用物理文件夹缓存
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        VideoCacheConfig.cacheStore = cacheStore;
        storage = CacheConfig.getInstance(appContext);
        cacheStore.addListener(new LruFileCache.CacheListener() {
            @Override
            public void onAccess(String path) {
                if (debugEnabled) {
                    Log.i(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + path);
                }
            }


            @Override
            public void onEvict(Set<String> keys) {
                // Keys of evicted files are removed from the storage records as well, so the
                // records and the files on disk stay in step.
                getStorage().removeKeys(keys, 0);
                if (debugEnabled) {
                    Log.i(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + keys);
                }
            }


        });
        // The proxy and the preloader receive the same cache and storage instances.
        ProxyServer proxyServer = ProxyServer.getInstance();
        proxyServer.setProxyListener(cacheStore);
        proxyServer.setFileCache(storage);
        VideoPreloader preloader = VideoPreloader.getInstance();
        preloader.setCache(cacheStore);
        preloader.setStorage(storage);
    }

    public static FileDirCache getDiskCache() {
        return diskCache;
    }

    public static CacheConfig getStorage() {
        return storage;
    }
}
