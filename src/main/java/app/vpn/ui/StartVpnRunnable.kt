package app.vpn.ui

import com.ixratec.skyclean.sky.at.vpn.VpnActivity

// Starts the VPN service with the active profile (a running one restarts with it).
internal class StartVpnRunnable(
    private val activity: VpnActivity,
) : Runnable {

    override fun run() {
        if (!activity.isFinishing) r5.c_2.a_5.startService()
    }
}
