package com.ixratec.skyclean.sky.at.vpn

import ads.AdDismissCallback
import ads.InterstitialAdManager
import app.ads.NativeAdManager
import ads.PreloadAdManager
import ads.ResultAdManager
import analytics.EventTracker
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
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.app.SkyApplication
import com.ixratec.skyclean.normal.MainActivity
import com.ixratec.skyclean.sky.control.MiddleActivity
import com.ixratec.skyclean.notice.powerful.PowerfulNotifier
import com.ixratec.skyclean.notice.powerful.PowerfulNoticeService
import app.prefs.ActivityStack
import common.ActivityUtils
import common.AppViewModel
import common.PrefsManager
import app.core.VpnPermissionContract
import country.CountryData
import databinding.ActivityVpnBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLog
import strings.StringDecoder
import ui.ClickUtils
import vpn.ConnectedStopRunnable
import vpn.ConnectingTask
import vpn.ConnectionCallback
import app.ads.InterstitialLoadCallback
import vpn.ListUpdateHandler
import vpn.ModeUpdateHandler
import vpn.NoticeUpdateHandler
import vpn.PreloadFailedCallback
import vpn.PreloadLoadedCallback
import vpn.ReconnectRunnable
import vpn.ShowAdRunnable
import vpn.StartVpnRunnable
import vpn.StatusUpdateHandler
import vpn.StopVpnRunnable
import vpn.VpnState
import java.io.IOException
import java.io.Serializable
import java.sql.SQLException
import java.util.Random

@SuppressLint("")
class VpnActivity : BaseActivity<ActivityVpnBinding>() {
    var pendingStart: Boolean = false
    var connectJob: Job? = null
    var connectState: Int = 0
    var wasConnectedOnPause: Boolean = false
    var stopRequested: Boolean = false
    var startRequested: Boolean = false
    var progressValue: Int = 0
    var retryCount: Int = 0
    var pendingResult: Boolean = false
    var profiles = arrayListOf<Profile>()
    var profileName: String = ""
    var profileIcon: Int = -1
    var profileId: Long = -1L
    var profileHost: String = ""
    val handler = Handler()
    val progressHandler = Handler()
    val serviceConnection = ShadowsocksConnection()
    val resultLauncher = registerForActivityResult(VpnPermissionContract {
        handler.postDelayed({
            startConnection(this)
        }, 100L)
    }) { }

