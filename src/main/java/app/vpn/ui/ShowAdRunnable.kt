package app.vpn.ui

import com.ixratec.skyclean.sky.at.vpn.VpnActivity

// Shows the loaded interstitial once the VPN is connected.
internal class ShowAdRunnable(
    private val activity: VpnActivity,
) : Runnable {

    override fun run() {
        activity.showInterstitial()
    }
}
