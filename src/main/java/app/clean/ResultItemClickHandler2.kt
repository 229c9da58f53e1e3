/*
 * Routes a tap on a result list item to its next screen. The tap position picks an entry from
 * activity.resultBeans, and the entry's type string selects one of ten branches. Most branches
 * check storage permission, network or an accessibility service first. On success a branch puts an
 * entry into activity.extras, launches ControlActivity or VpnActivity with those extras and
 * finishes the result screen. When a check fails, the screen stays open and shows a dialog or
 * guide instead.
 */
package app.clean

import android.net.ConnectivityManager
import android.os.Bundle
import app.ads.NativeAdManager
import app.ads.config.PauseEventHandler
import app.ads.config.StopFlagAction
import app.picture.hasStoragePermission
import app.prefs.isAccessibilityServiceEnabled
import app.strings.StringTable
import com.applovin.exoplayer2.common.a.f0_2
import com.applovin.exoplayer2.common.base.e_2
import com.ixratec.skyclean.clean.ResultActivity
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import com.ixratec.skyclean.sky.control.ControlActivity

class ResultButtonClickHandler(private val activity: ResultActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The argument must be a Number, or the cast throws. Values are truncated, so 2.7 becomes
        // position 2.
        val pos = (it as Number).toInt()
        // The position indexes resultBeans directly, with no bounds check in this method.
        val item = activity.resultBeans[pos]
        // Each case is a decoded string compared by equality with item.type, top to bottom, and
        // the first equal one wins. A type that matches none falls through: nothing runs and the
        // activity stays open.
        when(item.type) {
            StringTable.StringDecoder.decode("", "") -> {
                // The first five branches share this shape. They differ only in the decoded key
                // and value they put and in which ResultSync action the denial dialog receives.
                if (hasStoragePermission(activity)) {
                    val params = activity.extras
                    // The put is done before the launch step reads activity.extras again.
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdate = activity.extras
                    // If extras has entries, each one is copied with putSerializable into a fresh
                    // Bundle, which goes to e_2.b together with the target class. If extras is
                    // empty, no Bundle is built and only the activity and class reach f0_2.b.
                    if (!mapdate.isEmpty()) {
                        val bundleLocal = Bundle()
                        for ((key, value) in mapdate) {
                            bundleLocal.putSerializable(key, value)
                        }
                        e_2.b(activity,
                            ControlActivity::class.java, bundleLocal)
                    } else {
                        f0_2.b(activity,
                            ControlActivity::class.java)
                    }
                    // finish runs only after the launch call, so the result screen closes only on
                    // the granted path.
                    activity.finish()

                } else {
                    // When permission is missing, extras is left untouched, the activity is not
                    // finished, and ResultSyncFirstAction is handed to the dialog.
                    ResultActivity.showActionDialog(activity, ResultSyncFirstAction(activity))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.extras
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.extras
                    if (!mapdata.isEmpty()) {
                        val bundleLocal = Bundle()
                        for ((key, value) in mapdata) {
                            bundleLocal.putSerializable(key, value)
                        }
                        e_2.b(activity,
                            ControlActivity::class.java, bundleLocal)
                    } else {
                        f0_2.b(activity,
                            ControlActivity::class.java)
                    }
                    activity.finish()

                } else {
                    // Denial path for the second type, which hands ResultSyncSecondAction to the
                    // same dialog.
                    ResultActivity.showActionDialog(activity, ResultSyncSecondAction(activity))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.extras
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.extras
                    if (!mapdata.isEmpty()) {
                        val bundleLocal = Bundle()
                        for ((key, value) in mapdata) {
                            bundleLocal.putSerializable(key, value)
                        }
                        e_2.b(activity,
                            ControlActivity::class.java, bundleLocal)
                    } else {
                        f0_2.b(activity,
                            ControlActivity::class.java)
                    }
                    activity.finish()

                } else {
                    // Denial path for the third type, with ResultSyncThirdAction.
                    ResultActivity.showActionDialog(activity, ResultSyncThirdAction(activity))

                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.extras
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.extras
                    if (!mapdata.isEmpty()) {
                        val bundleLocal = Bundle()
                        for ((key, value) in mapdata) {
                            bundleLocal.putSerializable(key, value)
                        }
                        e_2.b(activity,
                            ControlActivity::class.java, bundleLocal)
                    } else {
                        f0_2.b(activity,
                            ControlActivity::class.java)
                    }
                    activity.finish()

                } else {
                    // Denial path for the fourth type, with ResultSyncFourthAction.
                    ResultActivity.showActionDialog(activity, ResultSyncFourthAction(activity))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.extras
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.extras
                    if (!mapdata.isEmpty()) {
                        val bundleLocal = Bundle()
                        for ((key, value) in mapdata) {
                            bundleLocal.putSerializable(key, value)
                        }
                        e_2.b(activity,
                            ControlActivity::class.java, bundleLocal)
                    } else {
                        f0_2.b(activity,
                            ControlActivity::class.java)
                    }
                    activity.finish()

                } else {
                    // Denial path for the fifth type, with ResultSyncFifthAction.
                    ResultActivity.showActionDialog(activity, ResultSyncFifthAction(activity))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                val cm =
                    activity.getSystemService(StringTable.StringDecoder.decode("", "")) as ConnectivityManager
                // activeNetworkInfo is null when there is no default network. Both that case and a
                // network that is not connected take the tip-dialog path.
                val activeNetworkInfo = cm.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    val params = activity.extras
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.extras
                    if (!mapdata.isEmpty()) {
                        val bundleLocal = Bundle()
                        for ((key, value) in mapdata) {
                            bundleLocal.putSerializable(key, value)
                        }
                        e_2.b(activity,
                            ControlActivity::class.java, bundleLocal)
                    } else {
                        f0_2.b(activity,
                            ControlActivity::class.java)
                    }
                    activity.finish()

                } else {
                    // While offline, nothing is written to extras and nothing is finished. Only a
                    // tip dialog with a decoded message appears.
                    ResultActivity.showTipDialog(activity, StringTable.StringDecoder.decode("", ""))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                // The check is negated: a disabled service opens the guide and stays on this
                // screen, and only an enabled service leads to navigation.
                if (!isAccessibilityServiceEnabled(activity)) {
                    ResultActivity.openGuideWithAd(activity)
                } else {
                    val params = activity.extras
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.extras
                    if (!mapdata.isEmpty()) {
                        val bundleLocal = Bundle()
                        for ((key, value) in mapdata) {
                            bundleLocal.putSerializable(key, value)
                        }
                        e_2.b(activity,
                            ControlActivity::class.java, bundleLocal)
                    } else {
                        f0_2.b(activity,
                            ControlActivity::class.java)
                    }
                    activity.finish()

                }
            }
            // This branch runs with no precondition, so a matching tap always navigates and
            // finishes.
            StringTable.StringDecoder.decode("", "") -> {
                val params = activity.extras
                params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                val mapdata = activity.extras
                if (!mapdata.isEmpty()) {
                    val bundleLocal = Bundle()
                    for ((key, value) in mapdata) {
                        bundleLocal.putSerializable(key, value)
                    }
                    e_2.b(activity,
                        ControlActivity::class.java, bundleLocal)
                } else {
                    f0_2.b(activity,
                        ControlActivity::class.java)
                }
                activity.finish()

            }
            // This branch is also unconditional and follows the same steps as the one above, with
            // its own decoded key and value.
            StringTable.StringDecoder.decode("", "") -> {
                val params = activity.extras
                params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                val mapdata = activity.extras
                if (!mapdata.isEmpty()) {
                    val bundleLocal = Bundle()
                    for ((key, value) in mapdata) {
                        bundleLocal.putSerializable(key, value)
                    }
                    e_2.b(activity,
                        ControlActivity::class.java, bundleLocal)
                } else {
                    f0_2.b(activity,
                        ControlActivity::class.java)
                }
                activity.finish()

            }
            StringTable.StringDecoder.decode("", "") -> {
                // A native ad is loaded only when ads are enabled and none is cached, so an ad
                // that is already held is not replaced. The navigation below runs whichever way
                // this condition goes.
                if (NativeAdManager.isEnabled && NativeAdManager.nativeAd == null) {
                    NativeAdManager.loadAd(activity,  PauseEventHandler, StopFlagAction)
                }
                val params = activity.extras
                // This is the only branch that stores a Boolean rather than a decoded string, and
                // the only one that targets VpnActivity.
                params.put(StringTable.StringDecoder.decode("", ""), true)
                val mapdate = activity.extras
                if (!mapdate.isEmpty()) {
                    val bundleLocal = Bundle()
                    for ((key, value) in mapdate) {
                        bundleLocal.putSerializable(key, value)
                    }
                    e_2.b(activity,
                        VpnActivity::class.java, bundleLocal)
                } else {
                    f0_2.b(activity,
                        VpnActivity::class.java)
                }
                // As in the other branches, the result screen is finished right after the launch
                // call.
                activity.finish()

            }

        }

    }
}
