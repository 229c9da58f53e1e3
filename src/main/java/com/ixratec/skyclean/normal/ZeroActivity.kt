/*
 * Shows a splash screen whose seek bar fills in a coroutine loop, then shows an interstitial ad if
 * one is ready and opens MainActivity or VpnActivity. onInitListeners starts install-referrer and
 * remote-config work, the notice service and the loop. Each pass re-reads InterstitialAdManager2
 * to pick showAd or the mode-driven pacing of mainLogicAdProcess. Both advance the shared progress
 * and, at maxProgress, clear isRunning and end in checkAdAndFinish or showInterstitialAndFinish,
 * which lead to goToNextScreen. needsAd carries the ad choice between them; onResume preloads ads
 * and onRestart restarts the bar.
 */
package com.ixratec.skyclean.normal

import adevents.AdLogger
import app.ads.config.ClickEventHandler
import app.ads.config.PauseEventHandler
import app.ads.config.StartFlagAction
import app.ads.config.StopFlagAction
import app.ads.AdManager
import app.ads.AdRetryFragment
import app.ads.InterstitialAdLoader
import app.ads.InterstitialAdManager2
import app.ads.InstallReferrerHandler
import app.ads.NativeAdManager
import app.analytics.EventTracker
import android.content.Intent
import com.android.installreferrer.api.InstallReferrerClient
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import app.cleaner.mainflow.BindingActivity
import app.cleaner.mainflow.SetZeroActivityStateCallback
import codec.decode
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.app.SkyApplication
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import com.ixratec.skyclean.notice.powerful.PowerfulNoticeService
import app.prefs.ActivityStack
import app.prefs.PreferenceHelper
import app.prefs.StorageViewModel
import app.prefs.isTopActivity
import app.config2.ConfigHolder
import app.remoteconfig.RemoteConfigLoader
import app.binding.SeekBarBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.vpn.ui.VpnFlags
import java.io.Serializable
import java.util.LinkedHashMap
import kotlin.math.min

