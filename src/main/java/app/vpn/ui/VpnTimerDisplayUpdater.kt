/*
 * Callback that ignores its Boolean and writes the top text: an elapsed time built from a stored
 * long while connected, otherwise a decoded string.
 */
package app.vpn.ui

import app.prefs.PreferenceHelper
import app.util.StringDecoder
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import java.util.Formatter

internal class VpnTimerDisplayUpdater(
    private val activity: VpnActivity,
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        if (VpnFlags.connected) {
            val key = StringDecoder.decode("", "")
            // A missing key reads as 0, which formats as zero hours, minutes and seconds.
            val stored = PreferenceHelper.getPreferences().getLong(key, 0L)
            val value = stored.toLong()
            // Treats the value as seconds: 3725 gives 3725 / 3600 = 1 hour, 3725 / 60 % 60 = 2
            // minutes and 3725 % 60 = 5 seconds.
            activity.binding.topText.text = Formatter().format(
                StringDecoder.decode("", ""),
                value / 3600,
                value / 60 % 60,
                value % 60
            ).toString()
        } else {
            activity.binding.topText.text = StringDecoder.decode("", "")
        }
    }
}
