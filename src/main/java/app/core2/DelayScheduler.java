/*
 * Holds a scheduled executor and a clock together, both set at construction; it has no behaviour
 * of its own.
 */
package app.core2;

import app.time.Clock;

import java.util.concurrent.ScheduledExecutorService;

public class DelayScheduler {
    public final ScheduledExecutorService scheduler;
    public final Clock clock;

    public DelayScheduler(ScheduledExecutorService scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
