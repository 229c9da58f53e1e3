/*
 * On each get, takes the Set from its SetMerger delegate and wraps it in a new ObservableSet.
 */
package app.core2;

import java.util.Set;

public final class SetProvider implements Provider3 {
    public final Supplier delegate;

    public SetProvider(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Set set = ((SetMerger) this.delegate).get();
        return new ObservableSet(set);
    }
}
