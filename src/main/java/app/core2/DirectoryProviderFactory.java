package app.core2;

/** Provides the callback module the component was built with. */
public final class DirectoryProviderFactory implements Provider3 {
    public final Object module;

    public DirectoryProviderFactory(Object module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module;
    }
}
