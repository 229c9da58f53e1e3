/*
 * Reports whether any network known to ConnectivityManager is connected or connecting. It returns
 * false when the service is absent, when the array is null or when anything is thrown.
 */
package com.bytedance.sdk.component.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import stringtable.StringDecoder;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    StringDecoder.decode("", "")
            );
            if (connectivityManager == null) {
                return false;
            } else {
                // A single entry in CONNECTING state is enough to return true, even if no
                // interface can carry traffic yet.
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                if (networkInfos != null) {
                    for (NetworkInfo networkInfo : networkInfos) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED
                                || networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable, for example a SecurityException when the network-state permission is
            // missing, is logged and the method falls through to false.
            Log.e(StringDecoder.decode("", ""), e.toString());
        }
        return false;
    }

}
