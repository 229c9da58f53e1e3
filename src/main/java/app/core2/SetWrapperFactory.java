/*
 * Each get reads a set from the supplier, which must be a SetMerger, and wraps it in a new
 * ImmutableSetWrapper, so repeated calls give separate wrappers.
 */
package app.core2;

import java.util.Set;

public final class SetWrapperFactory implements Provider3 {
    public final Supplier setSupplier;

    public SetWrapperFactory(Supplier supplier) {
        this.setSupplier = supplier;
    }

    @Override
    public final Object get() {
        Set set = ((SetMerger) this.setSupplier).get();
        return new ImmutableSetWrapper(set);
    }
}
