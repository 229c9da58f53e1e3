/*
 * Shows the outcome screen after a VPN attempt: a success or failure header chosen from an intent
 * flag, a native ad slot, and a list of result entries built from stored timestamps and the VPN
 * connection state. The close button and the back key both go through onExitRequested, which may
 * show an interstitial before navigateNext picks the next screen. Ad visibility, hide-ad and
 * refresh events reach the screen through three observers registered with this activity as
 * lifecycle owner. The companion's showDialog creates a permission dialog at most once per
 * activity, because it only acts while the dialog field is null.
 */
package com.ixratec.skyclean.sky.at.vpn

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.IgnoreResultCallback
import app.ads.InterstitialAds2
import app.ads.NativeAdManager2
import app.binding.NativeAdRecyclerLayoutBinding
import app.cleaner.mainflow.BindingActivity
import app.network.ViewClickBinder
import app.picture.FilePermissionDialogFragment
import app.picture.MsgDialog
import app.prefs.ActivityStack
import app.prefs.StorageViewModel
import app.prefs.setFullscreen
import app.state.AppState
import app.strings.StringDecoder
import app.vpn.ui.ClearExtras
import app.vpn.ui.ClearExtrasThen
import app.vpn.ui.VpnFlags
import app.vpn.ui.VpnResultAdVisibilityHandler
import app.vpn.ui.VpnResultClickHandler
import app.vpn.ui.VpnResultHideAdHandler
import app.vpn.ui.VpnResultNavigator
import app.vpn.ui.VpnResultRefreshHandler
import adapters.ResultAdapter
import com.ixratec.skyclean.R
import com.ixratec.skyclean.clean.ResultBean
import com.ixratec.skyclean.normal.MainActivity
import com.ixratec.skyclean.sky.at.notification.GuideActivity
import com.google.android.gms.ads.nativead.NativeAd
import pd.i_2
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

class VpnResultActivity : BindingActivity<NativeAdRecyclerLayoutBinding>() {

    /**
     * Entries shown in itemList, filled in onInitListeners after the adapter is created; the VPN
     * entry, when present, goes in at index 0.
     */
    var resultBeans: ArrayList<ResultBean> = arrayListOf()

