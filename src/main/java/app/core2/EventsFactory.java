/*
 * Each get call builds a new dispatcher, resolving the context through the supplier at that moment
 * while reusing the one registry given at construction.
 */
package app.core2;

import android.content.Context;

/** Builds AdServiceHub's preference event dispatcher over the context and its change registry. */
public class EventsFactory implements Provider3 {
    public final Supplier contextProvider;
    public final ChangeListenerRegistry registry;
    public final int kind;

    public EventsFactory(Supplier contextProvider, ChangeListenerRegistry registry, int kind) {
        this.contextProvider = contextProvider;
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Nothing is cached, so two calls give two dispatchers that share the same registry.
        return new PreferenceEventDispatcher((Context) this.contextProvider.get(), this.registry);
    }
}
