/*
 * Writes info and error logs under a fixed tag, gated by a static boolean flag. Info messages are
 * logged only when the flag is set and the message is non-empty.
 */
package com.iab.omid.library.applovin.utils;

import android.text.TextUtils;
import android.util.Log;

public final class OmLogger {
    public static void logInfo(String message) {
        if (com.iab.omid.library.applovin.a_2.a && !TextUtils.isEmpty(message)) {
            Log.i(ic.a_2.a("", ""), message);
        }
    }

    public static void logError(String message, Exception exception) {
        // Because && binds tighter than ||, an error is logged whenever the exception is non-null,
        // even with the flag off. Without an exception, it needs the flag and a non-empty message.
        if (com.iab.omid.library.applovin.a_2.a && !TextUtils.isEmpty(message) || exception != null) {
            Log.e(ic.a_2.a("", ""), message, exception);
        }
    }
}
