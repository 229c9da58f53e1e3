// Stands in for the Pangle SDK's network helpers (com.bytedance.sdk.component.utils), not in the project.
// Network type: 0 none, 1 mobile of unknown generation, 2 2G, 3 3G, 4 Wi-Fi, 5 4G, 6 5G.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    private static int lastType;
    private static long lastTime;

    public static int getNetworkType(Context context, long maxAgeMillis) {
        long now = System.currentTimeMillis();
        if (lastTime != 0 && now - lastTime < maxAgeMillis) {
            return lastType;
        }
        lastType = readNetworkType(context);
        lastTime = now;
        return lastType;
    }

    /** The current network type, read now. */
    public static int getNetworkType(Context context) {
        return readNetworkType(context);
    }

    public static boolean isConnected(Context context) {
        return readNetworkType(context) != 0;
    }

    /** The name of the process this code runs in, or null when it can't be read. */
    public static String getProcessName(Context context) {
        return android.app.Application.getProcessName();
    }

    /** Whether this is the app's main process (named after its package). */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return context != null && (name == null || name.equals(context.getPackageName()));
    }

    private static int readNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return 0;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return 4;
            }
            if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return 1;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 5;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 6;
                default:
                    return 1;
            }
        } catch (Throwable th) {
            // no permission to read the phone's network type
            return 1;
        }
    }
}
