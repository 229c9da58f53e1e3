package app.util;

import android.content.Context;

import app.strings.StringDecoder;

/** Checks who is calling a service: which packages a calling uid holds. */
public final class CallerChecker {
    private CallerChecker() {
    }

    /** Whether the uid is Play services' own. */
    public static boolean isTrustedUid(Context context, int uid) {
        return isPackageForUid(context, uid, StringDecoder.decode("", ""));
    }

    /** Whether the package named is one of the uid's. */
    public static boolean isPackageForUid(Context context, int uid, String packageName) {
        if (packageName == null) {
            return false;
        }
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String name : packages) {
            if (packageName.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
