/*
 * Singleton ValueSupplier2 whose get2 returns the value read from the MetricsFlags singleton.
 */
package app.measurement;

import expr.MetricsFlags;

public final class ServiceProvider implements ValueSupplier2 {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final Object get2() {
        DeferredValue flag = ConfigRegistry.shortTimeoutMs;
        return MetricsFlags.INSTANCE.get().readValue();
    }
}
