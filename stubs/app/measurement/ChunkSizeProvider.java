// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package app.measurement;

public final class ChunkSizeProvider implements ValueSupplier2 {
    public static final ChunkSizeProvider INSTANCE = new ChunkSizeProvider();

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
