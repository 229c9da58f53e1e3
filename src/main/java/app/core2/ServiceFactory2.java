/*
 * Builds a new object on each get call, choosing by kind. Kind 0 takes a Context from the source
 * and creates a ContextService. Any other kind takes a TimeSource from source.get() and creates a
 * ListenerRegistry.
 */
package app.core2;

import android.content.Context;

public final class ServiceFactory2 implements Provider3 {
    public final int kind;
    public final Supplier source;

    public ServiceFactory2(Supplier source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // For kind 0 the source must be a ContextProvider5, otherwise this cast throws
                // ClassCastException.
                Context context = ((ContextProvider5)this.source).getContext();
                return new ContextService(context);
            default:
                TimeSource tIming = (TimeSource)this.source.get();
                return new ListenerRegistry(tIming);
        }
    }
}
