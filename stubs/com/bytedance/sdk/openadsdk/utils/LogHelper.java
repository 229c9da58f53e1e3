// Stands in for the Pangle SDK's log helper (com.bytedance.sdk.openadsdk.utils), not in the project.
package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.component.utils.Logger;

public class LogHelper {

    /** Hands the line to the SDK's logger, silent unless logging is on. */
    public static void log(String message) {
        Logger.d(message);
    }
}
