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

class ResultItemClickHandler(private val activity: ResultActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val pos = (it as Number).toInt()
        val item = activity.resultBeans[pos]
        when(item.type) {
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.launchParams()
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdate = activity.launchParams()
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
                    activity.finish()

                } else {
                    activity.showNativeAd(ResultSyncFirstAction(activity))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.launchParams()
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.launchParams()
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
                    activity.showNativeAd(ResultSyncSecondAction(activity))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.launchParams()
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.launchParams()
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
                    activity.showNativeAd(ResultSyncThirdAction(activity))

                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.launchParams()
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.launchParams()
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
                    activity.showNativeAd(ResultSyncFourthAction(activity))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (hasStoragePermission(activity)) {
                    val params = activity.launchParams()
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.launchParams()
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
                    activity.showNativeAd(ResultSyncFifthAction(activity))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                val cm =
                    activity.getSystemService(StringTable.StringDecoder.decode("", "")) as ConnectivityManager
                val activeNetworkInfo = cm.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    val params = activity.launchParams()
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.launchParams()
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
                    activity.showAdForType(StringTable.StringDecoder.decode("", ""))
                }
            }
            StringTable.StringDecoder.decode("", "") -> {
                if (!isAccessibilityServiceEnabled(activity)) {
                    activity.showAdThenGuide()
                } else {
                    val params = activity.launchParams()
                    params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                    val mapdata = activity.launchParams()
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
            StringTable.StringDecoder.decode("", "") -> {
                val params = activity.launchParams()
                params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                val mapdata = activity.launchParams()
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
                val params = activity.launchParams()
                params.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""))

                val mapdata = activity.launchParams()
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
                if (NativeAdManager.isEnabled && NativeAdManager.nativeAd == null) {
                    NativeAdManager.loadAd(activity,  PauseEventHandler.instance, StopFlagAction.instance)
                }
                val params = activity.launchParams()
                params.put(StringTable.StringDecoder.decode("", ""), true)
                val mapdate = activity.launchParams()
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
                activity.finish()

            }

        }

    }
}
