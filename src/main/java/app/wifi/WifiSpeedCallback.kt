/*
 * Callback that logs each reported speed value and passes it to WifiActivity.setGaugeValue with
 * the fixed argument 6.
 */
package app.wifi

import android.util.Log
import com.ixratec.skyclean.sky.at.wifi.WifiActivity
import kotlin.jvm.internal.Lambda

class WifiSpeedCallback(val activity: WifiActivity) : Lambda<Unit>(1), Function1<Float, Unit> {
    override fun invoke(f: Float) {
        Log.i(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + f)
        WifiActivity.setGaugeValue(activity, f, 6)
    }
}
