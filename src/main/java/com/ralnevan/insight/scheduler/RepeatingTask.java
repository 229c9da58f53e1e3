package com.ralnevan.insight.scheduler;

import android.os.Handler;

/**
 * A task that first runs after its delay and reschedules itself every timespan while it needs to.
 */
public abstract class RepeatingTask implements Runnable {
    private final Handler handler;
    private final long delay;
    private final long timespan;

    public RepeatingTask(Handler handler, long delay, long timespan) {
        this.handler = handler;
        this.delay = delay;
        this.timespan = timespan;
    }

    public void start() {
        schedule(delay);
    }

    public void schedule(long delayMillis) {
        handler.postDelayed(this, delayMillis);
    }

    public long getInterval() {
        return timespan;
    }
}
