// Stand-in for the crash reporter's runtime package (not in the first commit): the stored device id and the
// session event lines around a time.
package com.ralnevan.insight.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.util2.CrashFileUtils;

import org.json.JSONArray;

public final class TimelineLogs {
    private static final TimelineLogs INSTANCE = new TimelineLogs();

    public static TimelineLogs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return InsightCore.getContext().getSharedPreferences("insight_device", Context.MODE_PRIVATE);
    }

    public String getDeviceId(String defaultValue) {
        return prefs().getString("device_id", defaultValue);
    }

    public void setDeviceId(String deviceId) {
        prefs().edit().putString("device_id", deviceId).apply();
    }

    public JSONArray getLogs(long time) {
        try {
            return CrashFileUtils.readLinesAsJsonArray(SessionFiles.getSessionFile(time), -1L);
        } catch (Throwable e) {
            return new JSONArray();
        }
    }
}
