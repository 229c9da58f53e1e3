// Stand-in for the AppLovin SDK's connectivity tracker (the SDK core's L(), part of com.applovin.impl.sdk), which the
// first commit does not hold: d() whether the device is online now, from the system's connectivity service.
package com.applovin.impl.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityTracker {

    public boolean d() {
        try {
            final ConnectivityManager manager = (ConnectivityManager) n_2.x().getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
            return network != null && network.isConnected();
        } catch (Throwable th) {
            return false;
        }
    }
}
