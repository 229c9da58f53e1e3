/*
 * Waits one second, sets the a3 image to sky_ok_b, then opens the activity's result screen.
 */
package app.wifi

import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.wifi.WifiActivity
import kotlinx.coroutines.delay

suspend fun WifiOkCoroutine(activity: WifiActivity) {
    delay(1000L)

    activity.binding.a3.setImageResource(R.mipmap.sky_ok_b)

    activity.openResultScreen(activity)
}
