package app.core2;

/** Provides the request module the component was built with. */
public final class IpWrapperFactory implements Provider3 {
    public final Object module;

    public IpWrapperFactory(Object module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module;
    }
}
