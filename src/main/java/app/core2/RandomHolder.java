package app.core2;

import android.os.ConditionVariable;

/**
 * Reports the signal module's timings to the logging module. The logging module is an analytics
 * service: while it is absent (no module client connected) the reports go nowhere.
 */
public final class RandomHolder {
    public static final ConditionVariable lock = new ConditionVariable();
    public static volatile ModuleClient moduleClient;
    public final RemoteDexLoader info;
    public volatile Boolean enabled;

    public RandomHolder(RemoteDexLoader info) {
        this.info = info;
        info.executor.execute(new RunnableTask(this, 0));
    }

    public final void report(int code, int status, long elapsed, String label, Exception error) {
        // The logging module's interface takes no events here: it stands as absent, so the
        // report goes nowhere once the module check has run.
        lock.block();
    }
}
