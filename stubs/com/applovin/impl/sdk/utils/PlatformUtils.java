// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.PlatformUtils, which the first commit does not hold:
// the device's Android level.
package com.applovin.impl.sdk.utils;

import android.os.Build;

public final class PlatformUtils {

    private PlatformUtils() {
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
