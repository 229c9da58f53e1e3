package com.bytedance.sdk.openadsdk.deviceinfo;

import com.bytedance.sdk.component.utils.Logger;

/**
 * The SDK's debug switches: load logs follow the SDK's logger; the url-rewriting trace plugin is off.
 */
public class Versioned {

    public static boolean isLogEnabled() {
        return Logger.isDebug();
    }

    /** False while no trace plugin is installed: urls go out as they are. */
    public static boolean isTraceDisabled() {
        return false;
    }
}
