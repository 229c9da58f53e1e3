/*
 * No-arg action that clears InterstitialAdManager's cached ad, so initStageOne's null check allows
 * a new load.
 */
package app.ads.config

import app.ads.InterstitialAdManager

object ResetBannerAction: () -> Unit {
    override fun invoke() { InterstitialAdManager.interstitialAd = null }
}
