package com.bytedance.sdk.openadsdk.deviceinfo;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread2.ThreadPools;

/**
 * Where the ad SDK runs its work: callbacks on the main thread, tasks on the shared pools.
 */
public class ThreadHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Whether this is one of the SDK's pool threads (each pool makes its threads in a group of its own). */
    public static boolean isCurrentThreadNamed() {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        return !isMainThread() && group != null && group != Looper.getMainLooper().getThread().getThreadGroup();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    private static volatile java.util.concurrent.ExecutorService serial;

    /** The pool the event log's work runs on. */
    public static java.util.concurrent.Executor getCacheExecutor() {
        return ThreadPools.getBackgroundPool();
    }

    /** One thread, for work that must run in order. */
    public static synchronized java.util.concurrent.Executor getSerialExecutor() {
        if (serial == null) {
            serial = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        return serial;
    }

    /** The pool the SDK's loads run on. */
    public static java.util.concurrent.ExecutorService getExecutor() {
        return ThreadPools.getCommonPool();
    }

    public static void submitTask(NamedRunnable task) {
        ThreadPools.executeCommon(task);
    }

    public static void postTask(NamedRunnable task) {
        ThreadPools.executeBackground(task);
    }

    public static void postDelayed(NamedRunnable task, int priority) {
        ThreadPools.executeCommonWithPriority(task, priority);
    }
}
