/*
 * Shared singleton supplier whose get2 returns the current MetricsFlags value cast to an int.
 */
package app.measurement;

import expr.MetricsFlags;

public final class ClockSupplier implements ValueSupplier2 {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    @Override
    public final Object get2() {
        DeferredValue flag = ConfigRegistry.shortTimeoutMs;
        return (int) MetricsFlags.INSTANCE.get().value();
    }
}
