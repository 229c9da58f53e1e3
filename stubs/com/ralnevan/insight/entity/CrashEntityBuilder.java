// Stand-in for the crash reporter's entity package (not in the first commit): builds the parts of a record that
// come from the session's event log (its "timeline") and hands finished records on.
package com.ralnevan.insight.entity;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.runtime.TimelineLogs;
import com.ralnevan.insight.util2.CrashFileUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashEntityBuilder {

    public interface ReportCallback {
        void onReport(JSONObject data);
    }

    /** At least this many kinds of settings must have been fetched before they count as fresh. */
    public static int getThreshold() {
        return 1;
    }

    /** The request for the reporter's settings: this device and app. */
    public static JSONObject create() {
        return Header.create(InsightCore.getContext(), System.currentTimeMillis()).toJson();
    }

    public static JSONObject forKey(Object key) {
        JSONObject header = create();
        try {
            header.put("queue_key", String.valueOf(key));
        } catch (JSONException ignored) {
        }
        return header;
    }

    public static JSONObject build(Object key, Throwable throwable, StackTraceElement[] trace) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", String.valueOf(key));
            json.put("exception", throwable.getClass().getName());
            json.put("message", String.valueOf(throwable.getMessage()));
            json.put("frames", trace.length);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static File getTimelineFile(File crashDir) {
        return new File(crashDir, "timeline");
    }

    /** Stores the session's event lines beside a crash; null when they can't be stored. */
    public static JSONArray buildExtraData(Throwable throwable, Thread thread, File crashDir) {
        JSONArray timeline = TimelineLogs.getInstance().getLogs(System.currentTimeMillis());
        timeline.put(System.currentTimeMillis() + " crash " + thread.getName() + " " + throwable);
        File file = getTimelineFile(crashDir);
        CrashFileUtils.writeJsonArray(file, timeline, false);
        return file.exists() ? timeline : null;
    }

    /** The event lines (each starting with its time) from start to end; all lines when the range is unknown. */
    public static JSONArray mergeTimelines(long start, long end, JSONArray lines) {
        JSONArray result = new JSONArray();
        for (int i = 0; lines != null && i < lines.length(); i++) {
            String line = lines.optString(i);
            long time;
            try {
                time = Long.parseLong(line.substring(0, line.indexOf(' ')));
            } catch (Throwable e) {
                continue;
            }
            if (start <= 0 || end <= 0 || (time >= start && time <= end)) {
                result.put(line);
            }
        }
        return result;
    }

    public static JSONArray parseStacks(String stack) {
        return CrashFileUtils.splitToJsonArray(stack, "\n");
    }

    public static void split(JSONObject data, JSONArray timeline, ReportCallback callback) {
        try {
            data.put("timeline", timeline);
        } catch (JSONException ignored) {
        }
        callback.onReport(data);
    }
}
