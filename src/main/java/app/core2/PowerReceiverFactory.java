package app.core2;

/** Binds the temp-file source's value as the power receiver. */
public final class PowerReceiverFactory implements Provider3 {
    public final Supplier source;

    public PowerReceiverFactory(Supplier source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
