package com.bytedance.sdk.openadsdk.multipro;

/**
 * Whether the SDK shares its settings, stores and listeners across processes through its content provider.
 * Off unless the app switches it on at start; this app runs the SDK in its main process only.
 */
public final class MultiProcessConfig {

    private static volatile boolean enabled;

    /** The SDK's content provider authority and its content:// prefix. */
    public static volatile String authority;
    public static volatile String contentUriPrefix;

    private MultiProcessConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
