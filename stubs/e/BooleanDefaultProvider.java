// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package e;

import app.measurement.ValueSupplier2;

public final class BooleanDefaultProvider implements ValueSupplier2 {
    public static final BooleanDefaultProvider INSTANCE = new BooleanDefaultProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
