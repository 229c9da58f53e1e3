/*
 * Copies network availability into the owner's shared available flag. The flag is set true when a
 * network becomes available and false when a network is lost.
 */
package app.core2;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {

    public final SignalProvider owner;

    public NetworkAvailabilityCallback(SignalProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        owner.available.set(true);
    }

    @Override
    public final void onLost(Network network) {
        owner.available.set(false);
    }
}
