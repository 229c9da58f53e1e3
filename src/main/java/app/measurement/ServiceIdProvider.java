package app.measurement;

import app.expr.SharedSource;

public final class ServiceIdProvider implements ValueSupplier2 {

    @Override
    public final Object get2() {
        DeferredValue deferredValue = ConfigRegistry.shortTimeoutMs;
        return SharedSource.INSTANCE.current().value();
    }

    public static final ServiceIdProvider INSTANCE = new ServiceIdProvider();
}
