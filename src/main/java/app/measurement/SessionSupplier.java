/*
 * Shared singleton supplier that, on each get2 call, returns the current readiness of
 * SharedSource's instance as a boxed Boolean.
 */
package app.measurement;

import app.expr.SharedSource;

public final class SessionSupplier implements ValueSupplier2 {
    public static final SessionSupplier DEFAULT = new SessionSupplier();

    @Override // app.measurement.ValueSupplier2
    public final Object get2() {
        DeferredValue setting;
        setting = ConfigRegistry.shortTimeoutMs;
        return Boolean.valueOf(SharedSource.INSTANCE.get().isReady());
    }
}
