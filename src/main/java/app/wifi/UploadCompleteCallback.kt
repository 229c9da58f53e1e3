/*
 * Handles the end of the upload measurement. It logs the value, fills the second bar, stops the
 * scope animating it, stores the formatted value in bssid and marks the second step done. It then
 * replaces connectionJob with a fresh main-thread scope and runs WifiOkCoroutine in it.
 */
package app.wifi

import android.util.Log
import app.strings.StringTable
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.wifi.WifiActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class UploadCompleteCallback(private val activity: WifiActivity) : (Float) -> Unit {
    override fun invoke(upload: Float) {
        Log.i(
            StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode(
                "", ""
            ) + String.format(StringTable.StringDecoder.decode(
                "", ""
            ), upload) + StringTable.StringDecoder.decode("", "")
        )
        activity.binding.progress2.progress = 100
        // Stops the second bar's progress loop that DownloadCompleteCallback started.
        activity.connectionJob.cancel()
        activity.bssid = String.format(
            StringTable.StringDecoder.decode("", ""), upload
        ) + StringTable.StringDecoder.decode("", "")
        activity.binding.a2.setImageResource(R.mipmap.sky_ok_b)
        val scope = CoroutineScope(Dispatchers.Main)
        activity.connectionJob = scope
        scope.launch {
            WifiOkCoroutine(activity)
        }
    }
}
