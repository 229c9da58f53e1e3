/*
 * After 100 ms, raises progressCount by one every 100 ms and shows it on progress1, about ten
 * steps a second, until the coroutine is cancelled.
 */
package app.wifi

import com.ixratec.skyclean.sky.at.wifi.WifiActivity
import kotlinx.coroutines.delay

suspend fun WifiProgressTimer(activity: WifiActivity) {
    delay(100L)

    while (true) {
        activity.progressCount++
        activity.binding.progress1.setProgress(activity.progressCount)

        delay(100L)
    }
}
