// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package app.measurement;

public final class LargeLimitProvider implements ValueSupplier2 {
    public static final LargeLimitProvider INSTANCE = new LargeLimitProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
