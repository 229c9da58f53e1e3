/*
 * Runs a VPN connect and disconnect screen. It loads Shadowsocks profiles from the private
 * database, picks the stored or a random server, binds to the VPN service and redraws the main
 * button whenever the service reports a state change. A tap, an auto-connect extra or a profile
 * chosen on another screen launches the VPN permission contract, whose callback calls
 * startConnection; that launches a connecting coroutine and schedules runnables on two Handlers.
 * onStateChanged then chooses between an interstitial, openResultWithAd and openResult, which
 * leads on to VpnResultActivity. Connection status is shared through the global VpnFlags, while
 * the activity's request flags and canClick keep the steps in order and block input mid-change.
 */
package com.ixratec.skyclean.sky.at.vpn

import app.ads.AdPreloader
import app.ads.IgnoreResultCallback
import app.ads.InterstitialAdManager
import app.ads.InterstitialAds2
import app.ads.NativeAdManager
import app.ads.config.CounterPrefs
import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.Observer
import app.binding.VpnSpeedLayoutBinding
import app.cleaner.mainflow.BindingActivity
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.google.android.gms.ads.nativead.NativeAd
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.app.SkyApplication
import com.ixratec.skyclean.normal.MainActivity
import com.ixratec.skyclean.sky.control.MiddleActivity
import com.ixratec.skyclean.notice.powerful.PowerfulNotifier
import com.ixratec.skyclean.notice.powerful.PowerfulNoticeService
import app.prefs.ActivityStack
import app.prefs.PreferenceHelper
import app.prefs.StorageViewModel
import app.prefs.isTopActivity
import app.core.VpnPermissionContract
import app.clean.CountyLoader
import app.network.ViewClickBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLog
import strings.StringDecoder
import app.vpn.ui.ConnectingTask
import app.vpn.ui.ConnectionCallback
import app.vpn.ui.InterstitialLoadCallback
import app.vpn.ui.ReconnectRunnable
import app.vpn.ui.ShowAdRunnable
import app.vpn.ui.StartVpnRunnable
import app.vpn.ui.StopVpnRunnable
import app.vpn.ui.VpnFlags
import app.vpn.ui.VpnHideAdHandler
import app.vpn.ui.VpnOnAdClosedHandler
import app.vpn.ui.VpnTimerDisplayUpdater
import app.vpn.ui.VpnZeroEyeVisibilityHandler
import java.io.IOException
import java.io.Serializable
import java.sql.SQLException
import java.util.Random

@SuppressLint("")
class VpnActivity : BindingActivity<VpnSpeedLayoutBinding>() {
    /**
     * True only between startConnection launching connectJob and cancelConnectJob cancelling it,
     * so the job is cancelled at most once per start.
     */
    var pendingStart: Boolean = false
    var connectJob: Job? = null
    /**
     * Code passed back by InterstitialAdManager.load. In the progress and polling runnables, 0
     * means keep waiting and -1 moves on. onStart resets it to 0.
     */
    var connectState: Int = 0
    /**
     * Set when a new profile arrives while connected. If the activity pauses before the reconnect
     * finishes, onPause uses it to set VpnFlags.connected back to true.
     */
    var wasConnectedOnPause: Boolean = false
    /**
     * Set by the stopping state and consumed by the stopped state, which lets onStateChanged tell
     * a stop it saw begin from a bare stopped report.
     */
    var stopRequested: Boolean = false
    /**
     * Set by the connecting state. The connected state acts only when this is true. The stopped
     * state clears it when a stop arrives while a start is still pending.
     */
    var startRequested: Boolean = false
    var progressValue: Int = 0
    /**
     * Counts one-second polls, shared by timeoutRunnable and connectRunnable. After 10 polls
     * (about 10 s) the runnable gives up and resets it to 0.
     */
    var retryCount: Int = 0
    /**
     * Set by showInterstitial just before the ad shows, so the dismiss callback's openResultWithAd
     * goes straight to openResult instead of offering the second interstitial.
     */
    var pendingResult: Boolean = false
    @JvmField
    var permissionGranted: Boolean = false
    /**
     * Refilled in onInitListeners with every stored profile after icons are assigned. The random
     * pick and the host lookup read from it.
     */
    var profiles = arrayListOf<Profile>()
    var profileName: String = ""
    /**
     * -1 means no icon is known yet. Every reader swaps -1 for the default VPN mipmap.
     */
    var profileIcon: Int = -1
    var profileId: Long = -1L
    /**
     * Persisted to preferences each time a profile is chosen, so the next launch can find the same
     * server by host.
     */
    var profileHost: String = ""
    /**
     * Carries the connect, stop and result runnables. progressHandler gets only the first post of
     * progressRunnable, because later ticks are posted on handler. onDestroy therefore clears
     * both.
     */
    val handler = Handler()
    val progressHandler = Handler()
    val serviceConnection = ShadowsocksConnection()
    /**
     * Launched with null input. When the contract calls back, startConnection runs after a 100 ms
     * delay on handler.
     */
    val resultLauncher = registerForActivityResult(VpnPermissionContract {
        handler.postDelayed({
            startConnection(this)
        }, 100L)
    }) { }

