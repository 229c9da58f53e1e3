// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.PackageUtils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isInstalled(final String packageName, final Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
