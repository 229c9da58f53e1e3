// Stands in for the ad SDK's flag holder under the name SignalService imports (package config, which the first commit
// doesn't hold): it hands out the one flag store AdSdk holds, so the flags read there answer as everywhere else.
package config;

import app.core2.PrefsCache;
import app.remote2.AdSdk;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public final PrefsCache reader = AdSdk.instance.flags;
}
