package app.measurement;

import app.expr.MetricsHolderA;

public final class DefaultFlagSupplier implements ValueSupplier2 {

    public static final DefaultFlagSupplier INSTANCE = new DefaultFlagSupplier();

    @Override
    public final Object get2() {
        DeferredValue setting = ConfigRegistry.shortTimeoutMs;
        // The flag read here is unnamed in this build: taken in MetricsSnapshot's declaration order.
        return MetricsHolderA.INSTANCE.get().getFrameCount();
    }
}
