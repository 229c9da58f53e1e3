package app.vpn.ui

import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity

// An item's button opens the item's flow, as a tap on the item does.
internal class VpnResultClickHandler(
    private val activity: VpnResultActivity,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        VpnResultNavigator(activity).invoke(position)
    }
}
