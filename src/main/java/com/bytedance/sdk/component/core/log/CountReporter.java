package com.bytedance.sdk.component.core.log;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Adds to one of the event log's counters (the task stats: sent, deleted, failed ...).
 */
public class CountReporter {

    public static void record(AtomicLong counter, long delta) {
        if (counter != null) {
            counter.addAndGet(delta);
        }
    }
}
