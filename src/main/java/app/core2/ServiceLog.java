package app.core2;

import android.util.Log;

import java.util.Locale;

/** Writes the service binding's steps to the log under its tag; each message is a format with its arguments. */
public final class ServiceLog {
    public final String tag;

    public ServiceLog(String tag) {
        this.tag = tag;
    }

    public final void log(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public final void logInfo(String format, Object... args) {
        log(format, args);
    }

    public final void info(String format, Object... args) {
        log(format, args);
    }

    public final void error(Throwable e, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args), e);
    }
}
