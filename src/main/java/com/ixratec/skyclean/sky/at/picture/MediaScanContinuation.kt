/*
 * Suspend callable bound to a PictureActivity that hands the currently loaded native ad to
 * SecondaryAdManager for display in the activity's ad container. The scope argument is not used.
 */
package com.ixratec.skyclean.sky.at.picture

import android.view.View
import app.binding.NativeAdContainerBinding
import kotlinx.coroutines.CoroutineScope
import app.ads.SecondaryAdManager

class MediaScanContinuation(
    val activity: PictureActivity
) : suspend (CoroutineScope) -> Unit {

    // Shows the cached native ad unless the ad container is already visible
    override suspend fun invoke(scope: CoroutineScope) {
        val nativeAd = SecondaryAdManager.nativeAd
        // When no native ad is loaded, nothing happens.
        nativeAd?.let {
            // The activity's binding must be a NativeAdContainerBinding, otherwise this cast
            // throws.
            val binding= activity.binding as NativeAdContainerBinding
            if(binding.adContainer.visibility!=View.VISIBLE){
                SecondaryAdManager.showNativeAdSecondary(
                    it,
                    activity,
                    binding,
                )
            }
        }

    }

}
