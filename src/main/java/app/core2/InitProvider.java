package app.core2;

/** Hands on its dependency's value once asked: what SessionFactory2 calls before it makes a session record. */
public class InitProvider implements Provider3 {
    public final Supplier source;

    public InitProvider(Supplier source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.get();
    }

    public final Object provide() {
        return get();
    }
}
