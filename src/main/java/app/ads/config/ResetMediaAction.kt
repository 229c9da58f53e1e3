/*
 * No-arg action that clears InterstitialAds' cached ad, so initStageTwo's null check allows a new
 * load.
 */
package app.ads.config

import app.ads.InterstitialAds

object ResetMediaAction : () -> Unit {
    override fun invoke() { InterstitialAds.interstitialAd = null }
}
