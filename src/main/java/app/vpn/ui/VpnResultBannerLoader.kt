/*
 * Callback with no arguments that calls requestStoragePermission with the VPN result activity each
 * time it is invoked.
 */
package app.vpn.ui

import app.picture.requestStoragePermission
import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity

internal class VpnResultBannerLoader(
    private val activity: VpnResultActivity,
) : () -> Unit {

    override fun invoke() {
        requestStoragePermission(activity)
    }
}
