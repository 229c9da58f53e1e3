/*
 * Declares typed preference keys. ParameterKey only forwards a key string and a value class to
 * PreferenceKey, and three shared static constants are defined here: two String keys and one Long
 * key.
 */
package com.applovin.impl.mediation.payload;

import com.applovin.impl.sdk.config.PreferenceKey;

import strings.StringDecoder;

public class ParameterKey<T> extends PreferenceKey<T>
{

    public ParameterKey(String key, Class type)
    {
        super(key, type);
    }

    public static final ParameterKey<String> stringKey = new ParameterKey<>(StringDecoder.decode("", ""), String.class);
    public static final ParameterKey<Long> longKey = new ParameterKey<>(StringDecoder.decode("", ""), Long.class);
    public static final ParameterKey<String> secondaryStringKey = new ParameterKey<>(StringDecoder.decode("", ""), String.class);

}
