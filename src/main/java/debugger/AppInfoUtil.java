package debugger;

import android.content.Context;
import android.content.pm.PackageManager;

/** Reads facts about the app the ad SDK runs in. */
public final class AppInfoUtil {
    /** The app's version name, or "" when the package manager doesn't know it. */
    public static String getMetaValue(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
