package app.measurement;

import app.expr.MetricsFlags;

public final class ClockSupplier implements ValueSupplier2 {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    @Override
    public final Object supply() {
        DeferredValue flag = ConfigRegistry.shortTimeoutMs;
        return (int) MetricsFlags.INSTANCE.get().value();
    }
}
