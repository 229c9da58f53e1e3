package app.inject;

import app.core2.SingletonProvider;

/** The shared provider instances the ad SDK's factories start from: the SDK's services and the background executor. */
public final class ProviderDefaults {
    public static final SingletonProvider singletonProvider = new SingletonProvider(0);
    public static final SingletonProvider BACKGROUND = new SingletonProvider(2);
    public static final SingletonProvider DEFAULT = BACKGROUND;
    public static final SingletonProvider executorProvider = BACKGROUND;

    private ProviderDefaults() {
    }
}
