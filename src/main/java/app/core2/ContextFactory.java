/*
 * Builds a new AdEnvironment on every get call from five suppliers: context, settings, session,
 * device value and logger. Four suppliers are cast to concrete types, so other Supplier
 * implementations fail with a ClassCastException only when get runs. The settings are read from
 * the settings supplier's owner field rather than through a get call.
 */
package app.core2;

public final class ContextFactory implements Provider3 {
    public final Supplier contextProvider;
    public final Supplier settingsProvider;
    public final Supplier sdkProvider;
    public final Supplier deviceProvider;
    public final Supplier loggerProvider;

    public ContextFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5) {
        this.contextProvider = supplier;
        this.settingsProvider = supplier2;
        this.sdkProvider = supplier3;
        this.deviceProvider = supplier4;
        this.loggerProvider = supplier5;
    }

    @Override
    public final Object get() {
        return new AdEnvironment(((ContextProvider5) this.contextProvider).getContext(), ((SettingsSupplier) this.settingsProvider).owner.settings, ((SessionProvider) this.sdkProvider).get(), ((ValueSupplier5) this.deviceProvider).get(), (EventLogger) this.loggerProvider.get());
    }
}
