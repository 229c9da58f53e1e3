// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package ae;

import app.measurement.ValueSupplier2;

public final class SecondIntervalProvider implements ValueSupplier2 {
    public static final SecondIntervalProvider INSTANCE = new SecondIntervalProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
