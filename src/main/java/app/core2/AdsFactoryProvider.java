package app.core2;

/** Supplies the ad callback of the session options it was made with. */
public final class AdsFactoryProvider implements Provider3 {
    public final SessionOptions module;

    public AdsFactoryProvider(SessionOptions module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.callback;
    }
}
