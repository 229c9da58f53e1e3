package app.core2;

import java.util.Collections;

/** The chat-sync signal task as a one-entry set, given with the scheduler that times it. */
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
        return Collections.singleton(this.task.get());
    }
}
