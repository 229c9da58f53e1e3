package com.bytedance.sdk.openadsdk.multipro;

/**
 * The stores' view of {@link MultiProcessConfig}: whether to go through the cross-process provider.
 */
public final class MultiProcessSwitch {

    private MultiProcessSwitch() {
    }

    public static boolean isEnabled() {
        return MultiProcessConfig.isEnabled();
    }

    public static boolean isMultiProcess() {
        return MultiProcessConfig.isEnabled();
    }
}
