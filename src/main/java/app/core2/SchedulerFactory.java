/*
 * Builds a new DelayScheduler on each get() from the ScheduledExecutorService and Clock its two
 * suppliers return. The suppliers must be in that order, or the casts throw ClassCastException.
 */
package app.core2;

import app.time.Clock;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Provider3 {
    public final Supplier scheduler;
    public final Supplier options;

    public SchedulerFactory(Supplier supplier, Supplier supplier2) {
        this.scheduler = supplier;
        this.options = supplier2;
    }

    @Override
    public final DelayScheduler get() {
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.scheduler.get();
        Clock clock = (Clock) this.options.get();
        return new DelayScheduler(scheduledExecutorService, clock);
    }
}
