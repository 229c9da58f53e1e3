/*
 * Supplies, as a boxed Boolean, whether the shared SingletonSupplier instance reports itself
 * active; one shared INSTANCE serves all callers.
 */
package app.measurement;

import app.expr.SingletonSupplier;

public final class DefaultConfigSupplier implements ValueSupplier2 {
    public static final DefaultConfigSupplier INSTANCE = new DefaultConfigSupplier();

    @Override
    public final Object get2() {
        DeferredValue flag = ConfigRegistry.shortTimeoutMs;
        return Boolean.valueOf(SingletonSupplier.INSTANCE.get().isActive());
    }
}
