// Stands in for the ad SDK's platform version helper that its device-info code names in app.platform (a
// package the project doesn't carry).
package app.platform;

import android.os.Build;

public final class VersionCheck {
    private VersionCheck() {
    }

    /** Whether the platform guards the telephony network type behind the phone-state permission (Android R on). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
