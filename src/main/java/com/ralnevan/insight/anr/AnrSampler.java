package com.ralnevan.insight.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.StackTraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the system's ANR report for this process and samples the main thread's stack.
 */
public final class AnrSampler {
    /** 0: not asked yet, 1: the system reports no ANR, 2: the system reports one. */
    private static volatile int traceState;

    public static String getAnrInfo(Context context, int retries) {
        ActivityManager.ProcessErrorStateInfo info = AppProcessUtils.findErrorStateProcess(context, retries);
        traceState = info == null ? 1 : 2;
        return info == null ? null : info.longMsg;
    }

    public static int getTraceState() {
        return traceState;
    }

    public static JSONObject getMainThreadStack(boolean enabled) {
        if (!enabled) {
            return null;
        }
        JSONObject stack = new JSONObject();
        try {
            Thread main = Looper.getMainLooper().getThread();
            stack.put("thread_name", main.getName());
            stack.put("mainStackFromTrace", StackTraceUtils.formatStackTrace(main.getStackTrace()));
        } catch (JSONException ignored) {
        }
        return stack;
    }
}
