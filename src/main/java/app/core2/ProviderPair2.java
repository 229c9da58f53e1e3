/*
 * Builds a new LoggerBundle on each get, from a FileLogger taken from primary and the value of
 * secondary, which must be a MapValues.
 */
package app.core2;

public final class ProviderPair2 implements Provider3 {
    public final Supplier primary;
    public final Supplier secondary;

    public ProviderPair2(Supplier primary, Supplier provider) {
        this.primary = primary;
        this.secondary = provider;
    }

    @Override
    public final LoggerBundle get() {
        return new LoggerBundle((FileLogger) this.primary.get(), ((MapValues) this.secondary).get());
    }
}
