package com.ixratec.skyclean.clean

import adapters.ResultAdapter
import ads.AdScene
import ads.GuideInterstitialAds
import ads.InterstitialAds
import app.ads.NativeAds
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.applovin.exoplayer2.common.a.f0_2
import com.applovin.exoplayer2.common.base.e_2
import com.ixratec.skyclean.R
import com.ixratec.skyclean.normal.MainActivity
import com.ixratec.skyclean.sky.at.notification.GuideActivity
import com.ixratec.skyclean.sky.control.ControlActivity
import app.prefs.ActivityStack
import common.AppEvents
import common.Prefs
import common.StatusBarUtils
import app.state.AppState
import databinding.ActivityResultBinding
import dialog.ActionDialog
import dialog.TipDialog
import result.ActionConfirmHandler
import result.ActionDismissHandler
import result.CleaningMemoryHandler
import result.ClearingAppsHandler
import result.ElapsedTimeHandler
import result.GuideAdClosedHandler
import result.ResultButtonClickHandler
import app.clean.ResultItemClickHandler
import result.TipDismissHandler
import result.UninstallingHandler
import strings.StringCipher
import views.ClickUtils
import vpn.VpnState
import java.io.Serializable
import java.math.BigDecimal

@SuppressLint("")
class ResultActivity : BaseActivity<ActivityResultBinding>() {

    private lateinit var adapter: ResultAdapter
    private var interstitialAd: TipDialog? = null
    private var nativeAd: ActionDialog? = null
    private var expanded = false
    private var resultType = ""
    private var resultBeans = arrayListOf<ResultBean>()

