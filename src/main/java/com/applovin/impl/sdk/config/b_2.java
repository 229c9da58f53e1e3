package com.applovin.impl.sdk.config;

/**
 * The setting keys under their short name: the keys themselves are {@link SettingKey}'s ({@code b_2.aE} is
 * {@code SettingKey.aE}).
 */
public final class b_2<T> extends SettingKey<T> {

    private b_2(final String key, final T defaultValue) {
        super(key, defaultValue);
    }
}
