// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package i4;

import app.measurement.ValueSupplier2;

public final class DailyIntervalProvider implements ValueSupplier2 {
    public static final DailyIntervalProvider INSTANCE = new DailyIntervalProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