    /**
     * Assigned in onInitListeners; reading it before that call throws because it is lateinit.
     */
    lateinit var resultAdapter: ResultAdapter
    internal var adHelper: MsgDialog? = null
    /**
     * Set once by showDialog and never cleared here, so later showDialog calls do nothing while it
     * holds a dialog.
     */
    var dialog: FilePermissionDialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_vpn_result
    }

    override fun setupStatusBar() {
        setFullscreen(this, false)
    }

    override fun onInitData() {
        // The listener is also given the clicked view, so the equality check makes only the close
        // image start the exit path.
        ViewClickBinder.setClickListeners(binding.closeImage) { view ->
            if (view == binding.closeImage) {
                onExitRequested()
            }
        }
    }

    override fun onInitViews() {
        // Each handler gets this activity, so it can change this screen's views when its value is
        // emitted.
        StorageViewModel.get.adVisibility.observe(this, Observer(VpnResultAdVisibilityHandler(this)))
        StorageViewModel.get.hideAd.observe(this, Observer(VpnResultHideAdHandler(this)))
        StorageViewModel.get.refresh.observe(this, Observer(VpnResultRefreshHandler(this)))
    }

    @SuppressLint("")
    override fun onInitListeners() {
        intent.getStringExtra(StringDecoder.decode("", ""))
        // The boolean extra picks the whole header set together: top image, header text,
        // description and footer background are all success versions or all failure versions, and
        // the extra defaults to false.
        if (intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
            binding.topImage.setImageResource(R.mipmap.sky_vpn_yy)
            binding.headerText.setText(StringDecoder.decode("", ""))
            binding.descriptionText.setText(
                StringDecoder.decode(
                    "", ""
                )
            )
            binding.footerLayout.setBackgroundResource(R.mipmap.sky_vpn_result_ok)
        } else {
            binding.topImage.setImageResource(R.mipmap.sky_vpn_nn)
            binding.headerText.setText(StringDecoder.decode("", ""))
            binding.descriptionText.setText(StringDecoder.decode("", ""))
            binding.footerLayout.setBackgroundResource(R.mipmap.sky_vpn_result_no)
        }
        showNativeAd()

        // Preloads an interstitial for non-premium users when none is cached, so one may be ready
        // by the time onExitRequested runs.
        if (!AppState.isPremium && InterstitialAds2.enabled && InterstitialAds2.loadedAd == null) {
            InterstitialAds2.load(this@VpnResultActivity, IgnoreResultCallback)
        }
        // The adapter is built over resultBeans while the list is still empty; the entries are
        // added below and announced by the notifyDataSetChanged call at the end.
        resultAdapter = ResultAdapter(resultBeans)
        resultAdapter.onItemClick = VpnResultNavigator(this)

        resultAdapter.onButtonClick = VpnResultClickHandler(this)

        binding.itemList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.itemList.adapter = resultAdapter
        // Each flag is true when its stored time is unset or already passed
        val fileCleaned = AppState.lastVpnTime == 0L || System.currentTimeMillis() > AppState.lastVpnTime
        val myFilesChecked =
            AppState.lastUpdateTime == 0L || System.currentTimeMillis() > AppState.lastUpdateTime
        val whatsappCleaned = AppState.cacheTime == 0L || System.currentTimeMillis() > AppState.cacheTime
        val recycleBinCleaned = AppState.startTime == 0L || System.currentTimeMillis() > AppState.startTime
        val junkCleaned = AppState.endTime == 0L || System.currentTimeMillis() > AppState.endTime
        val monitorPermission = AppState.elapsedTime == 0L || System.currentTimeMillis() > AppState.elapsedTime
        val cacheCleared = AppState.totalTime == 0L || System.currentTimeMillis() > AppState.totalTime
        val largeFileCleaned = AppState.lastScanTime == 0L || System.currentTimeMillis() > AppState.lastScanTime
        val notificationCleaned =
            AppState.lastNoticeTime == 0L || System.currentTimeMillis() > AppState.lastNoticeTime
        // Built before the other entries but inserted only when the VPN is disconnected, so its
        // last argument is true whenever it is actually listed.
        val vpnBean =
            ResultBean(
                R.mipmap.sky_vpn,
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode(
                    "", ""
                ), !VpnFlags.connected
            )


        // These nine entries keep this fixed order; each takes its flag from the time check above,
        // so a stored time of 0 or one already passed gives true, and a future time gives false.
        resultBeans.add(
            ResultBean(
                R.mipmap.sky_device_result,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "", ""
                ), notificationCleaned
            )
        )
        resultBeans.add(ResultBean(R.mipmap.sky_wifi, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode(
            "", ""), largeFileCleaned))
        resultBeans.add(ResultBean(R.mipmap.sky_notification_result, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), cacheCleared))
        resultBeans.add(ResultBean(R.mipmap.sky_clean_result, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), fileCleaned))
        resultBeans.add(ResultBean(R.mipmap.sky_picture_d, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), myFilesChecked))
        resultBeans.add(ResultBean(R.mipmap.sky_video_d, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), whatsappCleaned))
        resultBeans.add(ResultBean(R.mipmap.sky_audio_d, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), recycleBinCleaned))
        resultBeans.add(ResultBean(R.mipmap.sky_document_d, StringDecoder.decode("", ""), StringDecoder.decode(
                "", ""
            ), StringDecoder.decode("", ""), junkCleaned))
        resultBeans.add(ResultBean(R.mipmap.sky_app, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), monitorPermission))
        // The VPN entry is only listed, at the top, while the VPN is not connected
        if (!VpnFlags.connected) {
            // With the VPN disconnected the list has ten entries with this one first; when
            // connected it has the nine above.
            resultBeans.add(0, vpnBean)
        }
        // Called only after every add, so the list redraws once with the final set of entries.
        resultAdapter.notifyDataSetChanged()


    }

    /**
     * Chooses among three cases: ads not allowed hides the container, no cached ad starts a load,
     * and a cached ad is shown only if the container is not visible yet.
     */
    fun showNativeAd() {
        if (NativeAdManager2.shouldLoad) {
            if (NativeAdManager2.nativeAd == null) {
                // On success the callback shows the manager's cached nativeAd, not the loaded
                // object it receives, and skips showing if the container is already visible. On
                // failure the container is hidden.
                NativeAdManager2.loadAd(
                    this,
                    { it ->
                        if (it !is NativeAd) return@loadAd
                        i_2.d(this).i {
                            NativeAdManager2.nativeAd?.let { ad ->
                                if (binding.adContainer.visibility != View.VISIBLE) {
                                    NativeAdManager2.showNativeAd(ad, this@VpnResultActivity, binding)
                                }
                            }
                        }
                    },
                    {
                        binding.adContainer.visibility = View.GONE
                    }
                )
            } else {
                // The visibility check keeps an ad that is already on screen from being bound
                // again.
                if (binding.adContainer.visibility != View.VISIBLE) {
                    i_2.d(this).i {
                        NativeAdManager2.nativeAd?.let { ad ->
                            NativeAdManager2.showNativeAd(ad, this@VpnResultActivity, binding)
                        }
                    }
                }
            }
        } else {
            i_2.d(this).i {
                binding.adContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The interstitial is shown only when ads are enabled and one is loaded; then navigateNext
     * runs from its completion callback, and in every other case it runs right away.
     */
    fun onExitRequested() {
        if (InterstitialAds2.enabled) {
            if (InterstitialAds2.loadedAd != null)
                InterstitialAds2.show(this@VpnResultActivity) {
                    navigateNext()
                }
            else {
                navigateNext()
            }
        } else {
            navigateNext()
        }
    }

    fun openGuide() {
        // The map starts empty, so the else branch runs and GuideActivity opens with no extras.
        val map: MutableMap<String, Serializable> = LinkedHashMap()
        if (map.isNotEmpty()) {
            val bundle = Bundle()
            for ((key, value) in map) {
                bundle.putSerializable(key, value)
            }
            startActivity(
                Intent(this, GuideActivity::class.java).putExtras(bundle)
            )
        } else startActivity(
            Intent(
                this,
                GuideActivity::class.java
            )
        )
    }

    /**
     * When connected, a running MainActivity is reached just by finishing this screen; otherwise
     * MainActivity is started first. When disconnected, VpnActivity is started. Both branches
     * close this screen.
     */
    fun navigateNext() {
        if (VpnFlags.connected) {
            if (ActivityStack.isActivityRunning(MainActivity::class.java.name)) {
                finish()
            } else {
                // Empty map as in openGuide, so the intent carries no extras.
                val map: MutableMap<String, Serializable> = LinkedHashMap()
                if (map.isNotEmpty()) {
                    val bundle = Bundle()
                    for ((key, value) in map) {
                        bundle.putSerializable(key, value)
                    }
                    startActivity(
                        Intent(this, MainActivity::class.java).putExtras(bundle)
                    )
                } else startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    )
                )
                finish()
            }
        } else {
            // Empty map again; VpnActivity is started without extras before this screen finishes.
            val map: MutableMap<String, Serializable> = LinkedHashMap()
            if (map.isNotEmpty()) {
                val bundle = Bundle()
                for ((key, value) in map) {
                    bundle.putSerializable(key, value)
                }
                startActivity(
                    Intent(this, VpnActivity::class.java).putExtras(bundle)
                )
            } else startActivity(
                Intent(
                    this,
                    VpnActivity::class.java
                )
            )
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is consumed here and routed through the same exit path as the close
        // button; a null event or any other key goes to the default handling.
        return if ((event != null) && (event.keyCode == KeyEvent.KEYCODE_BACK)) {
            onExitRequested()
            true
        } else super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * The caller's action goes only to the negative action; the positive action gets the
         * activity alone.
         */
        fun showDialog(activity: VpnResultActivity, action: () -> Unit) {
            if (activity.dialog == null) {
                activity.dialog = FilePermissionDialogFragment()
                activity.dialog!!.setNegativeAction(ClearExtrasThen (activity,action))
                activity.dialog?.setPositiveAction(ClearExtras(activity))
                activity.dialog?.showDialogSafely(
                    activity.supportFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
        }


    }
}
