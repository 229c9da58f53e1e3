/*
 * Sends messages to android.util.Log under one tag that is fixed at construction. Each write
 * method first asks isLoggable whether its level may pass. The shared instance is built in the
 * static block.
 */
package app.analytics;

import android.util.Log;

import strings.StringDecoder;

public final class AppLogger {
    /**
     * Built once when the class loads. DeferredAnalytics and the other analytics classes log
     * through this object rather than creating their own.
     */
    public static final AppLogger instance;
    public final String tag;

    static {
        StringDecoder.decode("", "");
        instance = new AppLogger(StringDecoder.decode("", ""));
    }

    public AppLogger(String tag) {
        super();
        this.tag = tag;
    }

    public final void debug(String message) {
        if(this.isLoggable(Log.DEBUG)) {
            Log.d(this.tag, message, null);
        }
    }

    public final void error(String message, Throwable throwable) {
        if(this.isLoggable(Log.ERROR)) {
            Log.e(this.tag, message, throwable);
        }
    }

    // Info and above is always logged
    public final boolean isLoggable(int loggable) {
        boolean enabled;
        // Log.INFO is 4, so WARN (5) and ERROR (6) pass the first test at once. DEBUG (3) and
        // VERBOSE (2) pass only when Log.isLoggable enables that level for this tag.
        if(Log.INFO <= loggable || Log.isLoggable(this.tag, loggable)) {
            enabled = true;
        }
        else {
            enabled = false;
        }
        return enabled;
    }

    public final void verbose(String message) {
        if(this.isLoggable(Log.VERBOSE)) {
            Log.v(this.tag, message, null);
        }
    }

    public final void warn(String message, Throwable throwable) {
        if(this.isLoggable(Log.WARN)) {
            Log.w(this.tag, message, throwable);
        }
    }
}
