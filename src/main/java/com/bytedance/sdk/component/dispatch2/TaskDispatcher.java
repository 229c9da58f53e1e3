/*
 * Singleton that feeds CacheEntry items into a PriorityBlockingQueue consumed by one
 * DispatchThread, created lazily and replaced when the previous one is no longer alive. submit
 * starts the worker if needed, passes the entry through stats counting, then hands it to the
 * thread. wakeWorker posts event 2 to the thread, first hopping off the main looper through a
 * configured executor. While stats are enabled, a shared counter rises per submission, and when it
 * equals 200 the NetworkMetrics are serialized, parsed back into an entry, submitted and reset.
 * stop clears the registered Handler's messages and quits the thread.
 */
package com.bytedance.sdk.component.dispatch2;

import android.os.Handler;
import android.os.Looper;

import codec.StringDecoder;
import com.bytedance.sdk.component.dispatch.ComponentConfig;
import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.core.log.CountReporter;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.dispatch.core.task.metrics.NetworkMetrics;
import com.bytedance.sdk.component.scheduler.dispatch.DispatchThread;
import com.bytedance.sdk.component.core.task.PriorityTask;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 基于优先级队列的任务调度器，由单个工作线程处理队列中的任务
 */

public class TaskDispatcher {
    /**
     * Always copied into a local before use, since stop() may set it to null concurrently;
     * volatile lets unsynchronized readers see the latest thread.
     */
    private volatile DispatchThread workerThread;

    public volatile boolean enabled = false;

    /**
     * Static and shared: its timeout counter drives the 200-entry stats flush and its ssl counter
     * is bumped on each wakeWorker call.
     */
    public static final NetworkMetrics taskStats = new NetworkMetrics();

    public volatile boolean released = false;
    public static final AtomicLong submitCount = new AtomicLong(0);
    public static final AtomicLong completeCount = new AtomicLong(0);
    /**
     * Captured when the class is initialised, not when start() runs.
     */
    public static final long startTime = System.currentTimeMillis();

    /**
     * Set in dispatchTask when a submitted entry's meta sequence is 1.
     */
    public static long firstCallTime = 0;

    private volatile Handler callbackHandler;
    /**
     * Must be initialised before taskQueue, which captures it at construction; instance field
     * initialisers run in textual order, so moving it below would pass null.
     */
    private final Comparator<CacheEntry> queueComparator =
            new Comparator<CacheEntry>() {
                @Override
                public int compare(CacheEntry a, CacheEntry b) {
                    return TaskDispatcher.this.compareTasks(a, b);
                }
            };

    public static final TaskDispatcher INSTANCE = new TaskDispatcher();

    /**
     * Capacity 8 is only a starting size; the queue grows as needed and the same queue object is
     * handed to each new DispatchThread.
     */
    private final PriorityBlockingQueue<CacheEntry> taskQueue =
            new PriorityBlockingQueue<CacheEntry>(8, queueComparator);

    /**
     * 私有构造函数
     */
    private TaskDispatcher() {
        // 私有化构造函数
    }

    /**
     * 启动调度器
     */
    public void start() {
        startWorker();
        wakeWorker();
    }

    /**
     * 停止调度器
     */
    public synchronized void stop() {
        // Returns early when there is no live thread, so the handler's messages are left alone in
        // that case.
        DispatchThread currentThread = workerThread;
        if (currentThread == null || !currentThread.isAlive()) {
            return;
        }
        Handler h = callbackHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        currentThread.setEnabled(false);
        // Clearing the field after quitting lets the next startWorker create a fresh thread on the
        // same queue.
        currentThread.quitSafely();
        workerThread = null;
    }

    /**
     * 启动工作线程
     *
     * @return 是否新建并启动了工作线程
     */
    public synchronized boolean startWorker() {
        try {
            // Synchronized so concurrent submit calls cannot each start a thread; a dead thread is
            // replaced rather than restarted, since a Java Thread cannot be started twice.
            if (workerThread != null && workerThread.isAlive()) {
                Logger2.debug(StringDecoder.decode("", "") + workerThread.getState());
                return false;
            }
            Logger2.debug(StringDecoder.decode("", ""));
            workerThread = new DispatchThread(taskQueue);
            workerThread.start();
            return true;
        } catch (Throwable th) {
            // Any failure, including thread creation errors, is logged and reported as false.
            Logger2.error(th.getMessage());
            return false;
        }
    }

    /**
     * 唤醒工作线程
     */
    public void wakeWorker() {
        CountReporter.record(taskStats.getSslCount(), 1);
        Logger2.warn(StringDecoder.decode("", ""));
        // Captured before any executor hop, so the posted event goes to the thread current at call
        // time even if the field changes later.
        final DispatchThread currentThread = workerThread;
        // On the main looper the post moves to the cache executor, falling back to the serial
        // executor; with no config or neither executor, the wake is dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            final ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig == null) {
                Logger2.warn(StringDecoder.decode("", ""));
                return;
            }

            Executor exe = componentConfig.getCacheExecutor();
            if (exe == null) {
                exe = componentConfig.getSerialExecutor();
            }
            if (exe == null) {
                return;
            }

