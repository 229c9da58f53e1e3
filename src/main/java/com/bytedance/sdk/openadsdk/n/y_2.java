package com.bytedance.sdk.openadsdk.n;

import android.os.Looper;

import com.bytedance.sdk.component.thread2.e_2;
import com.bytedance.sdk.component.thread2.g_2;
import com.bytedance.sdk.openadsdk.core.l_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public class y_2 {
    public static ScheduledExecutorService a() {
        return e_2.e();
    }

    public static ExecutorService b() {
        return e_2.i();
    }

    public static ExecutorService c() {
        return e_2.c();
    }

    public static ExecutorService d() {
        return e_2.a();
    }

    public static ExecutorService g() {
        return e_2.b();
    }

    // Runs directly on the main thread, otherwise posts to the main handler
    public static void a(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (e()) {
            runnable.run();
        } else {
            l_2.c().post(runnable);
        }
    }

    public static void b(g_2 task) {
        e_2.b(task);
    }

    public static void c(g_2 task) {
        if (task == null) {
            return;
        }
        e_2.c(task);
    }

    public static void d(g_2 task) {
        if (task == null) {
            return;
        }
        e_2.e(task);
    }

    public static void b(g_2 task, int arg) {
        if (task == null) {
            return;
        }
        e_2.b(task, arg);
    }

    public static void c(g_2 task, int arg) {
        if (task == null) {
            return;
        }
        e_2.c(task, arg);
    }

    public static void a(g_2 task) {
        e_2.a(task);
    }

    public static void a(g_2 task, int arg) {
        if (task == null) {
            return;
        }
        e_2.a(task, 5, arg);
    }

    public static boolean e() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean f() {
        return ic.a_2.a("", "").equals(Thread.currentThread().getName());
    }
}
