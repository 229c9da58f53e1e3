/*
 * Tracks the files of one directory in least-recently-accessed order and trims them to a byte
 * budget. Existing files load on a pool thread, oldest modification first. getFile records unknown
 * keys, notifies listeners and reschedules a trim. Trims are debounced for 10 seconds on the main
 * looper and then run on a pool thread, which under the write lock evicts files until the total
 * reaches maxSize times trimRatio. Per-key use counts from onAccess and release keep files in use
 * from being evicted.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.proxy.VideoPreloader;
import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread2.ThreadPools;

import d7.t0_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LruFileCache extends BaseFileCache {
    /**
     * Access-ordered (third argument true), so iteration starts at the least recently accessed
     * key, the order in which eviction walks.
     */
    private final LinkedHashMap<String, File> entries = new LinkedHashMap(0, 0.75F, true);
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.ReadLock readLock;
    private final ReentrantReadWriteLock.WriteLock writeLock;
    /**
     * Backed by a concurrent map so listeners can be added while another thread iterates to notify
     * them.
     */
    private final Set<LruFileCache.CacheListener> listeners;
    /**
     * Defaults to 104857600 bytes, which is 100 MiB; it is read when the delayed trim runs, so
     * setMaxSize takes effect at the next trim.
     */
    private volatile long maxSize;
    private volatile float trimRatio;
    private final LruFileCache.UsageCounter counter;
    /**
     * Posted on the main-looper handler and only forwards the trim to a pool thread, so the file
     * work stays off that looper.
     */
    private final Runnable trimTask;
    private final Handler handler;
    public final File dir;

    /**
     * Throws IOException unless dir exists, is a directory and is readable and writable; for a
     * non-null dir the message reports each check.
     */
    public LruFileCache(File dir) throws IOException {
        this.readLock = this.rwLock.readLock();
        this.writeLock = this.rwLock.writeLock();
        this.listeners = Collections.newSetFromMap(new ConcurrentHashMap());
        this.maxSize = 104857600L;
        this.trimRatio = 0.5F;
        this.counter = new LruFileCache.UsageCounter();
        this.trimTask = new Runnable() {
            public void run() {
                ThreadPools.executeFast(new NamedRunnable(ic.a_2.a("", ""), 1) {
                    @Override
                    public void run() {
                        LruFileCache.this.evictTo(LruFileCache.this.maxSize);
                    }
                });
            }
        };
        this.handler = new Handler(Looper.getMainLooper());
        if(dir != null && dir.exists() && dir.isDirectory() && dir.canRead() && dir.canWrite()) {
            this.dir = dir;
            // Loading is asynchronous, so right after construction the map may be empty and
            // lookups can miss files already on disk.
            ThreadPools.executeFast(new NamedRunnable(ic.a_2.a("", ""), 5) {
                @Override
                public void run() {
                    LruFileCache.this.loadExisting();
                }
            });
        } else {
            String reason = dir == null?ic.a_2.a("", ""): ic.a_2.a("", "") + dir.exists() + ic.a_2.a("", "") + dir.isDirectory() + ic.a_2.a("", "") + dir.canRead() + ic.a_2.a("", "") + dir.canWrite();
            throw new IOException(t0_2.b("", "", new StringBuilder(), reason));
        }
    }

    /**
     * Removing the pending callback first turns a burst of calls into one trim 10 seconds after
     * the last call.
     */
    private void scheduleTrim() {
        this.handler.removeCallbacks(this.trimTask);
        this.handler.postDelayed(this.trimTask, 10000L);
    }

    /**
     * Never blocks: returns null when the key is unknown and also when the read lock is not free
     * at once, e.g. while a trim holds the write lock.
     */
    @Override
    public File getCachedFile(String key) {
        if (this.readLock.tryLock()) {
            File file = this.entries.get(key);
            this.readLock.unlock();
            return file;
        }
        return null;
    }

    /**
     * Only regular files are added, keyed by name; the write lock holds lookups off until loading
     * ends, and a trim is scheduled afterwards.
     */
    private void loadExisting() {
        this.writeLock.lock();

        try {
            File[] listed = this.dir.listFiles();
            if(listed != null && listed.length > 0) {
                final HashMap timestamps = new HashMap(listed.length);
                ArrayList files = new ArrayList(listed.length);
                File[] candidates = listed;
                int length = listed.length;

                for(int index = 0; index < length; ++index) {
                    File file = candidates[index];
                    if(file.isFile()) {
                        files.add(file);
                        timestamps.put(file, Long.valueOf(file.lastModified()));
                    }
                }

                // Ascending lastModified, so older files are inserted first and sit at the head of
                // the access order as the first eviction candidates.
                Collections.sort(files, new Comparator<File>() {
                    public int compareFiles(File first, File second) {
                        long diff = ((Long)timestamps.get(first)).longValue() - ((Long)timestamps.get(second)).longValue();
                        return diff < 0L?-1:(diff > 0L?1:0);
                    }

                    @Override
                    public int compare(File first, File second) {
                        return compareFiles(first, second);
                    }
                });
                Iterator iterator = files.iterator();

                while(iterator.hasNext()) {
                    File file = (File)iterator.next();
                    this.entries.put(this.keyOf(file), file);
                }
            }
        } finally {
            this.writeLock.unlock();
        }

        this.scheduleTrim();
    }

    public void addListener(LruFileCache.CacheListener listener) {
        if(listener != null) {
            this.listeners.add(listener);
        }

    }

    /**
     * A hit returns the recorded file and neither notifies listeners nor schedules a trim. A miss
     * records a path under dir without creating the file.
     */
    @Override
    public File getFile(String key) {
        File f;
        this.readLock.lock();

        f = (File)this.entries.get(key);  // 直接从 LinkedHashMap 获取，不需要遍历！

        this.readLock.unlock();
        if(f != null) {
            return f;
        } else {
            File file = new File(this.dir, key);

            this.writeLock.lock();
            this.entries.put(key, file);  // LinkedHashMap 已配置为 accessOrder=true，自动更新访问顺序
            this.writeLock.unlock();

            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LruFileCache.CacheListener listener = (LruFileCache.CacheListener)iterator.next();
                listener.onAccess(key);
            }

            this.scheduleTrim();
            return file;
        }
    }

    public void setMaxSize(long size) {
        this.maxSize = size;
        this.scheduleTrim();
    }

    /**
     * Cancels any pending delayed trim and runs evictTo(0) on a pool thread, which evicts files
     * not in use until the recorded total reaches zero.
     */
    public void clear() {
        // 取消所有预加载任务
        VideoPreloader.getInstance().cancelAll();
        
        // 清空缓存管理器
        Context context = VideoCacheConfig.getAppContext();
        if (context != null) {
            CacheConfig config = CacheConfig.getInstance(context);
            config.clearType(0);
        }
        
        this.handler.removeCallbacks(this.trimTask);
        ThreadPools.executeFast(new NamedRunnable(ic.a_2.a("", ""), 1) {
            public void run() {
                LruFileCache.this.evictTo(0L);
            }
        });
    }

    /**
     * Each call not matched by release leaves the key exempt from eviction.
     */
    @Override
    public void onAccess(String key) {
        if(!TextUtils.isEmpty(key)) {
            this.counter.increment(key);
        }

    }

    private String keyOf(File file) {
        return file.getName();
    }

    @Override
    public void release(String key) {
        if(!TextUtils.isEmpty(key)) {
            this.counter.decrement(key);
        }

    }

    /**
     * Sums the length of every recorded file under the write lock; if the total is within maxSize
     * it returns without notifying listeners.
     */
    private void evictTo(long maxSize) {
        final HashSet toDelete = new HashSet();
        HashSet evictedKeys = null;
        this.writeLock.lock();

        try {
            long count = 0L;
            Iterator sizeIterator = this.entries.entrySet().iterator();

            while(sizeIterator.hasNext()) {
                Map.Entry target = (Map.Entry)sizeIterator.next();
                File file = (File)target.getValue();
                count += file.length();
            }

            if(count <= maxSize) {
                return;
            }

            // With the default 104857600 and trimRatio 0.5 the target is 52428800 bytes.
            long targetSize = (long)((float)maxSize * this.trimRatio);
            evictedKeys = new HashSet();
            Iterator entryIterator = this.entries.entrySet().iterator();

            // Missing files are only dropped from the map, files in use are skipped, and the rest
            // are evicted until count falls to the target.
            while(entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry)entryIterator.next();
                File file = (File)entry.getValue();
                if(file == null || !file.exists()) {
                    evictedKeys.add((String)entry.getKey());
                } else {
                    String name = this.keyOf(file);
                    if(!this.counter.isInUse(name)) {
                        long length = file.length();
                        // Renaming under the lock frees the key's path at once, so the slow delete
                        // can run later on a pool thread; a failed rename leaves the entry and
                        // count unchanged.
                        File renamed = new File(file.getAbsolutePath() + ic.a_2.a("", ""));
                        if(file.renameTo(renamed)) {
                            toDelete.add(renamed);
                            count -= length;
                            evictedKeys.add((String)entry.getKey());
                        }
                    }
                }

                if(count <= targetSize) {
                    break;
                }
            }

            // Keys are removed after the walk, since removing them from the map during entrySet
            // iteration would throw ConcurrentModificationException.
            Iterator keyIterator = evictedKeys.iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                this.entries.remove(key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            this.writeLock.unlock();
        }

        // Listeners run after the lock is released and get every key this trim dropped.
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            LruFileCache.CacheListener listener = (LruFileCache.CacheListener)listenerIterator.next();
            listener.onEvict(evictedKeys);
        }

        ThreadPools.executeFast(new NamedRunnable(ic.a_2.a("", ""), 1) {
            public void run() {
                Iterator iterator = toDelete.iterator();

                while(iterator.hasNext()) {
                    File file = (File)iterator.next();

                    try {
                        file.delete();
                    } catch (Throwable ignored) {

                    }
                }
            }
        });
    }

    /**
     * Synchronized reference counter keyed by file name; a key counts as in use while its count is
     * at least one.
     */
    public static final class UsageCounter {
        private final Map<String, Integer> counts;

        private UsageCounter() {
            this.counts = new HashMap();
        }

        public synchronized void increment(String s) {
            if(!TextUtils.isEmpty(s)) {
                Integer count = (Integer)this.counts.get(s);
                if(count == null) {
                    this.counts.put(s, Integer.valueOf(1));
                } else {
                    this.counts.put(s, Integer.valueOf(count.intValue() + 1));
                }
            }

        }

        /**
         * At a count of 1 the key is removed, so isInUse turns false; decrementing an unknown key
         * does nothing.
         */
        public synchronized void decrement(String s) {
            if(!TextUtils.isEmpty(s)) {
                Integer count = (Integer)this.counts.get(s);
                if(count != null) {
                    if(count.intValue() == 1) {
                        this.counts.remove(s);
                    } else {
                        this.counts.put(s, Integer.valueOf(count.intValue() - 1));
                    }
                }
            }

        }

        public synchronized boolean isInUse(String s) {
            return !TextUtils.isEmpty(s)?this.counts.containsKey(s):false;
        }
    }

    /**
     * onAccess fires only when getFile records an unknown key; onEvict receives the keys removed
     * by a trim.
     */
    public interface CacheListener {
        void onAccess(String key);

        void onEvict(Set<String> keys);
    }
}
