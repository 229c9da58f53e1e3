// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package y9;

import app.measurement.ValueSupplier2;

public final class SentinelLongProvider implements ValueSupplier2 {
    public static final SentinelLongProvider INSTANCE = new SentinelLongProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
