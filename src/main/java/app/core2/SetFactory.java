/*
 * Supplies listener sets: create makes a one-element set, and get wraps the merged set from its
 * provider.
 */
package app.core2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SetFactory implements Provider3
{
    public final Provider2 provider;
    
    public SetFactory(final Provider2 provider) {
        this.provider = provider;
    }
    
    /** The one registration of a listener called on the executor. */
    public static Set create(Object listener, Executor executor) {
        return Collections.singleton(new ListenerRegistration(listener, executor));
    }

    @Override
    public final Object get() {
        // The provider must be a SetMerger; each call wraps its current result in a new
        // ImmutableSetWrapper.
        return new ImmutableSetWrapper(((SetMerger)this.provider).get());
    }
}
