// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package z;

import app.measurement.ValueSupplier2;

public final class VersionThresholdProvider implements ValueSupplier2 {
    public static final VersionThresholdProvider INSTANCE = new VersionThresholdProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
