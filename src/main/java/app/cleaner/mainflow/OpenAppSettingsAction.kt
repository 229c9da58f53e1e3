/*
 * Clears activity.adManager and sets AppState.isVpnRunning, then starts an activity for this app.
 * The first intent carries the package name and the uid, each under two keys whose names are
 * decoded at run time.
 */
package app.cleaner.mainflow

import android.content.Intent
import android.net.Uri
import app.state.AppState
import app.util.StringDecoder
import com.ixratec.skyclean.normal.MainActivity

class OpenAppSettingsAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.adManager = null
        AppState.isVpnRunning = true
        StringDecoder.decode("", "")
        // If starting the first intent throws, the error is printed and a second intent is
        // started, with a data Uri built from the package name. That second start is outside any
        // try block.
        try {
            Intent().apply {
                action = StringDecoder.decode("", "")
                putExtra(StringDecoder.decode("", ""), activity.getPackageName())
                putExtra(StringDecoder.decode("", ""), activity.getApplicationInfo().uid)
                putExtra(StringDecoder.decode("", ""), activity.getPackageName())
                putExtra(StringDecoder.decode("", ""), activity.getApplicationInfo().uid)
                activity.startActivity(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Intent().apply {
                action = StringDecoder.decode("", "")
                data = Uri.fromParts(StringDecoder.decode("", ""), activity.getPackageName(), null)
                activity.startActivity(this)
            }
        }
    }
}
