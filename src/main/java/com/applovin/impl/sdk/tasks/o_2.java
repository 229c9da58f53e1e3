package com.applovin.impl.sdk.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's task manager: runs each task now or after a delay on its own background worker; queue a_2.a, the main
 * queue, runs on the UI thread.
 */
public class o_2 {

    public enum a_2 {
        a, b, c, d, e, f, g, h, i, j
    }

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void a(final Runnable task) {
        a(task, a_2.b, 0L);
    }

    public void a(final Runnable task, final a_2 queue) {
        a(task, queue, 0L);
    }

    public void a(final Runnable task, final a_2 queue, final long delayMillis) {
        if (queue == a_2.a) {
            mainHandler.postDelayed(task, delayMillis);
        } else {
            executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
