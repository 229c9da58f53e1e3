// Stand-in for the crash reporter's runtime package (not in the first commit): the reporter's settings as last
// fetched from its server (none is configured, so only a stored copy can restore them) and the process state.
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.crash.JavaCrashHandler;
import com.ralnevan.insight.crash2.ReportStore;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.assembly.RuntimeMonitor;
import com.ralnevan.insight.util2.FileUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuntimeState {
    /** 0: no settings, 1: restored from the stored copy, 2: fetched. */
    private static volatile int state;
    private static volatile JSONObject settings;

    public static synchronized void restore(JSONArray configs, boolean fetched) {
        JSONObject first = configs == null ? null : configs.optJSONObject(0);
        if (first == null) {
            return;
        }
        settings = first;
        state = fetched ? 2 : 1;
        if (fetched) {
            ReportStore.persist(false, configs);
        }
    }

    public static int getState() {
        return state;
    }

    public static boolean isInitialized() {
        return settings != null;
    }

    public static boolean isFlushReady() {
        return isInitialized();
    }

    public static boolean isAllowed(Object key) {
        return isInitialized();
    }

    public static boolean isKeyAllowed(Object key, String type) {
        JSONArray types = settings == null ? null : settings.optJSONArray("allow_types");
        if (types == null) {
            return false;
        }
        for (int i = 0; i < types.length(); i++) {
            if (type.equals(types.optString(i))) {
                return true;
            }
        }
        return false;
    }

    public static JSONArray getIgnoreThreadList() {
        return settings == null ? null : settings.optJSONArray("ignore_threads");
    }

    public static Object getAnrSetting() {
        return settings == null ? null : settings.opt("anr");
    }

    public static boolean keepFilterFlag() {
        return settings != null && settings.optBoolean("keep_filter", false);
    }

    public static long getLong(String key, long defaultValue) {
        return settings == null ? defaultValue : settings.optLong(key, defaultValue);
    }

    public static boolean isEnabled() {
        return InsightCore.getContext() != null;
    }

    public static boolean isApmReady() {
        return InsightCore.getConfig().isApmExists();
    }

    public static boolean isCrashOngoing() {
        return JavaCrashHandler.isCrashing();
    }

    public static boolean isInForeground() {
        return RuntimeMonitor.getInstance().isForeground();
    }

    /** 1 when the native part runs and left every named status file, else 0. */
    public static int checkFiles(String[] names) {
        if (!NativeImpl.isInited()) {
            return 0;
        }
        for (String name : names) {
            if (!new File(FileUtils.getVersionDir(InsightCore.getContext()), name).exists()) {
                return 0;
            }
        }
        return 1;
    }
}
