// Stands in for a hidden-string helper of the Pangle SDK (com.bytedance.sdk.openadsdk.core.settings.SettingsKeys), not in the project.
// Returns its argument as it is: no decoding.
package com.bytedance.sdk.openadsdk.core.settings;

public final class SettingsKeys {

    private SettingsKeys() {
    }

    public static String decodeKey(String key) {
        return key;
    }
}
