// Stands in for a Pangle SDK helper (com.bytedance.sdk.component.utils), not in the project: the device's boot time.
package com.bytedance.sdk.component.utils;

import android.os.SystemClock;

public final class MiscUtils {

    private MiscUtils() {
    }

    /** When the device last booted, in wall-clock milliseconds. */
    public static long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
