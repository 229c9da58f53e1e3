/*
 * Reports connectivity for the device. isNetworkAvailable answers yes or no from the active
 * network, while getNetworkTypeName runs detectNetworkType to choose a NetworkType and then
 * describeNetworkType to turn it into a label. Failures never propagate: availability falls back
 * to false, detection falls back to MOBILE, and the label falls back to "".
 */
package com.ralnevan.insight.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralnevan.insight.crash2.NetworkTypes.NetworkType;

import strings.StringDecoder;

public final class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        try {
            // The service name comes from StringDecoder; a null manager or any exception is
            // reported as no network.
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(StringDecoder.decode("", ""));
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    public static String getNetworkTypeName(Context context) {
        return describeNetworkType(detectNetworkType(context));
    }

    private static NetworkType detectNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(StringDecoder.decode("", ""));
            if (cm == null) {
                return NetworkType.NONE;
            } else {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    // Type 0 is ConnectivityManager.TYPE_MOBILE, so only cellular connections go
                    // on to the telephony lookup.
                    int type = info.getType();
                    if (ConnectivityManager.TYPE_WIFI == type) {
                        return NetworkType.WIFI;
                    } else if (type == 0) {
                        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode("", ""));
                        // A null TelephonyManager throws here, and the catch below turns that into
                        // MOBILE.
                        int networkType = telephonyManager.getNetworkType();
                        // Codes 3, 5, 6, 8, 9 and 10 break out of the switch to the MOBILE_3G
                        // return below, the same result as 12, 14 and 15; 13 gives 4G, 20 gives
                        // 5G, and every other code gives MOBILE, so MOBILE_2G never comes from
                        // this method.
                        switch (networkType) {
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                                break;
                            case 13:
                                return NetworkType.MOBILE_4G;
                            case 12:
                            case 14:
                            case 15:
                                return NetworkType.MOBILE_3G;
                            case 20:
                                return NetworkType.MOBILE_5G;
                            default:
                                return NetworkType.MOBILE;
                        }

                        return NetworkType.MOBILE_3G;
                    } else {
                        return NetworkType.MOBILE;
                    }
                } else {
                    return NetworkType.NONE;
                }
            }
        } catch (Throwable e) {
            // Any failure during detection is reported as generic mobile rather than as no
            // network.
            return NetworkType.MOBILE;
        }
    }

    public static String describeNetworkType(NetworkType type) {
        // NONE and any enum value without a case leave the label as ""; a null type makes the
        // switch throw, which the catch also turns into "".
        String result = "";

        try {
            switch (type) {
                case WIFI:
                    result = StringDecoder.decode("", "");
                    break;
                case MOBILE_2G:
                    result = StringDecoder.decode("", "");
                    break;
                case MOBILE_3G:
                    result = StringDecoder.decode("", "");
                    break;
                case MOBILE_4G:
                    result = StringDecoder.decode("", "");
                    break;
                case MOBILE:
                    result = StringDecoder.decode("", "");
                    break;
                case MOBILE_5G:
                    result = StringDecoder.decode("", "");
            }
        } catch (Exception e) {
        }

        return result;
    }
}
