// Stand-in for the AppLovin SDK's mediation setting keys under the obfuscated name com.applovin.impl.sdk.c.a_2, which
// the first commit does not hold.
package com.applovin.impl.sdk.c;

import com.applovin.impl.sdk.config.SettingKey;

public final class a_2<T> extends SettingKey<T> {

    // How a mediated ad is told to mute: -1 leaves the flag out, 2 copies the SDK's mute state, 0 mutes, else unmutes
    public static final SettingKey<Integer> L = create("mediation_mute_state", -1);
    public static final SettingKey<Boolean> h = create("mediation_debug_start_flow_enabled", false);
    public static final SettingKey<Long> k = create("mediation_ad_expiration_millis", 0L);
    public static final SettingKey<Long> j = create("mediation_signal_collection_timeout_millis", 10000L);
    public static final SettingKey<String> c = create("mediation_endpoint", "");
    public static final SettingKey<String> d = create("mediation_backup_endpoint", "");
    public static final SettingKey<Boolean> Q = create("mediation_initialize_adapters_sequentially", false);
    public static final SettingKey<Boolean> X = create("mediation_native_ad_expiration_enabled", false);
    public static final SettingKey<Long> D = create("mediation_native_ad_expiration_millis", 0L);

    private a_2(final String key, final T defaultValue) {
        super(key, defaultValue);
    }
}