    override fun setupStatusBar() {
        StatusBarUtils.setStatusBar(this, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_result
    }

    override fun onInitData() {
        resultType = intent.getStringExtra(StringCipher.decode("", "")) ?: ""
        when (resultType) {
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.VISIBLE
                binding.tvManufacturer.text = Build.MANUFACTURER
                binding.tvProduct.text = Build.PRODUCT
                binding.tvVersion.text = StringCipher.decode("", "") + Build.VERSION.RELEASE
                val sdCard = Environment.getDataDirectory()
                val stat = StatFs(sdCard.path)
                val blockSize = stat.blockSizeLong
                val totalBlocks = stat.blockCountLong
                val total = totalBlocks * blockSize
                val totalG = total / 1_024f / 1_024f / 1_024f
                val totalBg = BigDecimal(totalG.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP)
                val totalS = totalBg.toDouble().toString()
                binding.tvStorage.text = totalS
                val manager = getSystemService(StringCipher.decode("", "")) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(memoryInfo)
                val totalString = Formatter.formatFileSize(baseContext, memoryInfo.totalMem)
                binding.tvMemory.text = totalString
                binding.tvPercent.text = AppState.usagePercent.toString() + "%"
                binding.tvStatus.text = if (AppState.statusNormal) StringCipher.decode("", "") else StringCipher.decode("", "")
                AppState.deviceExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.GONE
                AppState.pictureExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
                val key = StringCipher.decode("", "")
                var shown = false
                if (Prefs.preferences.contains(key)) {
                    shown = Prefs.preferences.getBoolean(key, false)
                }
                if (!shown) {
                    Prefs.put(StringCipher.decode("", ""), true)
                }
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.GONE
                AppState.appExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.GONE
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.VISIBLE
                binding.layoutDevice.visibility = View.GONE
                binding.tvWifiState.text = if (intent.getBooleanExtra(StringCipher.decode("", ""), false)) StringCipher.decode("", "") else StringCipher.decode("", "")
                binding.tvWifiFirst.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.tvWifiSecond.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.tvWifiThird.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.tvWifiFourth.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.tvWifiFifth.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.tvWifiTip.text = StringCipher.decode("", "")
                AppState.wifiExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.rvResult.visibility = View.VISIBLE
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.GONE
                AppState.audioExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
                val key = StringCipher.decode("", "")
                var shown = false
                if (Prefs.preferences.contains(key)) {
                    shown = Prefs.preferences.getBoolean(key, false)
                }
                if (!shown) {
                    Prefs.put(StringCipher.decode("", ""), true)
                }
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.GONE
                AppState.cleanExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.GONE
                AppState.videoExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
                val key = StringCipher.decode("", "")
                var shown = false
                if (Prefs.preferences.contains(key)) {
                    shown = Prefs.preferences.getBoolean(key, false)
                }
                if (!shown) {
                    Prefs.put(StringCipher.decode("", ""), true)
                }
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.GONE
                AppState.notificationExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.tvTitle.text = StringCipher.decode("", "")
                binding.layoutWifi.visibility = View.GONE
                binding.layoutDevice.visibility = View.GONE
                AppState.documentExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
                val key = StringCipher.decode("", "")
                var shown = false
                if (Prefs.preferences.contains(key)) {
                    shown = Prefs.preferences.getBoolean(key, false)
                }
                if (!shown) {
                    Prefs.put(StringCipher.decode("", ""), true)
                }
            }
        }
        val intent = Intent()
        intent.action = StringCipher.decode("", "")
        sendBroadcast(intent)
        requestANative()
        if (!AppState.adsRemoved) {
            if (InterstitialAds.enabled && InterstitialAds.loadedAd == null) InterstitialAds.load(this, AdScene.RESULT)
        }
        adapter = ResultAdapter(resultBeans)
        adapter.onItemClick = ResultItemClickHandler(this)
        adapter.onButtonClick = ResultButtonClickHandler(this)
        binding.rvResult.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvResult.adapter = adapter
        // A feature is suggested again once its five-minute cooldown has run out (or was never started)
        val showClean = AppState.cleanExpireTime == 0L || System.currentTimeMillis() > AppState.cleanExpireTime
        val showPicture = AppState.pictureExpireTime == 0L || System.currentTimeMillis() > AppState.pictureExpireTime
        val showVideo = AppState.videoExpireTime == 0L || System.currentTimeMillis() > AppState.videoExpireTime
        val showAudio = AppState.audioExpireTime == 0L || System.currentTimeMillis() > AppState.audioExpireTime
        val showDocument = AppState.documentExpireTime == 0L || System.currentTimeMillis() > AppState.documentExpireTime
        val showApp = AppState.appExpireTime == 0L || System.currentTimeMillis() > AppState.appExpireTime
        val showNotification = AppState.notificationExpireTime == 0L || System.currentTimeMillis() > AppState.notificationExpireTime
        val showWifi = AppState.wifiExpireTime == 0L || System.currentTimeMillis() > AppState.wifiExpireTime
        val showDevice = AppState.deviceExpireTime == 0L || System.currentTimeMillis() > AppState.deviceExpireTime
        val vpn = ResultBean(R.mipmap.sky_vpn, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), !VpnState.connected)
        resultBeans.add(ResultBean(R.mipmap.sky_device_result, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showDevice))
        resultBeans.add(ResultBean(R.mipmap.sky_wifi, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showWifi))
        resultBeans.add(ResultBean(R.mipmap.sky_notification_result, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showNotification))
        resultBeans.add(ResultBean(R.mipmap.sky_clean_result, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showClean))
        resultBeans.add(ResultBean(R.mipmap.sky_picture_d, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showPicture))
        resultBeans.add(ResultBean(R.mipmap.sky_video_d, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showVideo))
        resultBeans.add(ResultBean(R.mipmap.sky_audio_d, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showAudio))
        resultBeans.add(ResultBean(R.mipmap.sky_document_d, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showDocument))
        resultBeans.add(ResultBean(R.mipmap.sky_app, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), showApp))
        // Drop the entry of the feature that led here; the first entry if none matches
        var index = 0
        for (i in resultBeans.indices) {
            if (resultBeans[i].type == resultType) {
                index = i
                break
            }
        }
        resultBeans.removeAt(index)
        if (!VpnState.connected) resultBeans.add(0, vpn)
        adapter.notifyDataSetChanged()
        AppEvents.instance.resultPageShown.value = true
    }

    override fun onInitViews() {
        ClickUtils.setOnClick(arrayOf<View>(binding.ivBack, binding.btnControl, binding.ivArrow, binding.layoutDevice)) { view: View ->
            when (view) {
                binding.ivBack -> finishWithAd()
                binding.btnControl -> {
                    params[StringCipher.decode("", "")] = StringCipher.decode("", "")
                    val map = params
                    if (map.isEmpty()) f0_2.b(this, ControlActivity::class.java) else {
                        val bundle = Bundle()
                        for ((key, value) in map) bundle.putSerializable(key, value)
                        e_2.b(this, ControlActivity::class.java, bundle)
                    }
                    finish()
                }
                binding.ivArrow -> {
                    if (expanded) {
                        expanded = false
                        binding.ivArrow.setImageResource(R.drawable.icon_open)
                        binding.layoutMore.visibility = View.GONE
                    } else {
                        expanded = true
                        binding.ivArrow.setImageResource(R.drawable.icon_close)
                        binding.layoutMore.visibility = View.VISIBLE
                    }
                }
                binding.layoutDevice -> {
                    if (expanded) {
                        expanded = false
                        binding.ivArrow.setImageResource(R.drawable.icon_open)
                        binding.layoutDeviceMore.visibility = View.GONE
                    } else {
                        expanded = true
                        binding.ivArrow.setImageResource(R.drawable.icon_close)
                        binding.layoutDeviceMore.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onInitListeners() {
        AppEvents.instance.run {
            isCleaning.observe(this@ResultActivity, Observer {
                if (it && intent.getStringExtra(StringCipher.decode("", "")) == StringCipher.decode("", "")) {
                    val intent = Intent()
                    intent.action = StringCipher.decode("", "")
                    sendBroadcast(intent)
                }
            })
            isCleaningMemory.observe(this@ResultActivity, Observer(CleaningMemoryHandler(this@ResultActivity)))
            isUninstalling.observe(this@ResultActivity, Observer(UninstallingHandler(this@ResultActivity)))
            isClearingApps.observe(this@ResultActivity, Observer(ClearingAppsHandler(this@ResultActivity)))
            elapsedTime.observe(this@ResultActivity, Observer(ElapsedTimeHandler(this@ResultActivity)))
        }
    }

    fun requestANative() {
        if (NativeAds.enabled) {
            if (NativeAds.loadedAd == null) {
                NativeAds.load(this@ResultActivity, {
                    if (it is k7.b_2) pd.i_2.d(this@ResultActivity).i {
                        NativeAds.loadedAd?.let { ad ->
                            NativeAds.show(ad, this@ResultActivity, binding)
                        }
                    }
                }) {
                    binding.layoutNativeAd.visibility = View.GONE
                }
            } else {
                if (binding.layoutNativeAd.visibility != View.VISIBLE) pd.i_2.d(
                    this@ResultActivity
                ).i {
                    NativeAds.loadedAd?.let { ad ->
                        NativeAds.show(ad, this@ResultActivity, binding)
                    }
                }
            }
        } else {
            pd.i_2.d(this@ResultActivity).i {
                binding.layoutNativeAd.visibility = View.GONE
            }
        }
    }

    fun finishWithAd() {
        if (InterstitialAds.enabled) {
            if (InterstitialAds.loadedAd == null) {
                openMainActivity()
            } else {
                InterstitialAds.show(this) {
                    openMainActivity()
                }
            }
        } else {
            openMainActivity()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAd()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun openMainActivity() {
        if (ActivityStack.contains(MainActivity::class.java.name)) {
            finish()
            return
        }
        val map = linkedMapOf<String, Serializable>()


        if (map.isEmpty()) f0_2.b(this, MainActivity::class.java) else {
            val bundle = Bundle()
            for ((key, value) in map) bundle.putSerializable(key, value)
            e_2.b(this, MainActivity::class.java, bundle)
        }
        finish()
    }

    fun openGuideActivity() {
        val map = linkedMapOf<String, Serializable>()


        if (map.isEmpty()) f0_2.b(this, GuideActivity::class.java) else {
            val bundle = Bundle()
            for ((key, value) in map) bundle.putSerializable(key, value)
            e_2.b(this, GuideActivity::class.java, bundle)
        }
        finish()
    }

    companion object {
        const val REQUEST_NONE = 0

        @JvmStatic
        fun openGuideWithAd(activity: ResultActivity) {
            if (GuideInterstitialAds.enabled) {
                if (GuideInterstitialAds.loadedAd != null) {
                    GuideInterstitialAds.show(activity, GuideAdClosedHandler(activity))
                } else {
                    activity.openGuideActivity()
                }
            } else {
                activity.openGuideActivity()
            }
        }

        // The dialog is created and shown only once per activity
        @JvmStatic
        fun showActionDialog(activity: ResultActivity, callback: () -> Unit) {
            if (activity.nativeAd == null) {
                val dialog = ActionDialog()
                activity.nativeAd = dialog
                dialog.setOnConfirm(ActionConfirmHandler(activity, callback))
                activity.nativeAd?.setOnDismiss(ActionDismissHandler(activity))
                activity.nativeAd?.show(activity.supportFragmentManager, StringCipher.decode("", ""))
            }
        }

        @JvmStatic
        fun showTipDialog(activity: ResultActivity, message: String) {
            if (activity.interstitialAd == null) {
                val dialog = TipDialog(message)
                activity.interstitialAd = dialog
                dialog.setOnDismiss(TipDismissHandler(activity))
            }
            activity.interstitialAd?.show(activity.supportFragmentManager, StringCipher.decode("", ""))
        }
    }
}
