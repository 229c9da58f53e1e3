package app.measurement;

import app.expr.MetricsHolder;

public final class ServiceProvider implements ValueSupplier2 {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final Object get2() {
        ConfigEntry flag = ConfigRegistry.shortTimeoutMs;
        return MetricsHolder.INSTANCE.get().getValue();
    }
}
