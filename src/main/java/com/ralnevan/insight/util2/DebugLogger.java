/*
 * Wraps android.util.Log so that each method first reads InsightCore's config and writes nothing
 * unless debug mode is on. Tags and fixed messages come from StringDecoder, while caller text,
 * values and throwables are passed through so stack traces still reach logcat.
 */
package com.ralnevan.insight.util2;

import android.util.Log;

import com.ralnevan.insight.InsightCore;

import ic.StringDecoder;

/**
 * Logs only while the SDK runs in debug mode.
 */
public final class DebugLogger {

    public static void logError(String s, Throwable tr) {
        if (InsightCore.getConfig().isDebugMode()) {
            // The decoded suffix is appended to the caller's message before it is logged at error
            // level with the throwable.
            Log.e(StringDecoder.decode("", ""),
                    new StringBuilder().append(s).append(StringDecoder.decode("", "")).toString(),
                    tr);
        }
    }

    public static void logWarning(String s) {
        if (InsightCore.getConfig().isDebugMode()) {
            Log.w(StringDecoder.decode("", ""), s);
        }
    }

    public static void logInfoWithValue(String s, Object value) {
        if (InsightCore.getConfig().isDebugMode()) {
            // The value follows the message after one space; a null value prints as "null" through
            // string concatenation.
            Log.i(StringDecoder.decode("", ""), s + " " + value);
        }
    }

    public static void logErrorWithValue(String s, Object value, Throwable th) {
        if (InsightCore.getConfig().isDebugMode()) {
            Log.e(StringDecoder.decode("", ""), s + " " + value, th);
        }
    }

    public static void logException(Throwable th) {
        if (InsightCore.getConfig().isDebugMode()) {
            // Both tag and message are decoded constants, so only the throwable's stack trace
            // differs between calls.
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
        }
    }


    public static void logInfo(Object value) {
        if (InsightCore.getConfig().isDebugMode()) {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            Log.i(StringDecoder.decode("", ""), String.valueOf(value));
        }
    }
    public static void logDebug(Object value) {
        if (InsightCore.getConfig().isDebugMode()) {
            Log.d(StringDecoder.decode("", ""), String.valueOf(value));
        }
    }

    public static void logWarnException(Throwable th) {
        if (InsightCore.getConfig().isDebugMode()) {
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
        }
    }

}
