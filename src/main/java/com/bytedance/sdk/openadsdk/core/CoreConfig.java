package com.bytedance.sdk.openadsdk.core;

import strings.StringDecoder;

/** The SDK's fixed settings: the key its cached files are ciphered with (a hidden string). */
public final class CoreConfig {

    private CoreConfig() {
    }

    public static String getKey() {
        return StringDecoder.decode("", "");
    }
}
