/*
 * Keeps six shared StatsCounter instances and the operations on them. The record methods mark a
 * counter dirty and raise its counts, and flushCounters writes each dirty counter's JSON into
 * MultiProcessSp. reportPending reads six stored strings back, sends each through
 * EventReporter.sendEvent and calls MultiProcessSp.clear after each send. Every method catches and
 * discards all Throwables, so callers never see a failure.
 */
package com.bytedance.sdk.openadsdk.report2;

import com.bytedance.sdk.openadsdk.cache2.EventReporter;
import com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessSp;

import stringtable.StringDecoder;

public class StatsReporter {

    /**
     * Type values 0, 1 and 2 appear twice: the first three counters are flushed in full form with
     * toJson, the last three in summary form with toSummaryJson.
     */
    public static final StatsCounter initCounter = new StatsCounter(0);
    public static final StatsCounter loadCounter = new StatsCounter(1);
    public static final StatsCounter showCounter = new StatsCounter(2);
    public static final StatsCounter clickCounter = new StatsCounter(0);
    public static final StatsCounter renderCounter = new StatsCounter(1);
    public static final StatsCounter errorCounter = new StatsCounter(2);

    /**
     * Durations count only for successes, so toJson's average is per success. A failure increments
     * failCount and the tally for its code: recording code 7 twice gives codeCounts {7: 2}.
     */
    public static void recordTimed(StatsCounter uploader, boolean success, int code, long duration) {
        try {
            uploader.dirty.getAndSet(true);
            if (success) {
                uploader.successCount.incrementAndGet();
                uploader.totalDuration.addAndGet(duration);
            } else {
                uploader.failCount.incrementAndGet();
                if (uploader.codeCounts.containsKey(code)) {
                    uploader.codeCounts.put(code, uploader.codeCounts.get(code) + 1);
                } else {
                    uploader.codeCounts.put(code, 1);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Each step sends a stored string, with an empty default passed to getString, and then calls
     * clear; a throw at any step stops the remaining steps.
     */
    public static void reportPending() {
        try {
            EventReporter.sendEvent(StringDecoder.decode("", ""), MultiProcessSp.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ""));
            MultiProcessSp.clear(StringDecoder.decode("", ""));
            EventReporter.sendEvent(StringDecoder.decode("", ""), MultiProcessSp.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ""));
            MultiProcessSp.clear(StringDecoder.decode("", ""));
            EventReporter.sendEvent(StringDecoder.decode("", ""), MultiProcessSp.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ""));
            MultiProcessSp.clear(StringDecoder.decode("", ""));
            EventReporter.sendEvent(StringDecoder.decode("", ""), MultiProcessSp.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ""));
            MultiProcessSp.clear(StringDecoder.decode("", ""));
            EventReporter.sendEvent(StringDecoder.decode("", ""), MultiProcessSp.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ""));
            MultiProcessSp.clear(StringDecoder.decode("", ""));
            EventReporter.sendEvent(StringDecoder.decode("", ""), MultiProcessSp.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ""));
            MultiProcessSp.clear(StringDecoder.decode("", ""));
        } catch (Throwable th) {
        }
    }

    /**
     * Counts one outcome with no duration or failure code, so totalDuration and codeCounts stay
     * unchanged.
     */
    public static void recordCount(StatsCounter counts, boolean z) {
        try {
            counts.dirty.getAndSet(true);
            if (z) {
                counts.successCount.incrementAndGet();
            } else {
                counts.failCount.incrementAndGet();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Marks the counter dirty and adds one hit, which only toSummaryJson reports.
     */
    public static void recordHit(StatsCounter counts) {
        try {
            counts.dirty.getAndSet(true);
            counts.hitCount.incrementAndGet();
        } catch (Throwable th) {
        }
    }

    /**
     * Only counters whose dirty flag is set are written. One catch covers all six writes, so an
     * exception stops the writes that follow it.
     */
    public static void flushCounters() {
        try {
            StatsCounter counts = initCounter;
            if (counts.dirty.get()) {
                MultiProcessSp.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), counts.toJson().toString());
            }
            StatsCounter counts2 = loadCounter;
            if (counts2.dirty.get()) {
                MultiProcessSp.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), counts2.toJson().toString());
            }
            StatsCounter counts3 = showCounter;
            if (counts3.dirty.get()) {
                MultiProcessSp.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), counts3.toJson().toString());
            }
            StatsCounter counts4 = clickCounter;
            if (counts4.dirty.get()) {
                MultiProcessSp.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), counts4.toSummaryJson().toString());
            }
            StatsCounter counts5 = renderCounter;
            if (counts5.dirty.get()) {
                MultiProcessSp.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), counts5.toSummaryJson().toString());
            }
            StatsCounter counts6 = errorCounter;
            if (counts6.dirty.get()) {
                MultiProcessSp.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""), counts6.toSummaryJson().toString());
            }
        } catch (Throwable th) {
        }
    }
}
