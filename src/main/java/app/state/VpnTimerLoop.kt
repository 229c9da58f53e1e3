/*
 * Holds a once-per-second loop that keeps a preference counter while VpnFlags.connected holds,
 * writes zero otherwise, and sets StorageViewModel's isStopped on every tick.
 */
package app.state

import app.prefs.PreferenceHelper
import app.prefs.StorageViewModel
import app.vpn.ui.VpnFlags
import kotlinx.coroutines.delay
import strings.StringTable

object VpnTimerLoop {
    // Every second: increments the stored counter while connected, resets it otherwise
    suspend fun starVpnTimer() {
        delay(1000)
        while (true) {
            if (VpnFlags.connected) {
                // Reads a Long that defaults to 0; if it reads 4, the pre-increment writes 5.
                var oldValue: Long = PreferenceHelper.getPreferences().getLong(
                    StringTable.StringDecoder.decode("", ""), 0L
                )
                PreferenceHelper.putValue(
                    StringTable.StringDecoder.decode("", ""), ++oldValue
                )
            } else {
                PreferenceHelper.putValue(
                    StringTable.StringDecoder.decode("", ""), 0L
                )
            }
            // Runs on every tick, whether or not the VPN is connected.
            StorageViewModel.get.isStopped.value = true
            delay(1000)
        }
    }
}
