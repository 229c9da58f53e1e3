/*
 * A shared singleton whose get2 boxes the current isEnabled result of the Analytics instance, read
 * fresh on every call.
 */
package app.measurement;

import app.expr.Analytics;

public final class ConfigProvider implements ValueSupplier2 {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    public final Object get2() {
        DeferredValue settingsKey = ConfigRegistry.shortTimeoutMs;
        return Boolean.valueOf(Analytics.INSTANCE.get().isEnabled());
    }
}
