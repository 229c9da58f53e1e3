package com.bytedance.sdk.component.thread2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the tasks the monitored pools have finished.
 */
class PoolMonitor {

    private static final AtomicLong finished = new AtomicLong();

    static void onTaskFinished() {
        finished.incrementAndGet();
    }
}
