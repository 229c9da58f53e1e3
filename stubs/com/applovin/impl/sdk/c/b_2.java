// Stand-in for the AppLovin SDK's setting keys under the obfuscated name com.applovin.impl.sdk.c.b_2, which the first
// commit does not hold: the keys themselves are SettingKey's ({@code c.b_2.dR} is {@code SettingKey.dR}).
package com.applovin.impl.sdk.c;

import com.applovin.impl.sdk.config.SettingKey;

public final class b_2<T> extends SettingKey<T> {

    private b_2(final String key, final T defaultValue) {
        super(key, defaultValue);
    }
}
