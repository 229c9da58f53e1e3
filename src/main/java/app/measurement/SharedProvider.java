/*
 * A singleton supplier that reports, as a Boolean, whether the value held by
 * ProviderHolder.INSTANCE is complete.
 */
package app.measurement;

import app.expr.ProviderHolder;

public final class SharedProvider implements ValueSupplier2 {
    public static final SharedProvider INSTANCE = new SharedProvider();

    @Override
    public final Object get2() {
        DeferredValue deferredValue = ConfigRegistry.shortTimeoutMs;
        return Boolean.valueOf(ProviderHolder.INSTANCE.get().isComplete());
    }
}
