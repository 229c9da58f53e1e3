package com.bytedance.sdk.component.bridge;

import android.util.Log;

/**
 * The bridge's log: silent unless the bridge was built with debug on.
 */
class BitReader {

    private static final String TAG = "WebBridge";
    private static volatile boolean debug;

    static void setDebug(boolean debug) {
        BitReader.debug = debug;
    }

    static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    static void logError(String message, Throwable error) {
        if (debug) {
            Log.e(TAG, message, error);
        }
    }

    /** A misuse of the bridge: thrown while debugging, logged otherwise. */
    static void reportError(RuntimeException error) {
        if (debug) {
            throw error;
        }
        Log.w(TAG, error);
    }
}
