package app.measurement;

import expr.MetricsFlags;

public final class IntValueProvider implements ValueSupplier2 {
    public static final IntValueProvider INSTANCE = new IntValueProvider();

    @Override
    public final Object get2() {
        // Touches the registry so it is initialised before the value is read
        DeferredValue deferredValue = ConfigRegistry.shortTimeoutMs;
        return Integer.valueOf((int) MetricsFlags.INSTANCE.get().readNumber());
    }
}
