package app.core2;

/** Hands on its source dependency's value: the class the graph builds from it is not in the first commit. */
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
