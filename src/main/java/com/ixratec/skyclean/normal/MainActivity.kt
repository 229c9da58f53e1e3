/*
 * Runs the app's home screen, where each tap on a tile, label or button reaches handleClick.
 * handleClick either opens a page at once or records a pendingAction. For a recorded action it
 * calls startPendingAction, either directly or after the storage permission dialog or a system
 * permission result. startPendingAction plays the CleanEffectView animation on the matching tile
 * and then opens ControlActivity with the action in the shared extras map. updateUI recomputes
 * storage usage, badges and the bubble state kept in currentState, which the bubble tap reads
 * back. Lifecycle hooks load the native ad, show the VPN consent dialog, register and unregister
 * the receiver, and re-enable taps through canClick.
 */
package com.ixratec.skyclean.normal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.normal.widget.WidgetActivity
import com.ixratec.skyclean.sky.at.notification.GuideActivity
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import com.ixratec.skyclean.sky.control.ControlActivity

import app.ads.AdManager
import app.ads.InterstitialAdLoader
import app.ads.NativeAdManager
import app.ads.config.PauseEventHandler
import app.ads.config.StartupInitializer
import app.ads.config.StopFlagAction
import app.analytics.EventTracker
import app.binding.MainScreenBaseBinding
import app.clean.CleanTimerReceiver
import app.cleaner.mainflow.HideBannerCallback
import app.cleaner.mainflow.PermissionStopCallback
import app.cleaner.mainflow.BindingActivity
import app.cleaner.mainflow.ShowConsentDialogAction
import app.cleaner.mainflow.InterstitialDismissWithFlagCallback
import app.cleaner.mainflow.InterstitialDismissCallback
import app.cleaner.mainflow.SetPermissionStateCallback
import app.cleaner.mainflow.PermissionStartCallback
import app.cleaner.mainflow.ClearHolderAction
import app.cleaner.mainflow.ShowBannerOnPermission
import app.cleaner.mainflow.ClearInterstitialThenAction
import app.cleaner.mainflow.ClearInterstitialAction
import app.cleaner.mainflow.PermissionResultHandler
import app.cleaner.mainflow.BillingStateListener
import app.effect.CleanEffectView
import app.network.ViewClickBinder
import app.picture.FilePermissionDialogFragment
import app.picture.MsgDialog
import app.picture.hasStoragePermission
import app.prefs.PreferenceHelper
import app.prefs.StorageViewModel
import app.prefs.animateShake
import app.prefs.getTotalStorageGb
import app.prefs.getUsedStorageGb
import app.prefs.resetViewScale
import app.state.AppState
import app.strings.StringDecoder
import app.vpn.ui.VpnFlags
import app.vpn.ui.ConsentDialog
import app.vpn.VpnManager
import app.vpn.ui.VpnSmdDialog

import java.io.Serializable
import java.util.Random

class MainActivity : BindingActivity<MainScreenBaseBinding>() {

    /**
     * Read and then reset to false in each tracked case of handleAdEvent; the tracking event there
     * is only sent while this is false.
     */
    var adPending = false
    /**
     * Connected once in onInitListeners, with BillingStateListener receiving its callbacks.
     */
    val permissionHelper = com.github.shadowsocks.aidl.ShadowsocksConnection()
    /**
     * Tap gate checked first in handleClick. Paths that start an animation or page clear it, so
     * extra taps during the animation are ignored; onPause sets it back once another screen comes
     * forward. The permission-dialog paths leave it true.
     */
    var canClick = true
    /**
     * Set before starting a flow so that startPendingAction, whether called now or later from
     * onRequestPermissionsResult or onActivityResult, replays the tap that asked for permission.
     */
    var pendingAction = ""
    /**
     * Created lazily by showNetworkDialog, which attaches ClearHolderAction as its dismiss
     * callback.
     */
    internal var networkDialog: MsgDialog? = null
    /**
     * showPermissionDialog builds and shows a dialog only while this is null, so a second request
     * is dropped while one is held.
     */
    var interstitialDialog: FilePermissionDialogFragment? = null
    /**
     * Written by every branch of updateUI's decision tree and matched in the bubble branch of
     * handleClick.
     */
    var currentState = StringDecoder.decode("", "")
    /**
     * Full-screen overlay added in onInitListeners; the animated branches of startPendingAction
     * and the notification tap do nothing while it is null.
     */
    var effectView: CleanEffectView? = null
    /**
     * Registered at most once in onInitListeners and unregistered in onDestroy, so both must use
     * this same instance.
     */
    var networkReceiver: CleanTimerReceiver? = null
    /**
     * Built in onStart only while null and the VPN is not connected.
     */
    var consentDialog: VpnSmdDialog? = null
    var adManager: ConsentDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Registers one shared listener on all nineteen views; handleClick tells them apart by
     * comparing the clicked view.
     */
    override fun onInitData() {
        ViewClickBinder.setClickListeners(
            binding.notificationImage, binding.notificationLabel, binding.pictureImage, binding.pictureLabel,
            binding.videoImage, binding.videoLabel, binding.documentImage, binding.documentLabel,
            binding.bubbleText, binding.bubbleButton, binding.audioImage, binding.audioLabel,
            binding.toolButton, binding.networkButton, binding.vpnButton, binding.infoButton,
            binding.widgetButton, binding.deviceButton, binding.junkButton
        ) { view ->
            handleClick(view)
        }
    }

