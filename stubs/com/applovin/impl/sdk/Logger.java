// Stand-in for the AppLovin SDK's logger under the name com.applovin.impl.sdk.Logger, which the first commit does not hold.
package com.applovin.impl.sdk;

import android.util.Log;

public class Logger {

    public static boolean isEnabled() {
        return Logger2.isEnabled();
    }

    public void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    public void debug(final String tag, final String message, final Throwable th) {
        Log.d(tag, message, th);
    }

    public void info(final String tag, final String message) {
        Log.i(tag, message);
    }

    public void warn(final String tag, final String message) {
        Log.w(tag, message);
    }

    public void error(final String tag, final String message) {
        Log.e(tag, message);
    }

    public void error(final String tag, final String message, final Throwable th) {
        Log.e(tag, message, th);
    }
}
