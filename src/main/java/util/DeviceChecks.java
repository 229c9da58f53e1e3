package util;

import android.content.Context;
import android.content.pm.PackageManager;

/** What kind of device this is. */
public final class DeviceChecks {
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    /** Whether the device has the wear features that need no Play Store; callers fill it once. */
    public static Boolean wearFeatureCache;
    private static Boolean wearable;
    /** Whether the device has the feature the Play services connection manager checks at its start; it fills it once. */
    public static Boolean featureCache;

    private DeviceChecks() {
    }

    public static boolean isWearable(Context context) {
        if (wearable == null) {
            wearable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
        }
        return wearable;
    }

    public static boolean isWearableWithoutPlayStore(Context context) {
        if (!isWearable(context)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
