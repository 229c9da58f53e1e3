// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package x4;

import app.measurement.ValueSupplier2;

public final class PollingFlagProvider implements ValueSupplier2 {
    public static final PollingFlagProvider INSTANCE = new PollingFlagProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
