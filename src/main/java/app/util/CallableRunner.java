package app.util;

import android.content.Context;
import android.os.StrictMode;

import java.util.concurrent.Callable;

import app.core2.Logger2;

/** Runs a callable on the calling thread with disk reads and writes allowed, as reading the user agent needs. */
public final class CallableRunner {
    private CallableRunner() {
    }

    /** The callable's result, or null when it fails. */
    public static Object run(Context context, Callable callable) {
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
            return callable.call();
        } catch (Throwable t) {
            Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), t);
            return null;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
