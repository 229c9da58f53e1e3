package app.core2;

/** Binds the time source's value as the locale selector, with the executor and request config it reads. */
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
