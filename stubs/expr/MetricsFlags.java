// Stands in for Play services' measurement flags (Phenotype), read by the ConfigRegistry entries' providers. The flag
// service is absent here: every read is unavailable, so the entry's DeferredValue keeps its default.
package expr;

public final class MetricsFlags {
    public static final MetricsFlags INSTANCE = new MetricsFlags();
    private static final Flags FLAGS = new Flags();

    private MetricsFlags() {
    }

    public Flags get() {
        return FLAGS;
    }

    public static final class Flags {
        public long readNumber() {
            throw new IllegalStateException("flag service unavailable");
        }

        public long readValue() {
            throw new IllegalStateException("flag service unavailable");
        }

        public long value() {
            throw new IllegalStateException("flag service unavailable");
        }
    }
}
