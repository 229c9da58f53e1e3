package app.core2;

import java.util.concurrent.ScheduledExecutorService;

/** Where a chained task's time limit runs: the scheduler that cancels the task when its time is up. */
public final class TimeoutPolicy {
    public final ScheduledExecutorService scheduler;

    public TimeoutPolicy(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
