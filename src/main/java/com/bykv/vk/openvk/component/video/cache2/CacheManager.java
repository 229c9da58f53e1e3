/*
 * Keeps one CacheDownloadTask per file hash in a shared concurrent map. register reuses or creates
 * the task and adds the caller's callback; cancelTask removes the task and flags it cancelled so
 * its download loop stops. Both methods synchronize on the class, so a lookup and insert cannot
 * interleave with a removal.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.cache.CacheListener;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;

import java.util.concurrent.ConcurrentHashMap;

import stringtable.StringDecoder;

/**
 * Управляет всеми активными загрузками видео для кэширования с уникальными названиями.
 */
public class CacheManager {
    public static final ConcurrentHashMap<String, CacheDownloadTask> tasks = new ConcurrentHashMap<>();

    /**
     * Null models are logged and ignored. A second caller with the same hash joins the existing
     * task and receives its notifications, and addListener runs under this class lock, so the
     * cached check and download start happen once.
     */
    public synchronized static void register(Context context, VideoRequest model, CacheListener.CacheCallback callback) {
        if (model == null) {
            VideoLogger.info(StringDecoder.decode("", ""));
            return;
        }

        CacheDownloadTask task = tasks.get(model.getFileHash());
        if (task == null) {
            task = new CacheDownloadTask(context, model);
            tasks.put(model.getFileHash(), task);
            VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""), model.getPreloadSize(), model.getFileHash());
        }
        task.addListener(callback);
        VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""), model.getPreloadSize(), model.getFileHash());
    }

    /**
     * Called on completion, failure and outside cancellation alike. Because the task is removed
     * before it is flagged, a new register for the same hash creates a fresh task instead of
     * joining the stopping one.
     */
    public static synchronized void cancelTask(VideoRequest model) {
        CacheDownloadTask task = tasks.remove(model.getFileHash());
        if (task != null) {
            task.setCancelled(true);
        }
        VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""), model.getPreloadSize(), model.getFileHash());
    }
}
