package app.core2;

import java.util.Set;

/** Builds the listener registry over the merged set of registrations. */
public final class TaskSetFactory implements Provider3 {
    public final Supplier listeners;
    public final int kind;

    public TaskSetFactory(Supplier listeners, int kind) {
        this.listeners = listeners;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistry3 get() {
        return new ListenerRegistry3((Set) this.listeners.get());
    }
}
