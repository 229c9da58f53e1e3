/*
 * Gives shared, on-demand access to BooleanFlagValues. A ConfigLoader over BooleanFlags is wrapped
 * by StringDecoder.memoize, and get simply forwards to that wrapper.
 */
package app.expr;

import app.util.StringDecoder;

public final class LazyBooleanFlagValuesSupplier implements Supplier<BooleanFlagValues>
{
    public static final LazyBooleanFlagValuesSupplier INSTANCE = new LazyBooleanFlagValuesSupplier();

    public final Supplier<BooleanFlagValues> delegate;

    /**
     * Each new instance builds its own loader and wrapper; INSTANCE is the one created when the
     * class is initialized.
     */
    public LazyBooleanFlagValuesSupplier()
    {
        BooleanFlags values = new BooleanFlags();
        ConfigLoader<BooleanFlagValues> instanceSupplier = new ConfigLoader<>(values);
        delegate = StringDecoder.memoize(instanceSupplier);
    }

    @Override
    public BooleanFlagValues get() {
        return delegate.get();
    }
}