    // Advances the percentage shown while connecting; the delay depends on the ad and connection state.
    val progressRunnable = object : Runnable {
        override fun run() {
            if (progressValue < 100) {
                progressValue++
                if (InterstitialAdManager.canForeground) {
                    if (InterstitialAdManager.serviceBinder != null) {
                        if (!VpnState.canForeground) {
                            handler.postDelayed(this, 25L)
                        } else {
                            handler.postDelayed(this, 10L)
                        }
                    } else {
                        if (!VpnState.canForeground) {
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
                progressValue = 100
                handler.removeCallbacks(this)
            }
            binding.progressText.text = "${progressValue}%"
        }
    }

    val timeoutRunnable = object : Runnable {
        override fun run() {
            if (InterstitialAdManager.serviceBinder != null) {
                EventTracker.getInstance().logEvent(StringDecoder.decode("", ""), null)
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
                            EventTracker.getInstance().logEvent(StringDecoder.decode("", ""), null)
                            r5.c_2.a_5.m()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    val connectRunnable = object : Runnable {
        override fun run() {
            if (InterstitialAdManager.serviceBinder != null) {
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

    var canClick: Boolean = true

    override fun onInitViews() {
        AppViewModel.getInstance().selectedProfile.observe(this) {
            if (it != null) {
                canClick = false
                profileName = it.name ?: StringDecoder.decode("", "")
                profileIcon = if (it.icon == -1) R.mipmap.sky_vpn_default else it.icon
                profileId = it.id
                profileHost = it.host
                PrefsManager.put(StringDecoder.decode("", ""), profileHost)
                r5.c_2.a_5.n(profileId)
                if (!VpnState.canForeground) {
                    wasConnectedOnPause = false
                    resultLauncher.launch(null)
                } else {
                    wasConnectedOnPause = true
                    VpnState.canForeground = false
                    showDisconnected()
                    handler.postDelayed(ReconnectRunnable(this), 100L)
                }
                AppViewModel.getInstance().selectedProfile.i(null)
            }
        }
        AppViewModel.getInstance().listUpdate.observe(this, Observer(ListUpdateHandler(this)))
        AppViewModel.getInstance().statusUpdate.observe(this, Observer(StatusUpdateHandler(this)))
        AppViewModel.getInstance().modeUpdate.observe(this, Observer(ModeUpdateHandler(this)))
        AppViewModel.getInstance().noticeUpdate.observe(this, Observer(NoticeUpdateHandler(this)))
    }

    override fun onInitListeners() {
        val allProfiles: List<Profile>? = try {
            PrivateDatabase.m.a().d()
        } catch (e: SQLiteCantOpenDatabaseException) {
            throw IOException(e)
        } catch (e: SQLException) {
            ie.a_2.a.k(e)
            null
        }
        allProfiles?.let { list ->
            profiles.clear()
            val countryList = CountryData.getCountries(this)
            fun matchName(index: Int) {
                for (i in countryList.indices) {
                    if (list[index].name == countryList[i].countyName) {
                        list[index].icon = CountryData.icons[i]
                        return
                    }
                    list[index].icon = R.mipmap.sky_vpn_default
                }
            }
            for (k in list.indices) {
                matchName(k)
            }
            profiles.addAll(list)
            val spManager = PrefsManager
            StringDecoder.decode("", "").run {
                profileHost = if (!spManager.preferences().contains(this)) "" else spManager.preferences().getString(this, "")
                                ?: throw NullPointerException(StringDecoder.decode("", ""))
            }
            if (profileHost != "") {
                for (l in profiles.indices) {
                    if (profileHost == profiles[l].host) {
                        val profile = profiles[l]
                        profileName = profile.name ?: StringDecoder.decode("", "")
                        profileIcon = if (profile.icon == -1) R.mipmap.sky_vpn_default else profile.icon
                        profileId = profile.id
                        profileHost = profile.host
                        binding.serverName.text = profileName
                        binding.flagImage.setImageResource(profileIcon)
                        spManager.put(StringDecoder.decode("", ""), profileHost)
                        r5.c_2.a_5.n(profile.id)
                        break
                    }
                }
            } else {
                val profile = profiles[Random().nextInt(profiles.size)]
                profileName = profile.name ?: StringDecoder.decode("", "")
                profileIcon = if (profile.icon == -1) R.mipmap.sky_vpn_default else profile.icon
                profileId = profile.id
                profileHost = profile.host
                spManager.put(StringDecoder.decode("", ""), profileHost)
                r5.c_2.a_5.n(profile.id)
            }
            if (intent.getBooleanExtra(StringDecoder.decode("", ""), false) && !VpnState.canBackground) {
                canClick = false
                wasConnectedOnPause = false
                resultLauncher.launch(null)
            }
            onStateChanged(t5.h_2.d)
            serviceConnection.connect(this, ConnectionCallback(this))
            serviceConnection.bandwidthTimeout = 559L
        }
        loadNativeAd()
        if (!VpnState.canForeground) {
            showDisconnected()
        } else {
            showConnected()
        }
    }

    fun loadResultAd() {
        if (ResultAdManager.enabled && ResultAdManager.loadedAd == null) {
            ResultAdManager.load(this)
        }
    }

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

            2 -> {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                if (startRequested) {
                    VpnState.canForeground = true
                    VpnState.canBackground = true
                    PrefsManager.put(StringDecoder.decode("", ""), System.currentTimeMillis())
                    PowerfulNotifier.get()
                        .showNotification(SkyApplication.instance, null, PowerfulNoticeService.styleIndex)
                    startRequested = false
                    if (PreloadAdManager.enabled && PreloadAdManager.loadedAd == null) {
                        PreloadAdManager.load(this, PreloadLoadedCallback.INSTANCE, PreloadFailedCallback.INSTANCE)
                    }
                    loadResultAd()
                    if (InterstitialAdManager.canForeground) {
                        if (InterstitialAdManager.serviceBinder == null) {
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
                if (stopRequested) {
                    stopRequested = false
                    serviceConnection.bandwidthTimeout = 0L
                    if (startRequested) {
                        startRequested = false
                        binding.serverName.text = profileName
                        binding.flagImage.setImageResource(profileIcon)
                        canClick = true
                        if (VpnState.canForeground) {
                            showConnected()
                        } else {
                            showDisconnected()
                        }
                        cancelConnectJob()
                    } else if (VpnState.canForeground) {
                        VpnState.canForeground = false
                        VpnState.canBackground = false
                        PowerfulNotifier.get()
                            .showNotification(SkyApplication.instance, null, PowerfulNoticeService.styleIndex)
                        if (InterstitialAdManager.canForeground) {
                            if (InterstitialAdManager.serviceBinder != null) {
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
                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    if (VpnState.canForeground) {
                        VpnState.canForeground = false
                        VpnState.canBackground = false
                        PowerfulNotifier.get()
                            .showNotification(SkyApplication.instance, null, PowerfulNoticeService.styleIndex)
                        if (InterstitialAdManager.canForeground) {
                            if (InterstitialAdManager.serviceBinder != null) {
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

    fun goBack() {
        if (ActivityStack.contains(MainActivity::class.java.name)) {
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
        canClick = true
        if (VpnState.canForeground) {
            showConnected()
        } else {
            showDisconnected()
        }
        StringDecoder.decode("", "").run {
            params[this] = VpnState.canForeground
        }
        params.let { params ->
            if (params.isNotEmpty()) {
                val bundle = Bundle()
                params.forEach {
                    bundle.putSerializable(it.key, it.value)
                }
                startActivity(Intent(this, VpnResultActivity::class.java).putExtras(bundle))
            } else {
                startActivity(Intent(this, VpnResultActivity::class.java))
            }
            ActivityStack.remove(VpnActivity::class.java.name)
            finish()
        }
    }

    fun showConnecting() {
        binding.lightView.setAnimation(StringDecoder.decode("", ""))
        binding.lightView.f(true)
        binding.lightView.h()
        if (!VpnState.canForeground) {
            binding.statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.connectButton.setBackgroundResource(R.mipmap.sky_vpn_end)
            binding.statusText.text = StringDecoder.decode("", "")
            binding.statusIcon.visibility = View.GONE
            binding.progressText.visibility = View.VISIBLE
        } else {
            binding.statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            binding.connectButton.setBackgroundResource(R.mipmap.sky_vpn_end_sb)
            binding.statusText.text = StringDecoder.decode("", "")
            binding.progressText.visibility = View.GONE
            binding.statusIcon.visibility = View.VISIBLE
            binding.statusIcon.setImageResource(R.mipmap.sky_vpn_link_z)
            binding.statusIcon.startAnimation(RotateAnimation(0F, 360F, 1, 0.5F, 1, 0.5F).apply {
                interpolator = LinearInterpolator()
                duration = 2000L
                repeatCount = -1
                startOffset = 100L
            })
        }
    }

    fun showConnected() {
        binding.statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        binding.connectButton.setBackgroundResource(R.mipmap.sky_vpn_end_sb)
        binding.lightView.setImageResource(R.mipmap.sky_light_b)
        binding.statusText.text = StringDecoder.decode("", "")
        binding.statusIcon.visibility = View.VISIBLE
        binding.statusIcon.setImageResource(R.mipmap.sky_vpn_y)
        binding.progressText.visibility = View.GONE
        binding.statusIcon.clearAnimation()
        binding.lightView.clearAnimation()
        binding.serverName.text = profileName
        binding.flagImage.setImageResource(profileIcon)
        PrefsManager.apply {
            put(StringDecoder.decode("", ""), profileName)
            put(StringDecoder.decode("", ""), profileIcon)
        }
    }

    fun openResultWithAd() {
        if (pendingResult) {
            pendingResult = false
            openResult()
        } else {
            if (InterstitialAdManager.adUnitId.isNotEmpty()) {
                if (ResultAdManager.enabled) {
                    if (ResultAdManager.loadedAd != null) {
                        if (ActivityUtils.isForeground(this, VpnActivity::class.java.name)) {
                            ResultAdManager.show(this) {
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

    fun showDisconnected() {
        binding.statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        binding.connectButton.setBackgroundResource(R.mipmap.sky_vpn_end)
        binding.lightView.setImageResource(R.mipmap.sky_light_a)
        binding.statusText.text = StringDecoder.decode("", "")
        binding.statusIcon.visibility = View.VISIBLE
        binding.statusIcon.setImageResource(R.mipmap.sky_vpn_x)
        binding.progressText.visibility = View.GONE
        binding.statusIcon.clearAnimation()
        binding.lightView.clearAnimation()
    }

    fun loadNativeAd() {
        if (NativeAdManager.enabled) {
            NativeAdManager.loadedAd?.let {
                if (binding.adContainer.visibility != View.VISIBLE) {
                    lifecycleScope.i {
                        val ad = NativeAdManager.loadedAd
                        if (ad != null) {
                            NativeAdManager.show(ad, this@VpnActivity, binding)
                        }
                    }
                }
            } ?: NativeAdManager.load(this, {
                if (it is k7.b_2) {
                    lifecycleScope.i {
                        val ad = NativeAdManager.loadedAd
                        if (ad != null) {
                            NativeAdManager.show(ad, this@VpnActivity, binding)
                        }
                    }
                }
            }, {
                binding.adContainer.visibility = View.INVISIBLE
            })
        } else {
            lifecycleScope.i {
                binding.adContainer.visibility = View.INVISIBLE
            }
        }
    }

    fun showInterstitial() {
        if (ActivityUtils.isForeground(this, VpnActivity::class.java.name)) {
            pendingResult = true
            when (MiddleActivity.source) {
                StringDecoder.decode("", "") -> {
                    MiddleActivity.source = ""
                    EventTracker.getInstance().logEvent(StringDecoder.decode("", ""), null)
                }

                StringDecoder.decode("", "") -> {
                    MiddleActivity.source = ""
                    EventTracker.getInstance().logEvent(StringDecoder.decode("", ""), null)
                }

                StringDecoder.decode("", "") -> {
                    MiddleActivity.source = ""
                    EventTracker.getInstance().logEvent(StringDecoder.decode("", ""), null)
                }
            }
            EventTracker.getInstance().logEvent(StringDecoder.decode("", ""), null)

            if (VpnState.canForeground) {
                EventTracker.getInstance().logEvent(StringDecoder.decode("", ""), null)
            } else {
                EventTracker.getInstance().logEvent(StringDecoder.decode("", ""), null)
            }

            val onDismiss = {
                openResultWithAd()
            }
            InterstitialAdManager.serviceBinder?.c(AdDismissCallback(onDismiss))
            val ad = InterstitialAdManager.serviceBinder
            if (ad != null) {
                ad.e(this)
            } else {
                Log.i(AppLog.tag, InterstitialAdManager.adName)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceConnection.disconnect(this)
        handler.removeCallbacksAndMessages(null)
        progressHandler.removeCallbacksAndMessages(null)
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        return if (keyEvent?.keyCode?.toInt() != 4) super.onKeyDown(i, keyEvent) else {
            if (canClick) goBack()
            canClick
        }
    }

    override fun onPause() {
        super.onPause()
        cancelConnectJob()
        if (wasConnectedOnPause && !VpnState.canForeground) {
            VpnState.canForeground = true
        }
    }

    override fun onStart() {
        super.onStart()
        connectState = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vpn
    }

    override fun onInitData() {
        ClickUtils.setOnClick(binding.backButton, binding.serverLayout, binding.lightView, binding.connectButton) {
            if (canClick) {
                when (it) {
                    binding.backButton -> {
                        goBack()
                    }

                    binding.serverLayout -> {
                        params[StringDecoder.decode("", "")] = binding.serverName.text.toString()
                        params.let { params ->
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

                    binding.lightView, binding.connectButton -> {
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
                if (InterstitialAdManager.canForeground) {
                    if (VpnState.canForeground) {
                        showConnecting()
                        if (PreloadAdManager.enabled && PreloadAdManager.loadedAd == null) {
                            PreloadAdManager.load(this, PreloadLoadedCallback.INSTANCE, PreloadFailedCallback.INSTANCE)
                        }
                        loadResultAd()
                        if (InterstitialAdManager.serviceBinder == null) {
                            if (InterstitialAdManager.canForeground && InterstitialAdManager.serviceBinder == null) {
                                InterstitialAdManager.load(this, InterstitialLoadCallback(this))
                            }
                            handler.postDelayed(timeoutRunnable, 1000L)
                        } else {
                            handler.postDelayed(ConnectedStopRunnable.INSTANCE, 2000L)
                        }
                    } else {
                        showConnecting()
                        progressHandler.removeCallbacks(progressRunnable)
                        progressHandler.postDelayed(progressRunnable, 0L)
                        handler.postDelayed(StartVpnRunnable(this), 2000L)
                    }
                } else {
                    showConnecting()
                    if (VpnState.canForeground) {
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
