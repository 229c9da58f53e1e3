/*
 * Logs each intermediate speed reading and shows it on the activity's gauge through
 * WifiActivity.setGaugeValue.
 */
package app.wifi

import android.util.Log
import app.strings.StringTable
import com.ixratec.skyclean.sky.at.wifi.WifiActivity

class SpeedLogCallback(private val activity: WifiActivity) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        Log.i(
            StringTable.StringDecoder.decode("", ""),
            StringTable.StringDecoder.decode("", "") + speed
        )
        WifiActivity.setGaugeValue(activity, speed)
    }
}
