/*
 * Callback that asks the result activity to show its native ad through showNativeAd when
 * HashUtils.verifyEquals accepts the Boolean.
 */
package app.vpn.ui

import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity

internal class VpnResultRefreshHandler(
    private val activity: VpnResultActivity,
) : (Boolean) -> Unit {

    override fun invoke(isComplete: Boolean) {
        if (HashUtils.verifyEquals("", "", isComplete)) {
            activity.showNativeAd()
        }
    }
}
