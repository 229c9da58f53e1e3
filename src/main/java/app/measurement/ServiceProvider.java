package app.measurement;

import app.expr.LazyLongFlagValuesSupplier;

public final class ServiceProvider implements ValueSupplier2 {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final Object get2() {
        ConfigEntry flag = ConfigRegistry.shortTimeoutMs;
        return LazyLongFlagValuesSupplier.INSTANCE.get().getExpiration();
    }
}
