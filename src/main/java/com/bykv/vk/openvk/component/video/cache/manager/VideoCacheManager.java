/*
 * Queues video preload requests onto one background thread, which hands them to the preloader
 * behind a local proxy server. The singleton's constructor calls startWorker, which creates a disk
 * cache under the app cache directory, configures and starts the proxy and preloader, and starts
 * the worker thread; once a worker exists, startWorker returns early. cacheRequest submits on the
 * caller's thread into an incoming queue guarded by the worker's monitor. The worker drains that
 * queue into a pending queue, resolves URLs from each request, runs the matching preloader action
 * and returns each task object to a small reuse pool.
 */
package com.bykv.vk.openvk.component.video.cache.manager;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoSdk;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.proxy.ProxyServer;
import com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.proxy.VideoPreloader;
import com.bykv.vk.openvk.component.video.cache.file.LruFileCache;
import com.bykv.vk.openvk.component.video.net.http.HttpUtils;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoCacheManager {

    public static final boolean debugEnabled = VideoLogger.isEnabled();

    /**
     * Holds the single instance, created when this holder class is first initialised, so the
     * constructor and its startWorker call run then.
     */
    public static class InstanceHolder {

        private static final VideoCacheManager INSTANCE = new VideoCacheManager();

        public static VideoCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static VideoCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private VideoCacheManager() {
        startWorker();
    }


    /**
     * Returns null when the cache cannot be opened, which makes startWorker report false. The size
     * limit 104857600 bytes is 100 × 1024 × 1024, that is 100 MiB.
     */
    private static LruFileCache createDiskCache() {


        File cacheDir = new File(VideoSdk.getContext().getCacheDir(), StringTable.StringDecoder.decode("", ""));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        LruFileCache diskCache = null;
        try {
            diskCache = new LruFileCache(cacheDir);
            diskCache.setMaxSize(104857600L);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return diskCache;
    }

    private CacheWorker worker;

    private HashMap<String, Boolean> flagMap = new HashMap<>();

    /**
     * Returns true at once when a worker already exists, so every cacheRequest can call it. Config
     * flags and the proxy are set up before the worker thread; the disk cache reaches
     * VideoCacheConfig only after the thread has started. Any exception while starting the thread
     * or initialising makes it return false.
     */
    public boolean startWorker() {
        // 第一个请求到了调用，后续不需要调用
        if (worker != null) {
            return true;
        }

        LruFileCache diskCache = createDiskCache();
        if (diskCache == null) {
            return false;
        }

        VideoCacheConfig.setEnabled(true);
        VideoCacheConfig.setPreloadEnabled(true);
        VideoCacheConfig.setLogLevel(1);

        ProxyServer.getInstance().start();

        try {
            worker = new CacheWorker();
            worker.setName(StringTable.StringDecoder.decode("", ""));
            worker.start();

            VideoCacheConfig.init(diskCache, VideoSdk.getContext());
            VideoPreloader.getInstance().setTimeouts(30000L, 30000L, 30000L);
        } catch (Exception e) {
            return false;
        }

        // 10485759 is one byte below 10 MiB (10 × 1048576 = 10485760).
        VideoPreloader.getInstance().setMaxCacheSize(10485759);
        return true;
    }

    /**
     * True means the request was queued for the worker thread, not that anything is cached yet;
     * false means startWorker could not set up.
     */
    public boolean cacheRequest(VideoRequest request) {
        // 第一个请求到了调用，后续不需要调用
        if (startWorker()) {
            worker.submit(request);
            return true;
        }
        return false;
    }

    public String getCacheKey(VideoRequest request) {
        if (request == null) {
            return null;
        }

        boolean hasAlternate = !TextUtils.isEmpty(request.getAlternateUrl());
        String url = hasAlternate ? request.getAlternateUrl() : request.getUrl();
        return ProxyServer.getInstance().getProxyUrl(false, hasAlternate, url, request.getUrl());
    }

    /**
     * All queue processing runs while this thread holds its own monitor. Producers call
     * enqueueIncoming, which takes the same monitor, so they block while a batch runs and then
     * wake the thread with notify.
     */
    public class CacheWorker extends Thread {

        public class CacheTask {
            public int actionType; // 0加入请求，1取消请求，2取消所有 3 清理缓存 4 退出
            public String[] urls; // 预加载的地址
            public VideoRequest request; // 请求
            public String url;
            public String alternateUrl;
            public int flags;
        }

        /**
         * Reuse pool capped at 10 tasks; when it is full, offer in recycleTask drops the extra
         * task and leaves it to garbage collection.
         */
        private final Queue<CacheTask> taskPool = new ArrayBlockingQueue<CacheTask>(10);

        /**
         * Tasks whose URL fields are filled and ready to run; it is filled only through
         * drainIncoming, inside run's synchronized block.
         */
        private Queue<CacheTask> pendingQueue = new LinkedBlockingQueue<CacheTask>();

        private boolean running = true;
        private Queue<CacheTask> incomingQueue = new LinkedBlockingQueue<CacheTask>(); // 加入的队列

        /**
         * Takes a pooled task or allocates one, and sets only actionType and request;
         * drainIncoming fills the URL fields later.
         */
        private CacheTask obtainTask(int actionType, VideoRequest request) {
            ensureStarted();
            Logger2.debug(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + taskPool.size());
            CacheTask task = taskPool.poll();
            if (task == null) {
                task = new CacheTask();
            }
            task.actionType = actionType;
            task.request = request;
            return task;
        }


        /**
         * The monitor is required for notify, which throws IllegalMonitorStateException without
         * it, and it keeps adds from interleaving with a batch in progress.
         */
        private synchronized void enqueueIncoming(CacheTask task) {
            ensureStarted();
            incomingQueue.add(task);
            this.notify();
        }

        private void ensureStarted() {

        }

        /**
         * Called only from drainIncoming while run holds the monitor, which is what makes this
         * notify legal.
         */
        private void enqueueProcessed(CacheTask task) {
            ensureThread();
            if (task == null) {
                return;
            }
            pendingQueue.offer(task);

            this.notify();
        }

        /**
         * Each pass drains incoming tasks, runs every pending task, then waits; wait releases the
         * monitor so enqueueIncoming can add a task and notify. Because the incoming check runs
         * under the same lock, a task added before the thread takes the lock is seen on that pass.
         */
        public void run() {
            boolean hasAlternate;
            while (running) {
                synchronized (this) {
                    if (!incomingQueue.isEmpty()) {
                        drainIncoming();
                    }
                    while (!pendingQueue.isEmpty()) {
                        CacheTask task = pendingQueue.poll();
                        if (task == null) {
                            continue;
                        }
                        switch (task.actionType) {
                            case 0:
                                // Only http URLs pass the filter. If none pass, preload is still
                                // called, with an empty array.
                                if (task.urls != null && task.urls.length > 0) {
                                    List<String> list = new ArrayList<>();
                                    for (String url : task.urls) {
                                        if (HttpUtils.isHttpUrl(url)) {
                                            list.add(url);
                                        }
                                    }
                                    String[] urls = list.toArray(new String[list.size()]);
                                    hasAlternate = !TextUtils.isEmpty(task.alternateUrl);
                                    VideoPreloader.getInstance().preload(false, hasAlternate, task.flags, task.url, urls);
                                }
                                break;
                            case 1:
                                VideoPreloader.getInstance().cancel(task.url);
                                break;
                            case 2:
                                VideoPreloader.getInstance().cancelAll();
                                break;
                            // Cancels all preloads, then clears the disk cache and the cache
                            // store, each only if it is configured.
                            case 3:
                                VideoPreloader.getInstance().cancelAll();
                                if (VideoCacheConfig.getDiskCache() != null) {
                                    VideoCacheConfig.getDiskCache().clear();
                                }

                                if (VideoCacheConfig.getCacheStore() != null) {
                                    VideoCacheConfig.getCacheStore().clear();
                                }
                                break;
                            case 4:
                                VideoPreloader.getInstance().cancelAll();
                                running = false;
                                break;
                        }
                        // Runs for every action type, including 4, so each task object goes back
                        // to the pool.
                        recycleTask(task);
                    }
                    try {
                        // An interrupt is printed, and the loop continues while running stays
                        // true.
                        this.wait();
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                }
            }

        }

        private void ensureThread() {

        }

        private void drainIncoming() {
            ensureThread();
            for (; ; ) {
                CacheTask task = incomingQueue.poll();
                if (task == null) {
                    break;
                }
                task.urls = new String[]{task.request.getUrl()};
                task.flags = task.request.getFlags();
                task.alternateUrl = task.request.getAlternateUrl();
                task.url = task.request.getUrl();
                if (!TextUtils.isEmpty(task.request.getAlternateUrl())) {
                    task.url = task.request.getAlternateUrl();
                }
                task.request = null;
                enqueueProcessed(task);
            }
        }


        /**
         * flags and alternateUrl are not reset; drainIncoming overwrites both before the task runs
         * again.
         */
        private void recycleTask(CacheTask task) {
            ensureThread();
            task.urls = null;
            task.url = null;
            task.actionType = -1;
            task.request = null;
            taskPool.offer(task);
        }

        /**
         * Runs on the caller's thread, but the request's fields are read later on the worker
         * thread, so a change to the request in between affects what is preloaded.
         */
        public void submit(VideoRequest request) {
            CacheTask task = obtainTask(0, request);
            enqueueIncoming(task);
        }


    }


}
