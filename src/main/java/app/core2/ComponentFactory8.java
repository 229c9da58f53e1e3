/*
 * A provider that builds one EventQueue lazily and caches it on a shared EventQueueHolder. It
 * pulls a clock, an event cache, a stream tracker and a reporter from its four suppliers. Because
 * the queue lives on the holder, every factory sharing that holder returns the same instance.
 */
package app.core2;

import app.time.Clock;

public final class ComponentFactory8 implements Provider3 {
    public final EventQueueHolder owner;
    public final Supplier sessionProvider;
    public final Supplier trackProvider;
    public final Supplier contextProvider;
    public final Supplier configProvider;

    public ComponentFactory8(EventQueueHolder holder, Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4) {
        this.owner = holder;
        this.sessionProvider = supplier;
        this.trackProvider = supplier2;
        this.contextProvider = supplier3;
        this.configProvider = supplier4;
    }

    /**
     * Each call fetches all four dependencies, even when the holder already has a queue. Only a
     * call that finds the queue null builds a new one, so later calls return the cached instance.
     */
    @Override // app.core2.Provider3
    public final Object get() {
        EventQueueHolder holder = this.owner;
        Clock clock = (Clock) this.sessionProvider.get();
        // trackProvider is cast to ConfigBundleProvider to use its typed get, so it must be that
        // type or a ClassCastException is thrown.
        EventCache trackSet = ((ConfigBundleProvider) this.trackProvider).get();
        StreamTracker streamTracker = (StreamTracker) this.contextProvider.get();
        Reporter frameSender = (Reporter) this.configProvider.get();
        if (holder.queue == null) {
            holder.queue = new EventQueue(clock, trackSet, streamTracker, frameSender);
        }
        EventQueue eventQueue = holder.queue;
        Preconditions.checkNotNull(eventQueue);
        return eventQueue;
    }
}
