// Stand-in for the crash reporter's entity package (not in the first commit): one crash record as JSON, with its
// header and its "filters" (the flags the record is filed under).
package com.ralnevan.insight.entity;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.crash.LaunchWindow;
import com.ralnevan.insight.runtime.ProcessInfo;
import com.ralnevan.insight.runtime.assembly.RuntimeMonitor;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.StackTraceUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashEntity {
    private static final String FILTERS = "filters";

    protected final JSONObject json;

    public CrashEntity() {
        this(new JSONObject());
    }

    public CrashEntity(JSONObject json) {
        this.json = json;
    }

    public static CrashEntity create(long time, Context context, String stack) {
        CrashEntity entity = new CrashEntity();
        entity.put("crash_time", time);
        entity.put("data", stack);
        entity.put("process_name", AppProcessUtils.getProcessName(context));
        return entity;
    }

    public static CrashEntity create(long time, Context context, Thread thread, Throwable throwable) {
        CrashEntity entity = create(time, context, StackTraceUtils.stackTraceToString(throwable));
        if (thread != null) {
            entity.put("crash_thread_name", thread.getName());
        }
        return entity;
    }

    public JSONObject getJson() {
        return json;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void merge(JSONObject other) {
        Iterator<String> keys = other.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, other.opt(key));
        }
    }

    public void putMemoryInfo(JSONObject memory) {
        if (memory != null) {
            merge(memory);
        }
    }

    public void setHeader(JSONObject header) {
        put("header", header);
    }

    public void putExtra(String key, String value) {
        try {
            putFilter(json, FILTERS, key, value);
        } catch (JSONException ignored) {
        }
    }

    public Meta getMeta() {
        return new Meta();
    }

    public boolean getForegroundState() {
        return RuntimeMonitor.getInstance().isForeground();
    }

    public long getStartState() {
        return ProcessInfo.ProcessNameProvider.getStartTime();
    }

    public boolean getLaunchState() {
        return LaunchWindow.isInLaunchWindow(json.optLong("crash_time", System.currentTimeMillis()));
    }

    public boolean getProcessState() {
        return AppProcessUtils.isMainProcess(InsightCore.getContext());
    }

    public int getSliceId() {
        return json.optInt("slice", 0);
    }

    /** Puts value under data[group][key], making the group object when missing. */
    public static void putFilter(JSONObject data, String group, String key, String value) throws JSONException {
        JSONObject inner = data.optJSONObject(group);
        if (inner == null) {
            inner = new JSONObject();
            data.put(group, inner);
        }
        inner.put(key, value);
    }

    public static void putAll(JSONObject data, Map<? extends String, ? extends String> values) {
        try {
            for (Map.Entry<? extends String, ? extends String> entry : values.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
        }
    }

    public static void putStorageInfo(JSONObject data, JSONObject storage) throws JSONException {
        data.put("storage", storage);
    }

    public static boolean hasNativeCrash(String group) {
        return countCrashes(group, CrashType.NATIVE) > 0;
    }

    public static boolean hasJavaCrash(String group) {
        return countCrashes(group, CrashType.JAVA) + countCrashes(group, CrashType.LAUNCH) > 0;
    }

    public static boolean hasAnr(String group) {
        return countCrashes(group, CrashType.ANR) > 0;
    }

    public static int getCrashCount(String group) {
        return countCrashes(group, null);
    }

    // Crash folders are named time_type_group_flags_end (InsightCore.buildCrashDirName).
    private static int countCrashes(String group, CrashType type) {
        String[] names = FileUtils.getRootDir(InsightCore.getContext()).list();
        int count = 0;
        if (names != null) {
            for (String name : names) {
                String[] parts = name.split("_");
                if (parts.length >= 5 && parts[2].equals(group)
                        && (type == null || parts[1].equals(type.getName()))) {
                    count++;
                }
            }
        }
        return count;
    }

    public final class Meta {
        public JSONObject getFilters() throws JSONException {
            JSONObject filters = json.optJSONObject(FILTERS);
            if (filters == null) {
                filters = new JSONObject();
                json.put(FILTERS, filters);
            }
            return filters;
        }
    }
}
