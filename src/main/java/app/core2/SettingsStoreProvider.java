package app.core2;

/** Supplies the runnable of the session options it was made with. */
public final class SettingsStoreProvider implements Provider3 {
    public final SessionOptions module;

    public SettingsStoreProvider(SessionOptions module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.runnable;
    }
}
