/*
 * Static shortcuts over the shared ThreadPools executors and the main-thread handler, so callers
 * choose a pool by method instead of calling ThreadPools directly. Most submit methods drop a null
 * task before it reaches a pool.
 */
package com.bytedance.sdk.openadsdk.n;

import android.os.Looper;

import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread2.ThreadPools;
import com.bytedance.sdk.openadsdk.core.AppHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public class y_2 {
    public static ScheduledExecutorService a() {
        return ThreadPools.getScheduledPool();
    }

    public static ExecutorService b() {
        return ThreadPools.getPriorityPool();
    }

    public static ExecutorService c() {
        return ThreadPools.getCommonPool();
    }

    public static ExecutorService d() {
        return ThreadPools.getFastPool();
    }

    public static ExecutorService g() {
        return ThreadPools.getBackgroundPool();
    }

    // Runs directly on the main thread, otherwise posts to the main handler
    public static void a(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (e()) {
            runnable.run();
        } else {
            AppHandler.getHandler().post(runnable);
        }
    }

    /**
     * No null check here, so a null task goes on to ThreadPools and what happens then depends on
     * it.
     */
    public static void b(NamedRunnable task) {
        ThreadPools.executeBackground(task);
    }

    public static void c(NamedRunnable task) {
        if (task == null) {
            return;
        }
        ThreadPools.executeCommon(task);
    }

    public static void d(NamedRunnable task) {
        if (task == null) {
            return;
        }
        ThreadPools.executePriority(task);
    }

    /**
     * The int is passed through unchanged as the priority argument of the background pool.
     */
    public static void b(NamedRunnable task, int arg) {
        if (task == null) {
            return;
        }
        ThreadPools.executeBackgroundWithPriority(task, arg);
    }

    public static void c(NamedRunnable task, int arg) {
        if (task == null) {
            return;
        }
        ThreadPools.executeCommonWithPriority(task, arg);
    }

    /**
     * Like b(NamedRunnable), a null task is passed on without a check.
     */
    public static void a(NamedRunnable task) {
        ThreadPools.executeFast(task);
    }

    public static void a(NamedRunnable task, int arg) {
        if (task == null) {
            return;
        }
        // Passes a fixed 5 before the caller's value.
        ThreadPools.executeFastWithPriority(task, 5, arg);
    }

    public static boolean e() {
        // A thread with no Looper gets null from myLooper, so it reads as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean f() {
        // True only when the current thread's name equals one fixed string.
        return ic.a_2.a("", "").equals(Thread.currentThread().getName());
    }
}
