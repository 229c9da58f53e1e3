/*
 * Acts as a short-lived routing screen: on start it preloads several ad caches based on intent
 * extras, then either shows a ready interstitial or goes straight to launchTargetActivity, which
 * picks the destination screen from an action extra and finishes itself. Ad state lives in shared
 * singletons (BannerAdLoader, NativeAds, InterstitialAds, InterstitialAdManager,
 * SecondaryAdManager), so each load runs only when that manager is enabled and holds nothing yet,
 * which keeps repeated visits from stacking requests. The preload block runs before the show
 * decision within the same call.
 */
package com.ixratec.skyclean.sky.control

import android.content.Intent
import android.os.Bundle
import app.ads.BannerAdLoader
import app.ads.InterstitialAdManager
import app.ads.InterstitialAds
import app.ads.NativeAds
import app.ads.ResultIgnoringIntLambda
import app.ads.ResultIgnoringIntLambdaB
import app.ads.SecondaryAdManager
import app.binding.EmptyLayoutBinding
import com.ixratec.skyclean.sky.control.AdShowCallback
import app.ads.config.ResumeFlagAction
import app.ads.config.SettingsEventHandler
import app.ads.config.StartupInitializer
import app.cleaner.mainflow.BindingActivity
import app.state.AppState
import strings.StringDecoder
import com.ixratec.skyclean.R
import com.ixratec.skyclean.clean.CleanScanActivity
import com.ixratec.skyclean.sky.at.notification.NotificationActivity
import com.ixratec.skyclean.sky.at.wifi.WifiActivity
import java.io.Serializable

class ControlActivity : BindingActivity<EmptyLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_control

    override fun onInitListeners() {
        // A missing extra falls back to a fixed decoded default, so the when always gets a
        // non-null string; only the two listed values can reach the banner stage.
        val state = intent.getStringExtra(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        when (state) {
            StringDecoder.decode("", ""), StringDecoder.decode("", "") -> {
                if (intent.getStringExtra(StringDecoder.decode("", "")) != StringDecoder.decode("", "")) {
                    // Stage six runs only when banners are enabled and none is cached, and is
                    // skipped when the extra checked just above equals its decoded value.
                    if (BannerAdLoader.enabled && BannerAdLoader.bannerAd == null) {
                        StartupInitializer.initStageSix(this)
                    }
                }
            }
        }
        // When this extra equals its decoded value, the whole preload block is skipped: no native,
        // interstitial or secondary loads, and stage four does not run.
        if (intent.getStringExtra(StringDecoder.decode("", "")) != StringDecoder.decode("", "")) {
            if (NativeAds.isEnabled && NativeAds.nativeAd == null) {
                StartupInitializer.initStageThree(this)
            }
            if (InterstitialAds.isEnabled && InterstitialAds.interstitialAd == null) {
                InterstitialAds.loadAd(this, ResultIgnoringIntLambdaB.instance)
            }

            if (intent.getStringExtra(StringDecoder.decode("", "")) != StringDecoder.decode("", "")) {
                // Premium users never trigger an InterstitialAdManager load, but the other
                // managers in this block still load.
                if (!AppState.isPremium) {
                    if (InterstitialAdManager.enabled && InterstitialAdManager.interstitialAd == null) {
                        InterstitialAdManager.load(this, ResultIgnoringIntLambda.instance)
                    }
                }
            }

            // Stage four runs on every pass through this block, with no enabled or cache check;
            // stage five is added only when the extra equals its value.
            StartupInitializer.initStageFour(this)
            if (intent.getStringExtra(StringDecoder.decode("", "")) == StringDecoder.decode("", "")) {
                StartupInitializer.initStageFive(this)
            }
            if (SecondaryAdManager.enabled && SecondaryAdManager.nativeAd == null) {
                SecondaryAdManager.loadInterstitialAdSecondary(this, SettingsEventHandler, ResumeFlagAction)
            }
        }
        // Shows a loaded interstitial when ads are on; otherwise opens the target screen directly.
        if (intent.getStringExtra(StringDecoder.decode("", "")) != StringDecoder.decode("", "")) {
            // The ad needs all four gates to pass: both extras differ from their values, the
            // manager is enabled and an ad is cached. Every other path calls launchTargetActivity
            // at once, so exactly one branch runs.
            if (intent.getStringExtra(StringDecoder.decode("", "")) != StringDecoder.decode("", "")) {
                if (InterstitialAdManager.enabled) {
                    if (InterstitialAdManager.interstitialAd != null) {
                        // AdShowCallback receives this activity; this branch does not call
                        // launchTargetActivity itself, so moving on to the next screen depends on
                        // that callback.
                        InterstitialAdManager.show(this,
                            AdShowCallback(this)
                        )
                    } else {
                        launchTargetActivity()
                    }
                } else {
                    launchTargetActivity()
                }
            } else {
                launchTargetActivity()
            }
        } else {
            launchTargetActivity()
        }
    }

    // Opens the screen that matches the requested action, then closes this one.
    fun launchTargetActivity() {
        // Uses the same fallback as the read above. Branches are checked in order and the first
        // equal value wins; an unmatched action lands in else, which also opens CleanScanActivity.
        val action = intent.getStringExtra(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        val next: Class<*>
        val params: Map<String, Serializable>
        when (action) {
            StringDecoder.decode("", "") -> {
                // Each CleanScanActivity branch writes one entry into extras and hands on the
                // whole map, so any entries it already holds are sent too.
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                next = CleanScanActivity::class.java
                params = extras
            }
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                next = CleanScanActivity::class.java
                params = extras
            }
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                next = CleanScanActivity::class.java
                params = extras
            }
            StringDecoder.decode("", "") -> {
                // The Wifi and notification targets get a fresh empty map, so they take the
                // plain-Intent branch below and receive no extras.
                next = WifiActivity::class.java
                params = LinkedHashMap()
            }
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                next = CleanScanActivity::class.java
                params = extras
            }
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                next = CleanScanActivity::class.java
                params = extras
            }
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                next = CleanScanActivity::class.java
                params = extras
            }
            StringDecoder.decode("", "") -> {
                next = NotificationActivity::class.java
                params = LinkedHashMap()
            }
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                next = CleanScanActivity::class.java
                params = extras
            }
            else -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                next = CleanScanActivity::class.java
                params = extras
            }
        }
        // Each entry is copied with putSerializable; for example, a map holding one key yields a
        // Bundle with that one key on the Intent.
        if (params.isNotEmpty()) {
            val bundle = Bundle()
            for ((k, v) in params) {
                bundle.putSerializable(k, v)
            }
            startActivity(Intent(this, next).putExtras(bundle))
        } else {
            startActivity(Intent(this, next))
        }
        // Finishing after startActivity removes this routing screen, so pressing back from the
        // target does not return here.
        finish()
    }

    companion object{
        const val DEFAULT_MODE = 0
    }
}
