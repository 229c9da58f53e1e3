/*
 * Holds process-wide executors that are created lazily by double-checked locking on the class and
 * stored in volatile fields. Each getter builds its MonitoredThreadPool once, with a fixed name,
 * core size, keep-alive and queue type. The execute helpers call the getter when the field is null
 * and then submit, and most of them skip null tasks. Three pools order tasks through a
 * PriorityBlockingQueue, two use a FIFO LinkedBlockingQueue, and the common pool hands tasks
 * straight to threads through a SynchronousQueue. Rejected tasks are discarded without an error.
 * The monitor flag controls the core-size resizing done inside MonitoredThreadPool.
 */
package com.bytedance.sdk.component.thread2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import stringtable.StringDecoder;

/**
 * 线程池构造类，全进程共享的线程池.
 */
public class ThreadPools {
    /**
     * volatile lets the unsynchronized null check see a fully constructed pool once another thread
     * has assigned it.
     */
    private static volatile ThreadPoolExecutor priorityPool = null;
    private static volatile ThreadPoolExecutor scalablePool = null;
    private static volatile ThreadPoolExecutor backgroundPool = null;
    private static volatile ThreadPoolExecutor fastPool = null;
    private static volatile ThreadPoolExecutor commonPool = null;
    private static volatile ThreadPoolExecutor lowPriorityPool = null;
    private static volatile ScheduledExecutorService scheduledPool = null;
    public static int keepAliveSeconds = 120;
    /**
     * Used by MonitoredThreadPool as part of one growth target, cpuCount + 2.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static ExecutorListener listener;

    /**
     * Read on every execute and afterExecute. Turning it off stops resizing but leaves each pool
     * at its current core size.
     */
    public static boolean monitorEnabled = true; // 默认开启

    public static ExecutorService getCommonPool() {
        if (commonPool == null) {
            synchronized (ThreadPools.class) {
                if (commonPool == null) {
                    // Core 0 with a SynchronousQueue means each task goes to an idle thread or a
                    // new one. The number of threads is bounded only by the builder's maximum, and
                    // idle threads exit after 5 s.
                    commonPool = new MonitoredThreadPool.Builder()
                            .setPoolName(StringDecoder.decode("", ""))
                            .setCoreSize(0)
                            .setPriority(Thread.MAX_PRIORITY)
                            .setKeepAliveTime(5)
                            .setTimeUnit(TimeUnit.SECONDS)
                            .setWorkQueue(new SynchronousQueue<>())
                            .setRejectedHandler(createRejectionHandler())
                            .build();
                }
            }
        }
        return commonPool;
    }

    public static ExecutorService getFastPool() {
        // Only the first call to either getFastPool overload chooses the thread priority. Later
        // calls return the existing pool unchanged.
        return getFastPool(Thread.MAX_PRIORITY);
    }

