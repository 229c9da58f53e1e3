package app.core2;

/** The signal service's settings (SignalService builds them): its version and whether the advertising id is read. */
public final class SignalsConfig {
    public final String version;
    public final boolean cachingEnabled;
    public final boolean useRemoteConfigProvider;

    public SignalsConfig(String version, boolean cachingEnabled, boolean useRemoteConfigProvider) {
        this.version = version;
        this.cachingEnabled = cachingEnabled;
        this.useRemoteConfigProvider = useRemoteConfigProvider;
    }

    public boolean isEnabled() {
        return this.cachingEnabled;
    }
}
