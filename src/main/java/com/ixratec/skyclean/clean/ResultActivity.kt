/*
 * Builds a results screen for the result type named in the launching intent. onInitData fills a
 * header that matches that type: device facts, Wi‑Fi details, or only a title. It also starts a
 * five‑minute cooldown for that type in AppState and lists the other types in a RecyclerView
 * backed by resultBeans. onInitViews binds the header buttons, and onInitListeners connects shared
 * StorageViewModel LiveData to helper classes that each receive this activity. Leaving goes
 * through finishWithAd, which may show an interstitial first. The companion functions let those
 * helpers open the guide or show two dialogs, and each dialog is cached in a field of the
 * activity.
 */
package com.ixratec.skyclean.clean

import adapters.ResultAdapter
import app.ads.IgnoreResultCallback
import app.ads.InterstitialAds2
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
import app.cleaner.mainflow.BindingActivity
import com.applovin.exoplayer2.common.a.f0_2
import com.applovin.exoplayer2.common.base.e_2
import com.ixratec.skyclean.R
import com.ixratec.skyclean.normal.MainActivity
import com.ixratec.skyclean.sky.at.notification.GuideActivity
import com.ixratec.skyclean.sky.control.ControlActivity
import app.prefs.ActivityStack
import app.network.ViewClickBinder
import app.prefs.PreferenceHelper
import app.prefs.StorageViewModel
import app.prefs.setFullscreen
import app.state.AppState
import app.binding.SkyListItemBinding
import app.picture.FilePermissionDialogFragment
import app.picture.MsgDialog
import app.clean.ResultAdGate
import app.clean.ResultButtonClickHandler
import app.clean.ResultClearDialogAction
import app.clean.ResultClearExtrasAction
import app.clean.ResultDismissCallback
import app.clean.ResultHideAdAction
import app.clean.ResultItemClickHandler
import app.clean.ResultPermissionAction
import app.clean.ResultTotalUpdater
import app.vpn.ui.VpnFlags
import com.google.android.gms.ads.nativead.NativeAd
import strings.StringCipher
import java.io.Serializable
import java.math.BigDecimal

@SuppressLint("")
class ResultActivity : BindingActivity<SkyListItemBinding>() {

    /**
     * Created in onInitData, which is the only place it is set or used; it wraps resultBeans.
     */
    private lateinit var adapter: ResultAdapter
    /**
     * Holds the MsgDialog built by showTipDialog; it stays null until the first call, and later
     * calls reuse it.
     */
    internal var interstitialAd: MsgDialog? = null
    /**
     * Holds the FilePermissionDialogFragment built by showActionDialog; once set, that function
     * does nothing again for this activity.
     */
    var nativeAd: FilePermissionDialogFragment? = null
    /**
     * One flag shared by the expandIcon and deviceContainer clicks, although each of them shows or
     * hides a different layout.
     */
    private var expanded = false
    /**
     * Taken from the intent in onInitData (empty if the extra is missing); it picks the header
     * branch and which list entry is dropped.
     */
    var resultType = ""
    /**
     * Items for the result list; it is filled after the adapter is created with it.
     */
    var resultBeans = arrayListOf<ResultBean>()

