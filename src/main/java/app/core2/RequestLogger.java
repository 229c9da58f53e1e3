package app.core2;

import app.util.DebugLog;

/** Logs, when verbose logging is on, that an analytics upload has ended. */
public final class RequestLogger implements Runnable {
    public static final RequestLogger INSTANCE = new RequestLogger();

    @Override
    public void run() {
        DebugLog.logChunked("analytics upload ended");
    }
}
