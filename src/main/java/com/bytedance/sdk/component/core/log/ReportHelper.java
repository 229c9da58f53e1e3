/*
 * Records and logs diagnostics for CacheEntry objects whose JSON carries the data, all gated by
 * the ComponentConfig held by SdkManager. A mode value from that config decides what the accessors
 * return. getEntryId, getRawValue and readNestedString return null only in mode 2, while the
 * timestamp, int and nested-value readers return fixed defaults unless the mode is 0.
 * recordEntries fills a rolling log window; recordEntry and recordCompletion then write a nested
 * JSON string back into each entry, built from ten-item rolling windows of id-plus-timestamp text,
 * and recordEntry also embeds the joined log window. recordCompletion, recordBatch and logResponse
 * add counts and elapsed milliseconds to TaskDispatcher.taskStats. initIgnoredKeys must run before
 * isIgnoredKey can match anything.
 */
package com.bytedance.sdk.component.core.log;

import android.text.TextUtils;

import androidx.activity.result.e_2;
import androidx.fragment.app.g0_2;

import com.bytedance.sdk.component.dispatch.ComponentConfig;
import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.dispatch.core.task.metrics.NetworkMetrics;
import com.bytedance.sdk.component.core.model.json.JsonCacheEntry;
import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class ReportHelper {

    private static final LinkedList<String> spareBuffer = new LinkedList();
    /**
     * Rolling window of at most ten id-plus-second-timestamp strings, oldest first, filled only
     * through appendToKeyBuffer from recordCompletion.
     */
    private static final LinkedList<String> keyBuffer = new LinkedList();
    /**
     * Rolling window of at most ten id-plus-second-timestamp strings, filled only through
     * appendToValueBuffer from recordEntry; it is kept apart from keyBuffer, so the two windows
     * advance independently.
     */
    private static final LinkedList<String> valueBuffer = new LinkedList();
    /**
     * Rolling window of at most ten messages built by recordKeyEntry; recordEntry embeds the
     * joined text, so messages recorded earlier through recordEntries appear in later recordEntry
     * output.
     */
    private static final LinkedList<String> logBuffer = new LinkedList();
    private static final Map<String, Integer> countMap = new HashMap();
    /**
     * Stays null until initIgnoredKeys runs, and while it is null isIgnoredKey answers false for
     * every key, so nothing is skipped. Only key presence matters; the stored values carry no
     * meaning.
     */
    private static HashMap<String, Integer> ignoredKeys = null;
    private static String sentinel = StringDecoder.decode("", "");
    private static int hits = 0;
    private static int misses = 0;

    // Builds the set of entry ids that are skipped when recording entries.
    public static void initIgnoredKeys() {
        // A second call returns here, so the map is built once and keeps its first contents.
        if (ignoredKeys != null) return;
        // Each element is one id to skip; if the array holds the same id more than once, the map
        // keeps a single key for it.
        String[] ignored = new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};

        // Sized to the array length so the map has room for every id from the start.
        ignoredKeys = new HashMap<String, Integer>(ignored.length);
        for (int i = 0; i < ignored.length; i++) {
            // The value 1 is a placeholder, because isIgnoredKey uses only containsKey.
            ignoredKeys.put(ignored[i], 1);
        }
    }

    // Keeps the last ten keys and returns them joined.
    private static synchronized String appendToKeyBuffer(String key) {
        // With ten keys already held, the oldest is removed before the add, so the window never
        // grows past ten. For example, holding k1..k10 and adding k11 leaves k2..k11. Both
        // branches add the key; only the removal differs.
        if (keyBuffer.size() >= 10) {
            keyBuffer.removeFirst();
            keyBuffer.add(key);
        } else {
            keyBuffer.add(key);
        }
        // The text is rebuilt from the whole window on every call, oldest key first, and a decoded
        // separator follows each key, including the last one.
        StringBuilder sb = new StringBuilder();
        for (String k : keyBuffer) {
            sb.append(k);
            sb.append(StringDecoder.decode("", ""));
        }
        return sb.toString();
    }

    // Keeps the last ten values and returns them joined.
    private static synchronized String appendToValueBuffer(String val) {
        // Same ten-item rule as the key window: at size ten the oldest value is removed first, so
        // adding v11 to v1..v10 leaves v2..v11.
        if (valueBuffer.size() >= 10) {
            valueBuffer.removeFirst();
            valueBuffer.add(val);
        } else {
            valueBuffer.add(val);
        }
        // Returns the whole window, not only the value just added, with a decoded separator after
        // each element, the last included.
        StringBuilder sb = new StringBuilder();
        for (String v : valueBuffer) {
            sb.append(v);
            sb.append(StringDecoder.decode("", ""));
        }
        return sb.toString();
    }

    /**
     * Joins the log window oldest first, with a decoded separator after each message, and leaves
     * the window unchanged; an empty window yields an empty string. It holds the class lock, the
     * same lock addToLogBuffer uses, so it cannot read the list while a message is being added.
     */
    private static synchronized String joinLogBuffer() {
        StringBuilder sb = new StringBuilder();
        for (String msg : logBuffer) {
            sb.append(msg);
            sb.append(StringDecoder.decode("", ""));
        }
        return sb.toString();
    }

    /**
     * Reads a value stored two levels deep. One field of the entry JSON holds JSON text; that text
     * is parsed and a field of the parsed object is returned. A null entry, missing JSON, mode 2,
     * an empty outer field or unparseable text all give null. A missing inner key gives the empty
     * string from optString rather than null.
     */
    public static String readNestedString(CacheEntry JsonCacheEntry) {
        if (JsonCacheEntry == null || JsonCacheEntry.getJson() == null) {
            return null;
        }
        // Checked after the null guards, so a null entry returns null even when no config exists.
        if (isModeTwo()) return null;
        String jsonStr = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
        // Guards against parsing an empty string, which JSONObject would reject with an exception.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.optString(StringDecoder.decode("", ""));
        } catch (JSONException e) {
            // A parse failure is printed and falls through to the null return below.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Applies only to entries of primary type 0 when recording is enabled and the entry id is not
     * ignored. It writes a JSON object, as a string, into the entry's own JSON, holding the
     * value-window text and the joined log window. A null entry or entry JSON throws inside the
     * try, and the error goes to Logger2.error instead of reaching the caller.
     */
    public static void recordEntry(CacheEntry JsonCacheEntry) {
        try {
            if (JsonCacheEntry.getPrimaryType() == 0) {
                ComponentConfig config = SdkManager.getInstance().getConfig();
                // A missing config counts as recording disabled, so nothing is written.
                if (config == null || !config.isRecordEnabled()) return;
                JSONObject json = JsonCacheEntry.getJson();
                String cacheKey = getEntryId(JsonCacheEntry);
                // A null id, from missing JSON or mode 2, is never ignored, so such entries
                // continue past this check.
                if (isIgnoredKey(cacheKey)) return;

                String valStr = readNestedString(JsonCacheEntry);
                // This field may already hold JSON text from an earlier call; if it does, that
                // object is reused instead of replaced.
                String descendantCacheStr = json.optString(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(descendantCacheStr)) {
                    // Unparseable text throws JSONException here; the outer catch logs it and the
                    // entry JSON is left unchanged.
                    JSONObject valueJson = new JSONObject(descendantCacheStr);
                    // The window and log text are added only when this checked field is empty.
                    // When the field is already filled, the existing object is written back
                    // unchanged and the shared value window does not advance for this entry.
                    if (TextUtils.isEmpty(valueJson.optString(StringDecoder.decode("", "")))) {
                        String separator = StringDecoder.decode("", "");
                        // Pushes id, decoded separator and second timestamp into the shared
                        // window. For example, id "a" and timestamp 42 push "a", the separator and
                        // "42". Outside mode 0 the timestamp reads as 0, so the pushed text ends
                        // in 0. The returned text is the whole window of up to ten such pairs, not
                        // just this one.
                        String size = appendToValueBuffer((cacheKey + separator + getSecondTimestamp(JsonCacheEntry)));

                        valueJson.put(StringDecoder.decode("", ""), size);
                        // Snapshot of the log window at this moment; later additions by
                        // recordKeyEntry do not change what is stored here.
                        String es = joinLogBuffer();
                        valueJson.put(StringDecoder.decode("", ""), es);
                    }
                    // Stored as a string, not as a nested object, so readers have to parse it
                    // again, as readNestedValue and the timestamp readers do.
                    json.put(StringDecoder.decode("", ""), valueJson.toString());
                } else {
                    // No nested JSON exists yet, so a fresh object is built and both the window
                    // text and the log text are always added.
                    JSONObject valueJson = new JSONObject();
                    String separator = StringDecoder.decode("", "");
                    String size = appendToValueBuffer((cacheKey + separator + getSecondTimestamp(JsonCacheEntry)));

                    valueJson.put(StringDecoder.decode("", ""), size);
                    String es = joinLogBuffer();
                    valueJson.put(StringDecoder.decode("", ""), es);

                    json.put(StringDecoder.decode("", ""), valueJson.toString());
                }
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            Logger2.error(msg);
        }
    }

    /**
     * Adds the time elapsed since the entry's start to taskStats and stamps an end time. Then, for
     * primary type 0 entries with recording enabled and a non-ignored id, it pushes id plus second
     * timestamp into the key window and writes the window text into nested JSON on the entry. Any
     * exception thrown here ends the call with nothing logged.
     */
    public static void recordCompletion(CacheEntry JsonCacheEntry) {
        try {
            ComponentConfig config = SdkManager.getInstance().getConfig();
            if (!config.isStatsEnabled()) return;

            // Duration is measured before the end time is set; each step reads the clock
            // separately, so the stored end time can be a few milliseconds after start plus
            // duration.
            long duration = System.currentTimeMillis() - JsonCacheEntry.getStartTime();
            TaskDispatcher.taskStats.recordCall(duration);
            // The end time is set before the type check, so every entry that gets here has it set
            // whatever its type. recordBatch later uses it to measure how long the entry waited.
            JsonCacheEntry.setEndTime(System.currentTimeMillis());

            if (JsonCacheEntry.getPrimaryType() == 0) {
                // The config is fetched again and null-checked, because the record flag is checked
                // separately from the stats flag above.
                config = SdkManager.getInstance().getConfig();
                if (config == null || !config.isRecordEnabled()) return;
                String cacheKey = getEntryId(JsonCacheEntry);
                if (isIgnoredKey(cacheKey)) return;

                JSONObject json = JsonCacheEntry.getJson();
                // Same reuse rule as recordEntry: existing nested JSON is parsed and filled only
                // when its checked field is empty, otherwise a new object is built.
                String descendantCacheStr = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(descendantCacheStr)) {
                    JSONObject valueJson = new JSONObject(descendantCacheStr);
                    if (TextUtils.isEmpty(valueJson.optString(StringDecoder.decode("", "")))) {
                        String separator = StringDecoder.decode("", "");
                        // Uses the key window, so completions and records keep separate ten-item
                        // histories.
                        String size = appendToKeyBuffer((cacheKey + separator + getSecondTimestamp(JsonCacheEntry)));

                        valueJson.put(StringDecoder.decode("", ""), size);
                    }
                    json.put(StringDecoder.decode("", ""), valueJson.toString());
                } else {
                    JSONObject valueJson = new JSONObject();
                    String separator = StringDecoder.decode("", "");
                    String size = appendToKeyBuffer((cacheKey + separator + getSecondTimestamp(JsonCacheEntry)));

                    valueJson.put(StringDecoder.decode("", ""), size);

                    json.put(StringDecoder.decode("", ""), valueJson.toString());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses a field of the entry JSON as JSON text and returns a long from it. It gives 0 for a
     * null entry or JSON, when the mode is not 0, or when parsing fails, which includes an empty
     * or missing field. optLong also yields 0 for a missing key, so callers treat 0 as "no
     * timestamp".
     */
    public static long getFirstTimestamp(CacheEntry JsonCacheEntry) {
        if (JsonCacheEntry == null || JsonCacheEntry.getJson() == null) {
            return 0;
        }

        // Unlike the id readers, this also returns 0 when no config exists, because isModeZero is
        // false then.
        if (!isModeZero()) return 0;
        try {
            String jsonStr = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.optLong(StringDecoder.decode("", ""));
        } catch (Exception e) {
            String msg = e.getMessage();
            Logger2.error(msg);
        }
        return 0;
    }

    /**
     * Same shape as getFirstTimestamp but reads its own decoded field and key. Its result is
     * appended to the id in both rolling windows and in recordKeyEntry, and it is 0 wherever it is
     * unavailable.
     */
    public static long getSecondTimestamp(CacheEntry JsonCacheEntry) {
        if (JsonCacheEntry == null || JsonCacheEntry.getJson() == null) {
            return 0;
        }

        if (!isModeZero()) return 0;
        try {
            String jsonStr = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.optLong(StringDecoder.decode("", ""));
        } catch (Exception e) {
            String msg = e.getMessage();
            Logger2.error(msg);
        }
        return 0;
    }

    /**
     * Writes a tagged warning for one entry, only in mode 0. Primary type 1 gets a message of raw
     * value, int value, entry key and nested value. Type 0 with status 3 gets an error-style
     * message, and any other type 0 status gets a key-first message. Other primary types log
     * nothing, and all exceptions are caught and sent to Logger2.error.
     */
    public static void logEntry(CacheEntry JsonCacheEntry) {
        try {
            // Also covers a missing config, because isModeZero is false without one.
            if (!isModeZero()) return;
            ComponentConfig config = SdkManager.getInstance().getConfig();
            String validValue = JsonCacheEntry.getEntryKey();
            if (!TextUtils.isEmpty(validValue)) {
                // Runs before the log-enabled check, so the success count from taskStats is passed
                // to CountReporter.record even when logging is off, and only when the entry key is
                // non-empty.
                CountReporter.record(TaskDispatcher.taskStats.getSuccessCount(), 1);
            }

            if (config == null || !config.isLogEnabled()) return;
            if (JsonCacheEntry.getPrimaryType() == 1) {
                String s = StringDecoder.decode("", "");
                String s1 = StringDecoder.decode("", "");
                String rawValue = getRawValue(JsonCacheEntry);
                String s3 = StringDecoder.decode("", "");
                int intValue = getIntValue(JsonCacheEntry);
                String s4 = StringDecoder.decode("", "");
                String entryKey = JsonCacheEntry.getEntryKey();
                String s6 = StringDecoder.decode("", "");
                String nestedValue = readNestedValue(JsonCacheEntry);
                String s8 = StringDecoder.decode("", "");
                // Java string concatenation turns a null nested value or entry key into the text
                // "null". intValue is -1 only when parsing failed, because the mode here is
                // already 0.
                String msg = s + s1 + rawValue + s3 + intValue + s4 + entryKey + s6 + nestedValue + s8;
                String tag = StringDecoder.decode("", "");
                Logger2.warnTagged(tag, msg);
            } else if (JsonCacheEntry.getPrimaryType() == 0) {
                if (JsonCacheEntry.getStatus() == 3) {
                    // A status-3 entry without JSON gets a fixed warning and no further detail.
                    if (JsonCacheEntry.getJson() == null) {
                        Logger2.warnTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        return;
                    }
                    String errorStr = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
                    String errorMsg = StringDecoder.decode("", "");
                    errorMsg += StringDecoder.decode("", "");
                    errorMsg += errorStr;

                    long timestamp1 = getFirstTimestamp(JsonCacheEntry);
                    // Each timestamp is appended only when it is non-zero, since 0 means it is
                    // missing or could not be read.
                    if (timestamp1 != 0) {
                        String e_ = StringDecoder.decode("", "");
                        errorMsg += e_ + timestamp1;
                    }

                    long timestamp2 = getSecondTimestamp(JsonCacheEntry);
                    if (timestamp2 != 0) {
                        String e_ = StringDecoder.decode("", "");
                        errorMsg += e_ + timestamp2;
                    }

                    String cacheKey = StringDecoder.decode("", "");
                    String valStr = JsonCacheEntry.getEntryKey();
                    String es = StringDecoder.decode("", "");
                    String cacheKey1 = readNestedValue(JsonCacheEntry);
                    String e_ = StringDecoder.decode("", "");
                    // The error message ends with the entry key and the nested value, with decoded
                    // text between and after them.
                    errorMsg += cacheKey + valStr + es + cacheKey1 + e_;
                    String eTag = StringDecoder.decode("", "");
                    Logger2.warnTagged(eTag, errorMsg);
                } else {
                    StringBuilder keyBuilder = new StringBuilder();
                    // Read once and reused both to pick the prefix and again below to append the
                    // value.
                    long timestamp2 = getSecondTimestamp(JsonCacheEntry);
                    // Both branches append two decoded pieces and then the id; only the decoded
                    // prefix changes with whether a second timestamp exists.
                    if (timestamp2 != 0) {
                        keyBuilder.append(StringDecoder.decode("", ""));
                        keyBuilder.append(StringDecoder.decode("", ""));
                        keyBuilder.append(getEntryId(JsonCacheEntry));
                    } else {
                        keyBuilder.append(StringDecoder.decode("", ""));
                        keyBuilder.append(StringDecoder.decode("", ""));
                        keyBuilder.append(getEntryId(JsonCacheEntry));
                    }

                    long timestamp1 = getFirstTimestamp(JsonCacheEntry);
                    // Each timestamp is appended with its own decoded label, and only when it is
                    // non-zero.
                    if (timestamp1 != 0) {
                        keyBuilder.append(StringDecoder.decode("", ""));
                        keyBuilder.append(timestamp1);
                    }

                    if (timestamp2 != 0) {
                        keyBuilder.append(StringDecoder.decode("", ""));
                        keyBuilder.append(timestamp2);
                    }
                    // StringBuilder.append writes a null entry key or nested value as the text
                    // "null", so a missing value never throws here.
                    keyBuilder.append(StringDecoder.decode("", ""))
                            .append(JsonCacheEntry.getEntryKey()).append(StringDecoder.decode("", ""))
                            .append(readNestedValue(JsonCacheEntry)).append(StringDecoder.decode("", ""));
                    String eDebugTag = StringDecoder.decode("", "");
                    Logger2.warnTagged(eDebugTag, keyBuilder.toString());
                }
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            Logger2.error(msg);
        }
    }

    /**
     * Picks the field by primary type, one decoded key for type 1 and another for every other
     * type, parses its text as JSON and returns one inner field. It returns null unless the mode
     * is 0. A missing outer field gives the empty string, which JSONObject rejects; that exception
     * is logged and null is returned.
     */
    private static String readNestedValue(CacheEntry JsonCacheEntry) {
        if (JsonCacheEntry == null || JsonCacheEntry.getJson() == null) {
            return null;
        }
        if (!isModeZero()) return null;
        JSONObject json = JsonCacheEntry.getJson();
        String cacheValue;
        if (JsonCacheEntry.getPrimaryType() == 1) {
            cacheValue = json.optString(StringDecoder.decode("", ""));
        } else {
            cacheValue = json.optString(StringDecoder.decode("", ""));
        }

        try {
            JSONObject valueJson = new JSONObject(cacheValue);
            cacheValue = valueJson.optString(StringDecoder.decode("", ""));
            return cacheValue;
        } catch (JSONException e2) {
            String msg = e2.getMessage();
            Logger2.error(msg);
        }
        return null;
    }

    /**
     * Same ten-item window as the other buffers: at size ten the oldest message is removed before
     * the new one is added. It holds the class lock, so it does not interleave with joinLogBuffer.
     */
    private static synchronized void addToLogBuffer(String msg) {
        if (logBuffer.size() >= 10) {
            logBuffer.removeFirst();
            logBuffer.add(msg);
        } else {
            logBuffer.add(msg);
        }
    }

    /**
     * For status 3 the id comes from one top-level field, and for any other status from another.
     * It returns null for a null entry or JSON, or in mode 2. A missing field gives the empty
     * string, which isIgnoredKey still looks up like any other key.
     */
    public static String getEntryId(CacheEntry JsonCacheEntry) {
        if (JsonCacheEntry == null || JsonCacheEntry.getJson() == null) {
            return null;
        }

        if (isModeTwo()) return null;

        if (JsonCacheEntry.getStatus() == 3) {
            return JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
        }

        String eid = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
        return eid;
    }

    /**
     * True only when a config exists and its mode is 0; a missing config counts as false.
     */
    private static boolean isModeZero() {
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (config == null) {
            return false;
        }
        int mode = config.getMode();
        if (mode != 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns a top-level field as is, with no parsing. It is null only for a null entry or JSON,
     * or in mode 2, so it still returns a value when no config exists.
     */
    public static String getRawValue(CacheEntry JsonCacheEntry) {
        if (JsonCacheEntry == null || JsonCacheEntry.getJson() == null) {
            return null;
        }

        if (isModeTwo()) return null;

        String rawValue = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
        return rawValue;
    }

    /**
     * Returns -1 when the value cannot be read: null input, a mode other than 0, or unparseable
     * text. optInt gives 0 for a missing inner key, so a result of 0 does not mean failure.
     */
    public static int getIntValue(CacheEntry JsonCacheEntry) {
        if (JsonCacheEntry == null || JsonCacheEntry.getJson() == null) {
            return -1;
        }

        if (!isModeZero()) return -1;
        try {
            String json = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
            // An empty outer field throws JSONException in the constructor and ends in the -1
            // return below.
            int level = new JSONObject(json).optInt(StringDecoder.decode("", ""));
            return level;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns an int read from nested JSON, or 0 for null input, a mode other than 0, or any
     * failure. It is synchronized on the class, which is the same lock the buffer methods use, so
     * it waits while a window is being changed. logBatch treats 0 as "no level".
     */
    public static synchronized int getNestedInt(CacheEntry JsonCacheEntry) {
        if (JsonCacheEntry == null || JsonCacheEntry.getJson() == null) {
            return 0;
        }

        if (!isModeZero()) return 0;
        try {
            String jsonStr = JsonCacheEntry.getJson().optString(StringDecoder.decode("", ""));
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.optInt(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null key, or a call before initIgnoredKeys, returns false, so the entry is kept.
     */
    public static boolean isIgnoredKey(String key) {
        if (ignoredKeys != null && key != null) {
            return ignoredKeys.containsKey(key);
        }
        return false;
    }

    /**
     * A missing config returns false here, so the readers guarded only by this check still return
     * data without a config, unlike the readers that require mode 0.
     */
    public static boolean isModeTwo() {
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (config == null) {
            return false;
        }
        int mode = config.getMode();
        if (mode != 2) {
            return false;
        }
        return true;
    }

    /**
     * First, for each non-null entry that has an end time, it adds the wait since recordCompletion
     * set that time to taskStats, stamps an expire time, and then passes the entry to recordEntry.
     * After the loop, the full batch size is added to the cache-hit counter. Any exception,
     * including one from a null batch or config, is printed and ends the loop early.
     */
    public static void recordBatch(List<JsonCacheEntry> batch, int priority) {
        try {
            ComponentConfig config = SdkManager.getInstance().getConfig();
            if (!config.isStatsEnabled()) return;

            for (JsonCacheEntry entry : batch) {
                // An end time of 0 means recordCompletion never ran for the entry; such entries
                // are still recorded below, but they are not timed.
                if (entry != null && entry.getEndTime() != 0) {
                    long waitTime = System.currentTimeMillis() - entry.getEndTime();
                    NetworkMetrics stats = TaskDispatcher.taskStats;
                    stats.getWaitCount().incrementAndGet();
                    // The wait in milliseconds is added to the counter returned by getTotalBytes,
                    // and the wait counter above rises by one per timed entry.
                    stats.getTotalBytes().getAndAdd(waitTime);
                    entry.setExpireTime(System.currentTimeMillis());
                }
                // Skipped only after the timing block, whose check has already guarded against
                // null.
                if (entry == null) continue;
                recordEntry(entry);
            }
            // Counts every element, null ones included. For example, a batch of 5 with one null
            // adds 5 here, though only 4 entries were recorded.
            TaskDispatcher.taskStats.getCacheHitCount().getAndAdd(batch.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for mode 0 or 1; mode 2, any other mode, or a missing config gives false.
     */
    public static boolean isEnabledAny() {
        return isModeZero() || isModeOne();
    }

    private static boolean isModeOne() {
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (config == null) {
            return false;
        }
        int mode = config.getMode();
        if (mode != 1) {
            return false;
        }
        return true;
    }

    /**
     * Logs a debug line of a decoded prefix, one field of the given JSON, a space and the entry's
     * secondary type. This happens only when a config exists, logging is on, and the mode is 0 or
     * 1. There is no catch, so json and eventInfo must be non-null.
     */
    public static void logCacheInfo(JSONObject json, CacheEntry eventInfo) {
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (config == null) return;
        if (!config.isLogEnabled()) return;
        if (!isEnabledAny()) return;
        String tag = StringDecoder.decode("", "");
        String valStr = json.optString(StringDecoder.decode("", ""));
        // The cast makes the secondary type appear as a number in the text.
        tag = tag + valStr + " " + (int) eventInfo.getSecondaryType();
        Logger2.debug(tag);
    }

    /**
     * Builds one warning for a whole batch, unless no config exists, logging is off, the batch is
     * null or the mode is 2. Each type 0 or type 1 entry adds a segment, and the mode name, extra
     * text and batch size are appended at the end. Elements are not null-checked and there is no
     * catch, so a null element throws out of the method.
     */
    public static void logBatch(List<JsonCacheEntry> batch, int modeFlag, String extra) {
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (config == null || !config.isLogEnabled()) return;

        if (batch != null && !isModeTwo()) {
            StringBuilder builder = new StringBuilder();
            boolean byMode = false;
            for (JsonCacheEntry entry : batch) {
                if (entry.getPrimaryType() == 0) {
                    JSONObject json = entry.getJson();
                    String cacheKey = getEntryId(entry);
                    // For status-3 entries, the builder is passed to a helper together with a
                    // field of the JSON, or the id when the JSON is missing.
                    if (entry.getStatus() == 3) {
                        e_2.b("", "", builder,
                                json != null ? json.optString(StringDecoder.decode("", "")) : cacheKey,
                                "", "");
                    } else {
                        // All three values default to 0 when the mode is not 0 or the data cannot
                        // be read, so the first timestamp is written even when it is 0.
                        long timestamp1 = getFirstTimestamp(entry);
                        long timestamp2 = getSecondTimestamp(entry);
                        int level = getNestedInt(entry);
                        builder.append(StringDecoder.decode("", ""));
                        builder.append(timestamp1);
                        builder.append(StringDecoder.decode("", ""));
                        builder.append(cacheKey);
                        // Only the second timestamp is left out when it is 0; the first is always
                        // written in this branch.
                        if (timestamp2 != 0) {
                            builder.append(StringDecoder.decode("", ""));
                            builder.append(timestamp2);
                        }

                        // A level of 0, whether missing or unreadable, gets fixed decoded text;
                        // any other level is passed on with the builder.
                        if (level == 0) {
                            builder.append(StringDecoder.decode("", ""));
                        } else {
                            g0_2.b("", "", builder, level, "", "");
                        }
                    }
                    // Set once any type 0 entry is seen, and this selects which of the two message
                    // forms below is logged.
                    byMode = true;
                } else if (entry.getPrimaryType() == 1) {
                    // getIntValue gives -1 when the value cannot be read, so a type 1 segment can
                    // show -1.
                    String cacheKey = getRawValue(entry);
                    int rawValue = getIntValue(entry);
                    builder.append(StringDecoder.decode("", ""));
                    builder.append(rawValue);
                    builder.append(StringDecoder.decode("", ""));
                    builder.append(cacheKey);
                    builder.append(StringDecoder.decode("", ""));
                }
            }
            // Both forms wrap the segments with the mode name, the extra text and the batch size,
            // which counts every element; only the decoded text and tag differ.
            if (byMode) {
                StringBuilder builder2 = new StringBuilder();
                builder2.append(StringDecoder.decode("", ""));
                builder2.append(builder);
                builder2.append(getModeName(modeFlag));
                builder2.append(StringDecoder.decode("", ""));
                builder2.append(extra);
                builder2.append(StringDecoder.decode("", ""));
                builder2.append(batch.size());
                String msg = builder2.toString();
                Logger2.warnTagged(StringDecoder.decode("", ""), msg);
            } else {
                StringBuilder builder2 = new StringBuilder();
                builder2.append(StringDecoder.decode("", ""));
                builder2.append(builder);
                builder2.append(getModeName(modeFlag));
                builder2.append(StringDecoder.decode("", ""));
                builder2.append(extra);
                builder2.append(StringDecoder.decode("", ""));
                builder2.append(batch.size());
                String msg = builder2.toString();
                Logger2.warnTagged(StringDecoder.decode("", ""), msg);
            }
        }
    }

    /**
     * Flags 1 to 7 each map to their own decoded name; any other value, including 0 and negatives,
     * gets the default name.
     */
    public static String getModeName(int modeFlag) {
        switch (modeFlag) {
            case 1:
                return StringDecoder.decode("", "");
            case 2:
                return StringDecoder.decode("", "");
            case 3:
                return StringDecoder.decode("", "");
            case 4:
                return StringDecoder.decode("", "");
            case 5:
                return StringDecoder.decode("", "");
            case 6:
                return StringDecoder.decode("", "");
            case 7:
                return StringDecoder.decode("", "");
        }

        return StringDecoder.decode("", "");
    }

    /**
     * Builds a message of id, second timestamp, nested string and tag, each joined by decoded
     * separators, and pushes it into the log window that recordEntry embeds. Ignored ids are
     * skipped. The message is added only for primary type 0 entries with recording enabled. config
     * must be non-null, which recordEntries ensures.
     */
    private static void recordKeyEntry(CacheEntry JsonCacheEntry, String tag, ComponentConfig config) {
        String cacheKey = getEntryId(JsonCacheEntry);
        if (isIgnoredKey(cacheKey)) return;

        // Read before the type check below, so the JSON is parsed even for entries that are then
        // skipped; a null result is appended as the text "null".
        String valStr = readNestedString(JsonCacheEntry);

        if (JsonCacheEntry.getPrimaryType() != 0) return;
        if (!config.isRecordEnabled()) return;
        // The builder is created by a helper given the id, and the appends that follow extend it.
        StringBuilder builder = android.support.v4.media.session.c_2.c(cacheKey);
        builder.append(StringDecoder.decode("", ""));
        long timestamp2 = getSecondTimestamp(JsonCacheEntry);
        builder.append(timestamp2);
        builder.append(StringDecoder.decode("", ""));
        builder.append(valStr);
        builder.append(StringDecoder.decode("", ""));
        builder.append(tag);
        String cacheValue = builder.toString();
        // Once ten messages are held, the oldest drops out.
        addToLogBuffer(cacheValue);
    }

    /**
     * Logs a warning with the success flag and mode name, then the raw value and the entry id,
     * each appended only when non-empty. Mode 2 returns before the config null check. Both readers
     * accept a null entry and give null, which TextUtils.isEmpty treats as empty.
     */
    public static void logResult(boolean success, int modeFlag, JsonCacheEntry JsonCacheEntry) {
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (isModeTwo()) return;

        if (config == null) return;
        if (!config.isLogEnabled()) return;

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        builder.append(success);
        builder.append(StringDecoder.decode("", ""));
        builder.append(getModeName(modeFlag));
        String rawValue = getRawValue(JsonCacheEntry);
        if (!TextUtils.isEmpty(rawValue)) {
            builder.append(StringDecoder.decode("", ""));
            builder.append(rawValue);
        }

        String cacheKey = getEntryId(JsonCacheEntry);
        if (!TextUtils.isEmpty(cacheKey)) {
            builder.append(StringDecoder.decode("", ""));
            builder.append(cacheKey);
        }

        String cacheValue = builder.toString();
        Logger2.warnTagged(StringDecoder.decode("", ""), cacheValue);
    }

    /**
     * Logs the elapsed time since start. For code 200, elapsed time and entry count go into the
     * success counters. Any other code logs an error and adds the entry count to the counter for
     * -1 or the one for other codes, then adds the elapsed time and one call. For example, code
     * 500 with 3 entries after 120 ms adds 3 to the retry count, 120 to the read count and 1 to
     * the connect count. config and entries must be non-null.
     */
    public static void logResponse(int code, List<JsonCacheEntry> entries, long start) {
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (!config.isStatsEnabled()) return;

        long elapsed = System.currentTimeMillis() - start;
        String s = StringDecoder.decode("", "");
        Logger2.debug(s + elapsed);
        if (code == 200) {
            NetworkMetrics stats = TaskDispatcher.taskStats;
            stats.getReadTimeSum().getAndAdd(elapsed);
            stats.getConnectTimeSum().incrementAndGet();
            stats.getTotalLatency().getAndAdd(entries.size());
            stats.getPendingCount().getAndAdd(entries.size());
        } else {
            String s5 = StringDecoder.decode("", "");
            String s6 = StringDecoder.decode("", "");
            Logger2.error(s5 + code + s6);
            NetworkMetrics stats = TaskDispatcher.taskStats;
            // -1 is handled apart from real status codes: its entries go to the max-latency
            // counter, and every other non-200 code goes to the retry counter.
            if (code == -1) {
                stats.getMaxLatency().getAndAdd(entries.size());
            } else {
                stats.getRetryCount().getAndAdd(entries.size());
            }

            stats.getReadCount().getAndAdd(elapsed);
            stats.getConnectCount().incrementAndGet();
        }
    }

    /**
     * Adds one log-window message per non-null entry via recordKeyEntry, which gives config to
     * each call only after the null check here. A null config, disabled stats or a null batch
     * returns before anything is added. Exceptions go to Logger2.error, which can leave the batch
     * only partly recorded.
     */
    public static void recordEntries(List<JsonCacheEntry> batch, String tag) {
        try {
            ComponentConfig config = SdkManager.getInstance().getConfig();
            if (config == null) return;
            if (!config.isStatsEnabled()) return;
            if (batch == null) return;

            for (JsonCacheEntry entry : batch) {
                if (entry == null) continue;
                recordKeyEntry(entry, tag, config);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            Logger2.error(msg);
        }
    }
}
