/*
 * Callback that calls the VPN activity's openResultWithAd only when HashUtils.verifyEquals accepts
 * the Boolean passed in.
 */
package app.vpn.ui

import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.vpn.VpnActivity

internal class VpnOnAdClosedHandler(
    private val activity: VpnActivity,
) : (Boolean) -> Unit {

    override fun invoke(isClosed: Boolean) {
        if (HashUtils.verifyEquals("", "", isClosed)) {
            activity.openResultWithAd()
        }
    }
}
