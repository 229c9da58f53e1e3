// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.v_2 (its logger), which the first commit does not hold.
package com.applovin.impl.sdk;

import android.util.Log;

public class v_2 {

    private static volatile boolean enabled;

    public static void a(final boolean verbose) {
        enabled = verbose;
    }

    public static boolean a() {
        return enabled;
    }

    public void b(final String tag, final String message) {
        Log.d(tag, message);
    }

    public void b(final String tag, final String message, final Throwable th) {
        Log.e(tag, message, th);
    }

    public void c(final String tag, final String message) {
        Log.w(tag, message);
    }

    public void d(final String tag, final String message) {
        Log.i(tag, message);
    }

    public void e(final String tag, final String message) {
        Log.e(tag, message);
    }

    public static void c(final String tag, final String message, final Throwable th) {
        Log.e(tag, message, th);
    }

    public static void f(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void i(final String tag, final String message) {
        Log.e(tag, message);
    }

    public void logError(final String tag, final String message, final Throwable th) {
        Log.e(tag, message, th);
    }

    public void logMessage(final String tag, final String message) {
        Log.d(tag, message);
    }
}
