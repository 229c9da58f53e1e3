/*
 * Static helpers over android.util.Log. Each e, error, logError and logThrowable overload writes
 * at error level, and each warn and logWarning overload writes at warning level. Tag, message and
 * throwable are passed through unchanged.
 */
package app.core2;

import android.util.Log;

/** The media code's logger: writes to the platform log. */
public final class Log2 {
    /**
     * Private constructor: the class cannot be instantiated from outside.
     */
    private Log2() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logThrowable(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
