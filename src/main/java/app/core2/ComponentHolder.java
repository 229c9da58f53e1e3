/*
 * Keeps eight collaborators, copied once from a Builder, and offers two actions. dispatchPending
 * flushes the load event set and then sends a state event with code 3 to the observer set.
 * clearState hands a null init task to the startup scheduler.
 */
package app.core2;

import java.util.Objects;

public class ComponentHolder {

    public final EventPair primaryStore;
    public final RemoteConfig2 secondaryStore;
    public final StartupTaskScheduler tracker;
    public final LoadEventSet dispatcher;
    public final Acceptor mediator;
    public final SessionInfo2 cache;
    public final AdEventDispatcher2 session;
    public final ObserverSet queue;

    /**
     * Nothing is checked here, and later changes to the builder do not reach this holder. A null
     * dispatcher or queue fails only when dispatchPending runs.
     */
    public ComponentHolder(Builder builder) {

        this.primaryStore = builder.primaryStore;
        this.secondaryStore = builder.secondaryStore;
        this.tracker = builder.tracker;
        this.dispatcher = builder.dispatcher;
        this.mediator = builder.mediator;
        this.cache = builder.cache;
        this.session = builder.session;
        this.queue = builder.queue;
    }

    public void dispatchPending() {

        // The flush always runs before the state event goes out to observers.
        dispatcher.flush();

        ListenerRegistry3 registry = queue;

        // A null queue throws NullPointerException here, after the flush has already run.
        Objects.requireNonNull(registry);

        StateEvent3 action =
                new StateEvent3(
                        ComponentHolder.this,
                        3
                );

        registry.dispatchEvent(action);
    }

    public void clearState() {
        tracker.addInitTask(null);
    }

    /** The parts a ComponentHolder is built from. */
    public static final class Builder {
        public EventPair primaryStore;
        public RemoteConfig2 secondaryStore;
        public StartupTaskScheduler tracker;
        public LoadEventSet dispatcher;
        public Acceptor mediator;
        public SessionInfo2 cache;
        public AdEventDispatcher2 session;
        public ObserverSet queue;
    }
}
