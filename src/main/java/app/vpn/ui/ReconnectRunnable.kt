package app.vpn.ui

import com.ixratec.skyclean.sky.at.vpn.VpnActivity

// After another server was chosen while connected: asks again for the VPN, which connects with the new server.
internal class ReconnectRunnable(
    private val activity: VpnActivity,
) : Runnable {

    override fun run() {
        activity.resultLauncher.launch(null)
    }
}
