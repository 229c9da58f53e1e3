/*
 * Process-wide Supplier of a FlagProvider. A ConfigLoader over a fresh FeatureFlags2 is passed
 * through StringTable.StringDecoder.memoize, and init obtains the provider through it and calls
 * reset.
 */
package app.expr;

public final class LazyConfig implements Supplier {
    public static final LazyConfig INSTANCE = new LazyConfig();
    public final Supplier delegate;

    public LazyConfig() {
        FeatureFlags2 config = new FeatureFlags2();
        ConfigLoader configLoader = new ConfigLoader(config);
        this.delegate = StringTable.StringDecoder.memoize(configLoader);
    }

    public static void init() {
        INSTANCE.get().reset();
    }

    @Override // app.expr.Supplier
    public final FlagProvider get() {
        return (FlagProvider) this.delegate.get();
    }
}
