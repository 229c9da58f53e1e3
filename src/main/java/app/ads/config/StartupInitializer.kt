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
import admodel.AdInstance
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
            NativeAds.loadAd(context, { result ->
                if (result is AdInstance) StorageViewModel.get().isCleaningMemory.i(true)
                if (result is String && result.isEmpty()) StorageViewModel.get().notifications.i(
                    true
                )
            }, {
                StorageViewModel.get().isNativeAdDone.i(true)
            })
        }
    }

    fun initStageFour(context: Context) {
        if (!AppState.isPremium) if (InterstitialAds2.isEnabled && InterstitialAds2.interstitialAd == null) AdPreloader.load(
            context
        ) {}
    }

    fun initStageFive(context: Context) {
        if (!AppState.isPremium) if (InterstitialAds2.isEnabled && InterstitialAds2.interstitialAd == null) InterstitialAds2.load(
            context, IgnoreResultCallback
        )
    }

    fun initStageSix(context: Context) {
        if (BannerAdLoader.isEnabled && BannerAdLoader.bannerAd == null) {
            BannerAdLoader.loadAd(
                context,
                loadFlagHandler.instance, actionHandler.instance
            )
        }
    }

    private object loadFlagHandler {
        val instance: () -> Unit = {
            StorageViewModel.get().isFinished.i(
                true
            )
        }
    }

    private object actionHandler {
        val instance: (Boolean) -> Unit = {
            if (it) StorageViewModel.get().isBannerAdLoaded.i(true)
        }
    }


    fun initStageSeven(context: Context) {
        if (InterstitialAdLoader.isEnabled && InterstitialAdLoader.interstitialAd == null) InterstitialAdLoader.preloadAd(
            context
        )
    }
}