    override fun setupStatusBar() {
        setFullscreen(this, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_result
    }

    /**
     * The branches are compared top to bottom and only the first match runs; a type that matches
     * none leaves the header untouched but still builds the list below.
     */
    override fun onInitData() {
        resultType = intent.getStringExtra(StringCipher.decode("", "")) ?: ""
        when (resultType) {
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.VISIBLE
                binding.s1.text = Build.MANUFACTURER
                binding.s2.text = Build.PRODUCT
                binding.s3.text = StringCipher.decode("", "") + Build.VERSION.RELEASE
                // Total size of the data partition is the block count times the block size,
                // converted from bytes to gibibytes in float.
                val sdCard = Environment.getDataDirectory()
                val stat = StatFs(sdCard.path)
                val blockSize = stat.blockSizeLong
                val totalBlocks = stat.blockCountLong
                val total = totalBlocks * blockSize
                val totalG = total / 1_024f / 1_024f / 1_024f
                // Rounds to two places, half up. Example: 64,000,000,000 bytes gives 59.6046…,
                // which rounds to 59.60 and prints as "59.6" because Double.toString drops the
                // trailing zero.
                val totalBg = BigDecimal(totalG.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP)
                val totalS = totalBg.toDouble().toString()
                binding.s4.text = totalS
                val manager = getSystemService(StringCipher.decode("", "")) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(memoryInfo)
                // totalMem is the device's total RAM in bytes; formatFileSize turns it into a
                // short text with a unit.
                val totalString = Formatter.formatFileSize(baseContext, memoryInfo.totalMem)
                binding.s5.text = totalString
                binding.s6.text = AppState.usagePercent.toString() + "%"
                binding.s7.text = if (AppState.statusNormal) StringCipher.decode("", "") else StringCipher.decode("", "")
                // Starts the cooldown: 5 × 60 × 1,000 = 300,000 ms from now. Until then,
                // showDevice below is false.
                AppState.deviceExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.GONE
                AppState.pictureExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
                val key = StringCipher.decode("", "")
                var shown = false
                // The flag is read only when the key exists, so a missing key and a stored false
                // are treated alike; either way putValue then stores true.
                if (PreferenceHelper.getPreferences().contains(key)) {
                    shown = PreferenceHelper.getPreferences().getBoolean(key, false)
                }
                if (!shown) {
                    PreferenceHelper.putValue(StringCipher.decode("", ""), true)
                }
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.GONE
                AppState.appExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.GONE
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.VISIBLE
                binding.deviceContainer.visibility = View.GONE
                // Text taken from a boolean extra; each of the next lines falls back to a fixed
                // text when its string extra is missing.
                binding.text1.text = if (intent.getBooleanExtra(StringCipher.decode("", ""), false)) StringCipher.decode("", "") else StringCipher.decode("", "")
                binding.text3.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.text4.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.text5.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.text6.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.text7.text = intent.getStringExtra(StringCipher.decode("", "")) ?: StringCipher.decode("", "")
                binding.str.text = StringCipher.decode("", "")
                AppState.wifiExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                // Only this branch makes the recycler view visible here; the others leave it as
                // the layout defines it.
                binding.recyclerView.visibility = View.VISIBLE
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.GONE
                AppState.audioExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
                val key = StringCipher.decode("", "")
                var shown = false
                if (PreferenceHelper.getPreferences().contains(key)) {
                    shown = PreferenceHelper.getPreferences().getBoolean(key, false)
                }
                if (!shown) {
                    PreferenceHelper.putValue(StringCipher.decode("", ""), true)
                }
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.GONE
                AppState.cleanExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.GONE
                AppState.videoExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
                val key = StringCipher.decode("", "")
                var shown = false
                if (PreferenceHelper.getPreferences().contains(key)) {
                    shown = PreferenceHelper.getPreferences().getBoolean(key, false)
                }
                if (!shown) {
                    PreferenceHelper.putValue(StringCipher.decode("", ""), true)
                }
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.GONE
                AppState.notificationExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
            }
            StringCipher.decode("", "") -> {
                binding.skyTitle.text = StringCipher.decode("", "")
                binding.wifiContainer.visibility = View.GONE
                binding.deviceContainer.visibility = View.GONE
                AppState.documentExpireTime = System.currentTimeMillis() + 5 * 60 * 1_000L
                val key = StringCipher.decode("", "")
                var shown = false
                if (PreferenceHelper.getPreferences().contains(key)) {
                    shown = PreferenceHelper.getPreferences().getBoolean(key, false)
                }
                if (!shown) {
                    PreferenceHelper.putValue(StringCipher.decode("", ""), true)
                }
            }
        }
        // Sent on every visit, whichever branch ran, before any ad work starts.
        val intent = Intent()
        intent.action = StringCipher.decode("", "")
        sendBroadcast(intent)
        requestANative()
        // The interstitial is loaded ahead of time only for non‑premium users, and only when no
        // loaded ad is already held, so that finishWithAd can show it at once.
        if (!AppState.isPremium) {
            if (InterstitialAds2.enabled && InterstitialAds2.loadedAd == null) InterstitialAds2.load(this, IgnoreResultCallback)
        }
        // The item and button clicks go to helper classes that are constructed with this activity.
        adapter = ResultAdapter(resultBeans)
        adapter.onItemClick = ResultItemClickHandler(this)
        adapter.onButtonClick = ResultButtonClickHandler(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = adapter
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
        // The VPN entry is built now but added only after the removal below, so it can never be
        // the entry that gets dropped; its last argument is true only while the VPN is
        // disconnected.
        val vpn = ResultBean(R.mipmap.sky_vpn, StringCipher.decode("", ""), StringCipher.decode("", ""), StringCipher.decode("", ""), !VpnFlags.connected)
        // The order of these adds is the order on screen. Each last argument is that type's
        // cooldown check from above.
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
        // Example: if resultType matches the third entry (index 2), it is removed and eight
        // remain; with the VPN disconnected, the VPN entry is then put in front, giving nine
        // again.
        resultBeans.removeAt(index)
        if (!VpnFlags.connected) resultBeans.add(0, vpn)
        // Items were added after the adapter was attached, so the list is told to rebind all rows.
        adapter.notifyDataSetChanged()
        // Publishes through the shared view model that this screen has been shown.
        StorageViewModel.get.resultPageShown.value = true
    }

    override fun onInitViews() {
        // One listener serves all four views; the when below picks the action by which view was
        // clicked.
        ViewClickBinder.setClickListeners(*arrayOf<View>(binding.moreIcon, binding.btn, binding.expandIcon, binding.deviceContainer)) { view: View ->
            when (view) {
                binding.moreIcon -> finishWithAd()
                binding.btn -> {
                    // An entry is added to the inherited extras map just before they are handed
                    // on, so the map is not empty at this point.
                    extras[StringCipher.decode("", "")] = StringCipher.decode("", "")
                    val map = extras
                    if (map.isEmpty()) f0_2.b(this, ControlActivity::class.java) else {
                        val bundle = Bundle()
                        // Every extras entry goes into a Bundle as a Serializable, and the Bundle
                        // is passed along with the ControlActivity class.
                        for ((key, value) in map) bundle.putSerializable(key, value)
                        e_2.b(this, ControlActivity::class.java, bundle)
                    }
                    finish()
                }
                binding.expandIcon -> {
                    if (expanded) {
                        expanded = false
                        // The icon shows the state that a click will switch to: icon_close while
                        // the section is open, icon_open while it is closed.
                        binding.expandIcon.setImageResource(R.drawable.icon_open)
                        binding.expandLayout.visibility = View.GONE
                    } else {
                        expanded = true
                        binding.expandIcon.setImageResource(R.drawable.icon_close)
                        binding.expandLayout.visibility = View.VISIBLE
                    }
                }
                // Uses the same expanded flag and icon as expandIcon but switches expandContainer,
                // so a click here also flips the state that expandIcon reads.
                binding.deviceContainer -> {
                    if (expanded) {
                        expanded = false
                        binding.expandIcon.setImageResource(R.drawable.icon_open)
                        binding.expandContainer.visibility = View.GONE
                    } else {
                        expanded = true
                        binding.expandIcon.setImageResource(R.drawable.icon_close)
                        binding.expandContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onInitListeners() {
        StorageViewModel.get.run {
            // The observers are bound to this activity's lifecycle, so they stop when it is
            // destroyed, even though the view model is shared.
            isCleaning.observe(this@ResultActivity, Observer {
                // Here intent is still the activity's launching intent; the local intent below
                // only shadows it inside the if.
                if (it && intent.getStringExtra(StringCipher.decode("", "")) == StringCipher.decode("", "")) {
                    val intent = Intent()
                    intent.action = StringCipher.decode("", "")
                    sendBroadcast(intent)
                }
            })
            // Each remaining LiveData is handled by a helper class built with this activity.
            isCleaningMemory.observe(this@ResultActivity, Observer(ResultAdGate(this@ResultActivity)))
            isUninstalling.observe(this@ResultActivity, Observer(ResultHideAdAction(this@ResultActivity)))
            isClearingApps.observe(this@ResultActivity, Observer(ResultPermissionAction(this@ResultActivity)))
            elapsedTime.observe(this@ResultActivity, Observer(ResultTotalUpdater(this@ResultActivity)))
        }
    }

    /**
     * Has three outcomes. Ads disabled: the container is hidden. Enabled with no cached ad: one is
     * loaded, and on failure the container is hidden. Enabled with a cached ad: it is shown,
     * unless the container is already visible.
     */
    fun requestANative() {
        if (NativeAds.isEnabled) {
            if (NativeAds.nativeAd == null) {
                NativeAds.loadAd(this@ResultActivity, {
                    // On success, the ad shown is whatever NativeAds.nativeAd holds, not the
                    // loaded object itself; if that field is null, nothing is shown.
                    if (it is NativeAd) pd.i_2.d(this@ResultActivity).i {
                        NativeAds.nativeAd?.let { ad ->
                            NativeAds.showInContainer(ad, this@ResultActivity, binding)
                        }
                    }
                }) {
                    binding.nativeAdContainer.visibility = View.GONE
                }
            } else {
                // The visibility check keeps an ad that is already on screen from being placed in
                // the container a second time.
                if (binding.nativeAdContainer.visibility != View.VISIBLE) pd.i_2.d(
                    this@ResultActivity
                ).i {
                    NativeAds.nativeAd?.let { ad ->
                        NativeAds.showInContainer(ad, this@ResultActivity, binding)
                    }
                }
            }
        } else {
            pd.i_2.d(this@ResultActivity).i {
                binding.nativeAdContainer.visibility = View.GONE
            }
        }
    }

    /**
     * An interstitial is shown only when ads are enabled and one is already loaded; every other
     * case goes straight to openMainActivity. After the ad, openMainActivity runs as its callback.
     */
    fun finishWithAd() {
        if (InterstitialAds2.enabled) {
            if (InterstitialAds2.loadedAd == null) {
                openMainActivity()
            } else {
                InterstitialAds2.show(this) {
                    openMainActivity()
                }
            }
        } else {
            openMainActivity()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Tests the event's own key code rather than the keyCode parameter. Returning true
        // consumes Back, so the default finish does not run and finishWithAd decides instead.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAd()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun openMainActivity() {
        // If MainActivity is already running, closing this screen is enough; no new start is made.
        if (ActivityStack.isActivityRunning(MainActivity::class.java.name)) {
            finish()
            return
        }
        val map = linkedMapOf<String, Serializable>()


        // Otherwise the MainActivity class goes to f0_2.b, and this screen then finishes.
        if (map.isEmpty()) f0_2.b(this, MainActivity::class.java) else {
            val bundle = Bundle()
            for ((key, value) in map) bundle.putSerializable(key, value)
            e_2.b(this, MainActivity::class.java, bundle)
        }
        finish()
    }

    fun openGuideActivity() {
        val map = linkedMapOf<String, Serializable>()


        // The GuideActivity class goes to f0_2.b, and this screen always finishes afterwards.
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
            if (InterstitialAds2.enabled) {
                if (InterstitialAds2.loadedAd != null) {
                    InterstitialAds2.show(activity) { activity.openGuideActivity() }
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
                val dialog = FilePermissionDialogFragment()
                activity.nativeAd = dialog
                // The positive action wraps the caller's callback in ResultDismissCallback, so the
                // callback reaches the dialog only through that class; the negative action is
                // ResultClearDialogAction.
                dialog.setPositiveAction(ResultDismissCallback(activity, callback))
                activity.nativeAd?.setNegativeAction(ResultClearDialogAction(activity))
                activity.nativeAd?.showDialogSafely(activity.supportFragmentManager, StringCipher.decode("", ""))
            }
        }

        @JvmStatic
        fun showTipDialog(activity: ResultActivity, message: String) {
            // The dialog is built only on the first call, so a later message argument is ignored
            // and the first message is shown again.
            if (activity.interstitialAd == null) {
                val dialog = MsgDialog(message)
                activity.interstitialAd = dialog
                // ResultClearExtrasAction runs when this dialog is dismissed.
                dialog.setOnDismissCallback(ResultClearExtrasAction(activity))
            }
            // Unlike showActionDialog, this line runs on every call, so the cached dialog is shown
            // again each time.
            activity.interstitialAd?.showDialogSafely(activity.supportFragmentManager, StringCipher.decode("", ""))
        }
    }
}
