/*
 * Each get takes the source's merged set and wraps it in a new ObserverSet.
 */
package app.core2;

import java.util.Set;

public final class SetSupplier implements Provider3 {
    public final Supplier source;

    public SetSupplier(Supplier source) {
        super();
        this.source = source;
    }

    @Override
    public Object get() {
        Set set = ((SetMerger) this.source).get();
        return new ObserverSet(set);
    }
}
