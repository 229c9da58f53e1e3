/*
 * Boolean callback that shows the secondary native ad in the activity's container. It needs
 * HashUtils.verifyEquals to pass, SecondaryAdManager to be enabled, an ad to be loaded and the
 * container not to be visible already.
 */
package app.picture

import android.view.View
import app.ads.SecondaryAdManager
import app.binding.NativeAdContainerBinding
import app.util.checks.HashUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.ixratec.skyclean.sky.at.picture.PictureActivity

class PictureScanResultHandler(private val activity: PictureActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (HashUtils.verifyEquals("", "", value)) {
            if (SecondaryAdManager.enabled && SecondaryAdManager.nativeAd != null && (activity.binding as NativeAdContainerBinding).adContainer.visibility != View.VISIBLE) {
                activity.lifecycleScope.launch {
                    // The ad is read again inside the coroutine because it may be cleared before
                    // the block runs. If it is gone, the launch ends quietly.
                    val nativeAd = SecondaryAdManager.nativeAd ?: return@launch
                    SecondaryAdManager.showNativeAdSecondary(nativeAd, activity, activity.binding as NativeAdContainerBinding)
                }
            }
        }
    }
}
