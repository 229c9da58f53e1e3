package app.core2;

/** Provides the consent module the component was built with. */
public final class ConsentExportFactory implements Provider3 {
    public final Object module;

    public ConsentExportFactory(Object module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module;
    }
}
