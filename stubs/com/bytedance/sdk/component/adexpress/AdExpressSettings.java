// Stands in for the Pangle SDK's express-render settings (com.bytedance.sdk.component.adexpress), not in the project.
// The SDK's start-up would fill them; with the ad network absent they keep their defaults: rendering off.
package com.bytedance.sdk.component.adexpress;

import android.content.Context;

public class AdExpressSettings {

    private static Context context;
    private static boolean enabled;
    private static boolean compatMode;
    private static boolean multiLanguage;
    private static int templateMode;

    public static Context getContext() {
        return context != null ? context : ContextHolder.getContext();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isCompatMode() {
        return compatMode;
    }

    public static boolean isMultiLanguage() {
        return multiLanguage;
    }

    public static int getTemplateMode() {
        return templateMode;
    }
}
