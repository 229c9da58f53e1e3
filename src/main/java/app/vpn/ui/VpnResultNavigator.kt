/*
 * Handler for a position in the result activity's resultBeans that, when that item's type matches
 * a decoded string, opens VpnActivity and finishes the result screen. Before leaving, it starts a
 * native ad load if ads are enabled but none is cached, and it sets a flag in the activity's
 * extras map, whose entries are copied into a Bundle on the Intent.
 */
package app.vpn.ui

import android.content.Intent
import android.os.Bundle
import app.ads.NativeAdManager
import app.ads.config.PauseEventHandler
import app.ads.config.StopFlagAction
import app.util.StringDecoder
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity

internal class VpnResultNavigator(
    private val activity: VpnResultActivity,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // The position must be a valid index into resultBeans, or the lookup throws; items of any
        // other type are ignored.
        if (activity.resultBeans[position].type == StringDecoder.decode("", "")) {
            if (NativeAdManager.isEnabled && NativeAdManager.nativeAd == null) {
                NativeAdManager.loadAd(activity, PauseEventHandler, StopFlagAction)
            }
            activity.extras[StringDecoder.decode("", "")] = true
            if (!activity.extras.isEmpty()) {
                val bundle = Bundle()
                for ((key, value) in activity.extras) bundle.putSerializable(
                    key,
                    value
                )
                activity.startActivity(
                    Intent(
                        activity,
                        VpnActivity::class.java
                    ).putExtras(bundle)
                )
            } else {
                activity.startActivity(Intent(activity, VpnActivity::class.java))
            }
            activity.finish()
        }
    }
}
