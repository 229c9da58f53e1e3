/*
 * Handles a tap on a result list entry by position. It looks up the entry in
 * ResultActivity.resultBeans and matches its type against decoded keys, then either opens the next
 * screen or asks for what is missing. Each branch that navigates first writes a value into the
 * activity's shared extras map, copies all extras into a Bundle on the Intent, starts
 * ControlActivity or VpnActivity, and then finishes ResultActivity. Branches gated on storage
 * permission instead pass a matching ResultSync action to showActionDialog. The other gates are
 * network connectivity and an enabled accessibility service.
 */
package app.clean

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import app.ads.NativeAdManager
import app.ads.config.PauseEventHandler
import app.ads.config.StopFlagAction
import app.picture.hasStoragePermission
import app.prefs.isAccessibilityServiceEnabled
import app.strings.StringDecoder
import com.ixratec.skyclean.clean.ResultActivity
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import com.ixratec.skyclean.sky.control.ControlActivity
import kotlin.jvm.internal.Lambda

class ResultItemClickHandler(
    val activity: ResultActivity
) : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * position indexes activity.resultBeans directly, so it must be a valid index into that list
     * or the lookup throws.
     */
    override fun invoke(position: Int) {
        val item = activity.resultBeans[position]
        // when compares item.type with each decoded string in order and runs only the first equal
        // branch; a type equal to none reaches the empty else, and the tap is ignored.
        when (item.type) {
            StringDecoder.decode("", "") -> {
                val host = activity
                if (hasStoragePermission(host)) {
                    // The entry written here reaches ControlActivity only through the Bundle built
                    // below, so it must be put into extras before the Intent is assembled.
                    activity.extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val launcher = activity
                    with(launcher) {
                        val extras = extras
                        val intent = Intent(launcher, ControlActivity::class.java)
                        // An empty extras map skips the Bundle, so the Intent then carries no
                        // extras at all.
                        if (extras.isNotEmpty()) {
                            val bundle = Bundle()
                            // putSerializable is used for every entry, so each value stored in
                            // extras (the strings here and the Boolean in the VPN branch) must be
                            // Serializable.
                            extras.forEach { entry ->
                                bundle.putSerializable(entry.key, entry.value)
                            }
                            intent.putExtras(bundle)
                        }
                        // startActivity runs before finish so the next screen is launched from a
                        // live activity; finish then removes ResultActivity from the back stack.
                        startActivity(intent)
                    }
                    activity.finish()
                } else {
                    // Without storage permission nothing is written or launched; the dialog gets a
                    // ResultSyncFirstAction, whose invoke only requests storage permission and
                    // does not open ControlActivity itself.
                    val prompter = activity
                    ResultActivity.showActionDialog(prompter, ResultSyncFirstAction(prompter))
                }
            }
            // Unlike the other ControlActivity branches, this one has no permission, network or
            // service gate and always navigates.
            StringDecoder.decode("", "") -> {
                val host =
                    activity
                host.extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val launcher = activity
                with(launcher) {
                    val extras = extras
                    val intent = Intent(launcher, ControlActivity::class.java)
                    if (extras.isNotEmpty()) {
                        val bundle = Bundle()
                        extras.forEach { entry ->
                            bundle.putSerializable(entry.key, entry.value)
                        }
                        intent.putExtras(bundle)
                    }
                    startActivity(intent)
                }
                activity.finish()
            }
            // Only this branch opens VpnActivity, and it stores a Boolean true rather than a
            // decoded string.
            StringDecoder.decode("", "") -> {
                val host =
                    activity
                // A native ad load starts only when ads are enabled and none is held yet, so
                // repeated taps do not request a second ad.
                if (NativeAdManager.isEnabled && NativeAdManager.nativeAd == null) {
                    NativeAdManager.loadAd(host, PauseEventHandler, StopFlagAction)
                }
                activity.extras.put(StringDecoder.decode("", ""), true)
                val launcher = activity
                with(launcher) {
                    val extras = extras
                    val intent = Intent(launcher, VpnActivity::class.java)
                    if (extras.isNotEmpty()) {
                        val bundle = Bundle()
                        extras.forEach { entry ->
                            bundle.putSerializable(entry.key, entry.value)
                        }
                        intent.putExtras(bundle)
                    }
                    startActivity(intent)
                }
                activity.finish()
            }
            StringDecoder.decode("", "") -> {
                val host = activity
                // The result of getSystemService is cast straight to ConnectivityManager, so the
                // decoded service name must yield that type or the cast throws.
                val connectivityManager =
                    host.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // activeNetworkInfo is null when no network is active; both a null result and a
                // network that is not connected fall through to the tip dialog.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    activity.extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val launcher = activity
                    with(launcher) {
                        val extras = extras
                        val intent = Intent(launcher, ControlActivity::class.java)
                        if (extras.isNotEmpty()) {
                            val bundle = Bundle()
                            extras.forEach { entry ->
                                bundle.putSerializable(entry.key, entry.value)
                            }
                            intent.putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                    activity.finish()
                } else {
                    // With no connection, extras stay unchanged and the activity stays open
                    // showing the tip.
                    ResultActivity.showTipDialog(activity, StringDecoder.decode("", ""))
                }
            }
            // Same storage-permission pattern as the first branch, differing only in the decoded
            // key and value written and in the ResultSyncThirdAction given to the dialog.
            StringDecoder.decode("", "") -> {
                val host = activity
                if (hasStoragePermission(host)) {
                    activity.extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val launcher = activity
                    with(launcher) {
                        val extras = extras
                        val intent = Intent(launcher, ControlActivity::class.java)
                        if (extras.isNotEmpty()) {
                            val bundle = Bundle()
                            extras.forEach { entry ->
                                bundle.putSerializable(entry.key, entry.value)
                            }
                            intent.putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                    activity.finish()
                } else {
                    val prompter = activity
                    ResultActivity.showActionDialog(prompter, ResultSyncThirdAction(prompter))
                }
            }
            // Same storage-permission pattern again; the dialog receives ResultSyncFifthAction
            // when permission is missing.
            StringDecoder.decode("", "") -> {
                val host = activity
                if (hasStoragePermission(host)) {
                    activity.extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val launcher = activity
                    with(launcher) {
                        val extras = extras
                        val intent = Intent(launcher, ControlActivity::class.java)
                        if (extras.isNotEmpty()) {
                            val bundle = Bundle()
                            extras.forEach { entry ->
                                bundle.putSerializable(entry.key, entry.value)
                            }
                            intent.putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                    activity.finish()
                } else {
                    val prompter = activity
                    ResultActivity.showActionDialog(prompter, ResultSyncFifthAction(prompter))
                }
            }
            // Same storage-permission pattern again; the dialog receives ResultSyncSecondAction
            // when permission is missing.
            StringDecoder.decode("", "") -> {
                val host = activity
                if (hasStoragePermission(host)) {
                    activity.extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val launcher = activity
                    with(launcher) {
                        val extras = extras
                        val intent = Intent(launcher, ControlActivity::class.java)
                        if (extras.isNotEmpty()) {
                            val bundle = Bundle()
                            extras.forEach { entry ->
                                bundle.putSerializable(entry.key, entry.value)
                            }
                            intent.putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                    activity.finish()
                } else {
                    val prompter = activity
                    ResultActivity.showActionDialog(prompter, ResultSyncSecondAction(prompter))
                }
            }
            // Gated on the accessibility service rather than storage; when the service is off,
            // openGuideWithAd runs and no extras are written.
            StringDecoder.decode("", "") -> {
                val host = activity
                if (!isAccessibilityServiceEnabled(host)) {
                    ResultActivity.openGuideWithAd(activity)
                } else {
                    activity.extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val launcher = activity
                    with(launcher) {
                        val extras = extras
                        val intent = Intent(launcher, ControlActivity::class.java)
                        if (extras.isNotEmpty()) {
                            val bundle = Bundle()
                            extras.forEach { entry ->
                                bundle.putSerializable(entry.key, entry.value)
                            }
                            intent.putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                    activity.finish()
                }
            }
            // Same storage-permission pattern again; the dialog receives ResultSyncFourthAction
            // when permission is missing.
            StringDecoder.decode("", "") -> {
                val host = activity
                if (hasStoragePermission(host)) {
                    activity.extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val launcher = activity
                    with(launcher) {
                        val extras = extras
                        val intent = Intent(launcher, ControlActivity::class.java)
                        if (extras.isNotEmpty()) {
                            val bundle = Bundle()
                            extras.forEach { entry ->
                                bundle.putSerializable(entry.key, entry.value)
                            }
                            intent.putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                    activity.finish()
                } else {
                    val prompter = activity
                    ResultActivity.showActionDialog(prompter, ResultSyncFourthAction(prompter))
                }
            }
            else -> {

            }
        }
    }
}
