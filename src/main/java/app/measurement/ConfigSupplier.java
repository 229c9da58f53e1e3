package app.measurement;

import app.expr.Analytics;

/**
 * Supplies the value built from the shared {@link Analytics} instance.
 */
public final class ConfigSupplier implements ValueSupplier2 {

    public static final ConfigSupplier instance = new ConfigSupplier();

    @Override
    public final Object get2() {
        DeferredValue u = ConfigRegistry.shortTimeoutMs;
        return Analytics.INSTANCE.get().isEnabled();
    }
}
