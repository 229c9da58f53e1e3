/*
 * On API 24 and above, registers a default-network callback built with this monitor when the
 * monitor is constructed. create gets a ConnectivityManager from a Context's system services and
 * returns null when the Context is null.
 */
package app.core2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

public final class NetworkStateMonitor {
    public NetworkCapabilities capabilities;

    public NetworkStateMonitor(ConnectivityManager connectivityManager) {
        // Below API 24, or when no ConnectivityManager is given, nothing is registered and
        // capabilities stays null.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= 24) {
            try {
                connectivityManager.registerDefaultNetworkCallback(new NetworkCapabilitiesListener(this));
            } catch (RuntimeException unused) {
                // If registration fails, capabilities is cleared under the class-wide lock.
                synchronized (NetworkStateMonitor.class) {
                    this.capabilities = null;
                }
            }
        }
    }

    public static NetworkStateMonitor create(Context context) {
        if (context != null) {
            return new NetworkStateMonitor((ConnectivityManager) context.getSystemService(StringTable.MessageBuilder.decode("", "")));
        }
        return null;
    }
}
