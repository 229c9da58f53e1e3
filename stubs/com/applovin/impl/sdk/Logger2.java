// Stand-in for the AppLovin SDK's logger under the name com.applovin.impl.sdk.Logger2, which the first commit does not hold.
package com.applovin.impl.sdk;

import android.util.Log;

public class Logger2 {

    private static volatile boolean enabled;
    private static volatile boolean verbose;

    public static void setEnabled(final boolean enabled, final boolean verbose) {
        Logger2.enabled = enabled;
        Logger2.verbose = verbose;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isLoggingEnabled() {
        return enabled;
    }

    public static boolean isLoggable() {
        return enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return isVerboseEnabled();
    }

    public static boolean isVerboseEnabled() {
        return enabled && verbose;
    }

    public void d(final String tag, final String message) {
        Log.d(tag, message);
    }

    public void d(final String tag, final String message, final Throwable th) {
        Log.d(tag, message, th);
    }

    public void e(final String tag, final String message) {
        Log.e(tag, message);
    }

    public void e(final String tag, final String message, final Throwable th) {
        Log.e(tag, message, th);
    }

    public void log(final String tag, final String message) {
        Log.d(tag, message);
    }

    public void log(final String tag, final String message, final Throwable th) {
        Log.d(tag, message, th);
    }

    public void verbose(final String tag, final String message) {
        Log.v(tag, message);
    }

    public void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    public void debug(final String tag, final String message, final Throwable th) {
        Log.d(tag, message, th);
    }

    public static void info(final String tag, final String message) {
        Log.i(tag, message);
    }

    public static void warn(final String tag, final String message) {
        Log.w(tag, message);
    }

    public void errorWithThrowable(final String tag, final String message, final Throwable th) {
        Log.e(tag, message, th);
    }

    public static void error(final String tag, final String message) {
        Log.e(tag, message);
    }

    public static void error(final String tag, final String message, final Throwable th) {
        Log.e(tag, message, th);
    }

    public static void logError(final String tag, final String message, final Throwable th) {
        Log.e(tag, message, th);
    }

    public static void logToConsole(final String tag, final String message) {
        Log.i(tag, message);
    }
}
