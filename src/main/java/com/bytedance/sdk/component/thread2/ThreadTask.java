/*
 * Wraps a NamedRunnable for MonitoredThreadPool and records the time it was created, so run can
 * measure both queue wait and execution time. Ordering, equality and hashing delegate to the
 * wrapped task, which lets pools backed by PriorityBlockingQueue sort by the NamedRunnable. After
 * the task runs, it notifies PoolMonitor and, when Logger2 debug is on, logs both durations and
 * warns about tasks in certain named pools that exceed that pool's time limit.
 */
package com.bytedance.sdk.component.thread2;

import android.os.SystemClock;

import com.bytedance.sdk.component.utils.Logger2;

import stringtable.StringDecoder;

class ThreadTask implements Comparable, Runnable {
    private NamedRunnable task;
    private long startTime = 0;
    private MonitoredThreadPool pool;
    private Thread runningThread = null;

    public ThreadTask(NamedRunnable r, MonitoredThreadPool p) {
        task = r;
        pool = p;
        // uptimeMillis is monotonic, so wall-clock changes do not distort the measured wait.
        startTime = SystemClock.uptimeMillis();
    }

    private void logSlowTask(String poolName, String taskName, long elapsedTime) {
        Logger2.warn(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + poolName + StringDecoder.decode("", "") + taskName + StringDecoder.decode("", "") + elapsedTime
        );
    }

    @Override
    public int compareTo(Object another) {
        // Comparing with anything that is not a ThreadTask yields 0, meaning equal order.
        return another instanceof ThreadTask ? task.compareTo(((ThreadTask) another).getTask()) : 0;
    }

    @Override
    public void run() {
        long beforeExecute = SystemClock.uptimeMillis();
        // For example, a task created at 1000 ms uptime that starts at 1250 ms spent 250 ms
        // queued.
        long inPool = beforeExecute - startTime;
        runningThread = Thread.currentThread();
        // If the task throws, the exception escapes and the timing, the monitor call and the
        // logging below are skipped. ThreadPoolExecutor still calls afterExecute.
        if (task != null) {
            task.run();
        }
        long execute = SystemClock.uptimeMillis() - beforeExecute;

        if (pool != null) {
            // onTaskFinished is static and takes no pool argument, so the pool check only decides
            // whether the call happens.
            PoolMonitor.onTaskFinished();
        }

        if (Logger2.isDebug()) {
            Logger2.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    pool != null ? pool.getPoolName() : StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    inPool,
                    StringDecoder.decode("", ""),
                    execute,
                    StringDecoder.decode("", ""),
                    task != null ? task.getName() : StringDecoder.decode("", "")
            );

            String name = pool.getPoolName();
            // Limits by name: the first two names warn above 2 s, then 5 s, 3 s and 1 s. For
            // example, a 2500 ms run warns under one of the first two names but not under the 5 s
            // name. All of this runs only in debug mode.
            if (name.equals(StringDecoder.decode("", "")) || name.equals(StringDecoder.decode("", ""))) {
                if (execute > 2000) { // 2s
                    logSlowTask(pool != null ? pool.getPoolName() : StringDecoder.decode("", ""),
                            task != null ? task.getName() : StringDecoder.decode("", ""),
                            execute);
                }
            } else if (name.equals(StringDecoder.decode("", ""))) {
                if (execute > 5000) { // 5s
                    logSlowTask(pool != null ? pool.getPoolName() : StringDecoder.decode("", ""),
                            task != null ? task.getName() : StringDecoder.decode("", ""),
                            execute);
                }
            } else if (name.equals(StringDecoder.decode("", ""))) {
                if (execute > 3000) { // 3s
                    logSlowTask(pool != null ? pool.getPoolName() : StringDecoder.decode("", ""),
                            task != null ? task.getName() : StringDecoder.decode("", ""),
                            execute);
                }
            } else if (name.equals(StringDecoder.decode("", ""))) {
                if (execute > 1000) { // 1s
                    logSlowTask(pool != null ? pool.getPoolName() : StringDecoder.decode("", ""),
                            task != null ? task.getName() : StringDecoder.decode("", ""),
                            execute);
                }
            }
        }
    }

    public NamedRunnable getTask() {
        return task;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when both wrap equal NamedRunnables; a wrapper with a null task equals nothing.
        return obj instanceof ThreadTask && task != null && task.equals(((ThreadTask) obj).getTask());
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped task, which keeps hashCode consistent with equals.
        return task.hashCode();
    }
}
