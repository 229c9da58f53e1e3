package app.core2;

import app.time.Clock;

/** Builds the event queue over the clock, the event cache, the stream tracker and the reporter (the consent module's binding). */
public final class EventRouterFactory implements Provider3 {
    public final Object module;
    public final Supplier clock;
    public final Supplier cache;
    public final Supplier tracker;
    public final Supplier reporter;

    public EventRouterFactory(Object module, Supplier clock, Supplier cache, Supplier tracker, Supplier reporter) {
        this.module = module;
        this.clock = clock;
        this.cache = cache;
        this.tracker = tracker;
        this.reporter = reporter;
    }

    @Override
    public final EventQueue get() {
        return new EventQueue((Clock) this.clock.get(), (EventCache) this.cache.get(),
                (StreamTracker) this.tracker.get(), (Reporter) this.reporter.get());
    }
}
