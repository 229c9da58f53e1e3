package app.expr;

import app.util.StringDecoder;

public final class LazyLongFlagValuesSupplier implements Supplier<LongFlagValues>
{
    public static final LazyLongFlagValuesSupplier INSTANCE = new LazyLongFlagValuesSupplier();

    public final Supplier<LongFlagValues> delegate;

    public LazyLongFlagValuesSupplier()
    {
        LongFlagValuesImpl values = new LongFlagValuesImpl();
        InstanceSupplier<LongFlagValues> instanceSupplier = new InstanceSupplier<>(values);
        delegate = StringDecoder.memoize(instanceSupplier);
    }

    @Override
    public LongFlagValues get() {
        return delegate.get();
    }
}
