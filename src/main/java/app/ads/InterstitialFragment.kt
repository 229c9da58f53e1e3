/*
 * Callback object that keeps AdPreloader and the stored counters in step. t clears AdPreloader's
 * ad, updates counters when the limits allow and starts the next preload, and k updates counters
 * under the same gate. q and o hand control back through onAdClosed, o only after its first call
 * anywhere in the app.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.ads.config.CounterPrefs
import app.ads2.ShowAdError
import app.prefs.PreferenceHelper
import app.strings.StringTable
import com.ixratec.skyclean.sky.app.SkyApplication

/**
 * activity is held only to pass to AdPreloader.load at the end of t.
 */
class InterstitialFragment(
    private val onAdClosed: () -> Unit,
    private val activity: Activity
) : androidx.fragment.app.v_2() {

    override fun t() {
        Log.i(CounterPrefs.primaryKey, AdPreloader.startMessage)
        AdPreloader.loadedAd = null
        val sharedPrefs = PreferenceHelper
        sharedPrefs.putValue(StringTable.decode("", ""), "")
        val expiryTime: String = sharedPrefs.getPreferences().getString(StringTable.decode("", ""), "") ?: ""
        if (expiryTime == "") {
            CounterPrefs.setExpiryTime()
        }
        if (CounterPrefs.isBelowLimits() && AdPreloader.canShow()) {
            CounterPrefs.reportCountersAlt()
            val count = sharedPrefs.getPreferences().getInt(StringTable.decode("", ""), 0)
            sharedPrefs.putValue(StringTable.decode("", ""), count + 1)
            Log.i(
                CounterPrefs.primaryKey,
                StringTable.decode("", "") + sharedPrefs.getPreferences().getInt(StringTable.decode("", ""), 0)
            )
        }
        // The next preload starts right after the old ad is cleared, and its result is ignored; it
        // is skipped if a request is already running or currentAdId is empty.
        AdPreloader.load(activity) { _ -> }
    }

    override fun k() {
        Log.i(CounterPrefs.primaryKey, AdPreloader.resumeMessage)
        if (CounterPrefs.isBelowLimits() && AdPreloader.canShow()) {
            CounterPrefs.reportCounters()
            val sharedPrefs = PreferenceHelper
            val count = sharedPrefs.getPreferences().getInt(StringTable.decode("", ""), 0)
            sharedPrefs.putValue(StringTable.decode("", ""), count + 1)
            Log.i(
                CounterPrefs.primaryKey,
                StringTable.decode("", "") + sharedPrefs.getPreferences().getInt(StringTable.decode("", ""), 0)
            )
        }
    }

    override fun q(error: ShowAdError) {
        Log.i(CounterPrefs.primaryKey, AdPreloader.showFailedMessage)
        // Called even when showing fails, so the caller's flow moves on.
        onAdClosed()
    }

    // The first call only marks the app as ready; later calls close the ad
    override fun o() {
        if (SkyApplication.isReady) onAdClosed() else SkyApplication.isReady = true
    }

}
