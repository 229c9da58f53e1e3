package app.vpn.ui

import com.ixratec.skyclean.sky.at.vpn.VpnActivity

// Hands the VPN screen the outcome of its interstitial load (1 loaded, -1 none).
internal class InterstitialLoadCallback(
    private val activity: VpnActivity,
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        activity.connectState = state
    }
}
