package app.measurement;

import app.expr.MetricsHolderA;

public final class DefaultLongSupplier implements ValueSupplier2 {

    public static final DefaultLongSupplier INSTANCE = new DefaultLongSupplier();

    @Override
    public final Object get2() {
        DeferredValue setting = ConfigRegistry.shortTimeoutMs;
        return MetricsHolderA.INSTANCE.get().longValue();
    }
}
