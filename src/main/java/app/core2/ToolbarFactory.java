/*
 * Provides a one-element set holding the signal task, wrapped with the scheduler.
 */
package app.core2;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;

/** The chat-sync signal task, timed on the scheduler, as a one-entry set. */
public final class ToolbarFactory implements Provider3 {
    public final Supplier task;
    public final Supplier scheduler;
    public final int kind;

    public ToolbarFactory(Supplier task, Supplier scheduler, int kind) {
        this.task = task;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Both suppliers are read on every get call, so each call builds a new set and a new
        // wrapper.
        return Collections.singleton(SignalTasks.wrap((SignalTask) this.task.get(), (ScheduledExecutorService) this.scheduler.get()));
    }
}
