package app.core2;

import app.remote2.AdSdk;
import app.remote2.SessionHolder;

/**
 * The ad SDK's client singleton: its flag store (the PrefsCache that AdSdk holds) and its display helper,
 * reached under the names its callers use.
 */
public final class ShaderRepository {
    public static final ShaderRepository instance = new ShaderRepository();
    public static final ShaderRepository INSTANCE = instance;
    public static final ShaderRepository settings = instance;
    public static final ShaderRepository flagReader = instance;
    public static final ShaderRepository preferences = instance;

    public final PrefsCache flags = AdSdk.instance.flags;
    public final PrefsCache values = flags;
    public final PrefsCache registry = flags;
    public final PrefsCache store = flags;
    public final DensityUtil displayUtils = SessionHolder.INSTANCE.config;

    private ShaderRepository() {
    }

    public Object get(SettingStore setting) {
        return flags.get(setting);
    }

    public Object getSetting(SettingStore setting) {
        return flags.get(setting);
    }

    public Object read(SettingStore setting) {
        return flags.get(setting);
    }

    public Object getPreference(SettingStore setting) {
        return flags.get(setting);
    }
}
