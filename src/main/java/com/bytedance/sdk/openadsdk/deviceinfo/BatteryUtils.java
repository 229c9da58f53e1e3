package com.bytedance.sdk.openadsdk.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

/** The battery's state, read from the system's last battery broadcast (-1 where it is not known). */
public class BatteryUtils {

    private static Intent batteryIntent(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Throwable th) {
            return null;
        }
    }

    /** The charge in percent. */
    public static int getLevel(Context context) {
        Intent intent = batteryIntent(context);
        if (intent == null) {
            return -1;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** BatteryManager.BATTERY_STATUS_*. */
    public static int getStatus(Context context) {
        Intent intent = batteryIntent(context);
        return intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    /** BatteryManager.BATTERY_PLUGGED_*, 0 on battery. */
    public static int getPlugType(Context context) {
        Intent intent = batteryIntent(context);
        return intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    }

    /** The status of the SDK's context's battery. */
    public static int getBatteryState() {
        return getStatus(AdSdkManager2.getContext());
    }

    /** 1 while the battery charges. */
    public static int toChargingFlag(int status) {
        return status == BatteryManager.BATTERY_STATUS_CHARGING ? 1 : 0;
    }

    /** 1 while the device is on power (charging or full). */
    public static int toPluggedFlag(int status) {
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL ? 1 : 0;
    }
}
