/*
 * Holds two process-wide strings, a package name and a tag prefix built from it, which start from
 * decoded defaults. The static block runs refresh once at class load, after both field
 * initializers, and each later refresh call replaces both fields together from the SDK context.
 */
package com.bytedance.sdk.component.cache3;

import com.applovin.exoplayer2.e.e.h_2;
import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.strings.StringDecoder;

public class AppConfig {
    public static String packageName = StringDecoder.decode("", "");
    /**
     * Field initializers run in textual order, so packageName is already assigned when tagPrefix
     * is built from it through h_2.c.
     */
    public static String tagPrefix = h_2.c(new StringBuilder().append(StringDecoder.decode("", "")), AppConfig.packageName, "", "");

    static {
        refresh();
    }

    // Keeps the defaults until the SDK context is available.
    public static void refresh() {
        if (SdkManager.getInstance().getContext() != null) {
            packageName = SdkManager.getInstance().getContext().getPackageName();
            tagPrefix = h_2.c(new StringBuilder().append(StringDecoder.decode("", "")), packageName, "", "");
        }
    }
}
