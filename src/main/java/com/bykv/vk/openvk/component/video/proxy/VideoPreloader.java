/*
 * Preloads the start of videos into a file cache in the background, avoiding duplicate work and
 * yielding to playback. preload turns a request into a cache key and skips it when the file is
 * long enough, the proxy is already fetching it, or a task for it is pending. Otherwise it builds
 * a VideoDownloadTask, records it in pendingTasks and runs it on a small LIFO thread pool.
 * updatePlayingUrl applies VideoCacheConfig.cacheMode while a video plays, cancelling pending
 * tasks and, in mode 3, parking their requests until playback ends.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.log.HashUtils;
import com.bykv.vk.openvk.component.video.net.http.HttpUtils;
import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.db.CacheKeys;
import com.bykv.vk.openvk.component.video.cache.file.BaseFileCache;
import com.bykv.vk.openvk.component.video.cache.file.FileDirCache;
import com.bykv.vk.openvk.component.video.cache.file.LruFileCache;
import com.bytedance.sdk.component.thread2.NamedRunnable;

import strings.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VideoPreloader {
    private volatile CacheConfig storage;
    private volatile LruFileCache cache;
    private volatile FileDirCache preloadCache;
    private volatile PathMapper mainProxy;
    private volatile PathMapper backupProxy;
    private volatile String playingUrl;
    private volatile boolean playingPriority;
    /**
     * Default byte limit of 163840 (40 × 4096), used when a request passes a cacheSize of zero or
     * less.
     */
    private volatile int maxCacheSize = 40 * 4096;
    /**
     * Pending tasks keyed first by priority type (0 and 1, both created in the constructor) and
     * then by cache key, guarded by synchronizing on this array; an entry means a preload for that
     * key is queued or running.
     */
    private final SparseArray<Map<String, VideoDownloadTask>> pendingTasks = new SparseArray<>(2);
    /**
     * Requests deferred while a video plays in cache mode 3, guarded by their own monitor; as a
     * HashSet using PreloadRequest.equals, a repeat with the same priority, encoding flag, size
     * and url is kept only once.
     */
    private final HashSet<PreloadRequest> waitingRequests = new HashSet<>();
    private final VideoDownloadTask.TaskListener taskListener = new VideoDownloadTask.TaskListener() {
            @Override
            public void onTaskFinished(VideoDownloadTask task) {
                int sourceType = task.getSourceType();
                synchronized (pendingTasks) {
                    Map<String, VideoDownloadTask> tasks = pendingTasks.get(sourceType);
                    if (tasks != null) {
                        // Removing the finished task by its path, which preload sets to the cache
                        // key, lets the same key be preloaded again later.
                        tasks.remove(task.path);
                    }
                }
                if (VideoCacheConfig.debugEnabled) {
                    Log.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + task.path);
                }
            }
        };
    /**
     * The queue and the executor are bound to each other in the constructor, because the queue
     * reads the pool's thread counts to decide when a new thread should start.
     */
    private final TaskQueue<Runnable> taskQueue = new TaskQueue<>();
    private final ExecutorService executor;

    private VideoPreloader() {
        executor = createExecutor(taskQueue);
        taskQueue.bindExecutor((ThreadPoolExecutor) executor);
        // Both type maps exist from the start, so preload can use pendingTasks.get without a null
        // check.
        pendingTasks.put(0, new HashMap<String, VideoDownloadTask>());
        pendingTasks.put(1, new HashMap<String, VideoDownloadTask>());
    }

    private static volatile VideoPreloader instance = null;

    /**
     * Double-checked locking; the volatile instance field makes the fully constructed object
     * visible to other threads.
     */
    public static VideoPreloader getInstance() {
        if (instance == null) {
            synchronized (VideoPreloader.class) {
                if (instance == null) {
                    instance = new VideoPreloader();
                }
            }
        }
        return instance;
    }

    public void setCache(LruFileCache cache) {
        this.cache = cache;
    }

    private volatile long connectTimeoutMillis;
    private volatile long readTimeoutMillis;
    private volatile long writeTimeoutMillis;

    /** The timeouts its preload downloads are to use. */
    public void setTimeouts(long connectMillis, long readMillis, long writeMillis) {
        this.connectTimeoutMillis = connectMillis;
        this.readTimeoutMillis = readMillis;
        this.writeTimeoutMillis = writeMillis;
    }

    public PathMapper getBackupProxy() {
        return backupProxy;
    }

    public void setStorage(CacheConfig storage) {
        this.storage = storage;
    }

    /**
     * Zero or negative values are ignored and the current limit is kept; the log prints the
     * argument either way.
     */
    public void setMaxCacheSize(int maxCacheSize) {
        if (maxCacheSize > 0) {
            this.maxCacheSize = maxCacheSize;
        }
        if (VideoCacheConfig.debugEnabled) {
            Log.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + maxCacheSize);
        }
    }

    synchronized public void onProgress(long cur, long total, long speedBps) {
    }

    public PathMapper getMainProxy() {
        return mainProxy;
    }

    /**
     * Records the playing url, which preload compares with cache keys, and its priority, then acts
     * on it. A null url means playback stopped: the parked requests are copied out under the lock
     * and replayed through preload.
     */
    public void updatePlayingUrl(boolean priority, String playingUrl) {
        this.playingUrl = playingUrl;
        this.playingPriority = priority;
        if (VideoCacheConfig.debugEnabled) {
            Log.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + playingUrl);
        }

        VideoDownloadTask curTask = null;
        HashSet<VideoDownloadTask> removeTasks = null;
        int i;
        int size;
        int cacheMode;
        if (playingUrl == null) {
            HashSet<PreloadRequest> waitingTasks = null;
            synchronized (waitingRequests) {
                if (!waitingRequests.isEmpty()) {
                    // Copying and clearing first means preload is not called while this monitor is
                    // held or while the set is being iterated.
                    waitingTasks = new HashSet<>(waitingRequests);
                    waitingRequests.clear();
                }
            }
            if (waitingTasks != null) {
                for (PreloadRequest waitingReq : waitingTasks) {
                    preload(
                            waitingReq.highPriority,
                            waitingReq.urlEncoded,
                            waitingReq.cacheSize,
                            waitingReq.url,
                            waitingReq.headers,
                            waitingReq.urls);
                    if (VideoCacheConfig.debugEnabled) {
                        Log.i(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + waitingReq.url);
                    }
                }
            }

        } else {
            cacheMode = VideoCacheConfig.cacheMode;
            // Modes 3 and 2 stop every pending preload of both types so downloads do not compete
            // with playback; the maps are emptied inside the lock and the tasks are cancelled
            // after leaving it.
            if (cacheMode == 3 || cacheMode == 2) {
                synchronized (pendingTasks) {
                    size = pendingTasks.size();
                    for (i = 0; i < size; i++) {
                        Map<String, VideoDownloadTask> tasksMap2 = pendingTasks.get(pendingTasks.keyAt(i));
                        if (tasksMap2 != null) {
                            Collection<VideoDownloadTask> tasks = tasksMap2.values();
                            if (tasks != null && !tasks.isEmpty()) {
                                if (removeTasks == null) {
                                    removeTasks = new HashSet<>();
                                }
                                removeTasks.addAll(tasks);
                            }
                            tasksMap2.clear();
                        }
                    }
                }
                if (removeTasks != null && !removeTasks.isEmpty()) {
                    for (VideoCacheTask removeTask : removeTasks) {
                        removeTask.cancel();

                        if (VideoCacheConfig.debugEnabled) {
                            Log.i(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + removeTask.url);
                        }
                    }
                    // Only mode 3 parks the cancelled requests, recovered from each task's tag,
                    // for replay when playback ends; mode 2 discards them.
                    if (cacheMode == 3) {
                        synchronized (waitingRequests) {
                            for (VideoDownloadTask removeTask : removeTasks) {
                                PreloadRequest waitingReq = (PreloadRequest) removeTask.tag;
                                if (waitingReq != null) {
                                    waitingRequests.add(waitingReq);
                                }

                            }
                        }
                    }
                }
            } else if (cacheMode == 1) {
                synchronized (pendingTasks) {
                    Map<String, VideoDownloadTask> tasksMap = pendingTasks.get(
                            CacheKeys.typeFor(priority));
                    if (tasksMap != null) {
                        curTask = tasksMap.remove(playingUrl);
                    }

                }
                if (curTask != null) {
                    curTask.cancel();
                }
            }
        }
    }

    public void preload(boolean priority, boolean urlEncoded, int cacheSize, String url, String... urls) {
        preload(priority, urlEncoded, cacheSize, url, null, urls);
    }

    /**
     * Checks run in order: the cache is chosen by priority, a missing cache, storage, url or url
     * list ends the call, and the size is defaulted. Then the key is derived and the call returns
     * early if the work is already done or in hand. Only then is a task built and registered under
     * the pendingTasks lock. It is submitted after the lock is released.
     */
    public void preload(boolean priority, boolean urlEncoded, int cacheSize, String url, Map<String, String> headers, String... urls) {
        if (VideoCacheConfig.debugEnabled) {
            Log.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));

        }
        // true selects preloadCache and false the main LRU cache; the volatile fields are read
        // once into locals so the checks and the task use the same objects.
        final BaseFileCache fileCache = priority ? preloadCache : cache;
        CacheConfig storage = this.storage;
        if (fileCache == null || storage == null) {
            if (VideoCacheConfig.debugEnabled) {
                Log.e(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
            return;
        }
        if (TextUtils.isEmpty(url) || urls == null || urls.length <= 0) {
            return;
        }
        // For example, a cacheSize of 0 becomes 163840 with the default limit.
        if (cacheSize <= 0) {
            cacheSize = maxCacheSize;
        }
        // An already-encoded url is used as the key as it is, otherwise its MD5 is, so cancelTask
        // must be called with the same flag to find the task.
        String key = url;
        if (!urlEncoded) {
            key = HashUtils.md5(url);
        }
        File cacheFile = fileCache.getCachedFile(key);
        // Enough bytes are already cached: for example, a 200000-byte file with a limit of 163840
        // needs no preload.
        if (cacheFile != null && cacheFile.length() >= cacheSize) {
            if (VideoCacheConfig.debugEnabled) {
                Log.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + cacheFile.length()
                                + StringDecoder.decode("", "") + cacheSize);
            }
            return;
        }

        ProxyServer proxyServer = ProxyServer.getInstance();
        // Skipped when the proxy already has an active task for this key, so the same file is not
        // downloaded twice.
        if (proxyServer.hasActiveTask(CacheKeys.typeFor(priority), key)) {
            if (VideoCacheConfig.debugEnabled) {
                Log.w(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + url);
            }
            return;
        }

        VideoDownloadTask task = null;
        synchronized (pendingTasks) {
            Map<String, VideoDownloadTask> tasksMap = pendingTasks.get(priority ? 1 : 0);
            // A queued or running preload for this key already exists, and the new request is
            // dropped rather than merged.
            if (tasksMap.containsKey(key)) {
                return;
            }

            // Built before the mode checks so it can be parked in mode 3, and kept as the task's
            // tag so updatePlayingUrl can park it again if it cancels the task.
            PreloadRequest waitingReq = new PreloadRequest(priority, urlEncoded, cacheSize, url, headers, urls);
            final String playUrl = this.playingUrl;
            // While something plays, the mode decides: 3 parks the request, 2 drops it, and 1
            // drops it only for the same key and priority as the playing video; any other value
            // falls through to the download.
            if (playUrl != null) {
                int curMode = VideoCacheConfig.cacheMode;
                if (curMode == 3) {
                    synchronized (waitingRequests) {
                        waitingRequests.add(waitingReq);
                    }
                    if (VideoCacheConfig.debugEnabled) {
                        Log.w(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode(
                                        "", "") + url + StringDecoder.decode(
                                        "", ""));
                    }

                    return;
                } else if (curMode == 2) {
                    if (VideoCacheConfig.debugEnabled) {
                        Log.w(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + url);
                    }

                    return;
                } else if (curMode == 1) {
                    if (playingPriority == priority && playUrl.equals(key)) {
                        if (VideoCacheConfig.debugEnabled) {
                            Log.w(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + url + StringDecoder.decode("", ""));
                        }
                        return;
                    }
                }
            }

            List<HttpRequest.HeaderField> headerFields = null;
            // Headers are converted to a list and pruned, then copied into new HeaderField objects
            // with null entries skipped; when the helper returns no list the task gets null
            // headers.
            List<HttpRequest.HeaderField> list = HttpUtils.pruneHeaders(HttpUtils.toHeaderList(headers));
            if (list != null) {
                headerFields = new ArrayList<>(list.size());
                for (int i = 0, size = list.size(); i < size; i++) {
                    HttpRequest.HeaderField field = list.get(i);
                    if (field != null) {
                        headerFields.add(new HttpRequest.HeaderField(field.name, field.value));
                    }
                }
            }
            // The task gets the filtered HTTP urls as a rotating source list, the cache key as its
            // path, and the shared listener so it unregisters itself when it finishes.
            task = new VideoDownloadTask.Builder()
                    .setCache(fileCache)
                    .setStorage(storage)
                    .setUrl(url)
                    .setPath(key)
                    .setQueue(new UrlRotator(HttpUtils.filterHttpUrls(urls)))
                    .setHeaders(headerFields)
                    .setLimit(cacheSize)
                    .setListener(taskListener)
                    .setTag(waitingReq)
                    .build();
            // Registered before execute, so a concurrent preload of the same key finds it and
            // returns.
            tasksMap.put(key, task);
        }

        // Submitted outside the lock; depending on TaskQueue.offer, the executor either starts a
        // new thread or puts the task at the front of the queue.
        executor.execute(task);
    }

    /**
     * Cancels a normal-priority preload whose key is the MD5 of url.
     */
    public void cancel(String url) {
        cancelTask(false, false, url);
    }

    /**
     * The removal and cancel are posted through HttpUtils.postTask, so they happen asynchronously
     * and this method returns at once; the key is derived the same way as in preload.
     */
    public void cancelTask(boolean priority, boolean urlEncoded, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpUtils.postTask(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {
                VideoDownloadTask task = null;
                synchronized (pendingTasks) {
                    Map<String, VideoDownloadTask> tasksMap = pendingTasks.get(
                            CacheKeys.typeFor(priority));
                    if (tasksMap != null) {
                        task = tasksMap.remove(urlEncoded ? url : HashUtils.md5(url));
                    }
                }
                if (task != null) {
                    task.cancel();
                }
            }
        });
    }

    private static ExecutorService createExecutor(final TaskQueue<Runnable> queue) {
        // Pool size is the CPU count limited to 1 through 4: for example, 8 cores give 4 threads
        // and a reported 0 gives 1.
        int threads = HttpUtils.cpuCount();
        if (threads < 1) {
            threads = 1;
        } else if (threads > 4) {
            threads = 4;
        }
        // A core size of 0 with a 60-second keep-alive lets every thread exit when idle, and
        // threads are added only when TaskQueue.offer returns false.
        return new ThreadPoolExecutor(
                0, threads,
                60L, TimeUnit.SECONDS,
                queue,
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r) {
                            @Override
                            public void run() {
                                try {
                                    // Set inside run so it applies to the pool thread itself; a
                                    // failure is printed and the task still runs.
                                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                super.run();
                            }
                        };
                        thread.setName(StringDecoder.decode("", "") + thread.getId());
                        // Daemon threads do not keep the process's VM alive on their own.
                        thread.setDaemon(true);
                        if (VideoCacheConfig.debugEnabled) {
                            Log.i(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode(
                                            "", "") + thread.getName());
                        }
                        return thread;
                    }
                },
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        try {
                            // A task refused because the pool could not add a thread is put at the
                            // front of the queue instead of being lost.
                            queue.offerFirst(r);
                            if (VideoCacheConfig.debugEnabled) {
                                Log.i(
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode(
                                                "", ""));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void cancelAll() {
        HttpUtils.postTask(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {
                // Tasks are collected and the maps emptied under the lock, then cancel is called
                // on every removed task, running or not, outside it.
                ArrayList<VideoDownloadTask> removeTasks = new ArrayList<>();
                synchronized (pendingTasks) {
                    for (int i = 0, size = pendingTasks.size(); i < size; i++) {
                        Map<String, VideoDownloadTask> tasksMap = pendingTasks.get(pendingTasks.keyAt(i));
                        if (tasksMap != null) {
                            removeTasks.addAll(tasksMap.values());
                            tasksMap.clear();
                        }
                    }
                    // Clearing the executor's queue drops runnables that no thread has taken yet,
                    // so they never start.
                    taskQueue.clear();
                }
                for (VideoDownloadTask removeTask : removeTasks) {
                    removeTask.cancel();
                    if (VideoCacheConfig.debugEnabled) {
                        Log.w(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + removeTask
                                        + StringDecoder.decode("", ""));
                    }
                }
            }
        });
    }

    /**
     * A deque that makes the ThreadPoolExecutor add threads before queuing and serves the newest
     * task first. It must be bound to its executor exactly once before use, because offer reads
     * that executor.
     */
    public static final class TaskQueue<T> extends LinkedBlockingDeque<T> {

        private TaskQueue() {
            super();
        }

        private ThreadPoolExecutor executor;

        public void bindExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                // A second bind or a null executor is rejected with an exception.
                if (this.executor != null) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                } else if (executor == null) {
                    throw new NullPointerException(StringDecoder.decode("", ""));
                }
                this.executor = executor;
            }
        }

        @Override
        public boolean offer(T o) {
            synchronized (this) {
                // Example with a maximum of 4: a pool of 2 with 2 active returns false so the
                // executor adds a third thread, while a full pool or an idle thread sends the task
                // to the queue front.
                int ps = executor.getPoolSize();
                int ac = executor.getActiveCount();
                int ms = executor.getMaximumPoolSize();
                if (ac >= ps && ps < ms) {
                    if (VideoCacheConfig.debugEnabled) {
                        Log.i(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }

                    return false;
                }
            }
            // offerFirst puts the most recent preload ahead of older queued ones.
            return offerFirst(o);
        }

    }

    /**
     * Arguments of one preload call, kept so the request can be replayed later through preload.
     */
    public static final class PreloadRequest {
        public final boolean highPriority;
        public final boolean urlEncoded;
        public final int cacheSize;
        public final String url;
        public final Map<String, String> headers;
        public final String[] urls;

        public PreloadRequest(boolean p, boolean ue, int cs, String url, Map<String, String> headers, String[] urls) {
            this.highPriority = p;
            this.urlEncoded = ue;
            this.cacheSize = cs;
            this.url = url;
            this.headers = headers;
            this.urls = urls;
        }

        /**
         * Equality covers priority, the encoding flag, cacheSize and url only; requests that
         * differ only in headers or urls count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || PreloadRequest.class != o.getClass()) return false;

            PreloadRequest request = (PreloadRequest) o;

            if (highPriority != request.highPriority) {
                return false;
            }
            if (urlEncoded != request.urlEncoded) {
                return false;
            }
            if (cacheSize != request.cacheSize) {
                return false;
            }
            return url.equals(request.url);
        }

        @Override
        public int hashCode() {
            int result = (highPriority ? 1 : 0);
            result = 31 * result + (urlEncoded ? 1 : 0);
            result = 31 * result + cacheSize;
            result = 31 * result + url.hashCode();
            return result;
        }
    }
}
