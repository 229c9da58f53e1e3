package app.core2;

/** Provides the listener module the component was built with. */
public final class StoreBridgeFactory implements Provider3 {
    public final Object module;

    public StoreBridgeFactory(Object module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module;
    }
}
