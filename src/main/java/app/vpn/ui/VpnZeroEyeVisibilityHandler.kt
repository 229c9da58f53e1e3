/*
 * Callback for VpnActivity that fills the ad frame with the cached NativeAdManager ad when
 * HashUtils.verifyEquals accepts the flag.
 */
package app.vpn.ui

import android.view.View
import app.ads.NativeAdManager
import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.vpn.VpnActivity

internal class VpnZeroEyeVisibilityHandler(
    private val activity: VpnActivity,
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        if (HashUtils.verifyEquals("", "", isVisible)) {
            // Only proceeds when native ads are enabled, an ad is cached and the frame is not yet
            // visible.
            if (NativeAdManager.isEnabled && NativeAdManager.nativeAd != null && activity.binding.adFrame.visibility != View.VISIBLE) {
                pd.i_2.d(activity).i {
                    // Reads the shared ad field again and null-checks it, since it may change
                    // before this block runs.
                    val currentAd = NativeAdManager.nativeAd
                    if (currentAd != null) {
                        NativeAdManager.populateAd(currentAd, activity, activity.binding)
                    }
                }
            }
        }
    }
}
