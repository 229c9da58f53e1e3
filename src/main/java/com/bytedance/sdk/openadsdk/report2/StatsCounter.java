/*
 * Holds one category's counters (successes, failures, summed success durations, hits and per-code
 * failure tallies) plus a dirty flag, and renders them as JSON in a full or a summary form.
 */
package com.bytedance.sdk.openadsdk.report2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class StatsCounter {

    public int type;
    public AtomicInteger successCount = new AtomicInteger(0);
    public AtomicInteger failCount = new AtomicInteger(0);
    public AtomicLong totalDuration = new AtomicLong(0);
    public AtomicInteger hitCount = new AtomicInteger(0);
    /**
     * Maps a failure code to how many times it was recorded; StatsReporter.recordTimed fills it.
     */
    public Map<Integer, Integer> codeCounts = new HashMap<>();
    public AtomicBoolean dirty = new AtomicBoolean(false);

    public StatsCounter(int type) {
        this.type = type;
    }

    /**
     * Average duration is the integer quotient of total duration by successes, or 0 when there are
     * none: 1000 ms over 3 successes gives 333. Codes become string keys in a nested object, which
     * is empty when no failures were coded. Any exception yields null.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode("", ""), successCount.get());
            json.put(StringDecoder.decode("", ""), failCount.get());
            json.put(StringDecoder.decode("", ""), type);
            json.put(StringDecoder.decode("", ""), successCount.get() == 0 ? 0L : totalDuration.get() / successCount.get());
            JSONObject errors = new JSONObject();
            if (codeCounts.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : codeCounts.entrySet()) {
                    errors.put(entry.getKey() + "", entry.getValue());
                }
            }
            json.put(StringDecoder.decode("", ""), errors);
            return json;
        } catch (Exception exception) {
        }
        return null;
    }

    /**
     * Summary form replaces duration and codes with the hit count; returns null if building fails.
     */
    public JSONObject toSummaryJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode("", ""), successCount.get());
            json.put(StringDecoder.decode("", ""), failCount.get());
            json.put(StringDecoder.decode("", ""), type);
            json.put(StringDecoder.decode("", ""), hitCount.get());
            return json;
        } catch (Exception exception) {
        }
        return null;
    }
}
