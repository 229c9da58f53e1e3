/*
 * Once per second, raises sampleCount until it reaches 25, which takes about 25 seconds. After
 * that it calls openResultScreen on every later tick until the coroutine is cancelled.
 */
package app.wifi

import com.ixratec.skyclean.sky.at.wifi.WifiActivity
import kotlinx.coroutines.delay

suspend fun WifiProtectTimer(protect: WifiActivity) {
    delay(1000L)

    while (true) {
        if (protect.sampleCount < 25) {
            protect.sampleCount++
        } else {
            protect.openResultScreen(protect)
        }

        delay(1000L)
    }
}
