// Stands in for values of the Pangle SDK's server-driven settings (com.bytedance.sdk.openadsdk.core.settings), not
// in the project. No settings are fetched (no network), so none is set.
package com.bytedance.sdk.openadsdk.core.settings;

public final class SettingsValues {

    private SettingsValues() {
    }

    public static String getSettingB() {
        return null;
    }

    public static String getSettingC() {
        return null;
    }

    public static String getSettingD() {
        return null;
    }
}
