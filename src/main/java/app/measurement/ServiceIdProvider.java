/*
 * Stateless ValueSupplier2 singleton whose get2 returns, as a boxed Boolean, the isLogged flag of
 * the object currently returned by SharedSource.INSTANCE.get().
 */
package app.measurement;

import app.expr.SharedSource;

public final class ServiceIdProvider implements ValueSupplier2 {

    /**
     * Reads the flag anew on each call instead of caching it.
     */
    @Override
    public final Object get2() {
        DeferredValue deferredValue = ConfigRegistry.shortTimeoutMs;
        return Boolean.valueOf(SharedSource.INSTANCE.get().isLogged());
    }

    /**
     * Shared instance; the class has no other fields, so this one instance serves all callers.
     */
    public static final ServiceIdProvider INSTANCE = new ServiceIdProvider();
}
