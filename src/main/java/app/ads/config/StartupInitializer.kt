/*
 * Starts ad loads for seven loaders, one method per loader. Each method skips its load when that
 * loader is disabled or already holds an ad. Stages one, four and five also skip for premium
 * users; the other stages load regardless of AppState.isPremium. Results surface only as true
 * values written to StorageViewModel flags, and stages one, two, four, five and seven pass no
 * result handler of their own. The stages read no shared state, so they can run in any order.
 */
package app.ads.config

import android.content.Context
import app.ads.AdPreloader
import app.ads.BannerAdLoader
import app.ads.IgnoreResultCallback
import app.ads.InterstitialAdLoader
import app.ads.InterstitialAdManager
import app.ads.InterstitialAds
import app.ads.InterstitialAds2
import app.ads.NativeAds
import com.google.android.gms.ads.nativead.NativeAd
import app.prefs.StorageViewModel
import app.state.AppState

object StartupInitializer {

    fun initStageOne(context: Context) {
        if (!AppState.isPremium) {
            if (InterstitialAdManager.enabled && InterstitialAdManager.interstitialAd == null) InterstitialAdManager.load(
                context
            ) {}
        }
    }

    fun initStageTwo(context: Context) {
        if (InterstitialAds.isEnabled && InterstitialAds.interstitialAd == null) InterstitialAds.loadAd(
            context
        ) {}
    }

    fun initStageThree(context: Context) {
        if (NativeAds.isEnabled && NativeAds.nativeAd == null) {
            // A NativeAd result counts as success and an empty String as failure. The second
            // lambda sets isNativeAdDone whenever NativeAds invokes it.
            NativeAds.loadAd(context, { result ->
                if (result is NativeAd) StorageViewModel.get.isCleaningMemory.value = true
                if (result is String && result.isEmpty()) StorageViewModel.get.isNativeAdFailed.value = true
            }, {
                StorageViewModel.get.isNativeAdDone.value = true
            })
        }
    }

    fun initStageFour(context: Context) {
        if (!AppState.isPremium) if (AdPreloader.enabled && AdPreloader.loadedAd == null) AdPreloader.load(
            context
        ) {}
    }

    fun initStageFive(context: Context) {
        if (!AppState.isPremium) if (InterstitialAds2.enabled && InterstitialAds2.loadedAd == null) InterstitialAds2.load(
            context, IgnoreResultCallback
        )
    }

    fun initStageSix(context: Context) {
        if (BannerAdLoader.enabled && BannerAdLoader.bannerAd == null) {
            BannerAdLoader.loadAd(
                context,
                loadFlagHandler.instance, actionHandler.instance
            )
        }
    }

    /**
     * These holder objects give the banner loader the same lambda instances on every call instead
     * of new closures.
     */
    private object loadFlagHandler {
        val instance: () -> Unit = {
            StorageViewModel.get.isFinished.value = true
        }
    }

    private object actionHandler {
        /**
         * Only a true result sets isBannerAdLoaded. A false result leaves the flag as it was
         * rather than clearing it.
         */
        val instance: (Boolean) -> Unit = {
            if (it) StorageViewModel.get.isBannerAdLoaded.value = true
        }
    }


    fun initStageSeven(context: Context) {
        if (InterstitialAdLoader.enabled && InterstitialAdLoader.interstitialAd == null) InterstitialAdLoader.preloadAd(
            context
        )
    }
}