    /**
     * Routes a tap to its flow. Storage-based tiles first record pendingAction, then run it at
     * once if storage permission is held, or else show the permission dialog with a tile-specific
     * callback.
     */
    private fun handleClick(view: View) {
        if (!canClick) return

        // Each image and its label share a branch, so tapping either one starts the same flow.
        when (view) {
            binding.notificationImage, binding.notificationLabel -> {
                // Clears the gate before the animation starts; ControlLaunchLambda runs when the
                // animation completes.
                canClick = false
                effectView?.playOn(binding.notificationImage, ControlLaunchLambda(this))
            }
            binding.pictureImage, binding.pictureLabel -> {
                pendingAction = StringDecoder.decode("", "")
                // With permission the tap runs immediately and locks further taps; without it the
                // dialog holds LoadLambda as the callback passed to it.
                if (hasStoragePermission(this)) { canClick = false; startPendingAction() }
                else showPermissionDialog(this, LoadLambda(this))
            }
            binding.videoImage, binding.videoLabel -> {
                pendingAction = StringDecoder.decode("", "")
                if (hasStoragePermission(this)) { canClick = false; startPendingAction() }
                else showPermissionDialog(this, RetryLambda(this))
            }
            binding.documentImage, binding.documentLabel -> {
                pendingAction = StringDecoder.decode("", "")
                if (hasStoragePermission(this)) { canClick = false; startPendingAction() }
                else showPermissionDialog(this, ResetLambda(this))
            }
            binding.audioImage, binding.audioLabel -> {
                pendingAction = StringDecoder.decode("", "")
                if (hasStoragePermission(this)) { canClick = false; startPendingAction() }
                else showPermissionDialog(this, SyncLambda(this))
            }
            // Runs immediately with no permission check and without clearing canClick.
            binding.toolButton -> {
                pendingAction = StringDecoder.decode("", "")
                startPendingAction()
            }
            binding.junkButton -> {
                pendingAction = StringDecoder.decode("", "")
                if (hasStoragePermission(this)) { canClick = false; startPendingAction() }
                else showPermissionDialog(this, UpdateLambda(this))
            }
            binding.bubbleText, binding.bubbleButton -> {
                // The bubble's action depends on the state chosen in updateUI()
                when (currentState) {
                    StringDecoder.decode("", "") -> {
                        pendingAction = StringDecoder.decode("", "")
                        startPendingAction()
                    }
                    StringDecoder.decode("", "") -> {
                        launchVpnPage(this, true)
                    }
                    StringDecoder.decode("", "") -> {
                        // activeNetworkInfo is null when there is no active network, which leads
                        // to the network dialog rather than a crash.
                        val cm = getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
                        val info = cm.activeNetworkInfo
                        if (info != null && info.isConnected) {
                            // Any entries already in extras are sent too, because openPage copies
                            // the whole map.
                            extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            openPage(ControlActivity::class.java, extras)
                        } else {
                            showNetworkDialog(this, StringDecoder.decode("", ""))
                        }
                    }
                    StringDecoder.decode("", "") -> {
                        pendingAction = StringDecoder.decode("", "")
                        if (hasStoragePermission(this)) { canClick = false; startPendingAction() }
                        else showPermissionDialog(this, ReloadLambda(this))
                    }
                }
            }
            // Same connectivity test and outcome as the bubble's network branch.
            binding.networkButton -> {
                val cm = getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
                val info = cm.activeNetworkInfo
                if (info != null && info.isConnected) {
                    extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    openPage(ControlActivity::class.java, extras)
                } else {
                    showNetworkDialog(this, StringDecoder.decode("", ""))
                }
            }
            binding.vpnButton -> {
                // Passes the inverse of the VPN state: true while disconnected, false while
                // connected.
                if (VpnFlags.connected) launchVpnPage(this, false)
                else launchVpnPage(this, true)
            }
            binding.infoButton -> {
                // An empty map makes openPage start a plain Intent with no extras.
                openPage(InfoActivity::class.java, LinkedHashMap())
            }
            binding.widgetButton -> {
                openPage(WidgetActivity::class.java, LinkedHashMap())
            }
            // Runs immediately with no permission check or click lock.
            binding.deviceButton -> {
                pendingAction = StringDecoder.decode("", "")
                startPendingAction()
            }
        }
    }

