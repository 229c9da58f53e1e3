/*
 * Places the ready native ad into the result screen's container, from a coroutine tied to the
 * activity's lifecycle.
 */
package app.clean

import android.view.View
import app.ads.NativeAds
import app.binding.SkyListItemBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util.checks.HashUtils
import com.ixratec.skyclean.clean.ResultActivity

/** 回调为真、原生广告已就绪且广告容器未显示时，在协程中把广告放入容器 */
class ResultAdGate(private val activity: ResultActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if ( HashUtils.verifyEquals("", "", it as Boolean)) {
            // All three conditions are evaluated synchronously, before the coroutine is launched.
            if (NativeAds.isEnabled && NativeAds.nativeAd != null && (activity.binding as SkyListItemBinding).nativeAdContainer.visibility != View.VISIBLE) {
                activity.lifecycleScope.launch {
                    // nativeAd is read again inside the coroutine, so if it has become null by
                    // then, let skips the show. lifecycleScope also cancels the work when the
                    // activity is destroyed.
                    NativeAds.nativeAd?.let {
                        NativeAds.showInContainer(it, activity, activity.binding)
                    }
                }
            }
        }

    }
}
