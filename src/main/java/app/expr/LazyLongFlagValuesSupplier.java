/*
 * Gives shared, on-demand access to LongFlagValues. A ConfigLoader over CacheExpirationFlags is
 * wrapped by StringDecoder.memoize, and get forwards to that wrapper.
 */
package app.expr;

import app.util.StringDecoder;

public final class LazyLongFlagValuesSupplier implements Supplier<LongFlagValues>
{
    public static final LazyLongFlagValuesSupplier INSTANCE = new LazyLongFlagValuesSupplier();

    public final Supplier<LongFlagValues> delegate;

    /**
     * Each new instance builds its own loader and wrapper; INSTANCE is the one created when the
     * class is initialized.
     */
    public LazyLongFlagValuesSupplier()
    {
        CacheExpirationFlags values = new CacheExpirationFlags();
        ConfigLoader<LongFlagValues> instanceSupplier = new ConfigLoader<>(values);
        delegate = StringDecoder.memoize(instanceSupplier);
    }

    @Override
    public LongFlagValues get() {
        return delegate.get();
    }
}
