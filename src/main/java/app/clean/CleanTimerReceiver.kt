/*
 * A broadcast receiver that copies an int extra into AppState.retryCount, sets
 * AppState.pendingCount and sets StorageViewModel's isDeleting to true. A new random count is made
 * when a stored long is zero or has passed. In that case it also stores a new time six minutes
 * ahead. Otherwise the count comes from an int stored in preferences.
 */
package app.clean

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.PreferenceHelper
import app.prefs.StorageViewModel
import app.state.AppState
import app.text.StringTable.StringDecoder
import java.util.Random

class CleanTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent leaves all app state unchanged.
        if (intent == null) {
            return
        }
        AppState.retryCount = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        // A stored value of 0, which is also the default when nothing is stored, counts as due
        // right away.
        var clearNow = (PreferenceHelper.getPreferences().getLong(StringDecoder.decode("", ""), 0)) == 0L
        if (!clearNow) {
            val triggerTime = PreferenceHelper.getPreferences().getLong(StringDecoder.decode("", ""), 0)
            // A new count is generated only once the stored time has passed
            if (triggerTime <= System.currentTimeMillis()) {
                clearNow = true
            }
        }
        if (clearNow) {
            val increment = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            // Adds 35..84 to the extra; for example, extra 10 with nextInt 20 gives 65.
            AppState.pendingCount = increment + Random().nextInt(50) + 35
            PreferenceHelper.putValue(
                StringDecoder.decode("", ""),
                System.currentTimeMillis() + 300000 + 60000
            )
            StorageViewModel.get.isDeleting.value = true
        } else {
            AppState.pendingCount =
                PreferenceHelper.getPreferences()
                    .getInt(StringDecoder.decode("", ""), 0)
            // Both branches end by setting isDeleting to true.
            StorageViewModel.get.isDeleting.value = true
        }
    }

}
