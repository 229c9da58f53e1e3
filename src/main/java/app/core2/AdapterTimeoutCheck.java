package app.core2;

import android.os.SystemClock;

/**
 * Runs once one adapter's timed initialization is over: if its time ran out first (its future was cancelled), the
 * adapter is recorded as not ready and its trace as failed.
 */
public final class AdapterTimeoutCheck implements Runnable {
    public final AdapterInitManager runner;
    public final Object lock;
    public final Completer future;
    public final String adapterName;
    public final long startTime;
    public final EventBuilder trace;

    public AdapterTimeoutCheck(AdapterInitManager runner, Object lock, Completer future, String adapterName,
            long startTime, EventBuilder trace) {
        this.runner = runner;
        this.lock = lock;
        this.future = future;
        this.adapterName = adapterName;
        this.startTime = startTime;
        this.trace = trace;
    }

    @Override
    public final void run() {
        synchronized (this.lock) {
            if (!this.future.isCancelled()) {
                return;
            }
            this.runner.setState(this.adapterName, false, "timeout",
                    (int) (SystemClock.elapsedRealtime() - this.startTime));
            this.trace.setErrorMessage("timeout");
            this.trace.setSuccess(false);
            this.runner.reporter.recordEvent(this.trace.snapshot());
        }
    }
}
