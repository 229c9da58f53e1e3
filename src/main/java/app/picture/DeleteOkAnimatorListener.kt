/*
 * When its animation ends, this listener sends the host activity to its result page and shows an
 * interstitial first if one is ready. Only onAnimationEnd does work. Every branch calls
 * openResultPage, either directly or as the after-show callback of an ad.
 */
package app.picture

import android.animation.Animator
import app.ads.InterstitialAdLoader
import app.ads.InterstitialAds
import app.ads.ResultIgnoringIntLambdaB
import app.strings.StringTable
import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity

class DeleteOkAnimatorListener(private val activity: DeleteOkActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) {
        activity.apply {
            val intAdA = InterstitialAds
            val intAdB = InterstitialAdLoader
            // Branches are tried in order. An empty adUnitId or a disabled InterstitialAds skips
            // ads, and a loaded InterstitialAds ad is shown. Otherwise a primary load starts and
            // InterstitialAdLoader is tried as a fallback.
            when {
                InterstitialAds.adUnitId == "" -> { openResultPage() }
                !InterstitialAds.isEnabled -> { openResultPage() }
                intAdA.interstitialAd != null -> {
                    intAdA.showAd(activity) {
                        openResultPage()
                    }
                }
                else -> {
                    StringTable.StringDecoder.decode("", "")
                    if (InterstitialAds.isEnabled && InterstitialAds.interstitialAd == null) {
                        intAdA.loadAd(this, ResultIgnoringIntLambdaB.instance)
                    }
                    if (InterstitialAdLoader.enabled) {
                        if (intAdB.interstitialAd != null) {
                            intAdB.show(activity) {
                                openResultPage()
                            }
                        } else {
                            // No fallback ad is ready, so a preload starts for a later call and
                            // the page opens without waiting.
                            intAdB.preloadAd(activity)
                            openResultPage()
                        }
                    } else {
                        openResultPage()
                    }
                }
            }
        }
    }
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
