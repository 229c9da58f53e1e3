package app.measurement;

import app.expr.MetricsHolderA;

public final class DefaultLongSupplier implements ValueSupplier2 {

    public static final DefaultLongSupplier INSTANCE = new DefaultLongSupplier();

    @Override
    public final Object get2() {
        DeferredValue setting = ConfigRegistry.shortTimeoutMs;
        // The flag read here is unnamed in this build: taken in MetricsSnapshot's declaration order.
        return MetricsHolderA.INSTANCE.get().getHeapSize();
    }
}
