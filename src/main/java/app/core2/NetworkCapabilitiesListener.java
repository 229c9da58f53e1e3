/*
 * Connectivity callback that keeps the owning monitor's capabilities field current. It stores the
 * latest reported capabilities on each change and clears the field to null when the network is
 * lost.
 */
package app.core2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCapabilitiesListener extends ConnectivityManager.NetworkCallback {
    public final NetworkStateMonitor owner;

    public NetworkCapabilitiesListener(NetworkStateMonitor networkStateMonitor) {
        this.owner = networkStateMonitor;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // The lock is the NetworkStateMonitor class object, so readers of capabilities must take
        // that same class lock.
        synchronized (NetworkStateMonitor.class) {
            this.owner.capabilities = networkCapabilities;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (NetworkStateMonitor.class) {
            this.owner.capabilities = null;
        }
    }
}
