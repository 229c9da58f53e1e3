// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package g5;

import app.measurement.ValueSupplier2;

public final class TracingFlagProvider implements ValueSupplier2 {
    public static final TracingFlagProvider INSTANCE = new TracingFlagProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
