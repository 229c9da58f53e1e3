/*
 * Forwards a service state to the screen: the state that d receives, the state read from the
 * service f is handed, or state d from a(). Traffic stats, b() and c() are ignored.
 */
package app.vpn.ui

import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import android.os.RemoteException

// The VPN screen's side of its service connection: each state of the service goes to the screen.
internal class ConnectionCallback(
    private val activity: VpnActivity,
) : ShadowsocksConnection.Callback {

    override fun d(state: t5.h_2, message: String?) {
        activity.onStateChanged(state)
    }

    override fun f(service: IShadowsocksService) {
        // The service's state number indexes the enum's constants. If the remote read fails, state
        // d is used instead.
        val state = try {
            t5.h_2.values()[service.state]
        } catch (e: RemoteException) {
            t5.h_2.d
        }
        activity.onStateChanged(state)
    }

    override fun b() {}

    override fun c() {}

    override fun e(stats: TrafficStats) {}

    override fun a() {
        activity.onStateChanged(t5.h_2.d)
    }
}
