package util;

import android.os.Build;

/** Which platform APIs this device's Android version offers. */
public final class VersionCheck {
    private VersionCheck() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** PackageManager.isInstantApp came with Android O. */
    public static boolean hasInstantAppApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
