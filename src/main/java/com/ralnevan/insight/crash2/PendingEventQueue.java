/*
 * Buffers exception entities per process key and ships them in batches through
 * CrashFileWriter.writeLog. Entities that arrive before CallbackRegistry is initialized wait in a
 * key-to-type hold, capped at 100 per type. Once callbacks are ready, drainPending moves the
 * allowed types into the ready map queueMap. enqueueForKey does its work on the scheduler's looper
 * and reposts itself from other threads. flush drains queueMap in batches of 30. It is triggered
 * once 30 keys have queues, and by flushRunnable, which schedulePeriodic starts and which reposts
 * itself every 30 seconds until uploads are stopped.
 */
package com.ralnevan.insight.crash2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralnevan.insight.Npth;
import com.ralnevan.insight.ProcessKeys;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CrashEntityBuilder;
import com.ralnevan.insight.entity.ExceptionEntity;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.assembly.BatchAssembler;
import com.ralnevan.insight.util2.DebugLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

public final class PendingEventQueue {

    /**
     * Holds ready entities by key; an entity reaches it only through addToQueue, after its type
     * passed the allow check.
     */
    private static final ConcurrentHashMap<Object, ConcurrentLinkedQueue<ExceptionEntity>> queueMap =
            new ConcurrentHashMap<>();

    //针对key的分类队列
    private static final HashMap<Object, HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>>> queueByKey = new HashMap<>();

    private final Scheduler scheduler;
    /**
     * Guards flush against overlapping runs; it is tested and set under the scheduler's monitor.
     */
    private volatile boolean flushing = false;
    private Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here also ends the 30-second cycle, because the repost below is skipped.
            if (Npth.isStopUpload()) {
                return;
            }
            //如果回调已经准备，则执行清理
            if (!getNestedQueueMap().isEmpty() && CallbackRegistry.isInitialized()) {
                flushAll();
            }

            flush();