    // Advances the percentage shown while connecting; the delay depends on the ad and connection state.
    val progressRunnable = object : Runnable {
        override fun run() {
            // Adds one per tick up to 100, and the delay sets the pace. With no interstitial
            // loaded and not connected, each tick waits 120 ms, so 100 ticks take about 12 s. Once
            // connected with an ad loaded, ticks are 10 ms, so 100 take about 1 s.
            if (progressValue < 100) {
                progressValue++
                if (InterstitialAdManager.enabled) {
                    if (InterstitialAdManager.interstitialAd != null) {
                        if (!VpnFlags.connected) {
                            handler.postDelayed(this, 25L)
                        } else {
                            handler.postDelayed(this, 10L)
                        }
                    } else {
                        if (!VpnFlags.connected) {
                            handler.postDelayed(this, 120L)
                        } else if (connectState == -1) {
                            handler.postDelayed(this, 10L)
                        } else if (connectState == 0) {
                            handler.postDelayed(this, 120L)
                        } else if (connectState == 1) {
                            handler.postDelayed(this, 10L)
                        }
                    }
                } else {
                    handler.postDelayed(this, 25L)
                }
            } else {
                // Clamps the value at 100 and drops any queued tick, which ends the loop.
                progressValue = 100
                handler.removeCallbacks(this)
            }
            // Runs on every tick, including the last one, so the label always ends at 100%.
            binding.endText.text = "${progressValue}%"
        }
    }

