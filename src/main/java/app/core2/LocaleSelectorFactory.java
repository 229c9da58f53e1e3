package app.core2;

/** Hands on its time dependency's value: the class the graph builds from it is not in the first commit. */
public final class LocaleSelectorFactory implements Provider3 {
    public final Supplier executor;
    public final Supplier time;
    public final Supplier config;

    public LocaleSelectorFactory(Supplier executor, Supplier time, Supplier config) {
        this.executor = executor;
        this.time = time;
        this.config = config;
    }

    @Override
    public final Object get() {
        return this.time.get();
    }
}