            scheduler.postDelayed(flushRunnable, 30 * 1000L);
        }
    };
    private static volatile PendingEventQueue instance;

    private PendingEventQueue() {
        scheduler = TaskExecutor.getScheduler();
    }

    public static PendingEventQueue getInstance() {
        if (instance == null) {
            synchronized (PendingEventQueue.class) {
                if (instance == null) {
                    instance = new PendingEventQueue();
                }
            }
        }
        return instance;
    }

    public static void enqueue(ExceptionEntity entity) {
        enqueueForKey(ProcessKeys.defaultKey(), entity);
    }

    public static void enqueueForKey(final Object key, final ExceptionEntity entity) {
        Handler handler = TaskExecutor.getScheduler().getHandler();
        // Work runs only on the scheduler's looper; from any other thread, or when the scheduler
        // has no handler, the same call is posted to the scheduler and re-entered there.
        if (handler != null && (handler.getLooper() == Looper.myLooper())) {
            Object keyObject = key != null ? key : ProcessKeys.defaultKey();
            // Before callbacks are initialized, the entity is held by type with no allow check;
            // that check happens when drainPending moves it.
            if (!CallbackRegistry.isInitialized()) {
                DebugLogger.logInfoWithValue(StringDecoder.decode("", "")
                        , StringDecoder.decode("", ""));
                addToNestedQueue(keyObject, entity);
                return;
            }

            // A key that is not yet allowed triggers UploadScheduler.trySync before the checks
            // below.
            if (!RuntimeState.isAllowed(keyObject)) {
                UploadScheduler.trySync();
            }

            // Entities held earlier are moved first, ahead of this one.
            drainPending();

            String type = null;
            try {
                JSONObject json = entity.getJson();
                type = json.getString(StringDecoder.decode("", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //白名单判断
            if (!TextUtils.isEmpty(type) && RuntimeState.isKeyAllowed(keyObject, type)) {
                DebugLogger.logInfoWithValue(StringDecoder.decode("", "")
                        , StringDecoder.decode("", "") + type + StringDecoder.decode("", ""));
                addToQueue(keyObject, entity);
            } else {
                DebugLogger.logInfoWithValue(StringDecoder.decode("", "")
                        , StringDecoder.decode("", "") + type + StringDecoder.decode("", ""));
            }
        } else {
            TaskExecutor.getScheduler().post(new Runnable() {
                @Override
                public void run() {
                    enqueueForKey(key, entity);
                }
            });
        }
    }

    private static void addToQueue(Object key, ExceptionEntity entity) {
        ConcurrentLinkedQueue<ExceptionEntity> queue;
        // The key object itself is the lock, so creating a queue for one key does not block other
        // keys.
        synchronized (key) {
            queue = queueMap.get(key);
            if (queue == null) {
                queue = new ConcurrentLinkedQueue<>();
                queueMap.put(key, queue);
            }
        }
        queue.add(entity);
        // pendingCount counts keys that have a queue, not entities, and flush never removes
        // queues, so once 30 keys exist every add schedules a flush.
        int pendingCount = queueMap.size();
        boolean flushNow = pendingCount >= 30;
        DebugLogger.logDebug(StringDecoder.decode("", "") + pendingCount);
        if (flushNow) {
            scheduleFlush();
        }
    }

    private static void addToNestedQueue(Object keyObject, ExceptionEntity entity) {

        try {
            JSONObject json = entity.getJson();
            // A missing type makes getString throw, and the entity is not held.
            String type = json.getString(StringDecoder.decode("", ""));

            ConcurrentLinkedQueue<ExceptionEntity> queue;
            HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>> eventQueue;
            synchronized (queueByKey) {
                eventQueue = queueByKey.get(keyObject);
                if (eventQueue == null) {
                    eventQueue = new HashMap<>();
                    queueByKey.put(keyObject, eventQueue);
                }
                queue = eventQueue.get(type);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                    eventQueue.put(type, queue);
                }
            }
            queue.add(entity);
            //丢弃最老的数据
            if (queue.size() > 100) {
                queue.poll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static HashMap getNestedQueueMap() {
        return queueByKey;
    }

    public static void flushAll() {
        drainPending();
    }

    private static void drainPending() {
        HashMap<Object, HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>>> map;
        // The snapshot and clear happen under the lock, so entities held in the meantime wait for
        // the next drain.
        synchronized (queueByKey) {
            map = new HashMap<>(queueByKey);
            queueByKey.clear();
        }

        // The hold is already cleared at this point, so when not ready the snapshot and its
        // entities are discarded.
        if (!RuntimeState.isFlushReady()) {
            DebugLogger.logInfoWithValue(StringDecoder.decode("", "")
                    , StringDecoder.decode("", ""));
            return;
        }

        for (Map.Entry<Object, HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>>> keyEntry : map.entrySet()) {
            HashMap<String, ConcurrentLinkedQueue<ExceptionEntity>> queueMap = keyEntry.getValue();
            for (Map.Entry<String, ConcurrentLinkedQueue<ExceptionEntity>> eventEntry : queueMap.entrySet()) {
                String event = eventEntry.getKey();
                ConcurrentLinkedQueue<ExceptionEntity> queue = eventEntry.getValue();
                if (queue != null) {
                    // Types not allowed for their key are skipped, and their entities are lost
                    // with the snapshot.
                    if (RuntimeState.isFlushReady() && !RuntimeState.isKeyAllowed(keyEntry.getKey(), event)) {
                        DebugLogger.logInfoWithValue(StringDecoder.decode("", "")
                                , StringDecoder.decode("", "") + event + StringDecoder.decode("", ""));
                        continue;
                    }
                    while (!queue.isEmpty()) {
                        try {
                            ExceptionEntity entity = queue.poll();
                            if (entity != null) {
                                addToQueue(keyEntry.getKey(), entity);
                            } else {
                                break;
                            }
                        } catch (Throwable e) {
                            break;
                        }
                    }
                } else {
                    DebugLogger.logInfoWithValue(StringDecoder.decode("", "")
                            , StringDecoder.decode("", "") + event + StringDecoder.decode("", ""));
                }
            }
        }
    }

    private static void scheduleFlush() {
        // No flush is posted before callbacks are initialized or while uploads are stopped.
        if (CallbackRegistry.isInitialized() && !Npth.isStopUpload()) {
            try {
                TaskExecutor.getScheduler().post(new Runnable() {
                    @Override
                    public void run() {
                        getInstance().flush();
                    }
                });
            } catch (final Throwable ignored) {

            }
        }
    }

    public void schedulePeriodic() {
        // With ready entities the first run is immediate; otherwise it starts after 30 seconds.
        if (queueMap.isEmpty()) {
            scheduler.postDelayed(flushRunnable, 30 * 1000L);
        } else {
            scheduler.post(flushRunnable);
        }
    }

    public void flush() {
        // The test-and-set under the scheduler lock lets only one flush run at a time; a second
        // call returns at once.
        synchronized (scheduler) {
            if (flushing) {
                return;
            }
            flushing = true;
        }

        // Dispatch in batch.
        int batchCount = 30;
        LinkedList<ExceptionEntity> vector = new LinkedList<>();
        for (Map.Entry<Object, ConcurrentLinkedQueue<ExceptionEntity>> entry : queueMap.entrySet()) {
            ConcurrentLinkedQueue<ExceptionEntity> queue = entry.getValue();
            Object key = entry.getKey();
            while (!queue.isEmpty()) {
                try {
                    // Each batch takes up to 30 entities: a key with 65 queued gives batches of
                    // 30, 30 and 5, and each batch is assembled with that key's builder and
                    // written as one log.
                    for (int i = 0; i < batchCount && !queue.isEmpty(); i++) {
                        vector.add(queue.poll());
                    }
                    if (vector.isEmpty()) {
                        break;
                    }
                    CrashEntity crashEntity = BatchAssembler.getInstance().assemble(vector,
                            CrashEntityBuilder.forKey(key));
                    // Write file.
                    if (crashEntity != null) {
                        DebugLogger.logInfo(StringDecoder.decode("", ""));
                        CrashFileWriter.getInstance().writeLog(crashEntity.getJson());
                    }
                    vector.clear();
                } catch (final Throwable e) {
                    DebugLogger.logWarnException(e);
                }
            }
        }
        flushing = false;
    }

}
