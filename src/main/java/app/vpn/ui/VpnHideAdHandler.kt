/*
 * Callback that, when HashUtils.verifyEquals accepts the Boolean it receives, makes the activity's
 * ad frame INVISIBLE, which keeps its layout space.
 */
package app.vpn.ui

import android.view.View
import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.vpn.VpnActivity

internal class VpnHideAdHandler(
    private val activity: VpnActivity,
) : (Boolean) -> Unit {

    override fun invoke(isHidden: Boolean) {
        if (HashUtils.verifyEquals("", "", isHidden)) {
            activity.binding.adFrame.visibility = View.INVISIBLE
        }
    }
}
