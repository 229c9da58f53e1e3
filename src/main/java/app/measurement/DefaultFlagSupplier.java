package app.measurement;

import app.expr.MetricsHolderA;

public final class DefaultFlagSupplier implements ValueSupplier2 {

    public static final DefaultFlagSupplier INSTANCE = new DefaultFlagSupplier();

    @Override
    public final Object get2() {
        DeferredValue setting = ConfigRegistry.shortTimeoutMs;
        return MetricsHolderA.INSTANCE.get().value();
    }
}
