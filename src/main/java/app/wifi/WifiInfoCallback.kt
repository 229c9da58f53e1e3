/*
 * Callback that cancels the activity's signalJob, then stores the three reported values on the
 * activity. Each integer gets a decoded suffix, and a null level is replaced by a decoded
 * fallback.
 */
package app.wifi

import com.ixratec.skyclean.sky.at.wifi.WifiActivity
import kotlin.jvm.internal.Lambda
import app.connection.cancelCoroutineJob

class WifiInfoCallback(val activity: WifiActivity) : Lambda<Unit>(3), Function3<Int, Int, String?, Unit> {
    override fun invoke(signal: Int, linkSpeed: Int, wifiSignalLevel: String?) {
        activity.signalJob.cancelCoroutineJob()
        activity.ipAddress = signal.toString() + StringTable.StringDecoder.decode("", "")
        activity.linkSpeed = linkSpeed.toString() + StringTable.StringDecoder.decode("", "")
        activity.signalLevel = wifiSignalLevel ?: StringTable.StringDecoder.decode("", "")
    }
}