            final PriorityTask task = new PriorityTask(StringDecoder.decode("", "")
            ) {
                @Override
                public void run() {
                    if (currentThread != null) {
                        currentThread.postEvent(2);
                    }
                }
            };

            exe.execute(task);
        } else {
            if (currentThread != null) {
                currentThread.postEvent(2);
            }
        }
    }


    /**
     * 获取任务队列
     */
    public PriorityBlockingQueue<CacheEntry> getTaskQueue() {
        return taskQueue;
    }

    /**
     * Null entries sort first. Equal priorities fall back to meta createTime, then sequence,
     * smaller first; a missing meta or a 0 value makes the pair tie. Example: priorities 3 and 3
     * with createTimes 1000 and 1005 give -5, so a comes first.
     */
    private int compareTasks(CacheEntry a, CacheEntry b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }

        if (b == null) {
            return 1;
        }

        final int priorityA = a.getPriority();
        final int priorityB = b.getPriority();

        if (priorityA == priorityB) {
            long idA = 0;
            long timeA = 0;
            long idB = 0;
            long timeB = 0;

            if (a.getMeta() != null) {
                idA = a.getMeta().getCreateTime();
                timeA = a.getMeta().getSequence();
            }
            if (b.getMeta() != null) {
                idB = b.getMeta().getCreateTime();
                timeB = b.getMeta().getSequence();
            }

            if (idA == 0 || idB == 0) {
                return 0;
            }

            long idDiff = idA - idB;
            // Differences too large for an int are treated as ties, since casting them could flip
            // the sign.
            if (Math.abs(idDiff) > Integer.MAX_VALUE) {
                return 0;
            }
            if (idDiff == 0) {

                if (timeA == 0 || timeB == 0) {
                    return 0;
                }

                return (int) (timeA - timeB);
            }
            return (int) idDiff;
        }
        // Lower priority numbers reach the head first, because PriorityBlockingQueue yields its
        // least element.
        return priorityA - priorityB;

    }

    /**
     * 设置回调Handler
     *
     * @param handler Handler实例
     */
    public void setHandler(Handler handler) {
        // In this class only stop() reads this handler, to remove its pending callbacks and
        // messages.
        callbackHandler = handler;
    }

    public void submit(CacheEntry task, int requestType) {
        // Runs first so a missing or dead thread is replaced before the entry is handed over; if
        // no thread exists afterwards, the entry is not queued.
        startWorker();
        ComponentConfig componentConfig = SdkManager.getInstance().getConfig();

        DispatchThread currentThread = workerThread;
        if (currentThread != null) {
            dispatchTask(componentConfig, task);
            // Entries with priority 4 pass true as the thread's second argument.
            currentThread.submit(task, task.getPriority() == 4);
        }
    }

    private void dispatchTask(ComponentConfig componentConfig, CacheEntry task) {
        try {
            if (componentConfig != null && componentConfig.isStatsEnabled()) {
                // A missing task or meta yields 0; sequence 1 marks the first call and stamps
                // firstCallTime.
                long cmdId = task == null || task.getMeta() == null ? 0 : task.getMeta().getSequence();
                if (cmdId == 1) {
                    firstCallTime = System.currentTimeMillis();
                }
                AtomicLong timeoutCount = taskStats.getTimeoutCount();
                // The counter is compared with exactly 200 after recording, so only the submission
                // that lands on 200 triggers a flush; drainTasks then calls taskStats.reset().
                CountReporter.record(timeoutCount, 1);
                // 计数达到200时提交一次统计任务
                if (timeoutCount.get() == 200) {
                    // On the main looper the flush runs on an executor chosen as in wakeWorker;
                    // otherwise it runs inline on the calling thread.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Executor exe = componentConfig.getCacheExecutor();
                        if (exe == null) {
                            exe = componentConfig.getSerialExecutor();
                        }
                        if (exe == null) {
                            return;
                        }
                        final long finalCmdId = cmdId;
                        PriorityTask pTask = new PriorityTask(
                                StringDecoder.decode("", "")
                        ) {
                            @Override
                            public void run() {
                                drainTasks(componentConfig, finalCmdId);
                            }
                        };
                        exe.execute(pTask);
                    } else {
                        Logger2.debug(StringDecoder.decode("", "") + cmdId);
                        drainTasks(componentConfig, cmdId);
                    }
                }
            }
        } catch (Exception ex) {
            // Stats failures are printed and swallowed, so submit still hands the entry to the
            // worker thread.
            ex.printStackTrace();
        }
    }

    private void drainTasks(ComponentConfig componentConfig, long cmdId) {
        // Serializes the metrics tagged with cmdId, turns the JSON into an entry through the
        // config, submits it with true as the second argument, then resets the metrics; it does
        // nothing without a config or worker thread.
        DispatchThread currentThread = workerThread;
        if (componentConfig == null || currentThread == null) {
            return;
        }
        currentThread.submit(componentConfig.parseEntry(taskStats.toJson(cmdId)), true);
        taskStats.reset();
    }
}
