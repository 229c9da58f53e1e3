package app.vpn.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import app.picture.MsgDialog
import app.picture.hasStoragePermission
import app.prefs.isAccessibilityServiceEnabled
import app.strings.StringDecoder
import com.ixratec.skyclean.sky.at.vpn.VpnResultActivity
import com.ixratec.skyclean.sky.control.ControlActivity

// An item's button opens the item's flow, type by type as the junk result's buttons do: the file cleaners once
// storage access is granted (else the permission dialog), the speed test while online (else a tip), the notification
// cleaner once its access is on (else the guide), the others at once; the VPN item as a tap on it.
internal class VpnResultClickHandler(
    private val activity: VpnResultActivity,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (activity.resultBeans[position].type) {
            StringDecoder.decode("", "") -> openFiles(StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> openFiles(StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> openFiles(StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> openFiles(StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> openFiles(StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> {
                val network = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
                if (network != null && network.isConnected) openControl(StringDecoder.decode("", ""))
                else if (activity.adHelper == null) {
                    val tip = MsgDialog(StringDecoder.decode("", ""))
                    activity.adHelper = tip
                    tip.setOnDismissCallback { activity.adHelper = null }
                    tip.showDialogSafely(activity.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
            StringDecoder.decode("", "") -> {
                if (!isAccessibilityServiceEnabled(activity)) activity.openGuide()
                else openControl(StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> openControl(StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> openControl(StringDecoder.decode("", ""))
            else -> VpnResultNavigator(activity).invoke(position)
        }
    }

    private fun openFiles(action: String) {
        if (hasStoragePermission(activity)) openControl(action)
        else VpnResultActivity.showDialog(activity, VpnResultBannerLoader(activity))
    }

    private fun openControl(action: String) {
        activity.extras[StringDecoder.decode("", "")] = action
        val bundle = Bundle()
        for ((key, value) in activity.extras) bundle.putSerializable(key, value)
        activity.startActivity(Intent(activity, ControlActivity::class.java).putExtras(bundle))
        activity.finish()
    }
}
