/*
 * A ThreadPoolExecutor that wraps every submitted Runnable in a ThreadTask, so each task carries a
 * name and a submission time and can be ordered by priority queues. When
 * ThreadPools.isMonitorEnabled() is true, execute may raise the core thread count for certain pool
 * names once the queue backs up, and afterExecute may lower it for certain names once the queue is
 * empty. If submission throws, including OutOfMemoryError, runFallback runs the task on the
 * caller's thread unless that is the main thread. Two pool names ignore shutdown and shutdownNow.
 * Builder fills in defaults for anything not set.
 */
package com.bytedance.sdk.component.thread2;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import stringtable.StringDecoder;

/**
 * 可监测线程池执行情况的线程池封装类
 */
class MonitoredThreadPool extends ThreadPoolExecutor {
    /**
     * Selects the resize thresholds and the shutdown protection; a null or empty name turns
     * resizing off.
     */
    private String poolName;

    public MonitoredThreadPool(String poolName,
                                int coreSize,
                                int maxPoolSize,
                                long keepAliveTime,
                                TimeUnit timeUnit,
                                BlockingQueue<Runnable> workQueue,
                                ThreadFactory threadFactory,
                                RejectedExecutionHandler rejectedHandler) {
        super(coreSize, maxPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory, rejectedHandler);
        this.poolName = poolName;
    }

    /**
     * Catches anything super.execute throws, so submission never throws to the caller. A handler
     * that only discards, like the one from ThreadPools.createRejectionHandler, throws nothing, so
     * this fallback is not reached on rejection.
     */
    private void safeExecute(Runnable runnable) {
        try {
            super.execute(runnable);
        } catch (OutOfMemoryError oom) {
            handleOutOfMemory(runnable, oom);
        } catch (Throwable t) {
            // 其他异常处理
            runFallback(runnable, t);
        }
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (ThreadPools.isMonitorEnabled() && !TextUtils.isEmpty(poolName)) {
            BlockingQueue<Runnable> q = getQueue();
            if (q == null) {
                return;
            }

            // Names are checked in order, and a name that matches none of them is never shrunk.
            // The first two names shrink to 2 core threads and the third to 4.
            if (poolName.equals(StringDecoder.decode("", ""))) {
                shrinkCoreSize(q, 2);
            } else if (poolName.equals(StringDecoder.decode("", ""))) {
                shrinkCoreSize(q, 2);
            } else if (poolName.equals(StringDecoder.decode("", ""))) {
                shrinkCoreSize(q, 4);
            }
        }
    }

    @Override
    public void execute(Runnable r) {
        Runnable finalRunnable;
        // Wrapping every task in ThreadTask matters for pools built on PriorityBlockingQueue,
        // which needs Comparable elements. A plain Runnable gets an anonymous NamedRunnable under
        // a decoded default name.
        if (r instanceof NamedRunnable) {
            finalRunnable = new ThreadTask((NamedRunnable) r, this);
        } else {
            finalRunnable = new ThreadTask(new NamedRunnable(StringDecoder.decode("", "")) {
                @Override
                public void run() {
                    r.run();
                }
            }, this);
        }

        safeExecute(finalRunnable);

        if (ThreadPools.isMonitorEnabled() && !TextUtils.isEmpty(poolName)) {
            BlockingQueue<Runnable> q = getQueue();
            if (q == null) {
                return;
            }

            if (poolName.equals(StringDecoder.decode("", ""))) {
                // Grows to cpuCount + 2 once the queue holds at least twice the current core size.
                // For example, with 8 CPUs and a core size of 2, four queued tasks raise the core
                // size to 10.
                growCoreSize(q, ThreadPools.cpuCount + 2, getCorePoolSize() * 2);
            } else if (poolName.equals(StringDecoder.decode("", ""))) {
                // Fixed thresholds here: core becomes 5 once 5 or more are queued, or 8 once 8 or
                // more are queued.
                growCoreSize(q, 5, 5);
            } else if (poolName.equals(StringDecoder.decode("", ""))) {
                growCoreSize(q, 8, 8);
            }
        }
    }