    @SuppressLint("")
    override fun onInitViews() {
        // Each observer is registered with this activity as its owner; a storage change rebuilds
        // the screen through updateUI.
        StorageViewModel.get.storageChanged.observe(this) { updateUI() }
        StorageViewModel.get.isDeleting.observe(this) { ConsentSaver(it) }
        // Each callback object is built once here and reused for every value its event emits.
        val homeEventObserver = PermissionStartCallback(this)
        StorageViewModel.get.homeEvent.observe(this) { homeEventObserver(it) }
        val pageEventObserver = ShowBannerOnPermission(this)
        StorageViewModel.get.pageEvent.observe(this) { pageEventObserver(it) }
        val badgeEventObserver = PermissionStopCallback(this)
        StorageViewModel.get.badgeEvent.observe(this) { badgeEventObserver(it) }
        val skinEventObserver = PermissionResultHandler(this)
        StorageViewModel.get.skinEvent.observe(this) { skinEventObserver(it) }
        val adEventObserver = HideBannerCallback(this)
        StorageViewModel.get.adEvent.observe(this) { adEventObserver(it) }
        StorageViewModel.get.stateEvent.observe(this) { NetworkResultCallback(it) }
    }

    override fun onInitListeners() {
        // Runs first so the storage text and badges are filled before the shake animations start
        // on the five tiles.
        updateUI()
        animateShake(binding.notificationImage, 1500, 15f)
        animateShake(binding.pictureImage, 3500, 5f)
        animateShake(binding.videoImage, 2500, 5f)
        animateShake(binding.documentImage, 2000, 15f)
        animateShake(binding.audioImage, 1000, 10f)
        val root = findViewById<View>(android.R.id.content) as ViewGroup
        val effect = CleanEffectView(this)
        // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole content
        // area and can animate over any tile.
        root.addView(effect, ViewGroup.LayoutParams(-1, -1))
        effectView = effect
        // The null check keeps repeated calls from registering a second receiver that onDestroy
        // would never unregister.
        if (networkReceiver == null) {
            val receiver = CleanTimerReceiver()
            networkReceiver = receiver
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode("", ""))
            registerReceiver(receiver, filter)
        }
        permissionHelper.connect(this, BillingStateListener(this))
    }

    /**
     * Copies every map entry into a Bundle as a Serializable extra. For example, one Boolean entry
     * becomes one extra, while an empty map starts the activity with no extras at all.
     */
    private fun openPage(target: Class<out Activity>, extras: Map<String, Serializable>) {
        if (extras.isNotEmpty()) {
            val bundle = Bundle()
            for ((key, value) in extras) {
                bundle.putSerializable(key, value)
            }
            startActivity(Intent(this, target).putExtras(bundle))
        } else {
            startActivity(Intent(this, target))
        }
    }

    /**
     * Dispatches on pendingAction. Four branches animate their tile and then open ControlActivity.
     * The others open it at once. A value matching no branch does nothing, and the animated
     * branches also do nothing while effectView is null.
     */
    fun startPendingAction() {
        when (pendingAction) {
            StringDecoder.decode("", "") -> {
                val clean: CleanEffectView? = effectView
                if (clean != null) {
                    // The completion lambda reads pendingAction when the animation ends; canClick,
                    // already cleared by the caller, blocks taps that could change it meanwhile.
                    clean.playOn(binding.pictureImage) {
                        extras[StringDecoder.decode("", "")] = pendingAction
                        openPage(ControlActivity::class.java, extras)
                    }
                }
            }
            StringDecoder.decode("", "") -> {
                val clean: CleanEffectView? = effectView
                if (clean != null) {
                    clean.playOn(binding.videoImage) {
                        extras[StringDecoder.decode("", "")] = pendingAction
                        openPage(ControlActivity::class.java, extras)
                    }
                }
            }
            StringDecoder.decode("", "") -> {
                val clean: CleanEffectView? = effectView
                if (clean != null) {
                    clean.playOn(binding.documentImage) {
                        extras[StringDecoder.decode("", "")] = pendingAction
                        openPage(ControlActivity::class.java, extras)
                    }
                }
            }
            StringDecoder.decode("", "") -> {
                val clean: CleanEffectView? = effectView
                if (clean != null) {
                    clean.playOn(binding.audioImage) {
                        extras[StringDecoder.decode("", "")] = pendingAction
                        openPage(ControlActivity::class.java, extras)
                    }
                }
            }
            StringDecoder.decode("", "") -> {
                // Unlike the branches around it, this one stores a fixed decoded value rather than
                // pendingAction.
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                openPage(ControlActivity::class.java, extras)
            }
            StringDecoder.decode("", "") -> {
                // No animation: the page opens as soon as this is called.
                extras[StringDecoder.decode("", "")] = pendingAction
                openPage(ControlActivity::class.java, extras)
            }
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = pendingAction
                openPage(ControlActivity::class.java, extras)
            }
        }
    }

    /**
     * Refreshes storage figures, chooses the bubble state and recomputes every badge. It is called
     * from onInitListeners, onResume and each storageChanged event.
     */
    fun updateUI() {
        binding.usedStorageText.text = getUsedStorageGb(0f)
        binding.totalStorageText.text = getTotalStorageGb()
        val used = binding.usedStorageText.text.toString().toDouble()
        val total = binding.totalStorageText.text.toString().toDouble()
        // Truncates rather than rounds: used 33.3 and total 64.0 give 52.03, shown as 52%. A total
        // of 0 yields Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
        val pct = (used / total * 100).toInt()
        binding.usagePercentText.text = "$pct%"
        AppState.usagePercent = pct

        // Four outcomes. With the VPN off, the bubble shows the VPN prompt. With the VPN on and
        // the wifi time unset or past, it shows the network prompt. With the wifi time still ahead
        // and the device time unset or past, it shows the device prompt. Otherwise it shows the
        // clean prompt.
        if (!VpnFlags.connected) {
            binding.vpnTip.visibility = View.VISIBLE
            binding.vpnImage.setImageResource(R.mipmap.sky_vpn_pic_light)
            binding.cleanTip.visibility = View.GONE
            binding.bubbleImage.visibility = View.VISIBLE
            binding.bubbleImage.setImageResource(R.mipmap.sky_bubble_vpn)
            binding.bubbleText.setImageResource(R.mipmap.sky_vpn_text)
            currentState = StringDecoder.decode("", "")
        } else {
            binding.vpnTip.visibility = View.GONE
            binding.vpnImage.setImageResource(R.mipmap.sky_vpn_pic_gray)
            // A timestamp of 0 means never set and counts as due, the same as one already in the
            // past.
            if (AppState.wifiExpireTime == 0L || System.currentTimeMillis() > AppState.wifiExpireTime) {
                binding.cleanTip.visibility = View.GONE
                binding.bubbleImage.visibility = View.VISIBLE
                binding.bubbleImage.setImageResource(R.mipmap.sky_bubble_network)
                binding.bubbleText.setImageResource(R.mipmap.sky_test_text)
                binding.networkBadge.visibility = View.VISIBLE
                if (AppState.deviceExpireTime == 0L || System.currentTimeMillis() > AppState.deviceExpireTime) {
                    binding.deviceBadge.visibility = View.VISIBLE
                } else {
                    binding.deviceBadge.visibility = View.GONE
                }
                currentState = StringDecoder.decode("", "")
            } else {
                binding.networkBadge.visibility = View.GONE
                if (AppState.deviceExpireTime == 0L || System.currentTimeMillis() > AppState.deviceExpireTime) {
                    binding.cleanTip.visibility = View.GONE
                    binding.bubbleImage.visibility = View.VISIBLE
                    binding.bubbleImage.setImageResource(R.mipmap.sky_bubble_device)
                    binding.bubbleText.setImageResource(R.mipmap.sky_scan_text)
                    binding.deviceBadge.visibility = View.VISIBLE
                    currentState = StringDecoder.decode("", "")
                } else {
                    binding.deviceBadge.visibility = View.GONE
                    // Only this final state hides the junk button and shows the clean tip.
                    binding.junkButton.visibility = View.GONE
                    binding.cleanTip.visibility = View.VISIBLE
                    binding.bubbleImage.setImageResource(R.mipmap.sky_bubble)
                    binding.bubbleText.setImageResource(R.mipmap.sky_clean)
                    currentState = StringDecoder.decode("", "")
                }
            }
        }

        // A badge shows while its timestamp is unset or has already passed
        if (AppState.deviceExpireTime == 0L || System.currentTimeMillis() > AppState.deviceExpireTime) binding.deviceBadge.visibility = View.VISIBLE else binding.deviceBadge.visibility = View.GONE
        // These lines apply the same test as the branches above, so they agree with the network
        // and device badge values already set there.
        if (AppState.wifiExpireTime == 0L || System.currentTimeMillis() > AppState.wifiExpireTime) binding.networkBadge.visibility = View.VISIBLE else binding.networkBadge.visibility = View.GONE
        if (AppState.cleanExpireTime == 0L || System.currentTimeMillis() > AppState.cleanExpireTime) binding.junkBadge.visibility = View.VISIBLE else binding.junkBadge.visibility = View.GONE
        if (AppState.pictureExpireTime == 0L || System.currentTimeMillis() > AppState.pictureExpireTime) binding.pictureBadge.visibility = View.VISIBLE else binding.pictureBadge.visibility = View.GONE
        if (AppState.videoExpireTime == 0L || System.currentTimeMillis() > AppState.videoExpireTime) binding.videoBadge.visibility = View.VISIBLE else binding.videoBadge.visibility = View.GONE
        if (AppState.audioExpireTime == 0L || System.currentTimeMillis() > AppState.audioExpireTime) binding.audioBadge.visibility = View.VISIBLE else binding.audioBadge.visibility = View.GONE
        if (AppState.documentExpireTime == 0L || System.currentTimeMillis() > AppState.documentExpireTime) binding.documentBadge.visibility = View.VISIBLE else binding.documentBadge.visibility = View.GONE
        if (AppState.appExpireTime == 0L || System.currentTimeMillis() > AppState.appExpireTime) binding.toolBadge.visibility = View.VISIBLE else binding.toolBadge.visibility = View.GONE
        // For example, a notification timestamp set one minute ahead keeps the badge hidden until
        // a later updateUI runs after that minute has passed.
        if (AppState.notificationExpireTime == 0L || System.currentTimeMillis() > AppState.notificationExpireTime) binding.notificationBadge.visibility = View.VISIBLE else binding.notificationBadge.visibility = View.GONE
    }

    /**
     * The native ad is loaded when none is cached, and its failure callback hides the container. A
     * cached ad is shown only while the container is not yet visible. When ads are disabled the
     * container is hidden.
     */
    fun requestMain() {
        if (AdManager.enabled) {
            if (AdManager.nativeAd == null) {
                AdManager.loadInterstitialAd(this, { ad: Any ->
                    if (ad is com.google.android.gms.ads.nativead.NativeAd) { pd.i_2.d(this).i { AdManager.showNativeAd(ad, this@MainActivity, binding) } }
                }, { binding.adContainer.visibility = View.GONE })
            } else if (binding.adContainer.visibility != View.VISIBLE) {
                pd.i_2.d(this).i {
                    // Re-read inside the block because a property of another object cannot be
                    // smart-cast after the earlier null check.
                    val ad = AdManager.nativeAd
                    if (ad != null) {
                        AdManager.showNativeAd(ad, this@MainActivity, binding)
                    }
                }
            }
        } else {
            pd.i_2.d(this).i { binding.adContainer.visibility = View.GONE }
        }
    }

    /**
     * Premium users, or a disabled loader, go straight to the guide. With an ad loaded, the guide
     * opens from the ad's completion callback. Without one, the next ad is preloaded and the guide
     * opens at once.
     */
    fun openGuideWithAd() {
        if (!AppState.isPremium) {
            if (InterstitialAdLoader.enabled) {
                if (InterstitialAdLoader.interstitialAd != null) {
                    InterstitialAdLoader.show(this) { openGuide() }
                } else {
                    if (!AppState.isPremium) InterstitialAdLoader.preloadAd(this)
                    openGuide()
                }
            } else { openGuide() }
        } else { openGuide() }
    }

    fun openGuide() { openPage(GuideActivity::class.java, LinkedHashMap()) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result for request code 1993 is handled. Below Android R the result is ignored,
        // and on R or later all-files access is checked before the pending action is replayed.
        if (requestCode == 1993) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) { startPendingAction() }
                else { Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show() }
            }
        }
    }

    override fun onDestroy() {
        // Clears the static VPN flags so that the next instance treats the VPN as disconnected and
        // offers the consent dialog in onStart.
        super.onDestroy()
        r5.c_2.a_5.m()
        VpnFlags.connected = false
        VpnFlags.started = false
        // The receiver is unregistered only if onInitListeners registered it.
        networkReceiver?.let { unregisterReceiver(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the task to the background instead of finishing, so onDestroy and its flag
        // reset do not run on a back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Re-enables taps that were locked before navigating to another screen.
        canClick = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults means the request was interrupted, so nothing happens. Otherwise
        // the current permission state, not the array contents, decides between replaying
        // pendingAction and showing a toast.
        if (requestCode == 1991) {
            if (grantResults.isNotEmpty()) {
                if (hasStoragePermission(this)) { startPendingAction() }
                else { Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show() }
            }
        }
    }

    @SuppressLint("")
    override fun onResume() {
        // Restores the tile scales, sets the counters only when they are not positive, refreshes
        // the screen and sends a broadcast with a decoded action.
        super.onResume()
        resetViewScale(binding.notificationImage)
        resetViewScale(binding.pictureImage)
        resetViewScale(binding.videoImage)
        resetViewScale(binding.documentImage)
        resetViewScale(binding.audioImage)
        // nextInt(30) + 30 yields 30 to 59, and below nextInt(13) + 2 yields 2 to 14.
        if (AppState.noticeCount <= 0) AppState.noticeCount = Random().nextInt(30) + 30
        if (AppState.vpnStartCount <= 0) AppState.vpnStartCount = Random().nextInt(13) + 2
        updateUI()
        val intent = Intent()
        intent.action = StringDecoder.decode("", "")
        sendBroadcast(intent)
    }

    override fun onStart() {
        // Requests the native ad and runs the startup stages on every start, not only the first.
        super.onStart()
        requestMain()
        StartupInitializer.initStageOne(this)
        StartupInitializer.initStageTwo(this)
        StartupInitializer.initStageThree(this)
        StartupInitializer.initStageSeven(this)

        // The consent dialog is built only while the VPN is disconnected and no dialog is held.
        // All three callbacks share one refreshAction instance.
        if (!VpnFlags.connected) {
            val refreshAction = SetPermissionStateCallback(this)
            if (consentDialog == null) {
                val dialog = VpnSmdDialog()
                consentDialog = dialog
                dialog.onPositive = InterstitialDismissCallback(this, refreshAction)
                consentDialog?.onClose = ShowConsentDialogAction(this)
                consentDialog?.onNegative = InterstitialDismissWithFlagCallback(this, refreshAction)
                // The isAdded check keeps the same fragment from being shown twice; the tracking
                // event fires only when it is shown.
                if (consentDialog?.isAdded != true) {
                    consentDialog?.show(supportFragmentManager, StringDecoder.decode("", ""))
                    EventTracker.get().track(StringDecoder.decode("", ""), null)
                }
            }
        }
    }

    companion object {
        // the companion as the Java callbacks name it
        @JvmField
        val companion: Companion = this

        /**
         * Only read by handleAdEvent.
         */
        var debugEnabled = false

        /**
         * Dispatches on the state's ordinal. Ordinals 1 and 3 only log. Ordinals 2 and 4 also send
         * a tracking event unless adPending is set, then clear adPending. Any other ordinal does
         * nothing.
         */
        @JvmStatic
        fun handleAdEvent(activity: MainActivity, state: t5.h_2) {
            if (debugEnabled) {
                if (state == t5.h_2.f) {
                    VpnManager.instance
                } else {
                    VpnManager.instance
                }
            }
            when (state.ordinal) {
                1 -> Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                2 -> {
                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    if (!activity.adPending) EventTracker.get().track(StringDecoder.decode("", ""), null)
                    activity.adPending = false
                }
                3 -> {
                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
                4 -> {
                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val prefs = PreferenceHelper
                    val key = StringDecoder.decode("", "")
                    // Defaults to now, so with no stored key the elapsed time is 0 or a few
                    // milliseconds and the extra event fires only if the clock ticks between
                    // reads.
                    var lastClick = System.currentTimeMillis()
                    if (prefs.getPreferences().contains(key)) {
                        lastClick = prefs.getPreferences().getLong(key, lastClick)
                    }
                    // Example: a timestamp stored 1200 ms ago gives 0 < 1200 < 3000, so the event
                    // is tracked; one stored 5000 ms ago is not.
                    if (System.currentTimeMillis() - lastClick > 0L && System.currentTimeMillis() - lastClick < 3000L) {
                        EventTracker.get().track(StringDecoder.decode("", ""), null)
                    }
                    if (!activity.adPending) EventTracker.get().track(StringDecoder.decode("", ""), null)
                    activity.adPending = false
                }
            }
        }

        /**
         * The callback passed in is wrapped by ClearInterstitialThenAction as the negative action,
         * and ClearInterstitialAction is the positive one.
         */
        @JvmStatic
        fun showPermissionDialog(activity: MainActivity, onGranted: () -> Unit) {
            if (activity.interstitialDialog == null) {
                val dialog = FilePermissionDialogFragment()
                activity.interstitialDialog = dialog
                dialog.setNegativeAction(ClearInterstitialThenAction(activity, onGranted))
                activity.interstitialDialog?.setPositiveAction(ClearInterstitialAction(activity))
                activity.interstitialDialog?.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
            }
        }

        /**
         * The dialog is created only when none is held but shown on every call, so a held dialog
         * keeps the scene it was created with.
         */
        @JvmStatic
        fun showNetworkDialog(activity: MainActivity, scene: String) {
            if (activity.networkDialog == null) {
                val dialog = MsgDialog(scene)
                activity.networkDialog = dialog
                dialog.setOnDismissCallback(ClearHolderAction(activity))
            }
            activity.networkDialog?.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }

        /**
         * Switches the background, title, five tiles and bottom image to the sky image set.
         */
        @JvmStatic
        fun applySkyImages(activity: MainActivity) {
            activity.binding.mainBackground.setBackgroundResource(R.mipmap.sky_main)
            activity.binding.titleImage.setImageResource(R.mipmap.sky_title)
            activity.binding.notificationImage.setImageResource(R.mipmap.sky_notification)
            activity.binding.pictureImage.setImageResource(R.mipmap.sky_picture)
            activity.binding.videoImage.setImageResource(R.mipmap.sky_video)
            activity.binding.documentImage.setImageResource(R.mipmap.sky_document)
            activity.binding.audioImage.setImageResource(R.mipmap.sky_audio)
            activity.binding.bottomImage.setImageResource(R.mipmap.sky_bt)
        }

        /**
         * Starts a native ad load first if ads are enabled and none is cached. The connect flag
         * then goes into extras as a Boolean before VpnActivity opens.
         */
        @JvmStatic
        fun launchVpnPage(activity: MainActivity, connect: Boolean) {
            if (NativeAdManager.isEnabled && NativeAdManager.nativeAd == null) {
                NativeAdManager.loadAd(activity, PauseEventHandler, StopFlagAction)
            }
            activity.extras[StringDecoder.decode("", "")] = connect
            activity.openPage(VpnActivity::class.java, activity.extras)
        }
    }
}
