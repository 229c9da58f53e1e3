package app.core2;

import android.os.Build;

/** The platform's version numbers, as download reports carry them. */
public class AppInfo {
    public static int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getBuildNumber() {
        return Build.VERSION.PREVIEW_SDK_INT;
    }
}
