/*
 * Keeps process-wide ad, video, download and install counters in static atomic integers and
 * persists them through MultiProcessSp as one JSON string. restoreCounters checks a saved period
 * start time. If that period is at least a day old, it uploads and clears the stored counters;
 * otherwise it adds the stored values onto the in-memory counters. saveCounters writes the current
 * totals from buildCountersJson, and uploadCounters hands the stored string to EventReporter
 * before clearing the store. reportFailure sends a separate event carrying a status code and a
 * location.
 */
package com.bytedance.sdk.openadsdk.report2;

import java.util.concurrent.atomic.AtomicInteger;

import com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessSp;
import com.bytedance.sdk.openadsdk.cache2.EventReporter;

import org.json.JSONObject;

import strings.StringDecoder;

public class AdStatsCounter {

    /**
     * Shared by every thread of the process; each counter is read by buildCountersJson and topped
     * up from storage by restoreCounters.
     */
    public static AtomicInteger adShowCount = new AtomicInteger(0);
    public static AtomicInteger adClickCount = new AtomicInteger(0);
    public static AtomicInteger adLoadCount = new AtomicInteger(0);
    public static AtomicInteger adErrorCount = new AtomicInteger(0);
    public static AtomicInteger videoPlayCount = new AtomicInteger(0);
    public static AtomicInteger videoCompleteCount = new AtomicInteger(0);
    public static AtomicInteger downloadCount = new AtomicInteger(0);
    public static AtomicInteger installCount = new AtomicInteger(0);

    /**
     * Loading uses addAndGet, so calling this twice without the store being cleared adds the
     * stored values twice.
     */
    public static void restoreCounters() {
        try {
            // A default of 0 means no start time has been stored yet.
            long savedTime = MultiProcessSp.getLong(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), 0L);

            // Once a day the saved counters are uploaded and the period restarts.
            if (savedTime > 0 && System.currentTimeMillis() - savedTime >= 86400000L) {
                // The threshold is 86,400,000 ms, or 24 hours: a start of 1,000 and a current time
                // of 86,401,000 differ by exactly that and trigger an upload.
                uploadCounters();
                MultiProcessSp.putLong(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), System.currentTimeMillis());
                // Returns before loading, so no stored values are added to the counters in this
                // call.
                return;
            }

            // No valid start time yet, or one in the future: start the period now.
            if (savedTime <= 0 || savedTime > System.currentTimeMillis()) {
                MultiProcessSp.putLong(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), System.currentTimeMillis());
            }

            String saved = MultiProcessSp.getString(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), "");
            // An empty or malformed string makes the JSONObject constructor throw; the outer catch
            // swallows it and every counter keeps its value.
            JSONObject json = new JSONObject(saved);
            // optInt yields 0 for a missing or non-numeric key, so an absent counter adds nothing.
            adShowCount.addAndGet(json.optInt(StringDecoder.decode("", "")));
            adClickCount.addAndGet(json.optInt(StringDecoder.decode("", "")));
            adLoadCount.addAndGet(json.optInt(StringDecoder.decode("", "")));
            adErrorCount.addAndGet(json.optInt(StringDecoder.decode("", "")));
            videoPlayCount.addAndGet(json.optInt(StringDecoder.decode("", "")));
            videoCompleteCount.addAndGet(json.optInt(StringDecoder.decode("", "")));
            downloadCount.addAndGet(json.optInt(StringDecoder.decode("", "")));
            installCount.addAndGet(json.optInt(StringDecoder.decode("", "")));
        } catch (Throwable ignored) {
        }
    }

    public static void uploadCounters() {
        try {
            String saved = MultiProcessSp.getString(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), "");
            // The stored string is passed as is; when nothing was saved it is the empty default.
            EventReporter.getInstance().enqueueEvent(StringDecoder.decode("", ""), saved);
            // Runs only after enqueueEvent returns without throwing, so a failed hand-off leaves
            // the saved counters in place.
            MultiProcessSp.clear(StringDecoder.decode("", ""));
        } catch (Throwable ignored) {
        }
    }

    public static void saveCounters() {
        try {
            // Overwrites the stored snapshot with the current totals rather than adding to it.
            JSONObject stats = buildCountersJson();
            MultiProcessSp.putString(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), stats.toString());
        } catch (Throwable ignored) {
        }
    }

    public static JSONObject buildCountersJson() {
        try {
            JSONObject stats = new JSONObject();
            stats.put(StringDecoder.decode("", ""), adShowCount.get());
            stats.put(StringDecoder.decode("", ""), adClickCount.get());
            stats.put(StringDecoder.decode("", ""), adLoadCount.get());
            stats.put(StringDecoder.decode("", ""), adErrorCount.get());
            stats.put(StringDecoder.decode("", ""), videoPlayCount.get());
            stats.put(StringDecoder.decode("", ""), videoCompleteCount.get());
            stats.put(StringDecoder.decode("", ""), downloadCount.get());
            stats.put(StringDecoder.decode("", ""), installCount.get());
            return stats;
        } catch (Throwable t) {
            // Callers get an empty object rather than null when a put fails.
            return new JSONObject();
        }
    }

    /**
     * Builds a two-field event and passes it to EventReporter.sendEventJson; under org.json a null
     * location removes that key rather than storing null, and any exception is dropped.
     */
    public static void reportFailure(int statusCode, String location) {
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode("", ""), statusCode);
            event.put(StringDecoder.decode("", ""), location);
            EventReporter.getInstance().sendEventJson(StringDecoder.decode("", ""), event);
        } catch (Throwable ignored) {
        }
    }
}
