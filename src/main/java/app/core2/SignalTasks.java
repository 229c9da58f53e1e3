package app.core2;

import java.util.concurrent.ScheduledExecutorService;

/** Helpers for signal tasks. */
public final class SignalTasks {
    private SignalTasks() {
    }

    /** The task made safe to collect with the others: a failure gives no signal instead of failing them all. */
    public static SignalTask wrap(SignalTask task, ScheduledExecutorService scheduler) {
        return new TimedSignalTask(task, 0L, scheduler);
    }
}
