/*
 * Shows AdManager.nativeAd in the activity's binding when an ad is loaded. With no ad loaded,
 * invoke does nothing and returns null.
 */
package app.cleaner.mainflow

import app.ads.AdManager
import com.ixratec.skyclean.normal.MainActivity

class LoadInterstitialContinuation(
    private val activity: MainActivity
) {
    fun invoke() = AdManager.nativeAd?.let { ad ->
        AdManager.showNativeAd(ad, activity, activity.binding)
    }
}
