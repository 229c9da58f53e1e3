package app.core2;

/** Provides the request parcel of the module a component was built with. */
public class ParcelModuleProvider implements Provider3 {
    public final ParcelModule module;

    public ParcelModuleProvider(ParcelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.parcel;
    }
}
