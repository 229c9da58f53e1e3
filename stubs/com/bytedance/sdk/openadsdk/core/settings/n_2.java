// Stands in for the Pangle SDK's store of server-driven settings under its minified name
// (com.bytedance.sdk.openadsdk.core.settings.n), not in the project. No settings are fetched or kept here (no
// network), so a reset has nothing to drop.
package com.bytedance.sdk.openadsdk.core.settings;

public final class n_2 {

    private static final n_2 INSTANCE = new n_2();

    public static n_2 b() {
        return INSTANCE;
    }

    /** Drops the stored settings: there are none. */
    public void a() {
    }
}
