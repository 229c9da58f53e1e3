package app.vpn.ui

import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity

// Forgets the answered permission dialog, then runs the action it was shown for.
internal class ClearExtrasThen(
    private val activity: VpnResultActivity,
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        activity.dialog = null
        action()
    }
}