    @Override
    public void shutdown() {
        // For these two names the call does nothing and the pool keeps accepting tasks.
        // shutdownNow likewise returns an empty list without interrupting workers.
        if (StringDecoder.decode("", "").equals(poolName)
                || StringDecoder.decode("", "").equals(poolName)) {
            return;
        }
        super.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        if (StringDecoder.decode("", "").equals(poolName)
                || StringDecoder.decode("", "").equals(poolName)) {
            return Collections.emptyList();
        }
        return super.shutdownNow();
    }

    /**
     * Defaults are 1 core thread, a maximum of Integer.MAX_VALUE, a 30 s keep-alive and normal
     * priority. build supplies a NamedThreadFactory, the discarding handler and an unbounded
     * LinkedBlockingQueue when these are not set.
     */
    public static class Builder {
        private String poolName = StringDecoder.decode("", "");
        private int coreSize = 1;
        /**
         * No setter changes this. With an unbounded queue the executor never grows past the core
         * size, so the maximum only matters with a SynchronousQueue, where each submission that
         * finds no idle thread starts a new one.
         */
        private int maxPoolSize = Integer.MAX_VALUE;
        private long keepAliveTime = 30;
        private TimeUnit timeUnit = TimeUnit.SECONDS;
        private BlockingQueue<Runnable> workQueue = null;
        private ThreadFactory threadFactory = null;
        private RejectedExecutionHandler rejectedHandler;
        private int priority = Thread.NORM_PRIORITY;

        public Builder setPoolName(String poolName) {
            this.poolName = poolName;
            return this;
        }

        public Builder setCoreSize(int coreSize) {
            this.coreSize = coreSize;
            return this;
        }

        public Builder setKeepAliveTime(long keepAliveTime) {
            this.keepAliveTime = keepAliveTime;
            return this;
        }

        public Builder setTimeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        public Builder setWorkQueue(BlockingQueue<Runnable> workQueue) {
            this.workQueue = workQueue;
            return this;
        }

        public Builder setRejectedHandler(RejectedExecutionHandler rejectedHandler) {
            this.rejectedHandler = rejectedHandler;
            return this;
        }

        public MonitoredThreadPool build() {
            // threadFactory has no setter, so every built pool gets a NamedThreadFactory using the
            // builder's priority and pool name.
            if (threadFactory == null) {
                threadFactory = new NamedThreadFactory(priority, poolName);
            }
            if (rejectedHandler == null) {
                rejectedHandler = ThreadPools.createRejectionHandler();
            }
            if (workQueue == null) {
                workQueue = new LinkedBlockingQueue<>();
            }
            return new MonitoredThreadPool(poolName, coreSize, maxPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory, rejectedHandler);
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }
    }

    public String getPoolName() {
        return poolName;
    }

    private void handleOutOfMemory(Runnable r, OutOfMemoryError oom) {
        runFallback(r, oom);
    }

    private void runFallback(Runnable r, Throwable t) {
        // 仅在非主线程中直接执行任务
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                r.run();
            } catch (Throwable ex) {
                Logger2.error("", StringDecoder.decode("", ""), ex);
            }
        }
    }

    // 队列为空时把核心线程数调整为size
    private void shrinkCoreSize(BlockingQueue<Runnable> q, int size) {
        // The size check keeps repeated calls from resetting and logging; the queue must be empty
        // before shrinking.
        if (getCorePoolSize() != size && q != null && q.size() <= 0) {
            try {
                setCorePoolSize(size);
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), poolName, StringDecoder.decode("", ""), getCorePoolSize(), StringDecoder.decode("", ""), getMaximumPoolSize());
            } catch (Exception e) {
                Logger2.error(StringDecoder.decode("", ""), e.getMessage());
            }
        }
    }

    // 队列长度达到size时把核心线程数调整为base
    private void growCoreSize(BlockingQueue<Runnable> q, int base, int size) {
        // Raises the core size only once the queue length reaches the threshold size, and only if
        // the core size is not already at base.
        if (getCorePoolSize() != base && q != null && q.size() >= size) {
            try {
                setCorePoolSize(base);
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), poolName, StringDecoder.decode("", ""), getCorePoolSize(), StringDecoder.decode("", ""), getMaximumPoolSize());
            } catch (Exception e) {
                Logger2.error(StringDecoder.decode("", ""), e.getMessage());
            }
        }
    }
}
