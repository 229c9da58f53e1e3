/*
 * Callback that sets the result activity's ad container to GONE, so it takes no layout space, when
 * HashUtils.verifyEquals accepts the Boolean.
 */
package app.vpn.ui

import android.view.View
import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity

internal class VpnResultHideAdHandler(
    private val activity: VpnResultActivity,
) : (Boolean) -> Unit {

    override fun invoke(isHidden: Boolean) {
        if (HashUtils.verifyEquals("", "", isHidden)) {
            activity.binding.adContainer.visibility = View.GONE
        }
    }
}
