package com.bytedance.sdk.openadsdk.multipro;

/**
 * The scheme the SDK's provider uris start with.
 */
public final class ProviderConstants {

    public static final String URI_PREFIX = "content://";

    private ProviderConstants() {
    }
}
