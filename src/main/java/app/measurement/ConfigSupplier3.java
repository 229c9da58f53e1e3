package app.measurement;

import app.expr.MetricsHolderA;

public final class ConfigSupplier3 implements ValueSupplier2 {
    public static final ConfigSupplier3 INSTANCE = new ConfigSupplier3();
    public final Object get2() {
        DeferredValue shortTimeout = ConfigRegistry.shortTimeoutMs;
        // The flag read here is unnamed in this build: taken in MetricsSnapshot's declaration order.
        return MetricsHolderA.INSTANCE.get().getFrameCount();
    }
}
