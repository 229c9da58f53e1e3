package app.core2;

/** Provides the settings held by the session settings module. */
public final class SettingsSupplier implements Provider3 {
    public final SessionSettingsModule owner;

    public SettingsSupplier(SessionSettingsModule owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return this.owner.settings;
    }
}
