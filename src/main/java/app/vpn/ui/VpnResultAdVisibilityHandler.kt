/*
 * Callback for the VPN result screen that puts the cached NativeAdManager2 ad into the activity's
 * binding when HashUtils.verifyEquals accepts the flag.
 */
package app.vpn.ui

import android.view.View
import app.ads.NativeAdManager2
import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity

internal class VpnResultAdVisibilityHandler(
    private val activity: VpnResultActivity,
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        if (HashUtils.verifyEquals("", "", isVisible)) {
            // Does nothing when loading is off, no ad is cached, or the container is already
            // visible, so a shown ad is not filled again.
            if (NativeAdManager2.shouldLoad && NativeAdManager2.nativeAd != null && activity.binding.adContainer.visibility != View.VISIBLE) {
                pd.i_2.d(activity).i {
                    // Reads the shared ad field again and null-checks it, since it can change
                    // between the outer check and this block.
                    val currentAd = NativeAdManager2.nativeAd
                    if (currentAd != null) {
                        NativeAdManager2.showNativeAd(currentAd, activity, activity.binding)
                    }
                }
            }
        }
    }
}
