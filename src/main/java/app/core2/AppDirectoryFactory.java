package app.core2;

/** Provides the application module the component was built with. */
public final class AppDirectoryFactory implements Provider3 {
    public final Object module;

    public AppDirectoryFactory(Object module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module;
    }
}
