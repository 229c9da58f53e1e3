package app.core2;

import app.util.DebugLog;

/** Logs the outcome of a step posted to the script engine (kind: which step). */
public class LoggingCallback implements EventCallback {
    public final int kind;

    public LoggingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        DebugLog.logWithThrowable("active view step " + this.kind + " failed", t);
    }
}
