package config;

import app.core2.PrefsCache;
import app.remote2.AdSdk;

/** The ad SDK's flag store as SignalService reaches it: the one store AdSdk holds. */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public final PrefsCache reader = AdSdk.instance.flags;
}
