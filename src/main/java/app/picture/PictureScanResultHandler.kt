package app.picture

import android.view.View
import app.ads.SecondaryAdManager
import app.binding.NativeAdContainerBinding
import app.coroutine.CoroutineLauncher
import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.picture.PictureActivity

class PictureScanResultHandler(private val activity: PictureActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (HashUtils.isTrue("", "", value)) {
            if (SecondaryAdManager.enabled && SecondaryAdManager.nativeAd != null && (activity.binding as NativeAdContainerBinding).adContainer.visibility != View.VISIBLE) {
                CoroutineLauncher.scopeOf(activity).launchBlock {
                    val nativeAd = SecondaryAdManager.nativeAd ?: return@launchBlock
                    SecondaryAdManager.showNativeAdSecondary(nativeAd, activity, activity.binding as NativeAdContainerBinding)
                }
            }
        }
    }
}
