package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.cache.CacheManager;
import com.bykv.vk.openvk.component.video.cache.FileCacheManager;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

import java.io.File;

/** Where the SDK keeps its cached files: a folder in the app's cache, one subfolder for images. */
public final class CacheDirFactory {

    private static final String ROOT = "pangle_cache";
    private static final String IMAGES = "images";

    private CacheDirFactory() {
    }

    /** The SDK's cache folder; empty when the SDK was not started (no context). */
    public static String getRootDir() {
        Context context = AdSdkManager2.getContext();
        if (context == null) {
            return "";
        }
        File dir = new File(context.getCacheDir(), ROOT);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getImageCacheDir() {
        File dir = new File(getRootDir(), IMAGES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The video cache of an ad's cache type: its folders under a subfolder of the root named by the type. */
    public static CacheManager getICacheDir(int cacheType) {
        FileCacheManager cache = new FileCacheManager();
        cache.setBaseDir(getRootDir() + File.separator + cacheType);
        return cache;
    }
}
