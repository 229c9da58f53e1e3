package app.vpn.ui

import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity

// Forgets the permission dialog once it is answered, so that it can be shown again.
internal class ClearExtras(
    private val activity: VpnResultActivity,
) : () -> Unit {

    override fun invoke() {
        activity.dialog = null
    }
}
