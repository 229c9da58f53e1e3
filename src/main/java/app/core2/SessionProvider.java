/*
 * Hands out the RemoteConfig2 stored in the container's config field. get, getConfig and
 * getSession all return that same value after a checkNotNull call, and each reads the field fresh
 * on every call.
 */
package app.core2;

public final class SessionProvider implements Provider3 {
    public final AdsContainer source;
    public SessionProvider(AdsContainer container) {
        this.source = container;
    }
    @Override
    public final Object get() {
        RemoteConfig2 config = (RemoteConfig2) this.source.config;
        CodecUtil.checkNotNull(config);
        return config;
    }

    public final RemoteConfig2 getConfig() {
        RemoteConfig2 config = (RemoteConfig2) this.source.config;
        CodecUtil.checkNotNull(config);
        return config;
    }

    public final RemoteConfig2 getSession() {
        return getConfig();
    }
}