    /**
     * Polls during a disconnect that startConnection began with no interstitial ready. If an ad
     * has arrived meanwhile, it tracks an event and calls r5.c_2.a_5.m(). Otherwise -1 opens the
     * result 2 s later, and 0 re-polls every second up to 10 times. Any other value ends polling.
     */
    val timeoutRunnable = object : Runnable {
        override fun run() {
            if (InterstitialAdManager.interstitialAd != null) {
                EventTracker.get().track(StringDecoder.decode("", ""), null)
                r5.c_2.a_5.m()
            } else {
                when (connectState) {
                    -1 -> {
                        handler.postDelayed({
                            openResultWithAd()
                        }, 2000L)
                    }

                    0 -> {
                        if (retryCount < 10) {
                            retryCount++
                            handler.postDelayed(this, 1000L)
                        } else {
                            retryCount = 0
                            EventTracker.get().track(StringDecoder.decode("", ""), null)
                            r5.c_2.a_5.m()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Posted right away by onStateChanged when the service reports connected and no interstitial
     * is loaded. It follows the same polling rules as timeoutRunnable, but each exit first draws
     * the connected look and cancels the connect job. A ready ad is shown at once.
     */
    val connectRunnable = object : Runnable {
        override fun run() {
            if (InterstitialAdManager.interstitialAd != null) {
                showConnected()
                cancelConnectJob()
                showInterstitial()
            } else {
                when (connectState) {
                    -1 -> {
                        handler.postDelayed({
                            showConnected()
                            cancelConnectJob()
                            openResultWithAd()
                        }, 2000L)
                    }

                    0 -> {
                        if (retryCount < 10) {
                            retryCount++
                            handler.postDelayed(this, 1000L)
                        } else {
                            retryCount = 0
                            showConnected()
                            cancelConnectJob()
                            openResultWithAd()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Cleared when a connect or stop is requested. It is set again by openResult, by a stop that
     * arrives during a pending start, or by nothing else in this screen. The click router and the
     * back key both check it.
     */
    var canClick: Boolean = true

    override fun onInitViews() {
        // Handles a profile chosen elsewhere. If not connected, it asks for permission to connect
        // at once. If connected, it marks the session as disconnected locally, draws that look and
        // posts ReconnectRunnable after 100 ms.
        StorageViewModel.get.profile.observe(this) {
            if (it != null) {
                canClick = false
                profileName = it.name ?: StringDecoder.decode("", "")
                profileIcon = if (it.icon == -1) R.mipmap.sky_vpn_default else it.icon
                profileId = it.id
                profileHost = it.host
                PreferenceHelper.putValue(StringDecoder.decode("", ""), profileHost)
                r5.c_2.a_5.n(profileId)
                if (!VpnFlags.connected) {
                    wasConnectedOnPause = false
                    resultLauncher.launch(null)
                } else {
                    wasConnectedOnPause = true
                    VpnFlags.connected = false
                    showDisconnected()
                    handler.postDelayed(ReconnectRunnable(this), 100L)
                }
                // Clears the shared value after handling. LiveData would otherwise hand the same
                // profile to the next observer, for example after the activity is recreated, and
                // trigger a second connect.
                StorageViewModel.get.profile.value = null
            }
        }
        // The remaining LiveData flags go to separate handler objects that receive this activity.
        StorageViewModel.get.isVpnConnected.observe(this, Observer(VpnZeroEyeVisibilityHandler(this)))
        StorageViewModel.get.isStopped.observe(this, Observer(VpnTimerDisplayUpdater(this)))
        StorageViewModel.get.isStarted.observe(this, Observer(VpnOnAdClosedHandler(this)))
        StorageViewModel.get.hideAd.observe(this, Observer(VpnHideAdHandler(this)))
    }

    override fun onInitListeners() {
        // SQLiteCantOpenDatabaseException is rethrown as IOException. A java.sql SQLException is
        // logged and gives null, which skips all profile setup below but still loads the native ad
        // and draws the button.
        val allProfiles: List<Profile>? = try {
            PrivateDatabase.m.a().d()
        } catch (e: SQLiteCantOpenDatabaseException) {
            throw IOException(e)
        } catch (e: SQLException) {
            AppLog.logger.logThrowable(e)
            null
        }
        allProfiles?.let { list ->
            profiles.clear()
            val countryList = CountyLoader.loadCounties(this)
            // Gives the profile the flag of the first country whose CountyName equals its name,
            // and returns on that match. Each non-matching country before it writes the default
            // icon, which a later match overwrites. With an empty country list the icon is left
            // unchanged.
            fun matchName(index: Int) {
                for (i in countryList.indices) {
                    if (list[index].name == countryList[i].CountyName) {
                        list[index].icon = CountyLoader.countyFlags[i]
                        return
                    }
                    list[index].icon = R.mipmap.sky_vpn_default
                }
            }
            for (k in list.indices) {
                matchName(k)
            }
            profiles.addAll(list)
            val spManager = PreferenceHelper
            // A missing key gives an empty host. A key present with a null value throws
            // NullPointerException.
            StringDecoder.decode("", "").run {
                profileHost = if (!spManager.getPreferences().contains(this)) "" else spManager.getPreferences().getString(this, "")
                                ?: throw NullPointerException(StringDecoder.decode("", ""))
            }
            // With a stored host, the first profile with that host restores the fields, the footer
            // and the icon. If no profile matches, the fields keep their initial values.
            if (profileHost != "") {
                for (l in profiles.indices) {
                    if (profileHost == profiles[l].host) {
                        val profile = profiles[l]
                        profileName = profile.name ?: StringDecoder.decode("", "")
                        profileIcon = if (profile.icon == -1) R.mipmap.sky_vpn_default else profile.icon
                        profileId = profile.id
                        profileHost = profile.host
                        binding.footerText.text = profileName
                        binding.speedIcon.setImageResource(profileIcon)
                        spManager.putValue(StringDecoder.decode("", ""), profileHost)
                        r5.c_2.a_5.n(profile.id)
                        break
                    }
                }
            } else {
                // With no stored host, a random profile is chosen. Random.nextInt throws
                // IllegalArgumentException if the database returned no profiles.
                val profile = profiles[Random().nextInt(profiles.size)]
                profileName = profile.name ?: StringDecoder.decode("", "")
                profileIcon = if (profile.icon == -1) R.mipmap.sky_vpn_default else profile.icon
                profileId = profile.id
                profileHost = profile.host
                spManager.putValue(StringDecoder.decode("", ""), profileHost)
                r5.c_2.a_5.n(profile.id)
            }
            // Auto-connects when the launching intent carries this flag and the VPN is not marked
            // as started.
            if (intent.getBooleanExtra(StringDecoder.decode("", ""), false) && !VpnFlags.started) {
                canClick = false
                wasConnectedOnPause = false
                resultLauncher.launch(null)
            }
            onStateChanged(t5.h_2.d)
            // Binds to the VPN service. ConnectionCallback receives service events for this
            // activity, and bandwidthTimeout is set on the connection after binding starts.
            serviceConnection.connect(this, ConnectionCallback(this))
            serviceConnection.bandwidthTimeout = 559L
        }
        loadNativeAd()
        if (!VpnFlags.connected) {
            showDisconnected()
        } else {
            showConnected()
        }
    }

    /**
     * Preloads the second interstitial that openResultWithAd shows. It only requests one when
     * enabled and none is held, and it ignores the load result.
     */
    fun loadResultAd() {
        if (InterstitialAds2.enabled && InterstitialAds2.loadedAd == null) {
            InterstitialAds2.load(this, IgnoreResultCallback)
        }
    }

    /**
     * Safe to call repeatedly: only the first call after a start cancels the job. It is called
     * from every branch that ends a start or stop, and from onPause.
     */
    fun cancelConnectJob() {
        if (pendingStart) {
            pendingStart = false
            connectJob?.cancel(null)
        }
    }

    // Ordinals: 1 connecting, 2 connected, 3 stopping, 4 stopped.
    fun onStateChanged(state: t5.h_2) {
        when (state.ordinal) {
            1 -> {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                startRequested = true
            }

            // Acts only if the connecting state was seen first. It records the connect time,
            // refreshes the notification and preloads ads. It then picks one path: interstitial
            // enabled but not loaded means load it (storing the callback's code in connectState)
            // and poll connectRunnable now; loaded means ShowAdRunnable after 2 s; disabled means
            // openResult after 2 s.
            2 -> {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                if (startRequested) {
                    VpnFlags.connected = true
                    VpnFlags.started = true
                    PreferenceHelper.putValue(StringDecoder.decode("", ""), System.currentTimeMillis())
                    PowerfulNotifier.get()
                        .showNotification(SkyApplication.instance, null, PowerfulNoticeService.styleIndex)
                    startRequested = false
                    if (AdPreloader.enabled && AdPreloader.loadedAd == null) {
                        AdPreloader.load(this, IgnoreResultCallback)
                    }
                    loadResultAd()
                    if (InterstitialAdManager.enabled) {
                        if (InterstitialAdManager.interstitialAd == null) {
                            InterstitialAdManager.load(this) {
                                connectState = it
                            }
                            handler.postDelayed(connectRunnable, 0L)
                        } else {
                            cancelConnectJob()
                            handler.postDelayed(ShowAdRunnable(this), 2000L)
                        }
                    } else {
                        cancelConnectJob()
                        handler.postDelayed({
                            openResult()
                        }, 2000L)
                    }
                } else {
                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
            }

            3 -> {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                stopRequested = true
            }

            4 -> {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // When a stop began here and a start is also pending, it only restores the profile
                // display and button and re-enables input. When the VPN was connected, it clears
                // both flags, refreshes the notification and leaves through the interstitial, the
                // second ad or the result.
                if (stopRequested) {
                    stopRequested = false
                    // Resets the timeout that onInitListeners set when binding.
                    serviceConnection.bandwidthTimeout = 0L
                    if (startRequested) {
                        startRequested = false
                        binding.footerText.text = profileName
                        binding.speedIcon.setImageResource(profileIcon)
                        canClick = true
                        if (VpnFlags.connected) {
                            showConnected()
                        } else {
                            showDisconnected()
                        }
                        cancelConnectJob()
                    } else if (VpnFlags.connected) {
                        VpnFlags.connected = false
                        VpnFlags.started = false
                        PowerfulNotifier.get()
                            .showNotification(SkyApplication.instance, null, PowerfulNoticeService.styleIndex)
                        if (InterstitialAdManager.enabled) {
                            if (InterstitialAdManager.interstitialAd != null) {
                                cancelConnectJob()
                                showInterstitial()
                            } else {
                                cancelConnectJob()
                                openResultWithAd()
                            }
                        } else {
                            cancelConnectJob()
                            openResult()
                        }
                    }
                } else {
                    // Handles a stopped report with no stopping state before it. If the VPN was
                    // marked connected, it runs the same teardown and exit as the branch above.
                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    if (VpnFlags.connected) {
                        VpnFlags.connected = false
                        VpnFlags.started = false
                        PowerfulNotifier.get()
                            .showNotification(SkyApplication.instance, null, PowerfulNoticeService.styleIndex)
                        if (InterstitialAdManager.enabled) {
                            if (InterstitialAdManager.interstitialAd != null) {
                                cancelConnectJob()
                                showInterstitial()
                            } else {
                                cancelConnectJob()
                                openResultWithAd()
                            }
                        } else {
                            cancelConnectJob()
                            openResult()
                        }
                    }
                }
            }
        }
    }

    /**
     * If MainActivity is already in ActivityStack, this only finishes. Otherwise it starts
     * MainActivity first, so closing this screen never leaves the task empty.
     */
    fun goBack() {
        if (ActivityStack.isActivityRunning(MainActivity::class.java.name)) {
            finish()
        } else {
            val params = linkedMapOf<String, Serializable>()
            if (params.isNotEmpty()) {
                val bundle = Bundle()
                params.forEach {
                    bundle.putSerializable(it.key, it.value)
                }
                startActivity(Intent(this@VpnActivity, MainActivity::class.java).putExtras(bundle))
            } else {
                startActivity(Intent(this@VpnActivity, MainActivity::class.java))
            }
            finish()
        }
    }

    fun openResult() {
        // Re-enables input and draws the button to match VpnFlags.connected before leaving.
        canClick = true
        if (VpnFlags.connected) {
            showConnected()
        } else {
            showDisconnected()
        }
        StringDecoder.decode("", "").run {
            // After this put, extras is never empty, so the branch that copies each entry into a
            // Bundle as a Serializable is the one taken.
            extras[this] = VpnFlags.connected
        }
        extras.let { params ->
            if (params.isNotEmpty()) {
                val bundle = Bundle()
                params.forEach {
                    bundle.putSerializable(it.key, it.value)
                }
                startActivity(Intent(this, VpnResultActivity::class.java).putExtras(bundle))
            } else {
                startActivity(Intent(this, VpnResultActivity::class.java))
            }
            // Closes every VpnActivity recorded in ActivityStack as well as this one, so back from
            // the result does not return here.
            ActivityStack.finishActivities(VpnActivity::class.java.name)
            finish()
        }
    }

    /**
     * Connecting (not connected) shows the percentage label that progressRunnable updates.
     * Disconnecting (connected) hides it and spins startIcon forever. Pivot type 1 at 0.5/0.5
     * centres the rotation, each turn lasts 2 s, repeatCount -1 repeats it endlessly, and there is
     * a 100 ms offset. showConnected and showDisconnected stop the spin.
     */
    fun showConnecting() {
        binding.animationView.setAnimation(StringDecoder.decode("", ""))
        binding.animationView.f(true)
        binding.animationView.h()
        if (!VpnFlags.connected) {
            binding.startText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.dividerView.setBackgroundResource(R.mipmap.sky_vpn_end)
            binding.startText.text = StringDecoder.decode("", "")
            binding.startIcon.visibility = View.GONE
            binding.endText.visibility = View.VISIBLE
        } else {
            binding.startText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.dividerView.setBackgroundResource(R.mipmap.sky_vpn_end_sb)
            binding.startText.text = StringDecoder.decode("", "")
            binding.endText.visibility = View.GONE
            binding.startIcon.visibility = View.VISIBLE
            binding.startIcon.setImageResource(R.mipmap.sky_vpn_link_z)
            binding.startIcon.startAnimation(RotateAnimation(0F, 360F, 1, 0.5F, 1, 0.5F).apply {
                interpolator = LinearInterpolator()
                duration = 2000L
                repeatCount = -1
                startOffset = 100L
            })
        }
    }

    /**
     * Draws the connected look, stops both animations and shows the current profile. It also saves
     * the profile's name and icon to preferences, so they are stored each time the connected look
     * is drawn.
     */
    fun showConnected() {
        binding.startText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        binding.dividerView.setBackgroundResource(R.mipmap.sky_vpn_end_sb)
        binding.animationView.setImageResource(R.mipmap.sky_light_b)
        binding.startText.text = StringDecoder.decode("", "")
        binding.startIcon.visibility = View.VISIBLE
        binding.startIcon.setImageResource(R.mipmap.sky_vpn_y)
        binding.endText.visibility = View.GONE
        binding.startIcon.clearAnimation()
        binding.animationView.clearAnimation()
        binding.footerText.text = profileName
        binding.speedIcon.setImageResource(profileIcon)
        PreferenceHelper.apply {
            putValue(StringDecoder.decode("", ""), profileName)
            putValue(StringDecoder.decode("", ""), profileIcon)
        }
    }

    /**
     * pendingResult means an interstitial has just closed, so the result opens directly. Otherwise
     * the second interstitial is tried when an ad unit is set and the feature is enabled. A loaded
     * ad is shown only if this activity is on top, and the result opens when the ad finishes. With
     * no ad loaded, one is requested for later and the result opens now.
     */
    fun openResultWithAd() {
        if (pendingResult) {
            pendingResult = false
            openResult()
        } else {
            if (InterstitialAdManager.adUnitId.isNotEmpty()) {
                if (InterstitialAds2.enabled) {
                    if (InterstitialAds2.loadedAd != null) {
                        if (isTopActivity(this, VpnActivity::class.java.name)) {
                            InterstitialAds2.show(this) {
                                openResult()
                            }
                        }
                    } else {
                        loadResultAd()
                        openResult()
                    }
                } else {
                    openResult()
                }
            } else {
                openResult()
            }
        }
    }

    /**
     * Draws the disconnected look and clears the spin started by showConnecting.
     */
    fun showDisconnected() {
        binding.startText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        binding.dividerView.setBackgroundResource(R.mipmap.sky_vpn_end)
        binding.animationView.setImageResource(R.mipmap.sky_light_a)
        binding.startText.text = StringDecoder.decode("", "")
        binding.startIcon.visibility = View.VISIBLE
        binding.startIcon.setImageResource(R.mipmap.sky_vpn_x)
        binding.endText.visibility = View.GONE
        binding.startIcon.clearAnimation()
        binding.animationView.clearAnimation()
    }

    fun loadNativeAd() {
        // A cached native ad is placed only if the frame is not already visible. Without a cached
        // ad, one is loaded; success fills the frame and failure makes it INVISIBLE, which keeps
        // its layout space. When native ads are disabled, the frame is made INVISIBLE.
        if (NativeAdManager.isEnabled) {
            NativeAdManager.nativeAd?.let {
                if (binding.adFrame.visibility != View.VISIBLE) {
                    pd.i_2.d(this@VpnActivity).i {
                        val ad = NativeAdManager.nativeAd
                        if (ad != null) {
                            NativeAdManager.populateAd(ad, this@VpnActivity, binding)
                        }
                    }
                }
            } ?: NativeAdManager.loadAd(this, {
                if (it is NativeAd) {
                    pd.i_2.d(this@VpnActivity).i {
                        val ad = NativeAdManager.nativeAd
                        if (ad != null) {
                            NativeAdManager.populateAd(ad, this@VpnActivity, binding)
                        }
                    }
                }
            }, {
                binding.adFrame.visibility = View.INVISIBLE
            })
        } else {
            pd.i_2.d(this@VpnActivity).i {
                binding.adFrame.visibility = View.INVISIBLE
            }
        }
    }

    fun showInterstitial() {
        // Does nothing unless this activity is on top. pendingResult is set before the ad shows so
        // that dismissing it leads to the result without a second ad.
        if (isTopActivity(this, VpnActivity::class.java.name)) {
            pendingResult = true
            // Clears MiddleActivity.pendingAction when it holds one of these three values, and
            // tracks a matching event for each.
            when (MiddleActivity.pendingAction) {
                StringDecoder.decode("", "") -> {
                    MiddleActivity.pendingAction = ""
                    EventTracker.get().track(StringDecoder.decode("", ""), null)
                }

                StringDecoder.decode("", "") -> {
                    MiddleActivity.pendingAction = ""
                    EventTracker.get().track(StringDecoder.decode("", ""), null)
                }

                StringDecoder.decode("", "") -> {
                    MiddleActivity.pendingAction = ""
                    EventTracker.get().track(StringDecoder.decode("", ""), null)
                }
            }
            EventTracker.get().track(StringDecoder.decode("", ""), null)

            // Tracks a different event for showing the ad on a connected or a disconnected
            // session.
            if (VpnFlags.connected) {
                EventTracker.get().track(StringDecoder.decode("", ""), null)
            } else {
                EventTracker.get().track(StringDecoder.decode("", ""), null)
            }

            val onDismiss = {
                openResultWithAd()
            }
            // The ad's fullScreenContentCallback gets a handler that calls openResultWithAd when
            // the ad closes. If no ad is held when show is reached, only the failure message is
            // logged.
            InterstitialAdManager.interstitialAd?.fullScreenContentCallback = InterstitialAdManager.AdFallbackFragment(onDismiss)
            val ad = InterstitialAdManager.interstitialAd
            if (ad != null) {
                ad.show(this)
            } else {
                Log.i(CounterPrefs.primaryKey, InterstitialAdManager.failMessage)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds the service and drops every queued runnable on both handlers, so none runs
        // against the binding after destroy.
        serviceConnection.disconnect(this)
        handler.removeCallbacksAndMessages(null)
        progressHandler.removeCallbacksAndMessages(null)
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // Key code 4 is KEYCODE_BACK. If canClick is true, back runs goBack and returns true to
        // consume the key. If not, it returns false without calling super.onKeyDown, and back does
        // nothing during a change.
        return if (keyEvent?.keyCode?.toInt() != 4) super.onKeyDown(i, keyEvent) else {
            if (canClick) goBack()
            canClick
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending connect job. It also sets VpnFlags.connected back to true if a
        // reconnect for a new profile was still in progress.
        cancelConnectJob()
        if (wasConnectedOnPause && !VpnFlags.connected) {
            VpnFlags.connected = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Each time the screen becomes visible, the polling runnables start from the waiting code
        // 0.
        connectState = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vpn
    }

    override fun onInitData() {
        // Every click is ignored while canClick is false. endIcon leaves the screen. statusLayout
        // opens ServerActivity, passing the current server name in extras. The animation and
        // divider views start a connect or stop through the permission launcher.
        ViewClickBinder.setClickListeners(binding.endIcon, binding.statusLayout, binding.animationView, binding.dividerView) {
            if (canClick) {
                when (it) {
                    binding.endIcon -> {
                        goBack()
                    }

                    binding.statusLayout -> {
                        extras[StringDecoder.decode("", "")] = binding.footerText.text.toString()
                        extras.let { params ->
                            if (params.isNotEmpty()) {
                                val bundle = Bundle()
                                params.forEach {
                                    bundle.putSerializable(it.key, it.value)
                                }
                                startActivity(Intent(this, ServerActivity::class.java).putExtras(bundle))
                            } else {
                                startActivity(Intent(this, ServerActivity::class.java))
                            }
                        }
                    }

                    binding.animationView, binding.dividerView -> {
                        canClick = false
                        wasConnectedOnPause = false
                        r5.c_2.a_5.n(profileId)
                        resultLauncher.launch(null)
                    }
                }
            }
        }
    }

    companion object Statics {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun startConnection(activity: VpnActivity) {
            activity.run {
                connectJob?.cancel(null)
                pendingStart = true
                connectJob = CoroutineScope(Dispatchers.Main).launch(block = ConnectingTask(this))
                if (InterstitialAdManager.enabled) {
                    if (VpnFlags.connected) {
                        showConnecting()
                        if (AdPreloader.enabled && AdPreloader.loadedAd == null) {
                            AdPreloader.load(this, IgnoreResultCallback)
                        }
                        loadResultAd()
                        if (InterstitialAdManager.interstitialAd == null) {
                            if (InterstitialAdManager.enabled && InterstitialAdManager.interstitialAd == null) {
                                InterstitialAdManager.load(this, InterstitialLoadCallback(this))
                            }
                            handler.postDelayed(timeoutRunnable, 1000L)
                        } else {
                            handler.postDelayed(StopVpnRunnable.INSTANCE, 2000L)
                        }
                    } else {
                        showConnecting()
                        // Removes a still-pending first tick so that starting twice does not begin
                        // a second progress loop from progressHandler.
                        progressHandler.removeCallbacks(progressRunnable)
                        progressHandler.postDelayed(progressRunnable, 0L)
                        handler.postDelayed(StartVpnRunnable(this), 2000L)
                    }
                } else {
                    showConnecting()
                    if (VpnFlags.connected) {
                        handler.postDelayed(StopVpnRunnable.INSTANCE, 2000L)
                    } else {
                        progressHandler.removeCallbacks(progressRunnable)
                        progressHandler.postDelayed(progressRunnable, 0L)
                        handler.postDelayed({
                            goBack()
                        }, 2000L)
                    }
                }
            }
        }
    }
}
