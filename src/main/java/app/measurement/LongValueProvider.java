package app.measurement;

import app.expr.SharedSource;

public final class LongValueProvider implements ValueSupplier2 {
    public static final LongValueProvider INSTANCE = new LongValueProvider();

    @Override
    public final Object get2() {
        // Touches the registry so it is initialised before the value is read
        DeferredValue deferredValue = ConfigRegistry.shortTimeoutMs;
        return Boolean.valueOf(SharedSource.INSTANCE.get().isEnabled());
    }
}