    public static ExecutorService getPriorityPool() {
        if (priorityPool == null) {
            synchronized (ThreadPools.class) {
                if (priorityPool == null) {
                    // With an unbounded priority queue, this pool only grows through
                    // MonitoredThreadPool's core resizing, not through the maximum.
                    priorityPool = new MonitoredThreadPool.Builder()
                            .setPoolName(StringDecoder.decode("", ""))
                            .setPriority(Thread.MAX_PRIORITY)
                            .setCoreSize(4)
                            .setKeepAliveTime(20)
                            .setTimeUnit(TimeUnit.SECONDS)
                            .setWorkQueue(new PriorityBlockingQueue<>())
                            .setRejectedHandler(createRejectionHandler())
                            .build();
                    // Lets even the 4 core threads exit after 20 s idle, so an idle pool holds no
                    // threads. A positive keep-alive is required, or the call throws.
                    priorityPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return priorityPool;
    }

    public static ExecutorService getBackgroundPool() {
        if (backgroundPool == null) {
            synchronized (ThreadPools.class) {
                if (backgroundPool == null) {
                    backgroundPool = new MonitoredThreadPool.Builder()
                            .setPoolName(StringDecoder.decode("", ""))
                            .setPriority(Thread.MAX_PRIORITY)
                            .setCoreSize(2)
                            .setKeepAliveTime(30)
                            .setTimeUnit(TimeUnit.SECONDS)
                            .setWorkQueue(new PriorityBlockingQueue<>())
                            .setRejectedHandler(createRejectionHandler())
                            .build();
                    backgroundPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return backgroundPool;
    }

    public static ScheduledExecutorService getScheduledPool() {
        if (scheduledPool == null) {
            synchronized (ThreadPools.class) {
                if (scheduledPool == null) {
                    // A plain single-thread scheduler, not a MonitoredThreadPool, so its tasks are
                    // not wrapped in ThreadTask and it is never resized.
                    scheduledPool = Executors.newSingleThreadScheduledExecutor(
                            new NamedThreadFactory(Thread.NORM_PRIORITY, StringDecoder.decode("", "")));
                }
            }
        }
        return scheduledPool;
    }

    public static ExecutorService getLowPriorityPool() {
        if (lowPriorityPool == null) {
            synchronized (ThreadPools.class) {
                if (lowPriorityPool == null) {
                    lowPriorityPool = new MonitoredThreadPool.Builder()
                            .setPoolName(StringDecoder.decode("", ""))
                            .setCoreSize(2)
                            .setPriority(Thread.MAX_PRIORITY)
                            .setKeepAliveTime(20)
                            .setTimeUnit(TimeUnit.SECONDS)
                            .setWorkQueue(new PriorityBlockingQueue<>())
                            .setRejectedHandler(createRejectionHandler())
                            .build();
                    lowPriorityPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return lowPriorityPool;
    }

    public static void executeFast(NamedRunnable r) {
        if (fastPool == null) {
            getFastPool();
        }

        if (fastPool != null) {
            fastPool.execute(r);
        }
    }

    /**
     * Queue order in the priority pool comes from ThreadTask.compareTo, which delegates to
     * NamedRunnable.compareTo.
     */
    public static void executePriorityWithPriority(NamedRunnable task, int priority) {
        if (task != null) {
            task.setPriority(priority);
        }
        executePriority(task);
    }

    public static void executeScalable(NamedRunnable r) {
        if (scalablePool == null) {
            getScalablePool(Thread.NORM_PRIORITY);
        }

        if (r != null && scalablePool != null) {
            scalablePool.execute(r);
        }
    }

    /**
     * priority only applies on the call that creates the pool; executeScalable always passes
     * NORM_PRIORITY.
     */
    public static ExecutorService getScalablePool(int priority) {
        if (scalablePool == null) {
            synchronized (ThreadPools.class) {
                if (scalablePool == null) {
                    scalablePool = new MonitoredThreadPool.Builder()
                            .setPoolName(StringDecoder.decode("", ""))
                            .setCoreSize(2)
                            .setPriority(priority)
                            .setKeepAliveTime(20)
                            .setTimeUnit(TimeUnit.SECONDS)
                            .setWorkQueue(new LinkedBlockingQueue<>())
                            .setRejectedHandler(createRejectionHandler())
                            .build();
                    scalablePool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return scalablePool;
    }

    public static void executeCommon(NamedRunnable task) {
        if (commonPool == null) {
            getCommonPool();
        }

        if (task != null && commonPool != null) {
            commonPool.execute(task);
        }
    }

    public static void executePriority(NamedRunnable task) {
        if (priorityPool == null) {
            getPriorityPool();
        }
        if (task != null && priorityPool != null) {
            priorityPool.execute(task);
        }
    }

    public static void executeBackground(NamedRunnable r) {
        if (backgroundPool == null) {
            getBackgroundPool();
        }

        if (r != null && backgroundPool != null) {
            backgroundPool.execute(r);
        }
    }

    public static ExecutorService getFastPool(int priority) {
        if (fastPool == null) {
            synchronized (ThreadPools.class) {
                if (fastPool == null) {
                    fastPool = new MonitoredThreadPool.Builder()
                            .setPoolName(StringDecoder.decode("", ""))
                            .setCoreSize(2)
                            .setPriority(priority)
                            .setKeepAliveTime(20)
                            .setTimeUnit(TimeUnit.SECONDS)
                            .setWorkQueue(new LinkedBlockingQueue<>())
                            .setRejectedHandler(createRejectionHandler())
                            .build();
                    fastPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return fastPool;
    }

    public static void executeBackgroundWithPriority(NamedRunnable r, int priority) {
        if (r != null) {
            r.setPriority(priority);
        }

        executeBackground(r);
    }


    public static void setKeepAliveSeconds(int seconds) {
        keepAliveSeconds = seconds;
    }

    /**
     * Submits through executeFast, so the task goes to the fast pool.
     */
    public static void executeCommonWithPriority(NamedRunnable r, int priority) {
        executeFast(r);
    }

    /**
     * 在fastPool中执行任务，方法中可自定义线程优先级
     *
     * @param r
     * @param priority 任务优先级
     * @param level    创建fastPool时使用的线程优先级
     */
    public static void executeFastWithPriority(NamedRunnable r, int priority, int level) {
        // level is used only if this call creates the fast pool. priority is set on every non-null
        // task before it is submitted.
        if (fastPool == null) {
            getFastPool(level);
        }
        if (r != null && fastPool != null) {
            r.setPriority(priority);
            fastPool.execute(r);
        }
    }

    /**
     * 允许外部控制线程池监控开关
     */
    public static void setMonitorEnabled(boolean enabled) {
        monitorEnabled = enabled;
    }

    /**
     * 设置监听器
     */
    public static void setListener(ExecutorListener listener) {
        ThreadPools.listener = listener;
    }

    /**
     * 获取监听器
     */
    public static ExecutorListener getListener() {
        return listener;
    }

    /**
     * 判断监控是否开启
     */
    public static boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    // 空的拒绝策略，被拒绝的任务直接丢弃
    public static RejectedExecutionHandler createRejectionHandler() {
        // Rejected tasks are dropped without throwing, so a caller submitting to a shut-down or
        // saturated pool is not told.
        return new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            }
        };
    }
}
