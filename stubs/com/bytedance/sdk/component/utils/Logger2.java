// Stands in for the Pangle SDK's logger (com.bytedance.sdk.component.utils), not in the project.
// It writes to Logcat once logging is switched on; the SDK leaves it off, as here.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class Logger2 {

    private static final String PREFIX = "TTAD.";
    private static volatile boolean debug = false;

    /** How much the logger writes: the default keeps it quiet, debug switches it on. */
    public enum Kind {
        DEFAULT, DEBUG
    }

    public static void setKind(Kind kind) {
        debug = kind == Kind.DEBUG;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isLoggable() {
        return debug;
    }

    public static String formatTag(String tag) {
        return tag == null ? PREFIX : PREFIX + tag;
    }

    private static String join(String msg, Object... parts) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static void d(String msg) {
        d("Logger", msg);
    }

    public static void d(String tag, String msg) {
        if (debug && msg != null) {
            Log.d(formatTag(tag), msg);
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg, Object... parts) {
        d(tag, join(msg, parts));
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d("Logger", msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String msg) {
        info("Logger", msg);
    }

    public static void info(String tag, String msg) {
        if (debug && msg != null) {
            Log.i(formatTag(tag), msg);
        }
    }

    public static void info(String tag, Throwable t) {
        if (debug) {
            Log.i(formatTag(tag), "", t);
        }
    }

    public static void info(String tag, String msg, Throwable t) {
        if (debug) {
            Log.i(formatTag(tag), String.valueOf(msg), t);
        }
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void vInfo(String tag, String msg, Object extra) {
        if (debug) {
            Log.v(formatTag(tag), msg + extra);
        }
    }

    public static void logParts(String tag, String head, String body, String tail) {
        info(tag, head + body + tail);
    }

    public static void warn(String tag, String msg) {
        if (debug && msg != null) {
            Log.w(formatTag(tag), msg);
        }
    }

    public static void warn(String tag, String msg, Throwable t) {
        if (debug) {
            Log.w(formatTag(tag), String.valueOf(msg), t);
        }
    }

    public static void warn(String tag, Object... parts) {
        warn(tag, join("", parts));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void error(String msg) {
        error("Logger", msg);
    }

    public static void error(String tag, String msg) {
        if (debug && msg != null) {
            Log.e(formatTag(tag), msg);
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        if (debug) {
            Log.e(formatTag(tag), String.valueOf(msg), t);
        }
    }

    public static void error(String tag, Object... parts) {
        error(tag, join("", parts));
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void logError(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }
}
