// Stand-in for the AppLovin SDK's device helper under its obfuscated name com.applovin.impl.sdk.utils.h_2, which the
// first commit does not hold.
package com.applovin.impl.sdk.utils;

import android.os.Build;

public final class h_2 {

    private h_2() {
    }

    /** Whether views cast shadows by elevation (API 21 and up). */
    public static boolean d() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Whether the VM loads an APK's secondary dex files itself (ART, API 21 and up). */
    public static boolean i() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
