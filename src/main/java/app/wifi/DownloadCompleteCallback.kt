/*
 * Handles the end of the download measurement on a WifiActivity. It logs the value, fills the
 * first progress bar, stops the current job, stores the formatted value in ssid and marks the
 * first step done. It then starts a main-thread scope that advances the second bar every 100 ms.
 * That scope is passed to getNetworkSpeed together with the speed and upload callbacks.
 */
package app.wifi

import android.util.Log
import app.network.getNetworkSpeed
import app.strings.StringTable
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.wifi.WifiActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadCompleteCallback(private val activity: WifiActivity) : (Float) -> Unit {
    override fun invoke(download: Float) {
        Log.i(
            StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode(
                "", ""
            ) + String.format(StringTable.StringDecoder.decode(
                "", ""
            ), download) + StringTable.StringDecoder.decode("", "")
        )
        activity.binding.progress1.progress = 100
        // Stops the loop that was driving the first bar before the field is replaced.
        activity.connectionJob.cancel()
        activity.ssid = String.format(
            StringTable.StringDecoder.decode("", ""), download
        ) + StringTable.StringDecoder.decode("", "")
        activity.binding.a1.setImageResource(R.mipmap.sky_ok_b)
        // Resets the counter so the second bar starts from zero.
        activity.progressCount = 0
        val scope = CoroutineScope(Dispatchers.Main)
        activity.connectionJob = scope
        scope.launch {
            delay(100)
            // Keeps running until this scope is cancelled, which UploadCompleteCallback does
            // through connectionJob.
            while (true) {
                activity.progressCount++
                activity.binding.progress2.progress = activity.progressCount
                delay(100)
            }
        }
        getNetworkSpeed(SpeedLogCallback(activity), UploadCompleteCallback(activity), activity.connectionJob)
    }
}
