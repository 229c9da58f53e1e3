package com.applovin.impl.sdk.config;

/**
 * The stored-value keys under their short names: the keys themselves are {@link PreferenceKey}'s ({@code d_2.A} is
 * {@code PreferenceKey.stringSettingA}).
 */
public final class d_2<T> extends PreferenceKey<T> {

    public static final PreferenceKey<String> A = PreferenceKey.stringSettingA;
    public static final PreferenceKey<String> B = PreferenceKey.stringSettingB;

    private d_2(final String key, final Class<T> type) {
        super(key, type);
    }
}