class ZeroActivity : BindingActivity<SeekBarBaseBinding>() {
    companion object {
        const val TAG_INDEX = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_zero

    /**
     * Kept so onDestroy can cancel the loop, whose scope is not tied to the activity lifecycle.
     */
    private var job: Job? = null
    private var progress = 0
    private var restarted = false
    /**
     * Chooses the pacing in mainLogicAdProcess: 1, 0 or any other value; it is public, so code
     * outside this class can set it.
     */
    var mode = 0
    /**
     * Set true when the finish path should try an InterstitialAdLoader ad before navigating.
     */
    private var needsAd = false

    private val longDelay = 120L
    private val shortDelay = longDelay / 5
    private val maxProgress = 100
    private val step = 5
    private val pauseDelay = 15L

    private var isRunning = true

    override fun onInitListeners() {
        val prefs = PreferenceHelper
        val key = decode("", "")
        var enabled = false
        if (prefs.getPreferences().contains(key)) {
            enabled = prefs.getPreferences().getBoolean(key, false)
        }
        if (enabled) {
            val secondKey = decode("", "")
            if (prefs.getPreferences().contains(secondKey)) {
                prefs.getPreferences().getBoolean(secondKey, true)
            }
            EventTracker.get().track(decode("", ""), null)
        }
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(InstallReferrerHandler(referrerClient))
        // On a successful fetch the activation result goes to NetworkResultCallback and
        // RemoteConfigLoader then fetches its config; a failed task does nothing.
        ConfigHolder.getSettings().fetchAndActivate()
            .addOnCompleteListener { task -> if (task.isSuccessful) { NetworkResultCallback(task.result); RemoteConfigLoader.fetchRemoteConfig() } }

        startProgress()

        if (VpnFlags.connected && MainActivity.debugEnabled) {
            StorageViewModel.get.isPaused.value = true
        }

        // From Android O a service started this way must go through startForegroundService and
        // then call startForeground; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(
                Intent(
                    this,
                    PowerfulNoticeService::class.java
                )
            )
        } else {
            startService(Intent(this, PowerfulNoticeService::class.java))
        }
    }

    private fun startProgress() {
        job = CoroutineScope(Dispatchers.Main).launch {
            // The ad state is re-read every pass, so the path can switch mid-run once an
            // InterstitialAdManager2 ad arrives or loading is turned off.
            while (isRunning) {
                if (InterstitialAdManager2.shouldLoad) {
                    if (InterstitialAdManager2.interstitialAd != null) showAd(true)
                    else mainLogicAdProcess()
                } else {
                    showAd(false)
                }
            }
        }
    }

    private suspend fun mainLogicAdProcess() {
        // Mode 1 adds step per pause, mode 0 adds 1 every 120 ms (about 12 s to 100), and other
        // modes add 1 every shortDelay, 120 / 5 = 24 ms (about 2.4 s).
        when (mode) {
            1 -> {
                if (progress < maxProgress) {
                    // At 90, 95 < 100 so the bar waits and then shows 95; at 95 the sum is not
                    // below 100, so it jumps to 100 with no delay.
                    if (progress + step < maxProgress) {
                        // the step is added to the value read before the delay
                        val current = progress
                        delay(
                            if (mode == 1) {
                                // The first run waits pauseDelay (15 ms) per step; once onRestart
                                // has set restarted, each step waits longDelay (120 ms).
                                if (restarted) longDelay
                                else pauseDelay
                            } else longDelay
                        )
                        progress = current + step
                    } else {
                        progress = maxProgress
                    }
                    binding.seekBar.progress = progress
                } else {
                    isRunning = false
                    // launchWhenStarted holds the ad until the activity is at least started, so it
                    // is not shown from the background.
                    if (mode == 1) lifecycleScope.launchWhenStarted {
                        if (InterstitialAdManager2.interstitialAd != null) showInterstitialAndFinish() else needsAd = true
                    }
                    else checkAdAndFinish()
                }
            }
            0 -> {
                if (progress >= maxProgress) {
                    isRunning = false
                    needsAd = true
                    checkAdAndFinish()
                } else {
                    delay(longDelay)
                    progress++
                    binding.seekBar.progress = progress
                }
            }
            else -> {
                if (progress < maxProgress) {
                    delay(shortDelay)
                    progress++
                    binding.seekBar.progress = progress
                } else {
                    isRunning = false
                    needsAd = true
                    checkAdAndFinish()
                }
            }
        }
    }

    private fun checkAdAndFinish() {
        if (needsAd) {
            // With a loaded ad, navigation waits for the show callback; without one a preload
            // starts and navigation happens at once.
            if (InterstitialAdLoader.enabled) {
                if (InterstitialAdLoader.interstitialAd != null) lifecycleScope.launchWhenStarted {
                    InterstitialAdLoader.show(this@ZeroActivity) {  goToNextScreen() }
                }
                else {
                    InterstitialAdLoader.preloadAd(this@ZeroActivity)
                    goToNextScreen()
                }
            } else goToNextScreen()
        } else {
            needsAd = false
            goToNextScreen()
        }
    }

    private fun goToNextScreen() {
        if (SkyApplication.isFirstLaunch) {
            EventTracker.get().track(decode("", ""), null)
        } else {
            EventTracker.get().track(decode("", ""), null)
        }
        StorageViewModel.get.splashFinished.value = true
        val stack = ActivityStack
        // A connected VPN routes to MainActivity, otherwise to VpnActivity; in each case
        // ActivityStack is given the class name of the screen being opened.
        if (VpnFlags.connected) {
            val extrass: LinkedHashMap<String, Serializable> = linkedMapOf()
            if (extrass.isNotEmpty()) {
                val bundle = Bundle()
                extrass.forEach {
                    val key =
                        it.key
                    val value = it.value
                    bundle.putSerializable(key, value)
                }
                startActivity(Intent(this, MainActivity::class.java).putExtras(bundle))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            stack.finishActivitiesExcept(MainActivity::class.java.name)
        } else {
            // A false flag under a decoded key is added to extras, and each entry is copied into
            // the Bundle with putSerializable.
            extras.put(decode("", ""), false)
            if (extras.isNotEmpty()) {
                val bundle = Bundle()
                extras.forEach {
                    val key =
                        it.key
                    val value = it.value
                    bundle.putSerializable(key, value)
                }
                startActivity(Intent(this, VpnActivity::class.java).putExtras(bundle))
            } else {
                startActivity(Intent(this, VpnActivity::class.java))
            }
            stack.finishActivitiesExcept(VpnActivity::class.java.name)
        }
        finish()
    }

    private fun showInterstitialAndFinish() {
        // Cleared first so the dismissal callback's checkAdAndFinish goes straight to
        // goToNextScreen instead of trying another ad.
        needsAd = false
        InterstitialAdManager2.interstitialAd?.fullScreenContentCallback = AdRetryFragment { checkAdAndFinish() }
        // With no ad held, ?. skips show and only cachedMessage is logged.
        InterstitialAdManager2.interstitialAd?.show(this) ?: Log.i(AdLogger.TAG, InterstitialAdManager2.cachedMessage)
    }

    private suspend fun showAd(onResume: Boolean) {
        if (progress < maxProgress) {
            delay(longDelay)
            // Advances by step, capped: 97 gives min(102, 100) = 100; at 120 ms per step the bar
            // fills in about 2.4 s.
            progress = min(progress + step, maxProgress)
            binding.seekBar.progress = progress
        } else {
            isRunning = false
            // onResume true means InterstitialAdManager2 had an ad when the pass began; it is
            // shown only while ZeroActivity is the top activity.
            if (onResume) {
                if (isTopActivity(this, ZeroActivity::class.java.name)) {
                    needsAd = InterstitialAdManager2.interstitialAd == null
                    if (needsAd) checkAdAndFinish()
                    else showInterstitialAndFinish()

                }
            } else {
                needsAd = false
                checkAdAndFinish()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Consumes every back key event so the splash cannot be dismissed; other keys go through
        // normally.
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) true else super.dispatchKeyEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        // Both steps matter: isRunning ends a loop between delays, while cancel interrupts one
        // suspended in delay.
        job?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        restarted = true
        isRunning = true
        // Restarting from zero with restarted set makes mode 1 use the slower longDelay per step.
        progress = 0
        startProgress()
    }

    override fun onResume() {
        super.onResume()
        needsAd = false

        val setZeroActivityState = SetZeroActivityStateCallback(this)

        // Each enabled ad source is loaded only when it holds no ad yet, so repeated resumes do
        // not reload a ready ad.
        if (InterstitialAdManager2.shouldLoad && InterstitialAdManager2.interstitialAd == null) {
            InterstitialAdManager2.loadInterstitial(this, setZeroActivityState)
        }
        if (InterstitialAdLoader.enabled && InterstitialAdLoader.interstitialAd == null) InterstitialAdLoader.preloadAd(this@ZeroActivity)
        if (AdManager.enabled && AdManager.nativeAd == null)
            AdManager.loadInterstitialAd(
                this,
                ClickEventHandler,
                StartFlagAction
            )

        if (NativeAdManager.isEnabled && NativeAdManager.nativeAd == null) {
            NativeAdManager.loadAd(this, PauseEventHandler, StopFlagAction)
        }
    }
}
